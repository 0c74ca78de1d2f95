package oracle.jdeveloper.rcoeradapter.palette;

import java.util.Enumeration;
import java.util.Objects;
import java.util.Properties;

/**
 * Connection settings held as Properties, keyed by the constants below.
 */
public class OERConnectionDescriptor extends Properties
{
    public OERConnectionDescriptor()
    {
        super();
    }

    /**
     * The provider class name serves as the connection type id and as the Reference class name.
     * The factory name is the Reference factory.
     */
    public static final Class OER_PROVIDER_CLASS = OERProvider.class;
    public static final String OER_PROVIDER = OERProvider.class.getName();
    public static final String OER_PROVIDER_FACTORY = OERObjectFactory.class.getName();
    
    public static final String CONNECTION_NAME = "ConnectionName";
    public static final String CONNECTION_TYPE = "ConnectionType";
    
    // Connection Descriptor keys
    public static final String OER_CONNECTION_URL = "OER_CONNECTION_URL";
    public static final String USERNAME = "USERNAME";
    public static final String PASSWORD = "PASSWORD";
    public static final String EDIT_MODE = "EDITMODE";
    /**
     * Only the presence of this key matters. isOACMode ignores its value, so even "false" counts
     * as on.
     */
    public static final String OAC_MODE = "oacmode";


    //make sure we don't store null or empty string values - the key
    //is removed instead
    public Object put(Object key, Object value)
    {
          if ((null == value) || 
              ((value instanceof String) && ("".equals(value))))
              {
              // Returns the previous value, as Hashtable.put does, although the new value is not
              // stored.
              Object ret = get(key);
              remove(key);
              return ret;
          }
        return super.put(key, value);
    }
    
    public boolean equals(Object object)
    {
      if (this == object)
      {
          return true;
      }

      if (!(object instanceof OERConnectionDescriptor))
      {
          return false;
      }

      OERConnectionDescriptor other =
          (OERConnectionDescriptor)object;

      // Equal sizes plus a match for every key of the other descriptor mean both hold the same key
      // set. A char[] password is compared by its content.
      if (other.size() != size())
      {
          return false;
      }

      Enumeration e =
          other.keys();

      while (e.hasMoreElements())
      {
          Object key =
              e.nextElement();

          if (!Objects.deepEquals(other.get(key), get(key)))
          {
              return false;
          }

      }

      return true;

    }    

    /**
     * Agrees with equals, which compares a char[] password by content.
     */
    public int hashCode()
    {
      return Objects.hashCode(getConnectionName());
    }
    
    public String getConnectionName()
    {
      return getProperty(OERConnectionDescriptor.CONNECTION_NAME);
    }

    public String getConnectionType()
    {
      return getProperty(OERConnectionDescriptor.CONNECTION_TYPE);
    }
    
    /**
     * @deprecated use getPasswordChars instead
     */
    @Deprecated
    public String getPassword()
    {
        // The password may be stored as a String or as a char[]. OERObjectFactory stores it as
        // char[]. With no password stored this gives null, as getPasswordChars does.
        if (get(PASSWORD) instanceof String)
        {
         return String.valueOf(get(PASSWORD));
        }
        else
        return get(PASSWORD) == null ? null : new String((char[])get(PASSWORD));
    }

    public char[] getPasswordChars()
    {
        if (get(PASSWORD) instanceof String)
          return String.valueOf(get(PASSWORD)).toCharArray();
        else
        return (char[])get(PASSWORD);
    }

    public String getUsername()
    {
        return getProperty(OERConnectionDescriptor.USERNAME);
    }

    public String getOERConnectionURL()
    {
        return getProperty(OERConnectionDescriptor.OER_CONNECTION_URL);
    }

    public boolean isOACMode()
    {
        return (getProperty(OERConnectionDescriptor.OAC_MODE) != null);
    }
    
}
