/*
 * Palette resource for enterprise application assets. SOASolutionPack.getAssetResource builds one
 * when an asset's type name equals the enterprise application constant. It passes all five
 * constructor arguments unchanged to AssetResource and changes only the type name it reports.
 */
package oracle.jdeveloper.rcoeradapter.palette.soa;

import java.util.Hashtable;

import javax.naming.NamingException;

import oracle.adf.rc.core.CatalogReference;
import oracle.adf.rc.core.RepositoryReference;
import oracle.jdeveloper.oer.AssetSummary;
import oracle.jdeveloper.rcoeradapter.palette.AssetResource;
import oracle.jdeveloper.rcoeradapter.palette.OERProvider;

public class EnterpriseApplicationResource extends AssetResource {

    public EnterpriseApplicationResource(AssetSummary assetSummary,
                                         OERProvider provider,
                                         RepositoryReference reposRef,
                                         CatalogReference catalogRef, 
                                         Hashtable env) throws NamingException {
        super(assetSummary, provider, reposRef, catalogRef, env);
    }

    @Override
    public String getAssetTypeName() {
        // Returns the same constant that getAssetResource tests before choosing this class, so the
        // type reported here matches the one that selected it.
        return AssetTypeConstants.ENTERPRISE_APPLICATION;
    }
}
