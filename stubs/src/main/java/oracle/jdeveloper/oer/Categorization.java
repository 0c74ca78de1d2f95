// Stand-in for the repository client (a server that can't be had: working replacement; see README).
// A categorization holds its nested categorizations, as a categorization type does.
package oracle.jdeveloper.oer;

import org.w3c.dom.Element;

public class Categorization extends CategorizationType {
    Categorization(OER oer, Element element) {
        super(oer, element);
    }
}
