package oracle.jdeveloper.rcoeradapter.palette.soa;

import java.net.URL;

import oracle.jdeveloper.oer.Asset;

//
// ----------------------------------------------------------------------
//

/**
 * ConsumableObject 
 * <p>
 * Holds information about consumable objects e.g. urls and uddi keys
 * which are associated with an asset.
 */
public class ConsumableObject 
{
  //
  // ----------------------------------------------------------------------
  //                                Attributes
  // ----------------------------------------------------------------------
  //
  private Asset  _asset;
  /**
   * Each constructor sets exactly one of _url and _serviceKey and leaves the other null. That is
   * how isURLResource and isUDDIResource tell the two kinds apart.
   */
  private URL    _url;
  private String _serviceKey;
  /**
   * Registry details stay null until they are filled in through the package-private setters.
   */
  private String _registryName;
  private String _registryURL;
  private String _registryPublishURL;
  private String _registrySecurityURL;
  
  /**
   * Lazily built caches for toString and getDisplayString. Once set, they are never recomputed.
   */
  private String _toString;
  private String _displayString;
  
  //
  // ----------------------------------------------------------------------
  //                               Constructors
  // ----------------------------------------------------------------------
  //

  public ConsumableObject(final Asset   owner, 
                          final URL     url)
  {
    _asset = owner;
    _url   = url;
  }

  /**
   * Creates a UDDI-based object. Its URL stays null unless setURL is called later.
   */
  public ConsumableObject(final Asset   owner,
                          final String serviceKey)
  {
    _asset = owner;
    _serviceKey = serviceKey;
  }

  //
  // ----------------------------------------------------------------------
  //                         Public Methods 
  // ----------------------------------------------------------------------
  //

  /**
   * Returns whether this consumable object is a url based resource
   * or not.
   * @return  true if url based resource, false otherwise.
   */
  public boolean isURLResource()
  {
    return _url!=null;
  }

  /**
   * Returns whether this consumable object is a uddi based resource
   * or not.
   * @return  true if uddi based resource, false otherwise.
   */  
  public boolean isUDDIResource()
  {
    return _serviceKey!=null;
  }
  
  /**
   * Returns asset owning this ConsumableObject.
   * @return Asset OER asset.
   */
  public Asset getAsset()
  {
    return _asset;
  }

  /**
   * Returns URL for this consumable object.
   * @return URL url associated with this consumable object.
   */
  public URL getURL()
  {
    return _url;
  }

  /**
   * Sets URL for this consumable object.
   * @param url of this consumable object.
   */
  void setURL(final URL url)
  {
    // This setter is package-private, so only code in this package can give an object both a URL
    // and a service key.
    _url = url;
  }

  /**
   * Returns uddi service key.
   * @return String service key associated with this consumable object.
   */  
  public String getServiceKey()
  {
    return _serviceKey;
  }

  /**
   * Sets uddi service key for this consumable object.
   * @param serviceKey of this consumable object.
   */
  void setServiceKey(String serviceKey)
  {
    _serviceKey = serviceKey;
  }

  void setRegistryName(String registryName)
  {
    _registryName = registryName;
  }

  public String getRegistryName()
  {
    return _registryName;
  }

  void setRegistryURL(String registryURL)
  {
    _registryURL = registryURL;
  }

  public String getRegistryURL()
  {
    return _registryURL;
  }

  void setRegistryPublishURL(String registryPublishURL)
  {
    _registryPublishURL = registryPublishURL;
  }
  
  public String getRegistryPublishURL()
  {
    return _registryPublishURL;
  }

  void setRegistrySecurityURL(String registrySecurityURL)
  {
    _registrySecurityURL = registrySecurityURL;
  }
  
  public String getRegistrySecurityURL()
  {
    return _registrySecurityURL;
  }

  /**
   * Returns the URL of this consumable object as text, cached after
   * the first call.
   */
  public String getDisplayString()
  {
    // Requires a URL: for a service-key object without one, this throws NullPointerException. The
    // text is cached, so a later setURL does not change it.
    if(_displayString==null)
    {
      _displayString = this.getURL().toString();
    }
    return _displayString;
  }

  /**
   * Returns string representation of this object.
   * @return String
   */  
  public String toString()
  {
    // Built once from the owning asset's type name and name, for example "Service: Orders". The
    // owner must not be null.
    if(_toString==null)
    {
      StringBuffer buffer = new StringBuffer();
      buffer.append(_asset.getTypeName());
      buffer.append(": ");
      buffer.append(_asset.getName());

      _toString = buffer.toString();
    }
    return _toString;
  }
}
