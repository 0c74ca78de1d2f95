package oracle.jdeveloper.rcoeradapter.palette.fusionapps;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import oracle.jdeveloper.oer.AssetType;
import oracle.jdeveloper.oer.OER;
import oracle.jdeveloper.oer.RepositoryException;

/**
 * Detects the Fusion Apps pack on an OER instance and filters the asset types shown in the
 * palette.
 */
public class FusionAppsSolutionPack {
  /**
   * Caches per OER instance whether the solution pack is installed.
   */
  private static Map<OER, Boolean> isPackInstalledMap = new HashMap<OER, Boolean>();

  public FusionAppsSolutionPack() {
  }

  /**
   * Determines if the user's OER implementation supports or is consistant with the Soa Fusion Apps Solution Pack installation.
   * 
   * @param oer The OER interface
   * @return true if the solution pack is installed on the OER instance else false
   * @throws RepositoryException 
   */
  public static boolean isSolutionPackInstalled(OER oer) throws RepositoryException {
    // Computed once per OER instance, using its equals and hashCode, and then reused.
    if( !isPackInstalledMap.containsKey(oer) ) {
       Collection<AssetType> types = oer.getAssetTypes();
       // Stored before the scan. If iterating the types fails, the instance stays recorded as not
       // installed.
       isPackInstalledMap.put(oer, Boolean.FALSE);
       boolean soaFound = false;
       boolean adfFound = false;
       for(AssetType type : types) {
         if( AssetTypeConstants.SOA_COMPOSITE.equals(type.getName()) ) {
           soaFound = true;
         }
         else if( AssetTypeConstants.ADF_SDO.equals(type.getName()) ) {
           adfFound = true;  
         }
       }
       // Counts as installed only when both the composite and SDO types exist. The other three
       // names are not checked.
       if( soaFound && adfFound ) {
         isPackInstalledMap.put(oer, Boolean.TRUE);
       }
    }
    return isPackInstalledMap.get(oer).booleanValue();
  }

  /**
   * Accepts only the five names in AssetTypeConstants. Null or any other name yields false.
   */
  public static boolean canShowAssetType(String assetType) {
    if (AssetTypeConstants.SOA_COMPOSITE.equals(assetType) ||
        AssetTypeConstants.ADF_SDO.equals(assetType) ||
        AssetTypeConstants.ADF_SERVICE.equals(assetType) ||
        AssetTypeConstants.SOA_COMPOSITE_SERVICE.equals(assetType) ||
        AssetTypeConstants.SOA_EVENT.equals(assetType) ) {
      return true;
    }
    return false;
  }

}
