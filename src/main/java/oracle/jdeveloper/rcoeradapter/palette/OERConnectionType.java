/*
 * Describes the OER connection type to the ADF connection framework. Display texts come from the
 * resource bundle whatever the locale. The id and every isInstanceOf check are tied to
 * OERProvider: by class, by class name or by instance.
 */
package oracle.jdeveloper.rcoeradapter.palette;

import java.util.Locale;

import javax.naming.Referenceable;

import oracle.adf.share.connection.ConnectionType;
import oracle.jdeveloper.rcoeradapter.res.OERResourceBundle;

public class OERConnectionType implements ConnectionType
{
    public String getDescription(Locale locale)
    {
      return OERResourceBundle.get("OER_WIZARD_SHORTLABEL");
    }
    

    public String getDisplayName(Locale locale)
    {
      return OERResourceBundle.get("OER");
    }


  public String getId()
  {
    return OERConnectionDescriptor.OER_PROVIDER;
  }

  public boolean isInstanceOf(Class connectionCls)
  {
    return OERConnectionDescriptor.OER_PROVIDER_CLASS.equals(connectionCls);
  }

  public boolean isInstanceOf(String string)
  {
    return OERConnectionDescriptor.OER_PROVIDER.equals(string);
  }

  public boolean isInstanceOf(Referenceable conn)
  {
    return (conn instanceof OERProvider);
  }

  /**
   * Null, so no child MBean implementor is named for this type.
   */
  public String getADFConnectionsChildMBeanImplementor()
  {
    return(null);
  }
}
