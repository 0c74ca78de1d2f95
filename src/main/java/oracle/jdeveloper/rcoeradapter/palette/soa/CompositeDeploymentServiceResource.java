/*
 * Represents a composite deployment service asset in the OER palette. It adds only the fixed type
 * name to AssetResource and implements neither IURLResource nor IUDDIResource, so no URL or UDDI
 * lists come from it.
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
 * Composite Deployment Service asset resource.
 */
public class CompositeDeploymentServiceResource extends AssetResource
{
  /**
   * Passes all arguments through unchanged; a NamingException from AssetResource reaches the
   * caller.
   */
  public CompositeDeploymentServiceResource(final AssetSummary assetSummary, 
                               final OERProvider provider,
                               final RepositoryReference reposRef,
                               final CatalogReference catalogRef,
                               final Hashtable env) throws NamingException
  {
    super(assetSummary, provider, reposRef, catalogRef, env);
  }
  /**
   * Returns 'Composite Deployment Service' for every instance.
   */
  public String getAssetTypeName()
  {
    return AssetTypeConstants.COMPOSITE_DEPLOYMENT_SERVICE;
  }

}
