package oracle.jdeveloper.rcoeradapter.palette.soa;

import java.util.Hashtable;

import javax.naming.NamingException;

import oracle.adf.rc.core.CatalogReference;
import oracle.adf.rc.core.RepositoryReference;
import oracle.jdeveloper.oer.AssetSummary;
import oracle.jdeveloper.rcoeradapter.palette.OERProvider;

/**
 * Palette entry for FaultPolicies artifact assets. It passes ResourceType.FAULT_POLICY to
 * BaseArtifactResource and adds only the fixed display label below.
 */
public class ArtifactFaultPoliciesResource extends BaseArtifactResource {
  public ArtifactFaultPoliciesResource(AssetSummary assetSummary, OERProvider provider,
                              RepositoryReference reposRef,
                              CatalogReference catalogRef, Hashtable env) throws NamingException {
    super(assetSummary, provider, reposRef, catalogRef, env, IURLResource.ResourceType.FAULT_POLICY);
  }

  /**
   * Returns the name of the resource
   *
   * @return String
   */
  public String getAssetTypeName() {
    return AssetTypeConstants.ARTIFACT_FAULT_POLICIES;
  }

}
