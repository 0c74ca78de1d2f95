// Stand-in for the repository client (a server that can't be had: working replacement; see README).
package oracle.jdeveloper.oer;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;

public class CategorizationType extends Identifiable {
    CategorizationType(OER oer, Element element) {
        super(oer, element);
    }

    public List<Categorization> getCategorizations() throws RepositoryException {
        List<Categorization> categorizations = new ArrayList<Categorization>();
        for (Element e : OER.children(element, "categorization"))
            categorizations.add(new Categorization(oer, e));
        return categorizations;
    }
}
