package oracle.jdeveloper.rcoeradapter.palette;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

import javax.naming.NamingException;
import javax.naming.directory.Attribute;
import javax.naming.directory.Attributes;
import javax.naming.directory.BasicAttribute;
import javax.naming.directory.BasicAttributes;
import javax.naming.directory.DirContext;

import oracle.adf.rc.EnvironmentConstants;
import oracle.adf.rc.attribute.AttributeConstants;
import oracle.adf.rc.attribute.AttributeDescriptor;
import oracle.adf.rc.core.CatalogReference;
import oracle.adf.rc.core.RepositoryReference;
import oracle.adf.rc.spi.jndi.InMemoryContext;
import oracle.adf.rc.util.CatalogUtils;
import oracle.jdeveloper.rcoeradapter.res.OERResourceBundle;

/**
 *  An abstract class used as base to all context implementations developed
 *  by this resource catalog.  The base class adds capabilities to a regular
 *  JNDI context, which among other things, can be used as a JNDI browser
 *  resources in design time, and as a JNDI directory for applications in
 *  runtime (with exception of laying out proper unique context identifiers
 *  that locates the objects in the directory).  In the implementation for
 *  a JNDI context, the methods that are traditionally overridden are those
 *  related to looking up properties and bindings.  In resource catalogs,
 *  however, there is a need to enable browsing in the resource catalog tree
 *  at design time, or equivalently, provide a list of names for a
 *  directory at runtime.  This method then must make remote calls to fetch
 *  the available objects in the catalog's repository using the appropriate
 *  API.
 * <p>
 * Mapping API concepts to their JNDI equivalent is conceptually
 * straightforward:  it matches the subscription-related aspects of the
 * JNDI SPI.  <code>listBindings()</code> and 
 * <code>list()</code> are the most relevant methods, given that
 * they provide the first level of names for a recursive browsing upwards
 * until, eventually, the object is fully resolved (which will be userful
 * at runtime with a directed query that is itself represented by a
 * <code>DirContext</code> and is passed to the default implemntation of
 * <code>DirContexImpl</code>.
 */
