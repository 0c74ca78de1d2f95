package oracle.jdeveloper.rcoeradapter.palette;

import java.util.Collection;
import java.util.Hashtable;

import javax.naming.NamingException;

import oracle.adf.rc.core.CatalogReference;
import oracle.adf.rc.core.RepositoryReference;
import oracle.jdeveloper.oer.AssetType;
import oracle.jdeveloper.oer.OER;
import oracle.jdeveloper.rcoeradapter.res.OERResourceBundle;

/**
 * Root context that lists one AssetTypeContext per asset type the provider allows.
 */
public class AssetTypesRootContext
       extends AbstractRootContext
{

  public AssetTypesRootContext(OERProvider provider, 
                          RepositoryReference reposRef,
                          CatalogReference catalogRef,
                          Hashtable env)
    throws NamingException
  {
    // The label comes from the resource bundle and also serves as the Title attribute.
    super(OERResourceBundle.get("OER_ASSET_TYPES"), 
                                      provider, 
                                      reposRef, 
                                      catalogRef, 
                                      env);
  }

  ////////////////////////////////////////////////////////////////////////////
  //
  //    I M P L E M E N T A T I O N     O F    A B S T R A C T    M E T H O D S
  //                      F R O M    B A S E    C L A S S
  //
  ////////////////////////////////////////////////////////////////////////////

  protected void loadCache()
  {
    try
    {
      /*
        An error entry is cached when the OER interface cannot
        be obtained or the asset types cannot be read.
      */

      OER oer = getProvider().getOERInterface();
      // A null collection makes the loop throw, and the outer handler turns that into an error
      // entry.
      Collection<AssetType> uniqueAssetTypes = oer.getAssetTypes();
     

      for ( AssetType assetType : uniqueAssetTypes )
      {
        try
        {
          // Asset types the provider does not allow are skipped and get no entry.
          if (PaletteUtils.canShowAssetType(getProvider(), assetType.getName()))
          {
          // The child reference extends this context's reference with the asset type name, and the
          // child is keyed by its display name.
          AssetTypeContext assetTypeContext =
            new AssetTypeContext(assetType,
                                 getProvider(),
                                 new RepositoryReference(getRepositoryReference(),
                                                         assetType.getName()),
                                 getCatalogReference(),
                                 getEnvInternal());

          cacheObject(assetTypeContext.getShortLabel(), assetTypeContext, null);
          }
        }
        catch ( NamingException ne )
        {
          // A failing type caches an error entry, and the loop goes on with the next type.
          OERErrorContext error = new OERErrorContext(ne.getMessage(),
                                                      ne.getCause(),
                                                      getProvider(),
                                                      getRepositoryReference(),
                                                      getCatalogReference(),
                                                      getEnvInternal());
          cacheObject(error.getName(), error, null);
          continue;
        }
      }
    }
    catch ( Throwable t  )
    {
      // Any other Throwable, including one from getOERInterface, caches a single error entry.
      OERErrorContext error = new OERErrorContext(t.getMessage(),
                                                  t.getCause(),
                                                  getProvider(),
                                                  getRepositoryReference(),
                                                  getCatalogReference(),
                                                  getEnvInternal());
      cacheObject(error.getName(), error, null);
      return;
    }
  }


  @Override
  protected Object getLocalAttributeValue(String id)
  {
    // No further attributes here. Title comes from the label.
    return null;
  }

}
