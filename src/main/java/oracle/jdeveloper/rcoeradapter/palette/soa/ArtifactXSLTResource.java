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
 * Artifact XSLT asset resource.
 */
public class ArtifactXSLTResource extends BaseArtifactResource
{
  public ArtifactXSLTResource(final AssetSummary assetSummary, 
                               final OERProvider provider,
                               final RepositoryReference reposRef,
                               final CatalogReference catalogRef,
                               final Hashtable env) throws NamingException
  {
    // XSLT artifacts use the XSLT resource type. Only XSLT queries on the base class return this
    // artifact's URL.
    super(assetSummary, provider, reposRef, catalogRef, env, IURLResource.ResourceType.XSLT);
  }

  /**
   * Returns ARTIFACT_XSLT asset type name.
   */
  public String getAssetTypeName()
  {
    return AssetTypeConstants.ARTIFACT_XSLT;
  }
}
