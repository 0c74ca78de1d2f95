// Stand-in for the repository client (a server that can't be had: working replacement; see README).
// A relationship type "A-B" as one asset sees it: the primary IDs are the assets on the A side of
// that asset's relationships of the type, the secondary IDs those on the B side.
package oracle.jdeveloper.oer;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;

public class RelationshipType {
    private final Asset asset;
    private final String name;

    RelationshipType(Asset asset, String name) {
        this.asset = asset;
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public long[] getPrimaryIDs() {
        return ids("primary");
    }

    public long[] getSecondaryIDs() {
        return ids("secondary");
    }

    private long[] ids(String side) {
        List<Element> relationships = new ArrayList<Element>();
        for (Element e : asset.relationships()) {
            if (e.getAttribute("type").equals(name))
                relationships.add(e);
        }
        long[] ids = new long[relationships.size()];
        for (int i = 0; i < ids.length; i++)
            ids[i] = Long.parseLong(relationships.get(i).getAttribute(side));
        return ids;
    }
}
