/*
 * Palette entry for adapter-configuration assets; it takes all of its behaviour from AssetResource
 * and adds only a fixed asset-type label.
 */
package oracle.jdeveloper.rcoeradapter.palette.soa;

import java.util.Hashtable;

import javax.naming.NamingException;

import oracle.adf.rc.core.CatalogReference;
import oracle.adf.rc.core.RepositoryReference;
import oracle.jdeveloper.oer.AssetSummary;
import oracle.jdeveloper.rcoeradapter.palette.AssetResource;
import oracle.jdeveloper.rcoeradapter.palette.OERProvider;

public class AdapterConfigurationResource extends AssetResource {
    public AdapterConfigurationResource(AssetSummary asset,
                                        OERProvider provider,
                                        RepositoryReference reposRef,
                                        CatalogReference catalogRef,
                                        Hashtable env) throws NamingException {
        // Passes every argument through unchanged, and a NamingException from the superclass stops
        // construction.
        super(asset, provider, reposRef, catalogRef, env);
    }

    /**
     * Returns the name of the resource
     *
     * @return String
     */
    public String getAssetTypeName() {
        // Returns the same constant for every instance; nothing is read from the asset summary.
        return AssetTypeConstants.ADAPTER_CONFIGURATION;
    }
}
