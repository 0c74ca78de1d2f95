package oracle.jdeveloper.rcoeradapter.palette.soa;

import java.util.Hashtable;

import javax.naming.NamingException;

import oracle.adf.rc.core.CatalogReference;
import oracle.adf.rc.core.RepositoryReference;
import oracle.jdeveloper.oer.AssetSummary;
import oracle.jdeveloper.rcoeradapter.palette.OERProvider;

/**
 * Palette entry for Java artifact assets. It passes ResourceType.JAVA to
 * BaseArtifactResource and adds only the fixed display label shown below.
 */
public class ArtifactJavaResource extends BaseArtifactResource {
  public ArtifactJavaResource(AssetSummary assetSummary, OERProvider provider,
                              RepositoryReference reposRef,
                              CatalogReference catalogRef, Hashtable env) throws NamingException {
    super(assetSummary, provider, reposRef, catalogRef, env, IURLResource.ResourceType.JAVA);
  }

  /**
   * Returns the name of the resource
   *
   * @return String
   */
  public String getAssetTypeName() {
    return AssetTypeConstants.ARTIFACT_JAVA;
  }

}
