/*
 * Turns stored JNDI data back into live OER objects. getInitialContext uses the connection manager
 * to resolve a repository id from the environment to a registered OERProvider, and opens an
 * OERRootContext on it. getObjectInstance rebuilds an OERProvider from the Reference that
 * OERProvider.getReference writes, putting each address back into the connection descriptor. It
 * then connects once to learn whether OAC mode is on.
 */
package oracle.jdeveloper.rcoeradapter.palette;

import java.util.Enumeration;
import java.util.Hashtable;

import javax.naming.Context;
import javax.naming.Name;
import javax.naming.NamingException;
import javax.naming.RefAddr;
import javax.naming.Reference;
import javax.naming.directory.Attributes;
import javax.naming.spi.DirObjectFactory;
import javax.naming.spi.InitialContextFactory;

import oracle.adf.rc.EnvironmentConstants;
import oracle.adf.rc.connection.ConnectionManager;
import oracle.adf.rc.core.CatalogReference;
import oracle.adf.rc.core.RepositoryReference;
import oracle.adf.rc.exception.InvalidEnvironmentException;
import oracle.adf.rc.util.CatalogUtils;
import oracle.adf.share.jndi.SecureRefAddr;

public class OERObjectFactory implements  InitialContextFactory, 
                                          DirObjectFactory,
                                          EnvironmentConstants
{
    /**
     * Method name passed to the null checks, so that their messages name getInitialContext.
     */
    private static final String GET_INITIAL_CONTEXT = "getInitialContext";

    public OERObjectFactory()
        {
    }
    
    public Context getInitialContext(Hashtable environment)
                                            throws NamingException
    {
        // Get the connection Manager 
        ConnectionManager connMgr =
            (ConnectionManager)environment.get("oracle.adf.rc.connectionManager");
        
        // The manager and the repository reference come from the environment and each is checked
        // before use; the repository reference is dereferenced just below.
        CatalogUtils.checkNotNull(OERConnectionDescriptor.OER_PROVIDER_FACTORY,
                                  GET_INITIAL_CONTEXT,
                                  "oracle.adf.rc.connectionManager",
                                  connMgr);
            
        // Get the repository reference
        RepositoryReference reposRef =
            (RepositoryReference)environment.get("oracle.adf.rc.repositoryReference");
    
        CatalogUtils.checkNotNull(OERConnectionDescriptor.OER_PROVIDER_FACTORY,
                                  GET_INITIAL_CONTEXT,
                                  "oracle.adf.rc.repositoryReference",
                                  reposRef);
        
        String reposId = reposRef.getRepositoryId();
        
        // use the connection manager to lookup the connection with the id
        Object connection = connMgr.lookup(reposId);
        
        // The lookup result is checked too, because an unknown repository id has no connection.
        CatalogUtils.checkNotNull(OERConnectionDescriptor.OER_PROVIDER_FACTORY,
                                  GET_INITIAL_CONTEXT,
                                  "OER Provider connection",
                                  connection);
            
        // A connection of another type under this id is rejected, with its id and actual class
        // name.
        if (!(connection instanceof OERProvider))
        {
            throw new InvalidEnvironmentException("INVALID_ENVIRONMENT",
                                                  new Object[] {reposId, 
                                                  connection.getClass().getName() });
        }
        
        // cast 
        OERProvider oerProvider = (OERProvider)connection;
        
        // get the catalogReference
        CatalogReference catalogRef =
            (CatalogReference)environment.get("oracle.adf.rc.catalogReference");
            
        // The catalog reference is passed on as found, without a null check.
        return new OERRootContext(oerProvider, reposRef, catalogRef, environment);
    }

    /**
     * The attributes are not used; the call goes to the four-argument form.
     */
    public Object getObjectInstance(Object obj,
                                    Name name,
                                    Context nameCtx,
                                    Hashtable environment,
                                    Attributes attrs)
                              throws Exception
    {
        return getObjectInstance(obj, name, nameCtx, environment);
    }

    public Object getObjectInstance(Object obj, Name name, Context nameCtx, Hashtable environment)
                              throws Exception
    {
        if (!(obj instanceof Reference))
        {
            throw new Exception(name +
                                " : Source object not instance of javax.naming.Reference");
        }

        // Create a new Provider
        OERProvider provider = new OERProvider();

        Reference ref = (Reference)obj;

        Enumeration iter = ref.getAll();

        //Retrieve the connection detail attributes
        while (iter.hasMoreElements())
        {
        
            RefAddr next = 
              (RefAddr)iter.nextElement();
              
            final String refName;
            final String refValue;

            if (next instanceof SecureRefAddr)
            {
                SecureRefAddr secRef =
                    (SecureRefAddr)next;

                refName = secRef.getName();

                // The password stays a char[] through the descriptor's put, which is what
                // getPasswordChars reads; other secure values are turned into Strings.
                if (OERConnectionDescriptor.PASSWORD.equals(refName))
                {
                    provider.getConnectionDescriptor().put(refName, 
                        secRef.getCharValue());
                }
                else
                {
                    refValue = new String(secRef.getCharValue());
                    provider.getConnectionDescriptor().setProperty(refName, refValue);
                }
            }
            else
            {
                // Plain addresses map type to key and content to value, e.g. type
                // OER_CONNECTION_URL with its URL string. setProperty goes through the
                // descriptor's put, so null or empty content removes the key instead of storing
                // it.
                refName = next.getType();
                refValue = (String)next.getContent();
                provider.getConnectionDescriptor().setProperty(refName, refValue);
            }
        }

        // Building the object connects, or reuses the cached interface, and so may show the
        // connect dialog or throw. The oacmode value only needs to exist, because isOACMode tests
        // for a non-null property.
        if (provider.getOERInterface().isOACModeEnabled())
        {
            provider.getConnectionDescriptor().setProperty(OERConnectionDescriptor.OAC_MODE, "true");
        }
        

        return provider;
    }

}
