// Stand-in for the repository client (a server that can't be had: working replacement; see README).
// A table property of an asset: rows of named cells.
package oracle.jdeveloper.oer;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;

public class Table {
    private final Element element;

    Table(Element element) {
        this.element = element;
    }

    public List<Row> getRows() {
        List<Row> rows = new ArrayList<Row>();
        for (Element e : OER.children(element, "row"))
            rows.add(new Row(e));
        return rows;
    }
}
