// Stand-in for the repository client (a server that can't be had: working replacement; see README).
// The asset queries of one repository.
package oracle.jdeveloper.oer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.w3c.dom.Element;

public class OERQuery {
    private final OER oer;

    OERQuery(OER oer) {
        this.oer = oer;
    }

    public Collection<AssetSummary> queryAssetSummaryByType(AssetType type, Map properties) {
        List<AssetSummary> found = new ArrayList<AssetSummary>();
        for (Element e : oer.assets()) {
            if (e.getAttribute("type").equals(type.getName()))
                found.add(new AssetSummary(oer, e));
        }
        return found;
    }

    /** The assets filed under every one of the categorizations. */
    public Collection<AssetSummary> queryAssetSummaryByCategorizations(List<Categorization> categorizations) {
        List<AssetSummary> found = new ArrayList<AssetSummary>();
        for (Element e : oer.assets()) {
            boolean filed = true;
            for (Categorization categorization : categorizations)
                filed &= OER.listed(e, "categorizations", categorization.getID());
            if (filed)
                found.add(new AssetSummary(oer, e));
        }
        return found;
    }

    public Collection<AssetSummary> queryAssetSummaryByProject(Project project) {
        List<AssetSummary> found = new ArrayList<AssetSummary>();
        for (Element e : oer.assets()) {
            if (OER.listed(e, "projects", project.getID()))
                found.add(new AssetSummary(oer, e));
        }
        return found;
    }

    /** Every asset with the ID. */
    public Collection<Asset> queryAssetByID(long id) {
        List<Asset> found = new ArrayList<Asset>();
        for (Element e : oer.assets()) {
            if (e.getAttribute("id").equals(String.valueOf(id)))
                found.add(new Asset(oer, e));
        }
        return found;
    }
}
