/*
 * Serves the adapter's message texts: a bundle loaded lazily under this class's own name, string
 * getters over it, and key constants that match the entries in contents, so callers can write
 * format(DUP_ASSET_ERROR, id).
 */
package oracle.jdeveloper.rcoeradapter.res;

import java.text.MessageFormat;
import java.util.ListResourceBundle;
import java.util.ResourceBundle;

public class SOAResourceBundle
  extends ListResourceBundle
{
  //  --------
  //   Access
  //  --------
  private static ResourceBundle _instance;
  
  /**
   * Loads once and then caches. ResourceBundle.getBundle finds this ListResourceBundle by its
   * class name, so getContents supplies the entries.
   */
  public static final ResourceBundle getBundle()
  {
    if (_instance == null)
    {
      _instance = ResourceBundle.getBundle("oracle.jdeveloper.rcoeradapter.res.SOAResourceBundle");
    }

    return _instance;
  }

  //  ----------
  //   Getters
  //  ----------
  public static String get(String key)
  {
    // getString throws MissingResourceException for a key that is not in contents.
    return getBundle().getString(key);
  }
  
  public static String res(String key)
  {
    return get(key);
  }

  public static String format(String key, Object... o)
  {
    // Fills the numbered placeholders in order, e.g. format(DUP_ASSET_ERROR, "A7") gives "More
    // than one asset exists with same ID - A7".
    return MessageFormat.format(get(key), o);
  }

  //  ----------
  //   Contents
  //  ----------
  @Override
  public Object[][] getContents()
  {
    return contents;
  }

  static final Object[][] contents = {
    {"RESOURCE_READ_ERROR", "Error reading {0} for the asset {1}"}
    , {"NULL_ROOT_ARTIFACT", "Root Artifact is null for asset {0}"}
    , {"DUP_ASSET_ERROR", "More than one asset exists with same ID - {0}"}
    , {"UDDIINFO_DISPLAY_STRING", "UDDI Service Key: {0}"}
    , {"UDDIINFO_REGISTRY_NAME", "Registry Name: {0}"}
    , {"UDDIINFO_REGISTRY_URL", "Registry URL: {0}"}
  };

  //   Constants
  //  -----------
  public static final String RESOURCE_READ_ERROR = "RESOURCE_READ_ERROR";
  public static final String NULL_ROOT_ARTIFACT = "NULL_ROOT_ARTIFACT";
  public static final String DUP_ASSET_ERROR = "DUP_ASSET_ERROR";
  public static final String UDDIINFO_DISPLAY_STRING = "UDDIINFO_DISPLAY_STRING";
  public static final String UDDIINFO_REGISTRY_NAME = "UDDIINFO_REGISTRY_NAME";
  public static final String UDDIINFO_REGISTRY_URL = "UDDIINFO_REGISTRY_URL";
}
