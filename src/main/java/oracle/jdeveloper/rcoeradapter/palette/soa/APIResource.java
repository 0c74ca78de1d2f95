/*
 * Presents an API asset as a palette resource that offers at most one WSDL URL and one WADL URL,
 * and no UDDI data. The first call to isResourceAvailable or getResources runs init, which fetches
 * the asset and fills both URL lists in one pass; later calls reuse those lists. If the read
 * throws, the error is logged and the flag stays false, so the next query tries again. If no asset
 * comes back, the flag is still set and both lists stay null.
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

public class APIResource extends AssetResource implements IURLResource,
  IUDDIResource {

  /**
   * Null until a read has fetched an asset; after that it holds zero or one entry, and the same
   * holds for the WADL list below.
   */
  private List<URLInfo> _wsdlList = null;
  private List<URLInfo> _wadlList = null;
  /**
   * Set only when a read finishes without throwing, including the no-asset case.
   */
  private boolean _isInit = false;

  public APIResource(AssetSummary assetSummary, OERProvider provider,
                     RepositoryReference reposRef,
                     CatalogReference catalogRef, Hashtable env)
      throws NamingException {
    super(assetSummary, provider, reposRef, catalogRef, env);
  }

  /**
   * The type argument is used only in the error message, because the read fills both lists
   * whatever type is asked for.
   */
  private void init(IURLResource.ResourceType type) {
    if (!_isInit) {
      try {
        readServiceResource(type);
        _isInit = true;
      } catch (Throwable e) {
        Helper.logError(SOAResourceBundle.format("RESOURCE_READ_ERROR",
                                                 type,
                                                 _assetSummary.getName()), e);
        // Kept false so that the next isResourceAvailable or getResources call retries the read.
        _isInit = false;
      }
    }
  }

  /**
   * Returns the name of the resource
   *
   * @return String
   */
  public String getAssetTypeName() {
    return AssetTypeConstants.API;
  }

  @Override
  public boolean isResourceAvailable(IURLResource.ResourceType type) {
    init(type);
    if (type == IURLResource.ResourceType.WSDL) {
      // A null list means no asset was found; an empty list means the asset returned no WSDL
      // summary.
      return _wsdlList != null && _wsdlList.size() > 0;
    } else if (type == IURLResource.ResourceType.WADL) {
      return _wadlList != null && _wadlList.size() > 0;
    }
    return false;
  }

  @Override
  public List<URLInfo> getResources(IURLResource.ResourceType type) {
    init(type);
    if (type == IURLResource.ResourceType.WSDL) {
      return _wsdlList;
    } else if (type == IURLResource.ResourceType.WADL) {
      return _wadlList;
    } 
    // Any type other than WSDL or WADL gets null rather than an empty list.
    return null;
  }

  @Override
  public boolean isUDDIInformationAvailable() {
    return false;
  }

  @Override
  public List<UDDIInfo> getUDDIInformation() {
    // Returns a new empty list on each call, consistent with isUDDIInformationAvailable returning
    // false.
    return new ArrayList<UDDIInfo>();
  }

  /**
   * Both lists are built, whichever type was requested first. With no asset, neither is.
   */
  private void readServiceResource(IURLResource.ResourceType type)
      throws Exception {
    Helper.logInfo("Finding Endpoint assets for " +
                   _assetSummary.getName());
    Asset asset = getAsset();
    if (asset == null) {
      Helper.logInfo("No Endpoint assets are found " +
                     _assetSummary.getName());
      return;
    }
    readServiceWSDL(asset);
    readServiceWADL(asset);
  }
  
  private void readServiceWSDL(Asset asset) throws Exception {
   // The list is replaced before parsing, so a MalformedURLException from new URL leaves it empty
   // and goes up to init.
   _wsdlList = new ArrayList<URLInfo>();

   String wsdl_summary = asset.getWSDLSummary();
   if (wsdl_summary != null) {
      URL url = new URL(wsdl_summary);
      if (!_wsdlList.contains(url))
        _wsdlList.add(new URLInfo(asset, url));
    }
  }

  private void readServiceWADL(Asset asset) throws Exception {
    _wadlList = new ArrayList<URLInfo>();

    String wadl_url = asset.getWADLURLString();
    if (wadl_url != null) {
      URL url = new URL(wadl_url); 
      if (!_wadlList.contains(url))
        _wadlList.add(new URLInfo(asset, url));
    }
  }
}
