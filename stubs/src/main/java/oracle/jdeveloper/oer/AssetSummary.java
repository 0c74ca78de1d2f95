// Stand-in for the repository client (a server that can't be had: working replacement; see README).
package oracle.jdeveloper.oer;

import org.w3c.dom.Element;

public class AssetSummary extends Identifiable {
    AssetSummary(OER oer, Element element) {
        super(oer, element);
    }

    public String getVersion() {
        return element.getAttribute("version");
    }

    /** Null when the repository has no asset type of that name. */
    public AssetType getAssetType() {
        for (AssetType type : oer.getAssetTypes()) {
            if (type.getName().equals(element.getAttribute("type")))
                return type;
        }
        return null;
    }

    /** The whole asset, which keeps its changes until assetUpdate stores them. */
    public Asset getAsset() {
        return new Asset(oer, element);
    }
}
