// Stand-in for the repository client (a server that can't be had: working replacement; see README).
package oracle.jdeveloper.oer1013.impl;

import oracle.jdeveloper.oer.Connection;

public class ConnectionFactoryImpl {
    /** Never fails: the connection is made by Connection.getOERInterface. */
    public Connection create(String url, String user, char[] password) {
        return new Connection(url, user, password);
    }
}