public abstract class AbstractRootContext
       extends InMemoryContext
       implements EnvironmentConstants
{
  /**
   *  Both target and source constructor. 
   */
  public AbstractRootContext(String label, OERProvider provider, 
                             RepositoryReference reposRef,
                             CatalogReference catalogRef,
                             Hashtable env)
    throws NamingException
  {
    // A null provider is rejected before any field is set, so a constructed context always has a
    // provider.
    super(null, catalogRef, env);

    if ( provider == null )
    {
      throw new NamingException(OERResourceBundle.get("OER_PROVIDER_NULL"));
    }

    // The label may be null. When it is, the Title attribute comes from the subclass through
    // getLocalAttributeValue.
    _label = label;
    _provider = provider;
    
    _reposRef = reposRef;
  }


  /**
   *  Returns the repository reference of this context.
   */
  public RepositoryReference getRepositoryReference()
  {
    return _reposRef;
  }


  ////////////////////////////////////////////////////////////////////////////
  //
  //    S P I     M E T H O D S    M A I N L Y    T O    BE
  //              O V E R R I D D E N     B Y    S U B C L A S S E S
  //
  ////////////////////////////////////////////////////////////////////////////

  public String getShortLabel()
  {
    return _label;
  }
  
  
  public OERProvider getProvider()
  {
    return _provider;
  }


  ////////////////////////////////////////////////////////////////////////////
  //
  //    I M P L E M E N T A T I O N     O F    A B S T R A C T    M E T H O D S
  //
  ////////////////////////////////////////////////////////////////////////////

  /**
   * Returns the set of attribute descriptors that apply
   * to this context.  The returned attributes should themselves
   * contain values, and not just names.
   *
   * @param <code>String</code> array containing the attribute ids of
   * the attributes for which to return a value.  If
   * <code>null</code>, return all attributes.
   * @returns a set of attributes
   */
  protected Attributes getLocalAttributes(String[] attrIds)
  {
    // Attributes are built on the first call and reused afterwards. Values the subclass would
    // return later are not picked up.
    if ( _attrs == null )
      _attrs = buildAttributes();
    
    // A null id array means all attributes. A clone is returned so that changes by the caller do
    // not reach the cached set.
    if ( attrIds == null )
      return (Attributes)_attrs.clone();
    
    Attributes filtered = new BasicAttributes();

    // Ids with no built value are skipped, so the result may hold fewer entries than were asked
    // for, or none.
    for ( String id : attrIds )
    {
      Attribute attr = _attrs.get(id);
      
      if ( attr != null )
        filtered.put(attr);
    }
    
    return filtered;
  }  


  /**
   *  Returns the shared schema of the asset attributes.
   */
  protected DirContext getLocalSchema()
  {
    // Every instance returns the same static schema.
    return ASSET_SCHEMA;
  }
  

  ////////////////////////////////////////////////////////////////////////////
  //
  //    P R I V A T E    M E T H O D S
  //
  ////////////////////////////////////////////////////////////////////////////

  /**
   *  Builds a collection of attributes from the predefined list of
   *  asset-related attribute ids, skipping those without a value.
   */
  private Attributes buildAttributes()
  {
    Attributes attributes = new BasicAttributes();
    
    // Attributes are built in the order of ASSET_ATTRIBUTES, and ids without a value are dropped.
    for ( String id : ASSET_ATTRIBUTES )
    {
      Attribute attr = getAttribute(id);
      
      if ( attr != null )
        attributes.put(attr);
    }
    
    return attributes;
  }
  
  
  private Attribute getAttribute(String id)
  {
    Attribute attr = new BasicAttribute(id);
      
    Object value;

    // A non-null label takes precedence over the subclass value for Title.
    if ( id.equals("Title") && _label != null )
      attr.add(_label);
    else if ( (value = getLocalAttributeValue(id)) != null )
    {
      // A List value becomes one multi-valued attribute with one value per element. An empty list
      // yields no attribute.
      if ( value instanceof List )
      {
        List l = (List)value;
        for ( Object obj : l )
          attr.add(obj);
      }
      else 
      {
        attr.add(value);
      }
    }

    // An attribute with no values becomes null, so buildAttributes leaves it out.
    if ( attr.size() == 0 )
      attr = null;

    return attr;
  }


  /**
   * Must return null for ids without a value, or a List for a multi-valued attribute.
   */
  protected abstract Object getLocalAttributeValue(String id);
    
    
  ////////////////////////////////////////////////////////////////////////////
  //
  //    P R I V A T E     F I E L D S
  //
  ////////////////////////////////////////////////////////////////////////////

  /** The short label */
  private String _label;
  
  /** A reference to the Provider that created this instance */
  private OERProvider _provider;
  
  /** 
   * An object identifier that maps to the underlying repository.
   * This string is used together with a <code>Provider</code> to identify a
   * context at any level, from root contexts (that represent a remote
   * resource) all the way to resource contexts representing some eventual,
   * retrieved object.  It is used to uniquely identify instances of contexts
   * against a particular repository.
   */
  private RepositoryReference _reposRef;

  /** A reference to the set of attributes of the underlying object */
  private Attributes _attrs;


  ////////////////////////////////////////////////////////////////////////////
  //
  //    S T A T I C     F I E L D S
  //
  ////////////////////////////////////////////////////////////////////////////
  
  protected static final DirContext ASSET_SCHEMA;
  static
  {
    // Built once when the class loads. This block must stay before the one below, because
    // bindAttribute binds into ASSET_SCHEMA.
    ASSET_SCHEMA = CatalogUtils.getSchemaContext(new Hashtable(1));
  }

  /**
   * The fixed id order used by buildAttributes here and by AssetResource.buildAttributes.
   */
  protected static final List<String> ASSET_ATTRIBUTES;
  static
  {
    ASSET_ATTRIBUTES = new ArrayList<String>();
  
    AttributeDescriptor[] attrs = new AttributeDescriptor[] 
    {
      AttributeConstants.TITLE_DESCRIPTOR, AttributeConstants.TYPE_DESCRIPTOR,
      AttributeConstants.IDENTIFIER_DESCRIPTOR,
      AttributeConstants.CREATED_DESCRIPTOR,
      AttributeConstants.MODIFIED_DESCRIPTOR,
      AttributeConstants.ABSTRACT_DESCRIPTOR,
      AttributeConstants.DESCRIPTION_DESCRIPTOR,
      AttributeConstants.PUBLISHED_DESCRIPTOR,
      AttributeConstants.CLASSIFICATION_DESCRIPTOR,
      AttributeConstants.SUBJECT_DESCRIPTOR
    };
    
    // Each descriptor is bound into the schema under "attributes/" plus its id, and that id is
    // added to the list.
    for ( AttributeDescriptor attDes : attrs )
    {
      bindAttribute(attDes);
      ASSET_ATTRIBUTES.add(attDes.getId());
    }
  }
  
  
  private static void bindAttribute(AttributeDescriptor attrDescr)
  {
    try
    {
      // A failed bind is ignored. The id is still added to ASSET_ATTRIBUTES by the caller.
      ASSET_SCHEMA.bind("attributes/"+attrDescr.getId(), attrDescr);
    }
    catch ( NamingException e )
    {
    }
  }  

}
