// Stand-in for the catalog framework's helpers (host program; see README).
package oracle.adf.rc.util;

import java.util.Hashtable;

import javax.naming.NamingException;
import javax.naming.directory.DirContext;

import oracle.adf.rc.spi.jndi.InMemoryContext;

public class CatalogUtils {
    public static void checkNotNull(String className, String method, String name, Object value)
        throws NamingException {
        if (value == null)
            throw new NamingException(className + "." + method + ": " + name + " is missing");
    }

    /**
     * An empty schema context, which takes attribute descriptors bound as "attributes/<id>".
     */
    public static DirContext getSchemaContext(Hashtable env) {
        return new InMemoryContext(null, null, env) {
            protected void loadCache() {
            }
        };
    }
}
