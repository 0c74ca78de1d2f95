// Stand-in for the catalog framework's in-memory directory context (host program; see README).
// Subclasses fill it in loadCache, which runs once, before the first list, listBindings or lookup.
// Operations that nothing calls throw OperationNotSupportedException.
package oracle.adf.rc.spi.jndi;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.naming.Binding;
import javax.naming.Name;
import javax.naming.NameAlreadyBoundException;
import javax.naming.NameClassPair;
import javax.naming.NameNotFoundException;
import javax.naming.NameParser;
import javax.naming.NamingEnumeration;
import javax.naming.NamingException;
import javax.naming.OperationNotSupportedException;
import javax.naming.Reference;
import javax.naming.directory.Attributes;
import javax.naming.directory.BasicAttributes;
import javax.naming.directory.DirContext;
import javax.naming.directory.ModificationItem;
import javax.naming.directory.SearchControls;
import javax.naming.directory.SearchResult;

import oracle.adf.rc.core.CatalogReference;

public abstract class InMemoryContext implements DirContext {
    private final Map<String, Object> bindings = new LinkedHashMap<String, Object>();
    private final Map<String, Attributes> attributes = new HashMap<String, Attributes>();
    private final CatalogReference catalogReference;
    private final Hashtable env;
    private boolean loaded;

    /**
     * The parent is not kept.
     */
    protected InMemoryContext(InMemoryContext parent, CatalogReference catalogReference, Hashtable env) {
        this.catalogReference = catalogReference;
        this.env = env;
    }

    protected abstract void loadCache();

    protected Attributes getLocalAttributes(String[] attrIds) {
        return new BasicAttributes();
    }

    protected DirContext getLocalSchema() {
        return null;
    }

    private synchronized void load() {
        if (!loaded) {
            loaded = true;
            loadCache();
        }
    }

    protected void cacheObject(String name, Object object, Attributes attrs) {
        bindings.put(name, object);
        attributes.put(name, attrs);
    }

    protected Hashtable getEnvInternal() {
        return env;
    }

    public CatalogReference getCatalogReference() {
        return catalogReference;
    }

    /**
     * An empty name gives this same context, whereas the javax.naming Context contract has lookup
     * of an empty name return a new instance of the context whose environment can be changed
     * independently.
     */
    public Object lookup(String name) throws NamingException {
        load();
        if (name.isEmpty())
            return this;
        if (!bindings.containsKey(name))
            throw new NameNotFoundException(name);
        return bindings.get(name);
    }

    public void bind(String name, Object object) throws NamingException {
        if (bindings.containsKey(name))
            throw new NameAlreadyBoundException(name);
        bindings.put(name, object);
    }

    public void unbind(String name) {
        bindings.remove(name);
        attributes.remove(name);
    }

    public NamingEnumeration<NameClassPair> list(String name) throws NamingException {
        return new ListEnumeration<NameClassPair>(new ArrayList<NameClassPair>(bindings(name)));
    }

    public NamingEnumeration<Binding> listBindings(String name) throws NamingException {
        return new ListEnumeration<Binding>(bindings(name));
    }

    /**
     * The bindings of this context, named by the class of their object, or of the object a
     * Reference stands for.
     */
    private List<Binding> bindings(String name) throws NamingException {
        if (!name.isEmpty())
            throw unsupported();
        load();
        List<Binding> result = new ArrayList<Binding>();
        for (Map.Entry<String, Object> e : bindings.entrySet()) {
            Object o = e.getValue();
            String className = o instanceof Reference ? ((Reference)o).getClassName() : o.getClass().getName();
            result.add(new Binding(e.getKey(), className, o));
        }
        return result;
    }

    public Attributes getAttributes(String name) {
        // A name with no cached entry, or one added through the two-argument bind, gives null
        // here, whereas the DirContext contract says getAttributes never returns null and gives an
        // empty set for a name that has no attributes.
        return name.isEmpty() ? getLocalAttributes(null) : attributes.get(name);
    }

    public DirContext getSchema(String name) throws NamingException {
        if (!name.isEmpty())
            throw unsupported();
        return getLocalSchema();
    }

    private static NamingException unsupported() {
        return new OperationNotSupportedException("Not supported by the in-memory context");
    }

    private static class ListEnumeration<T> implements NamingEnumeration<T> {
        private final Iterator<T> items;

        ListEnumeration(List<T> list) {
            items = list.iterator();
        }

        public boolean hasMore() {
            return items.hasNext();
        }

        public T next() {
            return items.next();
        }

        public boolean hasMoreElements() {
            return items.hasNext();
        }

        public T nextElement() {
            return items.next();
        }

        public void close() {
        }
    }

