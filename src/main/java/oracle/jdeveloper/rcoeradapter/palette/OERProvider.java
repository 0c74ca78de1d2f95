/*
 * Holds one OER connection's settings and hands out its OER interface. The settings live in an
 * OERConnectionDescriptor, which getReference writes into a JNDI Reference for OERObjectFactory to
 * read back. getOERInterface looks in a static cache keyed by connection name. On a miss it opens
 * a Connection and starts an OERRunnable, which runs under a cancellable progress bar and stores
 * the fetched interface in the cache. deleteCache drops an entry so that the next call connects
 * again.
 */
package oracle.jdeveloper.rcoeradapter.palette;

import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;

import javax.naming.Reference;
import javax.naming.Referenceable;
import javax.naming.StringRefAddr;

import oracle.adf.share.jndi.SecureRefAddr;
import oracle.ide.Ide;
import oracle.ide.dialogs.ProgressBar;
import oracle.jdeveloper.oer.Connection;
import oracle.jdeveloper.oer.OER;
import oracle.jdeveloper.oer.RepositoryException;
import oracle.jdeveloper.oer1013.impl.ConnectionFactoryImpl;
import oracle.jdeveloper.rcoeradapter.res.OERResourceBundle;

public class OERProvider implements Referenceable
{
    /**
     * Final and handed out by the getter, so callers such as OERObjectFactory fill it in place.
     */
    protected final OERConnectionDescriptor connectionDescriptor = new OERConnectionDescriptor();
    /**
     * Static, so every provider with the same connection name gets the same interface until
     * deleteCache removes it. Synchronized, as connect threads and deleteCache write it at once.
     */
    private static Map <String, OER> connectionCache = Collections.synchronizedMap(new HashMap<String, OER>());
    
    public OERConnectionDescriptor getConnectionDescriptor()
    {
        return connectionDescriptor;
    }
    
    
    /**
     * Every descriptor key becomes one address of a Reference naming OERProvider as class and
     * OERObjectFactory as factory. The password goes into a SecureRefAddr built from
     * getPasswordChars, because a char[] password is not a String and getProperty would give null
     * for it.
     */
    public Reference getReference()
    {
        Reference ref =
            new Reference(OERConnectionDescriptor.OER_PROVIDER,
                          OERConnectionDescriptor.OER_PROVIDER_FACTORY, null);
     
        Enumeration keys = connectionDescriptor.keys();    

        while (keys.hasMoreElements())
        {
            String name = (String)keys.nextElement();
            String value = connectionDescriptor.getProperty(name);                

            if (name.equals(OERConnectionDescriptor.PASSWORD))
            {
                ref.add(new SecureRefAddr(OERConnectionDescriptor.PASSWORD, 
                                          connectionDescriptor.getPasswordChars())); 
            }
            else
            {
               ref.add(new StringRefAddr(name, value));
            }
        }                                  
                                 
        return ref;
    }
   


    /**
     * Removing an absent key does nothing; the next getOERInterface for that name connects anew.
     */
    public static void deleteCache(String keyToDelete)
    {
        connectionCache.remove(keyToDelete);
    }
    
    /**
     * Locks only this provider, while the cache is shared by name across providers. If start
     * throws, from a cancel or a failed fetch, the exception goes to the caller. Otherwise the
     * cached interface is returned, which is null when the fetch gave none.
     */
    public synchronized OER getOERInterface()
    throws RepositoryException
    {
        String connectionName = getConnectionDescriptor().getConnectionName();
        //If the connection was not already created, create a new one
        if (connectionCache.get(connectionName) == null)
        {        
            // The Connection is made here from URL, username and password chars; the interface
            // itself is fetched later in run.
            final Connection oerConn = new ConnectionFactoryImpl().create(connectionDescriptor.getOERConnectionURL(), connectionDescriptor.getUsername(),
                                               connectionDescriptor.getPasswordChars());
            // Create the runnable that will be invoked in the thread
            OERRunnable r = new OERRunnable(connectionName, oerConn);
            r.start();
        }
        return connectionCache.get(connectionName);
    }
    public String toString()
    {
        StringBuffer buffer =
            new StringBuffer(128);

        buffer.append("OER Provider");
        buffer.append(": OER Connection URL=[");
        buffer.append(connectionDescriptor.getProperty(OERConnectionDescriptor.OER_CONNECTION_URL));
        buffer.append("]");
        
        return buffer.toString();
    }

    /**
     * Fetches the interface for one connection name and reports its outcome through _exception.
     */
    class OERRunnable implements Runnable
    {
        private ProgressBar _progressBar;
        private RepositoryException _exception;
        private String _connectionName;
        private Connection _oerConn;
        
        OERRunnable(String connName, Connection oerConn)
        {
            _connectionName = connName;
            _oerConn = oerConn;
        }
        
        /**
         * Passes itself to the ProgressBar as the work to run, with cancelling allowed. Once the
         * bar's start returns, a user cancel is turned into a RepositoryException, and whichever
         * exception is stored is thrown.
         */
        public final void start() throws RepositoryException 
        {
            _progressBar =
            new ProgressBar(Ide.getMainWindow(),
                            OERResourceBundle.get("OER_PROVIDER_CONNECTING"),
                            this,
                            true);
            _progressBar.setCancelable(true);
            _progressBar.start(OERResourceBundle.format("OER_PROVIDER_CONNECTING2REP", _connectionName),
                               null);
            synchronized(this)
            {
                if (_progressBar.hasUserCancelled())
                {
                    // Construct exception from value in resource bundle
                    _exception = new RepositoryException(OERResourceBundle.format("OER_PROVIDER_CONNECT_CANCELLED", _connectionName));
                }
                // Make sure class member variable is not referencing a dialog
                _progressBar = null;
            }
            if (_exception != null)
                throw _exception;
        }
        /**
         * A non-null interface goes into the shared cache. A RepositoryException is kept as is,
         * and any other Throwable is wrapped in one. The finally block marks the bar done whenever
         * start has not yet cleared it.
         */
        public void run()
        {
            try
            {
                OER oerConnection = _oerConn.getOERInterface();
                if (oerConnection != null)
                    connectionCache.put(_connectionName, oerConnection);
             } catch (RepositoryException e)
             {
                 _exception = e;
             }
            catch (Throwable t)
            {
                _exception = new RepositoryException(t);
            } finally
            {
                if (_progressBar != null)
                    _progressBar.setDoneStatus();
            }
        }
    }
    
}
