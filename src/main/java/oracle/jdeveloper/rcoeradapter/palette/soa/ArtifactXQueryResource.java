package oracle.jdeveloper.rcoeradapter.palette.soa;

import java.util.Hashtable;

import javax.naming.NamingException;

import oracle.adf.rc.core.CatalogReference;
import oracle.adf.rc.core.RepositoryReference;
import oracle.jdeveloper.oer.AssetSummary;
import oracle.jdeveloper.rcoeradapter.palette.OERProvider;

//
// ----------------------------------------------------------------------
//

/**
 * Artifact XQuery asset resource.
 */
public class ArtifactXQueryResource extends BaseArtifactResource
{
  /**
   * Registers XQuery artifacts under the XQUERY resource type. The base class returns this
   * artifact's URL only when asked for XQUERY.
   */
  public ArtifactXQueryResource(final AssetSummary assetSummary, 
                               final OERProvider provider,
                               final RepositoryReference reposRef,
                               final CatalogReference catalogRef,
                               final Hashtable env) throws NamingException
  {
    super(assetSummary, provider, reposRef, catalogRef, env, IURLResource.ResourceType.XQUERY);
  }
  
  /**
   * Returns ARTIFACT_XQUERY asset type name.
   */
  public String getAssetTypeName()
  {
    return AssetTypeConstants.ARTIFACT_XQUERY;
  }
}
