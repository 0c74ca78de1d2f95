// Stand-in for the catalog framework's catalog instance (host program; see README).
package oracle.adf.rc.core;

import javax.naming.Context;

public class RCInstance {
    private final Context connectionContext;

    public RCInstance(Context connectionContext) {
        this.connectionContext = connectionContext;
    }

    public Context getConnectionContext() {
        return connectionContext;
    }
}
