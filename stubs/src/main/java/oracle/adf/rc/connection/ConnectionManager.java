// Stand-in for the catalog framework's connection manager (host program; see README): it finds
// the Resource Palette's connections.
package oracle.adf.rc.connection;

import javax.naming.NamingException;

import oracle.jdeveloper.rescat2.model.registry.RescatContextRegistry;

public class ConnectionManager {
    public Object lookup(String id) throws NamingException {
        return RescatContextRegistry.getInstance().getResourcePaletteContext().getConnectionContext().lookup(id);
    }
}
