/*
 * Singleton hub for OER connection access and default-connection notifications. Callers obtain it
 * through getConnectionManager to register DefaultConnectionListener instances. Package code fires
 * a changing event, which listeners may veto by throwing, before a changed event. Static helpers
 * resolve the OER connection type from ConnectionTypeManager and list palette connections of that
 * type. They also look a named connection up in the resource palette's JNDI context to reach its
 * OER interface.
 */
package oracle.jdeveloper.rcoeradapter.connection;

import java.util.ArrayList;
import java.util.List;

import javax.naming.NamingException;

import oracle.adf.share.connection.ConnectionType;
import oracle.adf.share.connection.ConnectionTypeManager;
import oracle.adf.share.jndi.AdfJndiContext;
import oracle.jdeveloper.oer.OER;
import oracle.jdeveloper.oer.RepositoryException;
import oracle.jdeveloper.rcoeradapter.palette.OERProvider;
import oracle.jdeveloper.rcoeradapter.res.OERResourceBundle;
import oracle.jdeveloper.rescat2.model.registry.RescatContext;
import oracle.jdeveloper.rescat2.model.registry.RescatContextRegistry;
import oracle.jdeveloper.rescat2.model.util.ConnectionUtil;

public class ConnectionManager {
    /**
     * Created eagerly at class load, so every caller shares this one instance and its listener
     * list.
     */
    private static ConnectionManager instance = new ConnectionManager();
    
    /**
     * Kept in registration order; addDefaultConnectionListener rejects nulls and duplicates.
     */
    private List<DefaultConnectionListener> listeners =
        new ArrayList<DefaultConnectionListener>(5);
    
    private ConnectionManager() {
    }
    
    public static ConnectionManager getConnectionManager() {
        return instance;
    }
    
    public void addDefaultConnectionListener(DefaultConnectionListener l) {
        if (l == null || listeners.contains(l))
            return;
        
        listeners.add(l);
    }
    
    public void removeDefaultConnectionListener(DefaultConnectionListener l) {
        if (l == null || !listeners.contains(l))
            return;
        
        listeners.remove(l);
    }
    
    /**
     * Calls listeners in registration order. The first one that throws stops the loop, so later
     * listeners are not asked and the exception reaches the caller.
     */
    void fireDefaultConnectionChanging(String oldName, String newName) 
        throws Exception {
        for (DefaultConnectionListener l : listeners) 
            l.defaultConnectionChanging(oldName, newName);
    }
    
    void fireDefaultConnectionChanged(String oldName, String newName) {
        for (DefaultConnectionListener l : listeners) 
            l.defaultConnectionChanged(oldName, newName);
    }
    
    public static List<String> getOERConnections() throws Exception {
        return ConnectionUtil.getResourcePaletteConnections(getOERConnectionType());
    }

    public static ConnectionType getOERConnectionType() {
        ConnectionType oerType = 
            ConnectionTypeManager.getInstance().lookup(OERProvider.class.getName());

        // A missing registration for the OERProvider type is a configuration error, reported as an
        // unchecked exception carrying the formatted message.
        if (oerType == null)
            throw new RuntimeException(OERResourceBundle.format("CONNTYPE_NOT_FOUND_ERROR",
                                                                OERProvider.class.getName()));

        return oerType;
    }

    /**
     * Resolves the provider by name through getOERProvider, then asks it for its OER interface.
     */
    public static OER getOERConnection(String connectionName) 
                          throws RepositoryException, NamingException {
        OERProvider provider = getOERProvider(connectionName);
        
        return provider.getOERInterface();
    }

    /**
     * A name bound to something other than an OERProvider throws ClassCastException. A null lookup
     * result passes the cast, and getOERConnection then throws NullPointerException.
     */
    public static OERProvider getOERProvider(String connectionName) 
                                throws NamingException {
        RescatContextRegistry reg = RescatContextRegistry.getInstance();
        RescatContext paletteContext = reg.getResourcePaletteContext();

        AdfJndiContext adfJndiContext = paletteContext.getConnectionContext();
        return (OERProvider)adfJndiContext.lookup(connectionName);
    }
}
