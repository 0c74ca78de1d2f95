package oracle.jdeveloper.rcoeradapter.palette;

import java.awt.datatransfer.Transferable;
import java.util.Hashtable;

import javax.naming.NamingException;
import javax.naming.directory.Attribute;
import javax.naming.directory.Attributes;
import javax.naming.directory.BasicAttribute;
import javax.naming.directory.BasicAttributes;
import javax.swing.Icon;
import javax.swing.ImageIcon;

import oracle.adf.rc.EnvironmentConstants;
import oracle.adf.rc.core.CatalogReference;
import oracle.adf.rc.core.RepositoryReference;
import oracle.adf.rc.exception.CatalogException;
import oracle.adf.rc.resource.Resource;
import oracle.adf.rc.resource.ResourceType;
import oracle.adf.rc.resource.ResourceTypeManager;
import oracle.jdeveloper.oer.Asset;
import oracle.jdeveloper.oer.AssetSummary;
import oracle.jdeveloper.oer.RepositoryException;
import oracle.jdeveloper.rcoeradapter.res.OERResourceBundle;

/**
 *  Class used to represent individual assets in the resources catalog tree.
 *  It's the result of a typical JNDI lookup.
 */
public class AssetResource
       implements Resource, EnvironmentConstants
{

  /**
   * Delegate ctor.  
   */
  public AssetResource(AssetSummary assetSummary,
                       OERProvider provider, 
                       RepositoryReference reposRef,
                       CatalogReference catalogRef,
                       Hashtable env)
    throws NamingException
  {
    super();
    
    // A null provider is rejected, as in AbstractRootContext. assetSummary is not checked, yet the
    // label, name and attribute methods all dereference it.
    if ( provider == null )
    {
      throw new NamingException(OERResourceBundle.get("OER_PROVIDER_NULL"));
    }

    _assetSummary = assetSummary;
    _provider = provider;
    
    _reposRef = reposRef;
    
    _catalogRef = catalogRef;
  }

  public RepositoryReference getRepositoryReference()
  {
    return _reposRef;
  }
  
  public String getShortLabel()
  {
    return _assetSummary.getDisplayName();
  }
  
  public String getName()
  {
    return _assetSummary.getName();
  }

  /**
   * The name of the asset's type. The solution pack resources answer their own type's name.
   */
  public String getAssetTypeName()
  {
    return _assetSummary.getAssetType().getName();
  }
  
  public ResourceType getType()
    throws CatalogException
  {
    // The type is looked up once and cached. A null result is looked up again on the next call.
    if ( _resourceType == null )
    {
      ResourceTypeManager mgr = ResourceTypeManager.getInstance();
      _resourceType = mgr.findResourceType(this);
    }
    
    return _resourceType;
  }
  
  
  public Attributes getAttributes()
  {
    // Built on the first call and cached. The cached set itself is returned, so changes made by a
    // caller show in later calls.
    if ( _attrs == null )
      _attrs = buildAttributes();
    
    return _attrs;
  }
  
  public Transferable getTransferable()
  {
    // This resource offers no transfer data.
    return null;
  }
  
  public String getLongLabel()
  {
    // The long label is the asset description, while the short label is its display name.
    return _assetSummary.getDescription();
  }

  public String getToolTipText() {
    return _assetSummary.toString();
  }
  
  public Icon getIcon()
  {
    // The icon is loaded once from the resource path named by the OER_ASSET_ICON bundle entry.
    if ( _icon == null )
      _icon = new ImageIcon(OERResourceBundle.class.
          getResource(OERResourceBundle.get("OER_ASSET_ICON")));
    
    return _icon;
  }

  /**
   *  Returns the catalog reference of this resource.
   */
  public CatalogReference getCatalogReference()
  {
    return _catalogRef;
  }
  
  /**
   * sets the catalog reference for this object
   * @param catalogReference the catalog reference to set
   */
  public void setCatalogReference(CatalogReference catalogReference)
  {
    _catalogRef = catalogReference;
  }
  
  
  ////////////////////////////////////////////////////////////////////////////
  //
  //    A S S E T    R E L A T E D    M E T H O D S
  //
  ////////////////////////////////////////////////////////////////////////////
  public Asset getAsset() throws RepositoryException { return _assetSummary.getAsset(); }
  public OERProvider getProvider() { return _provider; }
  public AssetSummary getAssetSummary() {   return _assetSummary; }  
  
  ////////////////////////////////////////////////////////////////////////////
  //
  //    P R I V A T E     M E T H O D S
  //
  ////////////////////////////////////////////////////////////////////////////

  /**
   *  Builds the title, type and identifier attributes of this resource
   *  from its <code>AssetSummary</code>, following the predefined
   *  attribute ids (see <code>ASSET_ATTRIBUTES</code>).
   */
  private Attributes buildAttributes()
  {
    Attributes result = new BasicAttributes();
    
    // Only Title, Type and Identifier get values here. The other shared ids stay empty and are
    // dropped below. Title is the asset name, not the display name used as the short label.
    for ( String attrName : AbstractRootContext.ASSET_ATTRIBUTES )
    {
      Attribute attr = new BasicAttribute(attrName);
      if ( attrName.equals("Title") )
          attr.add(_assetSummary.getName());
      else if ( attrName.equals("Type") )
          attr.add(_assetSummary.getAssetType().getName());
      else if ( attrName.equals("Identifier") )
          attr.add(_assetSummary.getID().toString());

      // Empty attributes are left out, so the result holds at most three entries.
      if ( attr.size() > 0 )
        result.put(attr);
    }
    
    return result;
  }


  ////////////////////////////////////////////////////////////////////////////
  //
  //    P R I V A T E     F I E L D S
  //
  ////////////////////////////////////////////////////////////////////////////

  private ImageIcon _icon = null;
  private RepositoryReference _reposRef;

  /** System-level reference to an instance of a concrete OER adapter */
  protected OERProvider _provider;

  /** The backing object from the OER domain */
  protected AssetSummary _assetSummary;

  /** Cached instance of the resource's resource type */  
  private ResourceType _resourceType;

  /** Cached instance of the resource's attributes */
  private Attributes _attrs;
  
  /** 
   *  Uniquely identifies this asset as it's described in the OER repository
   */
  private CatalogReference _catalogRef;

}
