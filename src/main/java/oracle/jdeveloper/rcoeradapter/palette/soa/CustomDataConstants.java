package oracle.jdeveloper.rcoeradapter.palette.soa;

//
// ----------------------------------------------------------------------
//

/**
 * Holds constants used to define key strings for custom data elements associated 
 * with OER assets.
 */
public class CustomDataConstants
{
  //
  // ----------------------------------------------------------------------
  //                    Static/Instance Attributes
  // ----------------------------------------------------------------------
  //
  static final String UDDI_REGISTRIES_KEY = "uddiRegistries";
  /**
   * Key names for the UDDI fields in an asset's custom data. They are package-private, so only
   * this package uses them.
   */
  static final String UDDI_SERVICE_KEY = "service-key";
  static final String UDDI_REGISTRY_URL_KEY = "registry-url";
  static final String UDDI_REGISTRY_NAME_KEY = "registry-name";
  static final String UDDI_REGISTRY_PUBLISH_URL_KEY = "registry-publish-url";
  static final String UDDI_REGISTRY_SECURITY_URL_KEY = "registry-security-url";
}
