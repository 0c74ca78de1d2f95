/*
 * Static helpers shared by the palette resource classes: they read UDDI registry rows from
 * endpoint assets, turn an asset's first attached file into a download URL, find a relationship
 * type by name, and log. Info messages are written only when a boolean system property, read once
 * as the class loads, is true. Errors are always logged at SEVERE.
 */
package oracle.jdeveloper.rcoeradapter.palette.soa;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import oracle.jdeveloper.oer.Asset;
import oracle.jdeveloper.oer.FileInfo;
import oracle.jdeveloper.oer.OER;
import oracle.jdeveloper.oer.RelationshipType;
import oracle.jdeveloper.oer.RepositoryException;
import oracle.jdeveloper.oer.Row;
import oracle.jdeveloper.oer.Table;

public class Helper {

    /**
     * Reads the UDDI related meta data for this asset. Does this reading by going through the 'UDDI Registries Table'
     * asset property.
     */
    static List<UDDIInfo> readUDDIInfo(Asset endpointAsset) throws RepositoryException {
        // A non-endpoint asset gives null, while an endpoint with no registries table gives an
        // empty list, so callers must tell these two results apart.
        if (!AssetTypeConstants.ENDPOINT.equals(endpointAsset.getTypeName()))
            return null;

        List<UDDIInfo> uddiList = new ArrayList<UDDIInfo>();
        Table registries = endpointAsset.getTableProperty(CustomDataConstants.UDDI_REGISTRIES_KEY);

        //could be null if the user did not specify any UDDI info!!
        if (registries != null) {

            List<Row> rows = registries.getRows();
            for (Row row : rows) {

                // Each table row yields one UDDIInfo keyed by its service key, in row order; for
                // example, two registry rows give a two-element list.
                String serviceKey = (String)row.getCellByName(CustomDataConstants.UDDI_SERVICE_KEY).getValue();
                UDDIInfo uddiInfo = new UDDIInfo(endpointAsset, serviceKey);
                uddiList.add(uddiInfo);

                uddiInfo.setRegistryName((String)row.getCellByName(CustomDataConstants.UDDI_REGISTRY_NAME_KEY).getValue());
                uddiInfo.setRegistryURL((String)row.getCellByName(CustomDataConstants.UDDI_REGISTRY_URL_KEY).getValue());
                uddiInfo.setRegistryPublishURL((String)row.getCellByName(CustomDataConstants.UDDI_REGISTRY_PUBLISH_URL_KEY).getValue());
                uddiInfo.setRegistrySecurityURL((String)row.getCellByName(CustomDataConstants.UDDI_REGISTRY_SECURITY_URL_KEY).getValue());
            }
        }
        return uddiList;
    }

    static URL readAssetURL(Asset asset) throws MalformedURLException {
        List<FileInfo> files = asset.getFileInfos();
        if (files != null && files.size() > 0) {
            // Only the first attached file is used, and any further files are ignored.
            String uri = files.get(0).getDownloadURI();
            if (uri == null) {
                Helper.logInfo("Asset " + asset.getName() + " contain file with null URI!");
                return null;
            }
            if (isOERRepURL(uri)) {
                Helper.logInfo("Ignoring " + uri + " as it is a 'rep' URL for asset " + asset.getName());
                return null;
            }
            // A string that is not a valid URL throws MalformedURLException to the caller rather
            // than returning null.
            return new URL(uri);
        } else {
            Helper.logInfo("Asset " + asset.getName() + " does not contain any Files!");
        }
        return null;
    }

    /**
     * Boolean.getBoolean is read once, so changing the property after the class loads has no
     * effect, and only the value true, in any case, turns info logging on.
     */
    final static boolean _isLogEnabled =
        Boolean.getBoolean("log.oracle.jdeveloper.rcoeradapter.soa");
    final static Logger _logger = Logger.getLogger(Helper.class.getPackage().getName());

    static void logInfo(String message) {
        if (!_isLogEnabled)
            return;
        _logger.info(message);
    }

    static void logError(String message, Throwable e) {
        // A null throwable logs the message alone; otherwise the stack trace is attached at
        // SEVERE.
        if (e == null) {
            _logger.severe(message);
        } else {
            _logger.log(Level.SEVERE, message, e);
        }
    }

    static boolean isLogEnabled() {
        return _isLogEnabled;
    }

    static boolean isOERRepURL(String urlString) {
        // The test uses > 0, so the marker must appear after the first character; a string that
        // starts with it, or lacks it, gives false.
        return urlString.indexOf("com.flashline.cmee") > 0;
    }

    static RelationshipType getRelationshipType(Asset srcAsset,
                                                String relationship) {
        // Returns the first relationship type whose name equals the argument exactly, or null when
        // none matches.
        for (RelationshipType relType : srcAsset.getRelationshipTypes()) {
            if (relType.getName().equals(relationship)) {
                return relType;
            }
        }
        return null;
    }

    static Asset getRootArtifactAsset(OER oer, Asset anAsset) throws Exception {
        return oer.getRootArtifactAsset(anAsset);
    }

}
