// Stand-in for the framework's connection type registry (host program; see README).
package oracle.adf.share.connection;

import java.util.HashMap;
import java.util.Map;

public class ConnectionTypeManager {
    private static final ConnectionTypeManager instance = new ConnectionTypeManager();

    private final Map<String, ConnectionType> types = new HashMap<String, ConnectionType>();

    public static ConnectionTypeManager getInstance() {
        return instance;
    }

    public void register(ConnectionType type) {
        types.put(type.getId(), type);
    }

    /** The registered type, or null. */
    public ConnectionType lookup(String id) {
        return types.get(id);
    }
}
