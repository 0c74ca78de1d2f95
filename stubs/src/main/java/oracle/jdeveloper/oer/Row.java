// Stand-in for the repository client (a server that can't be had: working replacement; see README).
package oracle.jdeveloper.oer;

import org.w3c.dom.Element;

public class Row {
    private final Element element;

    Row(Element element) {
        this.element = element;
    }

    /** Null when the row has no cell of that name. */
    public Cell getCellByName(String name) {
        for (Element e : OER.children(element, "cell")) {
            if (e.getAttribute("name").equals(name))
                return new Cell(e.getTextContent());
        }
        return null;
    }

    public static class Cell {
        private final Object value;

        Cell(Object value) {
            this.value = value;
        }

        public Object getValue() {
            return value;
        }
    }
}
