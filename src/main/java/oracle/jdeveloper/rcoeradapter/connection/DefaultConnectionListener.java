/*
 * Callback contract for default OER connection changes, invoked by ConnectionManager in
 * registration order.
 */
package oracle.jdeveloper.rcoeradapter.connection;

import java.util.EventListener;

public interface DefaultConnectionListener extends EventListener  {
    /**
     * Throwing vetoes the change and stops later listeners.
     */
    public void defaultConnectionChanging(String oldConnName, 
                                          String newConnName) 
                                          throws Exception;
    
    public void defaultConnectionChanged(String oldConnName, 
                                         String newConnName);
}
