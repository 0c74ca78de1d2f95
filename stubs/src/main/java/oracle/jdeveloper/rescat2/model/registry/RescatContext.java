// Stand-in for the Resource Palette's catalog context (host program; see README): both views of
// its connections are the same context.
package oracle.jdeveloper.rescat2.model.registry;

import oracle.adf.rc.core.RCInstance;
import oracle.adf.share.jndi.AdfJndiContext;

public class RescatContext {
    private final AdfJndiContext connectionContext = new AdfJndiContext();
    private final RCInstance rcInstance = new RCInstance(connectionContext);

    public AdfJndiContext getConnectionContext() {
        return connectionContext;
    }

    public RCInstance getRcInstance() {
        return rcInstance;
    }
}
