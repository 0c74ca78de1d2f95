/*
 * Static pass-through that returns the OER interface for a named connection through
 * ConnectionManager, with the same exceptions.
 */
package oracle.jdeveloper.rcoeradapter.connection;

import javax.naming.NamingException;

import oracle.jdeveloper.oer.OER;
import oracle.jdeveloper.oer.RepositoryException;

public class OERConnectionsHelper {    
    public static OER getOERConnection(String connectionName)throws RepositoryException, NamingException
    {
        return ConnectionManager.getOERConnection(connectionName);
    }
}
