package oracle.jdeveloper.rcoeradapter.palette.soa;

import java.util.Hashtable;

import javax.naming.NamingException;

import oracle.adf.rc.core.CatalogReference;
import oracle.adf.rc.core.RepositoryReference;
import oracle.jdeveloper.oer.AssetSummary;
import oracle.jdeveloper.rcoeradapter.palette.OERProvider;

/**
 * Palette entry for Proxy artifact assets. It passes ResourceType.PROXY to
 * BaseArtifactResource and adds only the fixed display label shown below.
 */
public class ArtifactProxyResource extends BaseArtifactResource {
  public ArtifactProxyResource(AssetSummary assetSummary, OERProvider provider,
                              RepositoryReference reposRef,
                              CatalogReference catalogRef, Hashtable env) throws NamingException {
    super(assetSummary, provider, reposRef, catalogRef, env, IURLResource.ResourceType.PROXY);
  }

  /**
   * Returns the name of the resource
   *
   * @return String
   */
  public String getAssetTypeName() {
    return AssetTypeConstants.ARTIFACT_PROXY;
  }

}
