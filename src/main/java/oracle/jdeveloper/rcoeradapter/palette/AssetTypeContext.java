package oracle.jdeveloper.rcoeradapter.palette;

import java.util.Collection;
import java.util.Hashtable;

import javax.naming.NamingException;

import oracle.adf.rc.core.CatalogReference;
import oracle.adf.rc.core.RepositoryReference;
import oracle.jdeveloper.oer.AssetSummary;
import oracle.jdeveloper.oer.AssetType;
import oracle.jdeveloper.oer.OER;
import oracle.jdeveloper.oer.RepositoryException;

/**
 *  Custom {@linkplain AbstractRootContext} implementation that exposes a way to
 *  lookup or browse assets in Oracle Enterprise Repositories.
 */
public class AssetTypeContext extends AbstractIdentifiableContext 
{
  /**
   *  Both target and source constructor. 
   */
  public AssetTypeContext(AssetType assetType,
                          OERProvider provider, 
                          RepositoryReference reposRef,
                          CatalogReference catalogRef,
                          Hashtable env)
    throws NamingException
  {
    // The base is given a null label, so Title is the asset type's name and the short label is its
    // display name.
    super(assetType, provider, reposRef, catalogRef, env);
    
    // The environment is kept to pass as properties to the asset query.
    this.properties = env;
    
    _assetType = assetType;
  }


  ////////////////////////////////////////////////////////////////////////////
  //
  //    P R O T E C T E D     M E T H O D S    E X P O S E D    T O   SUBCLASSES
  //
  ////////////////////////////////////////////////////////////////////////////
  
  protected Object getLocalAttributeValue(String id)
  {
    // The shared Title, Abstract and Description values come first. Only Identifier is added here,
    // from the asset type ID.
    Object value = super.getLocalAttributeValue(id);
    
    if ( value != null )
      return value;
    else if ( id.equals("Identifier") )
      return _assetType.getID().toString();
    
    return null;
  }


  ////////////////////////////////////////////////////////////////////////////
  //
  //    I M P L E M E N T A T I O N     O F    A B S T R A C T    M E T H O D S
  //                      F R O M    B A S E    C L A S S
  //
  ////////////////////////////////////////////////////////////////////////////

  protected void loadCache()
  {
    // Loads one AssetResource per asset of this type, keyed by its short label.
    Collection<AssetSummary> assets;
    
    /*
      An error entry is cached when the OER interface or the
      query fails.
    */
    try
    {
      // Any Throwable, including unchecked ones, caches a single error entry, and no assets are
      // loaded.
      OER oer = getProvider().getOERInterface();
      assets = oer.getQueryInterface()
                  .queryAssetSummaryByType(_assetType, properties);
    }
    catch ( Throwable ne )
    {
      OERErrorContext error = 
        new OERErrorContext(ne.getMessage(),
          ne.getCause(), 
          getProvider(), 
          getRepositoryReference(), 
          getCatalogReference(), 
          getEnvInternal());
        
      cacheObject(error.getName(), error, null);
      return;
    }

    // A null result leaves the cache empty, without an error entry.
    if ( assets == null )
      return;

    for ( AssetSummary asset : assets )
    {
      try
      {      
        // Each child's repository reference extends this context's reference with the asset name.
        AssetResource assetContext = 
          PaletteUtils.getAssetResource(asset, 
                                     getProvider(),
                                     new RepositoryReference(getRepositoryReference(), 
                                         asset.getName()),
                                     getCatalogReference(), 
                                     getEnvInternal());
      
        cacheObject(assetContext.getShortLabel(), assetContext, null);
      }
      catch ( NamingException ne )
      {
        // A failing asset caches an error entry, and the load goes on with the next asset.
        OERErrorContext error = new OERErrorContext(ne.getMessage(),
                                                    ne.getCause(),
                                                    getProvider(),
                                                    getRepositoryReference(),
                                                    getCatalogReference(),
                                                    getEnvInternal());
        cacheObject(error.getName(), error, null);
        continue;
      }
      catch ( RepositoryException re )
      {
        // Unlike a NamingException, this caches an error entry and skips the remaining assets.
        OERErrorContext error = new OERErrorContext(re.getMessage(),
                                                    re.getCause(),
                                                    getProvider(),
                                                    getRepositoryReference(),
                                                    getCatalogReference(),
                                                    getEnvInternal());
        cacheObject(error.getName(), error, null);
        return;
      }
    }
  }
  
  ////////////////////////////////////////////////////////////////////////////
  //
  //    C L A S S    R E L A T E D    M E T H O D S
  //
  ////////////////////////////////////////////////////////////////////////////

  public AssetType getAssetType()
  {
    return _assetType;
  }


  ////////////////////////////////////////////////////////////////////////////
  //
  //    P R I V A T E     F I E L D S
  //
  ////////////////////////////////////////////////////////////////////////////

  /** The OER backing instance */  
  private AssetType _assetType;
  
  private Hashtable properties;

}
