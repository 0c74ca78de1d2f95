/*
 * Palette resource for human task assets. SOASolutionPack.getAssetResource creates one when an
 * asset's type name equals the human task constant. It passes every constructor argument straight
 * to AssetResource and overrides only the reported type name.
 */
package oracle.jdeveloper.rcoeradapter.palette.soa;

import java.util.Hashtable;

import javax.naming.NamingException;

import oracle.adf.rc.core.CatalogReference;
import oracle.adf.rc.core.RepositoryReference;
import oracle.jdeveloper.oer.AssetSummary;
import oracle.jdeveloper.rcoeradapter.palette.AssetResource;
import oracle.jdeveloper.rcoeradapter.palette.OERProvider;

public class HumanTaskResource extends AssetResource {

    public HumanTaskResource(AssetSummary assetSummary,
                             OERProvider provider,
                             RepositoryReference reposRef,
                             CatalogReference catalogRef, 
                             Hashtable env) throws NamingException {
        super(assetSummary, provider, reposRef, catalogRef, env);
    }

    @Override
    public String getAssetTypeName() {
        // Matches the constant that selects this class in getAssetResource.
        return AssetTypeConstants.HUMAN_TASK;
    }
}
