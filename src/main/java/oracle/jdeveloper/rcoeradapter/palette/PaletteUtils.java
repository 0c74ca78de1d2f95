package oracle.jdeveloper.rcoeradapter.palette;

import java.util.Hashtable;

import javax.naming.NamingException;

import oracle.adf.rc.core.CatalogReference;
import oracle.adf.rc.core.RepositoryReference;
import oracle.ide.ExtensionRegistry;
import oracle.ide.extension.Role;
import oracle.jdeveloper.oer.AssetSummary;
import oracle.jdeveloper.oer.OER;
import oracle.jdeveloper.oer.RepositoryException;
import oracle.jdeveloper.rcoeradapter.palette.fusionapps.FusionAppsSolutionPack;
import oracle.jdeveloper.rcoeradapter.palette.soa.SOASolutionPack;

/**
 * Static utility methods used by the OER adapter to display the appropriate 
 * oracle.adf.rc.core.BaseContext implementation for 
 * plain OER and solution pack asset types.
 */
public class PaletteUtils {
  public PaletteUtils() {
  }
  
  /**
   * Returns the appropriate AssetResource BaseContext implementation based on
   * the type of asset. Checks the installed solution packs
   * before defaulting to the base AssetResource.
   * @throws NamingException 
   * @throws RepositoryException 
   */
  public static AssetResource getAssetResource(AssetSummary asset, OERProvider provider,
                                               RepositoryReference reposRef,
                                               CatalogReference catalogRef, Hashtable env) throws NamingException,RepositoryException {
    // The SOA pack gets the first chance to supply a specialised resource. If the pack is absent
    // or returns null, the generic AssetResource is used, so the result is never null.
    OER oer = provider.getOERInterface();
    AssetResource ar = null;
    
    if(SOASolutionPack.isSolutionPackInstalled(oer)) {
      ar = SOASolutionPack.getAssetResource(asset, provider, reposRef, catalogRef, env);
    }
    
    if(ar==null) {
      ar = new AssetResource(asset, provider, reposRef, catalogRef, env);
    }
    return ar;
  }


  /**
   * Whether the asset type is one which is currently supported and should be displayed
   * in the user palette.
   * @param provider The OER Provider
   * @param assetType The fully qualified name of the asset type.
   * @throws NamingException 
   * @throws RepositoryException 
   */
  public static boolean canShowAssetType(OERProvider provider, String assetType)throws NamingException,
                                                                                      RepositoryException {
    OER oer = provider.getOERInterface();
    // When the SOA pack is not installed, every type is shown and the Fusion Apps pack is never
    // consulted. That pack is checked only when the SOA pack is installed and has rejected the
    // type. For example, a "FusionApps: Composite" type rejected by the SOA pack is still shown if
    // the Fusion Apps pack is installed.
    boolean canShow = true;
    if(SOASolutionPack.isSolutionPackInstalled(oer)) {
      canShow = SOASolutionPack.canShowAssetType(assetType);
    }
    if(!canShow && FusionAppsSolutionPack.isSolutionPackInstalled(oer)) {
      canShow = FusionAppsSolutionPack.canShowAssetType(assetType);
  
    }
    return canShow;
  }
  
  /**
   * Whether the active role is the Fusion Apps role or not.
   * @return true if the active role id is oracle.apps.role else false
   */
  
  public static boolean isFusionAppsRole()
  {
      // Reads the active role on every call. The role itself must not be null, because its id is
      // dereferenced.
      Role role = ExtensionRegistry.getExtensionRegistry().getRoleManager().getActiveRole();
      if( "oracle.apps.role".equals(role.getId())) //constant first so a null id yields false
         return true;
      return false;
  }
}
