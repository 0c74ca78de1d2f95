package oracle.jdeveloper.rcoeradapter.palette;

import java.util.Hashtable;

import javax.naming.NamingException;

import oracle.adf.rc.core.CatalogReference;
import oracle.adf.rc.core.RepositoryReference;
import oracle.jdeveloper.oer.Identifiable;

/**
 *  An abstract class with common behavior for all contexts intended to
 *  provide access to asset-related information that is not loaded from the
 *  repository: asset type, asset domain, classification, etc.  Such an
 *  object can be used to establish "value by reference" as the result of
 *  a lookup operation on controls having the "Selection by browsing"
 *  option set, instead of the traditional "by value".
 */
public abstract class AbstractIdentifiableContext extends AbstractRootContext 
{
  /**
   *  Both target and source constructor. 
   */
  public AbstractIdentifiableContext(Identifiable item,
                                     OERProvider provider, 
                                     RepositoryReference reposRef,
                                     CatalogReference catalogRef,
                                     Hashtable env)
    throws NamingException
  {
    // Passing a null label means the base class never fills Title from a label. Title then comes
    // from getLocalAttributeValue, which returns the item's name.
    super(null, provider, reposRef, catalogRef, env);
    
    _item = item;
  }


  /**
   * The base label is null here, so the short label is the item's display name.
   */
  public String getShortLabel()
  {
    return _item.getDisplayName();
  }
  

  ////////////////////////////////////////////////////////////////////////////
  //
  //    P R O T E C T E D     M E T H O D S    E X P O S E D    T O   SUBCLASSES
  //
  ////////////////////////////////////////////////////////////////////////////
  
  protected Object getLocalAttributeValue(String id)
  {
    // Only Title, Abstract and Description are answered here, and Abstract is the display name.
    // Any other id returns null, so the base class leaves that attribute out.
    if ( id.equals("Title") )
      return _item.getName();
    else if ( id.equals("Abstract") )
      return _item.getDisplayName();
    else if ( id.equals("Description") )
      return _item.getDescription();
    
    return null;
  }


  ////////////////////////////////////////////////////////////////////////////
  //
  //    P R O T E C T E D     F I E L D S
  //
  ////////////////////////////////////////////////////////////////////////////

  /** The backing OER domain object */
  protected Identifiable _item;
}
