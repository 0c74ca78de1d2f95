// Stand-in for the Resource Palette's connection helpers (host program; see README).
package oracle.jdeveloper.rescat2.model.util;

import java.util.ArrayList;
import java.util.List;

import javax.naming.NameClassPair;
import javax.naming.NamingEnumeration;
import javax.naming.NamingException;

import oracle.adf.share.connection.ConnectionType;
import oracle.jdeveloper.rescat2.model.registry.RescatContextRegistry;

public class ConnectionUtil {
    /**
     * The palette's connections whose class the type accepts, in the order they were made.
     */
    public static List<String> getResourcePaletteConnections(ConnectionType type) throws NamingException {
        List<String> names = new ArrayList<String>();
        NamingEnumeration<NameClassPair> connections =
            RescatContextRegistry.getInstance().getResourcePaletteContext().getConnectionContext().list("");
        while (connections.hasMore()) {
            NameClassPair connection = connections.next();
            if (type.isInstanceOf(connection.getClassName()))
                names.add(connection.getName());
        }
        return names;
    }
}
