/*
 * Represents an enterprise application deployment asset in the OER palette and supplies only its
 * fixed type name. Everything else comes from AssetResource, and it implements neither
 * IURLResource nor IUDDIResource.
 */
package oracle.jdeveloper.rcoeradapter.palette.soa;

import java.util.Hashtable;

import javax.naming.NamingException;

import oracle.adf.rc.core.CatalogReference;
import oracle.adf.rc.core.RepositoryReference;
import oracle.jdeveloper.oer.AssetSummary;
import oracle.jdeveloper.rcoeradapter.palette.AssetResource;
import oracle.jdeveloper.rcoeradapter.palette.OERProvider;

//
// ----------------------------------------------------------------------
//

/**
 * Enterprise Application Deployment asset resource.
 */
public class EnterpriseApplicationDeploymentResource extends AssetResource
{
  /**
   * Passes every argument to AssetResource unchanged; a NamingException raised there propagates to
   * the caller.
   */
  public EnterpriseApplicationDeploymentResource(final AssetSummary assetSummary, 
                               final OERProvider provider,
                               final RepositoryReference reposRef,
                               final CatalogReference catalogRef,
                               final Hashtable env) throws NamingException
  {
    super(assetSummary, provider, reposRef, catalogRef, env);
  }

  public String getAssetTypeName()
  {
    // Returns the full 'Enterprise Application Deployment' label, not ENTERPRISE_APPLICATION,
    // whose value is its leading substring.
    return AssetTypeConstants.ENTERPRISE_APPLICATION_DEPLOYMENT;
  }

}
