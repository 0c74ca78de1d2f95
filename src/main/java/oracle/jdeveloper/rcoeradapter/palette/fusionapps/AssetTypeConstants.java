/*
 * Exact OER asset type names for the Fusion Apps pack; the composite and service data object names
 * together mark the pack as installed.
 */
package oracle.jdeveloper.rcoeradapter.palette.fusionapps;

class AssetTypeConstants {
  public static final String ADF_SERVICE = "FusionApps: ADF Service";
  public static final String ADF_SDO = "FusionApps: ADF Service Data Object";
  public static final String SOA_COMPOSITE_SERVICE = "FusionApps: Composite Service";
  public static final String SOA_EVENT = "FusionApps: Event";
  public static final String SOA_COMPOSITE = "FusionApps: Composite";
}
