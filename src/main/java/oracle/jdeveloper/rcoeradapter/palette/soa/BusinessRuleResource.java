/*
 * Represents a business rule asset in the OER palette and contributes only its fixed type name.
 * Construction and all other behavior come from AssetResource, and it implements neither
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
 * Business Rule asset resource.
 */
public class BusinessRuleResource extends AssetResource
{
  /**
   * Passes every argument straight to AssetResource; any NamingException raised there propagates.
   */
  public BusinessRuleResource(final AssetSummary assetSummary, 
                               final OERProvider provider,
                               final RepositoryReference reposRef,
                               final CatalogReference catalogRef,
                               final Hashtable env) throws NamingException
  {
    super(assetSummary, provider, reposRef, catalogRef, env);
  }

  /**
   * Returns BUSINESS_RULE, the label 'Business Rule', rather than ARTIFACT_RULES.
   */
  public String getAssetTypeName()
  {
    return AssetTypeConstants.BUSINESS_RULE;
  }
}
