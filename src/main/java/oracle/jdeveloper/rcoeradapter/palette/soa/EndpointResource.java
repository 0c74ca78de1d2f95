/*
 * Loads an endpoint asset's UDDI entries and the WSDL URL of its root artifact into two lists.
 * Both are filled together by readEndpointWSDL, which init runs on the first call to any of the
 * four query methods. A failed read is logged and retried on the next query; a completed read is
 * kept, even one that found nothing. WSDL is the only URL type answered, and other types get false
 * or null.
 */
package oracle.jdeveloper.rcoeradapter.palette.soa;

import java.net.URL;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

import javax.naming.NamingException;

import oracle.adf.rc.core.CatalogReference;
import oracle.adf.rc.core.RepositoryReference;
import oracle.jdeveloper.oer.Asset;
import oracle.jdeveloper.oer.AssetSummary;
import oracle.jdeveloper.rcoeradapter.palette.AssetResource;
import oracle.jdeveloper.rcoeradapter.palette.OERProvider;
import oracle.jdeveloper.rcoeradapter.res.SOAResourceBundle;

//
// ----------------------------------------------------------------------
//

/**
 * Endpoint asset resource.
 */
public class EndpointResource extends AssetResource implements IURLResource, IUDDIResource
{
  /////////////////////////////////////////////////////////////////////////
  //                            Attributes                               //
  /////////////////////////////////////////////////////////////////////////
  private List<URLInfo>  _wsdlList;
  /**
   * Filled from Helper.readUDDIInfo before the root artifact is looked up, so it can hold entries
   * even when the endpoint has no root artifact or WSDL URL.
   */
  private List<UDDIInfo> _uddiKeyList;

  private boolean _isInit = false;
  
  //
  // ----------------------------------------------------------------------
  //                           Constructors
  // ----------------------------------------------------------------------
  //

  public EndpointResource(final AssetSummary assetSummary, 
                          final OERProvider provider,
                          final RepositoryReference reposRef,
                          final CatalogReference catalogRef,
                          final Hashtable env) throws NamingException
  {
    super(assetSummary, provider, reposRef, catalogRef, env);
  }

  //
  // ----------------------------------------------------------------------
  //                       Interface Implementations 
  // ----------------------------------------------------------------------
  //

  private void init()
  {
    if(_isInit==false)
    {
      try 
      {
        this.readEndpointWSDL();
        _isInit = true;
      }
      catch(Throwable e)
      {
        // Any Throwable is logged under the WSDL type with the asset name and swallowed, including
        // failures while reading UDDI data.
        Helper.logError(SOAResourceBundle.format("RESOURCE_READ_ERROR",
                                                 IURLResource.ResourceType.WSDL,
                                                 _assetSummary.getName()),e);
        
        _isInit = false;
      }
    }      
  }
  
  public String getAssetTypeName()
  {
    return AssetTypeConstants.ENDPOINT;
  }


  public boolean isResourceAvailable(final ResourceType type)
  {
    this.init();
    if(type==ResourceType.WSDL)
    {
      return _wsdlList.size()>0;
    }
    else
    {
      return false;
    }
  }

  public List<URLInfo> getResources(final ResourceType type)
  {
    this.init();
    if(type==ResourceType.WSDL)
    {
      return _wsdlList;
    }
    else
    {
      return null;
    }
  }

  /**
   * Unlike isResourceAvailable, this takes no type; it is true once readEndpointWSDL has stored at
   * least one UDDI entry.
   */
  public boolean isUDDIInformationAvailable()
  {
    this.init();
    return _uddiKeyList.size()>0;
  }

  public List<UDDIInfo> getUDDIInformation()
  {
    this.init();
    return _uddiKeyList;
  }

  /**
   * Reads the uddi information of this endpoint asset, then resolves
   * its root artifact asset and the WSDL URL associated with it.
   */
  public void readEndpointWSDL() throws Exception 
  {
    // Both lists are created before any lookup, so if a later step throws, the query methods find
    // them empty or partly filled rather than null.
    _wsdlList = new ArrayList <URLInfo> ();
    _uddiKeyList = new ArrayList <UDDIInfo> ();

    //check for uddi information first
    List<UDDIInfo> uddiList = Helper.readUDDIInfo(this.getAsset());
    // A null or empty result from Helper leaves the UDDI list empty without error.
    if(uddiList !=null && uddiList.size()>0)
    {
      _uddiKeyList.addAll(uddiList);  
    }

    Asset rootArtifact = Helper.getRootArtifactAsset(_provider.getOERInterface(),
                                                    this.getAsset());

    // A missing root artifact is logged at info level and treated as a finished read, so init does
    // not retry it.
    if(rootArtifact==null)
    {
      Helper.logInfo(SOAResourceBundle.format("NULL_ROOT_ARTIFACT",
                                              _assetSummary.getName()));
      return;
    }
    
    URL wsdlURL = Helper.readAssetURL(rootArtifact);

    if(wsdlURL==null)
    {
      return;
    }
    
    if(!_wsdlList.contains(wsdlURL))
    {
      // The URLInfo is tied to the root artifact, not to the endpoint asset itself.
      _wsdlList.add(new URLInfo(rootArtifact, wsdlURL));
    }
  }
}
