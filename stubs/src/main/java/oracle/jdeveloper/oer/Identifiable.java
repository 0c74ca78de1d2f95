// Stand-in for the repository client (a server that can't be had: working replacement; see README).
// A named item of the repository file.
package oracle.jdeveloper.oer;

import org.w3c.dom.Element;

public abstract class Identifiable {
    final OER oer;
    final Element element;

    Identifiable(OER oer, Element element) {
        this.oer = oer;
        this.element = element;
    }

    public Long getID() {
        return Long.valueOf(element.getAttribute("id"));
    }

    public String getName() {
        return element.getAttribute("name");
    }

    public String getDisplayName() {
        return getName();
    }

    /** Null when the item has none. */
    public String getDescription() {
        return OER.attr(element, "description");
    }
}
