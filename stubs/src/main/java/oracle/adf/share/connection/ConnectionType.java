// Stand-in for the framework's connection type contract (host program; see README).
package oracle.adf.share.connection;

public interface ConnectionType {
    String getId();

    boolean isInstanceOf(String className);
}
