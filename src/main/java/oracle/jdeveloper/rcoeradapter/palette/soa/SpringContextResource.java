/*
 * Represents a Spring context asset: all behaviour comes from AssetResource, and this subclass
 * only supplies the asset type name that identifies it, so the constructor forwards every argument
 * unchanged.
 */
package oracle.jdeveloper.rcoeradapter.palette.soa;

import java.util.Hashtable;

import javax.naming.NamingException;

import oracle.adf.rc.core.CatalogReference;
import oracle.adf.rc.core.RepositoryReference;
import oracle.jdeveloper.oer.AssetSummary;
import oracle.jdeveloper.rcoeradapter.palette.AssetResource;
import oracle.jdeveloper.rcoeradapter.palette.OERProvider;

public class SpringContextResource extends AssetResource {
    public SpringContextResource(AssetSummary assetSummary, OERProvider provider,
                                 RepositoryReference reposRef, CatalogReference catalogRef,
                                 Hashtable env) throws NamingException {
        super(assetSummary, provider, reposRef, catalogRef, env);
    }

    public String getAssetTypeName() {
        return AssetTypeConstants.SPRING_CONTEXT;
    }
}
