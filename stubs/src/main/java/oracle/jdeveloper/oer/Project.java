// Stand-in for the repository client (a server that can't be had: working replacement; see README).
package oracle.jdeveloper.oer;

import org.w3c.dom.Element;

public class Project extends Identifiable {
    Project(OER oer, Element element) {
        super(oer, element);
    }
}