    public Object lookup(Name name) throws NamingException { throw unsupported(); }
    public void bind(Name name, Object obj) throws NamingException { throw unsupported(); }
    public void rebind(Name name, Object obj) throws NamingException { throw unsupported(); }
    public void rebind(String name, Object obj) throws NamingException { throw unsupported(); }
    public void unbind(Name name) throws NamingException { throw unsupported(); }
    public void rename(Name oldName, Name newName) throws NamingException { throw unsupported(); }
    public void rename(String oldName, String newName) throws NamingException { throw unsupported(); }
    public NamingEnumeration<NameClassPair> list(Name name) throws NamingException { throw unsupported(); }
    public NamingEnumeration<Binding> listBindings(Name name) throws NamingException { throw unsupported(); }
    public void destroySubcontext(Name name) throws NamingException { throw unsupported(); }
    public void destroySubcontext(String name) throws NamingException { throw unsupported(); }
    public javax.naming.Context createSubcontext(Name name) throws NamingException { throw unsupported(); }
    public javax.naming.Context createSubcontext(String name) throws NamingException { throw unsupported(); }
    public Object lookupLink(Name name) throws NamingException { throw unsupported(); }
    public Object lookupLink(String name) throws NamingException { throw unsupported(); }
    public NameParser getNameParser(Name name) throws NamingException { throw unsupported(); }
    public NameParser getNameParser(String name) throws NamingException { throw unsupported(); }
    public Name composeName(Name name, Name prefix) throws NamingException { throw unsupported(); }
    public String composeName(String name, String prefix) throws NamingException { throw unsupported(); }
    public Object addToEnvironment(String propName, Object propVal) throws NamingException { throw unsupported(); }
    public Object removeFromEnvironment(String propName) throws NamingException { throw unsupported(); }
    public Hashtable<?, ?> getEnvironment() throws NamingException { throw unsupported(); }
    public void close() throws NamingException { throw unsupported(); }
    public String getNameInNamespace() throws NamingException { throw unsupported(); }
    public Attributes getAttributes(Name name) throws NamingException { throw unsupported(); }
    public Attributes getAttributes(Name name, String[] attrIds) throws NamingException { throw unsupported(); }
    public Attributes getAttributes(String name, String[] attrIds) throws NamingException { throw unsupported(); }
    public void modifyAttributes(Name name, int op, Attributes attrs) throws NamingException { throw unsupported(); }
    public void modifyAttributes(String name, int op, Attributes attrs) throws NamingException { throw unsupported(); }
    public void modifyAttributes(Name name, ModificationItem[] mods) throws NamingException { throw unsupported(); }
    public void modifyAttributes(String name, ModificationItem[] mods) throws NamingException { throw unsupported(); }
    public void bind(Name name, Object obj, Attributes attrs) throws NamingException { throw unsupported(); }
    public void bind(String name, Object obj, Attributes attrs) throws NamingException { throw unsupported(); }
    public void rebind(Name name, Object obj, Attributes attrs) throws NamingException { throw unsupported(); }
    public void rebind(String name, Object obj, Attributes attrs) throws NamingException { throw unsupported(); }
    public DirContext createSubcontext(Name name, Attributes attrs) throws NamingException { throw unsupported(); }
    public DirContext createSubcontext(String name, Attributes attrs) throws NamingException { throw unsupported(); }
    public DirContext getSchema(Name name) throws NamingException { throw unsupported(); }
    public DirContext getSchemaClassDefinition(Name name) throws NamingException { throw unsupported(); }
    public DirContext getSchemaClassDefinition(String name) throws NamingException { throw unsupported(); }
    public NamingEnumeration<SearchResult> search(Name name, Attributes match, String[] ids) throws NamingException { throw unsupported(); }
    public NamingEnumeration<SearchResult> search(String name, Attributes match, String[] ids) throws NamingException { throw unsupported(); }
    public NamingEnumeration<SearchResult> search(Name name, Attributes match) throws NamingException { throw unsupported(); }
    public NamingEnumeration<SearchResult> search(String name, Attributes match) throws NamingException { throw unsupported(); }
    public NamingEnumeration<SearchResult> search(Name name, String filter, SearchControls cons) throws NamingException { throw unsupported(); }
    public NamingEnumeration<SearchResult> search(String name, String filter, SearchControls cons) throws NamingException { throw unsupported(); }
    public NamingEnumeration<SearchResult> search(Name name, String filter, Object[] args, SearchControls cons) throws NamingException { throw unsupported(); }
    public NamingEnumeration<SearchResult> search(String name, String filter, Object[] args, SearchControls cons) throws NamingException { throw unsupported(); }
}
