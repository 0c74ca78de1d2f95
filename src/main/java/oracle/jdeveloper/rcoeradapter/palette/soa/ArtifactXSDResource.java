/*
 * Represents an XSD artifact asset in the OER palette. It binds the shared URL loading of
 * BaseArtifactResource to the XSD resource type and reports its own type name.
 */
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
 * Artifact XSD asset resource.
 */
public class ArtifactXSDResource extends BaseArtifactResource
{
  /**
   * Passes the XSD type to the base class, so isResourceAvailable and getResources answer only for
   * XSD; a WSDL query, for example, gets false or null.
   */
  public ArtifactXSDResource(final AssetSummary assetSummary, 
                               final OERProvider provider,
                               final RepositoryReference reposRef,
                               final CatalogReference catalogRef,
                               final Hashtable env) throws NamingException
  {
    super(assetSummary, provider, reposRef, catalogRef, env, IURLResource.ResourceType.XSD);
  }

  
  /**
   * Returns ARTIFACT_XSD asset type name.
   */ 
  public String getAssetTypeName()
  {
    return AssetTypeConstants.ARTIFACT_XSD;
  }
}
