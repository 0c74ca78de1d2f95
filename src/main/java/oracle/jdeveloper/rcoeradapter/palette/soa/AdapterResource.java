/*
 * Palette entry for adapter assets; it inherits everything from AssetResource and adds only a
 * fixed asset-type label.
 */
package oracle.jdeveloper.rcoeradapter.palette.soa;

import java.util.Hashtable;

import javax.naming.NamingException;

import oracle.adf.rc.core.CatalogReference;
import oracle.adf.rc.core.RepositoryReference;
import oracle.jdeveloper.oer.AssetSummary;
import oracle.jdeveloper.rcoeradapter.palette.AssetResource;
import oracle.jdeveloper.rcoeradapter.palette.OERProvider;

public class AdapterResource extends AssetResource {

    public AdapterResource(AssetSummary assetSummary, OERProvider provider,
                           RepositoryReference reposRef,
                           CatalogReference catalogRef, Hashtable env) throws NamingException {
        // Passes the arguments through unchanged, and any NamingException from the superclass
        // propagates.
        super(assetSummary, provider, reposRef, catalogRef, env);
    }

    /**
     * Returns the name of the resource that this represents
     * @return String
     */
    public String getAssetTypeName() {
        // Returns a fixed constant that is identical for every instance.
        return AssetTypeConstants.ADAPTER;
    }
}
