/*
 * Palette resource for fault policy assets. SOASolutionPack.getAssetResource creates one when an
 * asset's type name equals the fault policy constant. Construction is handed entirely to
 * AssetResource, and the class adds only the type name it reports.
 */
package oracle.jdeveloper.rcoeradapter.palette.soa;

import java.util.Hashtable;

import javax.naming.NamingException;

import oracle.adf.rc.core.CatalogReference;
import oracle.adf.rc.core.RepositoryReference;
import oracle.jdeveloper.oer.AssetSummary;
import oracle.jdeveloper.rcoeradapter.palette.AssetResource;
import oracle.jdeveloper.rcoeradapter.palette.OERProvider;

public class FaultPolicyResource extends AssetResource {

    public FaultPolicyResource(AssetSummary assetSummary,
                               OERProvider provider,
                               RepositoryReference reposRef,
                               CatalogReference catalogRef, 
                               Hashtable env) throws NamingException {
        super(assetSummary, provider, reposRef, catalogRef, env);
    }

    public String getAssetTypeName() {
        // Returns the constant that getAssetResource compared against when it picked this class.
        return AssetTypeConstants.FAULT_POLICY;
    }
}
