// Stand-in for the framework's connection context (host program; see README), kept in memory:
// a bound Referenceable is kept as its Reference, and a lookup builds the object again through
// the factory the Reference names.
package oracle.adf.share.jndi;

import java.util.Hashtable;

import javax.naming.CompositeName;
import javax.naming.InvalidNameException;
import javax.naming.Name;
import javax.naming.NameParser;
import javax.naming.NamingException;
import javax.naming.Referenceable;
import javax.naming.spi.NamingManager;

import oracle.adf.rc.spi.jndi.InMemoryContext;

public class AdfJndiContext extends InMemoryContext {
    public AdfJndiContext() {
        super(null, null, new Hashtable());
    }

    protected void loadCache() {
    }

    public void bind(String name, Object object) throws NamingException {
        super.bind(name, object instanceof Referenceable ? ((Referenceable)object).getReference() : object);
    }

    public Object lookup(String name) throws NamingException {
        Object kept = super.lookup(name);
        try {
            return NamingManager.getObjectInstance(kept, new CompositeName(name), this, getEnvInternal());
        } catch (NamingException e) {
            throw e;
        } catch (Exception e) {
            NamingException failure = new NamingException(e.getMessage());
            failure.setRootCause(e);
            throw failure;
        }
    }

    /**
     * Connections live as long as the process; there is nothing to write.
     */
    public void save() {
    }

    /**
     * Connection names are single, non-empty components.
     */
    public NameParser getNameParser(String name) {
        return new NameParser() {
            public Name parse(String connectionName) throws NamingException {
                if (connectionName.isEmpty() || connectionName.contains("/"))
                    throw new InvalidNameException(connectionName);
                return new CompositeName(connectionName);
            }
        };
    }
}
