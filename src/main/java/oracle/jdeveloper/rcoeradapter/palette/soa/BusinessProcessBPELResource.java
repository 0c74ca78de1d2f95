/*
 * Describes a BPEL business process asset for the OER palette. Its only own behavior is the fixed
 * type name, and everything else is inherited from AssetResource. Unlike the artifact and endpoint
 * resources, it implements neither IURLResource nor IUDDIResource, so it offers no URL or UDDI
 * lists.
 */
package oracle.jdeveloper.rcoeradapter.palette.soa;

import java.net.URL;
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
 * Business Process BPEL asset resource.
 */

public class BusinessProcessBPELResource extends AssetResource
{
  ////////////////////////////////////////////////////////////////////////
  //                            Attributes                              //
  ////////////////////////////////////////////////////////////////////////

  private URL _processWSDL;
  
  //
  // ----------------------------------------------------------------------
  //                           Constructors
  // ----------------------------------------------------------------------
  //

  public BusinessProcessBPELResource(final AssetSummary assetSummary, 
                               final OERProvider provider,
                               final RepositoryReference reposRef,
                               final CatalogReference catalogRef,
                               final Hashtable env) throws NamingException
  {
    // Forwards all five arguments unchanged; a NamingException from the superclass constructor
    // propagates to the caller.
    super(assetSummary, provider, reposRef, catalogRef, env);
  }

  //
  // ----------------------------------------------------------------------
  //                         Interface Implementations
  // ----------------------------------------------------------------------
  //


  public String getAssetTypeName()
  {
    // Returns the same constant for every instance, whatever asset summary was passed in.
    return AssetTypeConstants.BUSINESS_PROCESS_BPEL;
  }
}
