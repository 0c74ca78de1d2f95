/*
 * Helpers for a connection wizard that check, generate and look up connection names against a
 * resource catalog's JNDI connection context, and turn a connection descriptor into a new OER
 * provider. Each "RP" variant gets the resource palette context from the registry singleton and
 * passes it to the matching method that takes a context. The name checks go only through that
 * context's name parser and lookup. The provider builder first packs descriptor values into JNDI
 * attributes, then copies them into the provider's own descriptor.
 */
package oracle.jdeveloper.rcoeradapter.wizard;

import javax.naming.InvalidNameException;
import javax.naming.NameNotFoundException;
import javax.naming.NameParser;
import javax.naming.NamingEnumeration;
import javax.naming.NamingException;
import javax.naming.Referenceable;
import javax.naming.directory.Attribute;
import javax.naming.directory.BasicAttribute;
import javax.naming.directory.BasicAttributes;

import oracle.adf.share.jndi.AdfJndiContext;
import oracle.ide.Ide;
import oracle.javatools.dialogs.ExceptionDialog;
import oracle.jdeveloper.rcoeradapter.palette.OERConnectionDescriptor;
import oracle.jdeveloper.rcoeradapter.palette.OERProvider;
import oracle.jdeveloper.rescat2.model.registry.RescatContext;
import oracle.jdeveloper.rescat2.model.registry.RescatContextRegistry;

public class WizardUtils {
    public WizardUtils() {
        super();
    }

    public static boolean validateRPConnectionNameSyntax(String connectionName) {
        RescatContextRegistry registry = RescatContextRegistry.getInstance();
        RescatContext resCatContext = registry.getResourcePaletteContext();
        return validateConnectionNameSyntax(resCatContext, connectionName);
    }

    public static boolean validateConnectionNameSyntax(RescatContext rescatCtx,
                                                       String connectionName) {
        try {
            // An empty name asks for the parser of the connection context's own namespace; if
            // getting it throws a NamingException, the name is reported as invalid.
            NameParser parser =
                rescatCtx.getConnectionContext().getNameParser("");

            try {
                // Only an InvalidNameException counts as bad syntax, and the parsed name itself is
                // discarded.
                parser.parse(connectionName);
                return true;
            } catch (InvalidNameException ine) {
            }
            return false;
        } catch (NamingException ne) {
            return false;
        }
    }

    /**
     * @param baseName
     * @return returns a name based on baseName that is not already in use for a
     * connection name. This name consists of baseName appended with an
     * integer starting at 1, for example, baseName1, baseName2, and so on.
     */
    public static final String getUniqueRPConnectionName(String baseName) {
        RescatContextRegistry registry = RescatContextRegistry.getInstance();
        RescatContext resCatContext = registry.getResourcePaletteContext();
        return getUniqueConnectionName(resCatContext, baseName);
    }

    public static final String getUniqueConnectionName(RescatContext resCatContext,
                                                       String baseName) {
        AdfJndiContext connectionContext = resCatContext.getConnectionContext();
        // Numbering starts at 1, so baseName on its own is never returned; for example, "OER"
        // first becomes "OER1".
        int count = 1;
        String uniqueName = baseName + count;
        // With no connection context, the first candidate is returned without any check.
        if (connectionContext == null) {
            return uniqueName;
        } else {
            try {
                Referenceable ref =
                    (Referenceable)connectionContext.lookup(uniqueName);
                // The loop keeps going while a lookup returns a non-null object. For example, if
                // "OER1" and "OER2" are bound and "OER3" is not, the lookup of "OER3" throws. That
                // ends the search with "OER3". Any exception, including a failed cast, stops the
                // loop and keeps the current candidate.
                while (ref != null) {
                    ++count;
                    uniqueName = baseName + count;
                    ref = (Referenceable)connectionContext.lookup(uniqueName);
                }
            } catch (Exception e) {
                // a failed lookup means the current name is not in use
            }
        }
        return uniqueName;
    }

    public static boolean doesRPConnectionNameExists(String connectionName) {
        RescatContextRegistry registry = RescatContextRegistry.getInstance();
        RescatContext resCatContext = registry.getResourcePaletteContext();
        return doesConnectionNameExists(resCatContext, connectionName);
    }

    public static boolean doesConnectionNameExists(RescatContext rescatCtx,
                                                   String connectionName) {
        boolean exists = false;
        try {
            // Any lookup that does not throw counts as a match, even if it returns null.
            rescatCtx.getConnectionContext().lookup(connectionName);
            exists = true;
        } catch (NameNotFoundException nnfe) {
            exists = false;
        } catch (NamingException ne) {
            // A naming error other than "not found" is shown to the user in a dialog, and the
            // method still returns false.
            ExceptionDialog.showExceptionDialog(Ide.getMainWindow(), ne);
        }
        return exists;
    }

    /**
     * Copies the descriptor's type, name, URL, user name, password and OAC mode into a new
     * OERProvider's descriptor. Only String and char[] values are carried over, so a missing or
     * differently typed value leaves that property unset.
     */
    static Referenceable createReferenceFromDescriptor(OERConnectionDescriptor cd) throws Exception {
        BasicAttributes attrs = new BasicAttributes();
        BasicAttribute id =
            new BasicAttribute(OERConnectionDescriptor.CONNECTION_TYPE,
                               cd.getConnectionType());
        attrs.put(id);
        
        BasicAttribute cname =
            new BasicAttribute(OERConnectionDescriptor.CONNECTION_NAME,
                               cd.getConnectionName());
        attrs.put(cname);
        
        BasicAttribute url =
        new BasicAttribute(OERConnectionDescriptor.OER_CONNECTION_URL,
                           cd.getProperty(OERConnectionDescriptor.OER_CONNECTION_URL));
        attrs.put(url);
        
        BasicAttribute username =
        new BasicAttribute(OERConnectionDescriptor.USERNAME,
                           cd.getProperty(OERConnectionDescriptor.USERNAME));
        attrs.put(username);
        
        BasicAttribute password =
        new BasicAttribute(OERConnectionDescriptor.PASSWORD,
                           cd.get(OERConnectionDescriptor.PASSWORD));
        attrs.put(password);
        
        BasicAttribute oacMode =
        new BasicAttribute(OERConnectionDescriptor.OAC_MODE,
                           cd.getProperty(OERConnectionDescriptor.OAC_MODE));
        attrs.put(oacMode);

        
        OERProvider provider = new OERProvider();
        // The order in which the attributes come back does not matter, because each one is written
        // under its own ID.
        NamingEnumeration ne = attrs.getAll();
        while (ne.hasMore()) {
            Attribute attr = (Attribute)ne.next();

            if (attr != null) {
                String name = attr.getID();
                // This is the attribute's first value. An attribute built from a null descriptor
                // value matches neither branch below, so the provider never gets that property.
                Object value = attr.get();
                if (value instanceof String) {
                    provider.getConnectionDescriptor().setProperty(name, (String)value);
                }
                if (value instanceof char[]) {
                    provider.getConnectionDescriptor().put(name, (char[])value);
                }
            }
        }
        // The provider goes back to the caller as a Referenceable holding only the copied
        // properties.
        return provider;
    }
}
