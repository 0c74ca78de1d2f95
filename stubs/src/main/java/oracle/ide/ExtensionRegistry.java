// Stand-in for the IDE's extension registry (host program; see README): reads every
// META-INF/extension.xml on the class path, registers what it declares and starts the add-ins.
package oracle.ide;

import java.net.URL;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;

import javax.xml.parsers.DocumentBuilderFactory;

import oracle.adf.rc.resource.Resource;
import oracle.adf.share.connection.ConnectionType;
import oracle.adf.share.connection.ConnectionTypeManager;
import oracle.ide.controller.ContextMenu;
import oracle.ide.controller.ContextMenuListener;
import oracle.ide.controller.Controller;
import oracle.ide.controller.IdeAction;
import oracle.ide.extension.RoleManager;
import oracle.ide.model.Element;
import oracle.ide.wizard.Wizard;
import oracle.jdeveloper.rescat2.model.spi.RCRecognizer;

/**
 * A process-wide singleton whose loadExtensions must run first, since it fills the per-site
 * listener lists, recognizers and connection wizards that the other methods read. Each manifest
 * entry is created through its no-argument constructor before its tag is checked, so an unknown
 * tag fails only after the object exists. Addin.initialize runs last, after all manifests. A label
 * comes from the rsbundle only when it starts with ${, and the lookup key drops the first two
 * characters and the last one.
 */
public class ExtensionRegistry {
    private static final ExtensionRegistry registry = new ExtensionRegistry();

    private final RoleManager roleManager = new RoleManager();
    private final Map<String, List<ContextMenuListener>> contextMenuListeners =
        new HashMap<String, List<ContextMenuListener>>();
    private final List<RCRecognizer> recognizers = new ArrayList<RCRecognizer>();
    private final List<Wizard> connectionWizards = new ArrayList<Wizard>();

    public static ExtensionRegistry getExtensionRegistry() {
        return registry;
    }

    public RoleManager getRoleManager() {
        return roleManager;
    }

    /**
     * Each child of a manifest's root names a class to create and register by its tag. Labels of
     * the form ${KEY} come from the manifest's rsbundle. Add-ins start once all are registered.
     */
    public void loadExtensions() throws Exception {
        List<Addin> addins = new ArrayList<Addin>();
        Enumeration<URL> manifests = getClass().getClassLoader().getResources("META-INF/extension.xml");
        while (manifests.hasMoreElements()) {
            org.w3c.dom.Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(manifests.nextElement().toString()).getDocumentElement();
            ResourceBundle bundle = ResourceBundle.getBundle(root.getAttribute("rsbundle"));
            System.out.println("Loading " + text(bundle, root.getAttribute("name")) + " by " +
                               text(bundle, root.getAttribute("owner")));
            for (org.w3c.dom.Node n = root.getFirstChild(); n != null; n = n.getNextSibling()) {
                if (!(n instanceof org.w3c.dom.Element))
                    continue;
                org.w3c.dom.Element e = (org.w3c.dom.Element)n;
                Object part = Class.forName(e.getAttribute("class")).getDeclaredConstructor().newInstance();
                switch (e.getTagName()) {
                case "addin":
                    addins.add((Addin)part);
                    break;
                case "action":
                    IdeAction.get(Ide.findOrCreateCmdID(e.getAttribute("id")), e.getAttribute("class"),
                                  text(bundle, e.getAttribute("label"))).addController((Controller)part);
                    break;
                case "context-menu-listener":
                    listeners(e.getAttribute("site")).add((ContextMenuListener)part);
                    break;
                case "connection-type":
                    ConnectionTypeManager.getInstance().register((ConnectionType)part);
                    break;
                case "recognizer":
                    recognizers.add((RCRecognizer)part);
                    break;
                case "connection-wizard":
                    connectionWizards.add((Wizard)part);
                    break;
                default:
                    throw new IllegalArgumentException("Unknown manifest entry " + e.getTagName());
                }
            }
        }
        for (Addin addin : addins)
            addin.initialize();
    }

    private static String text(ResourceBundle bundle, String value) {
        return value.startsWith("${") ? bundle.getString(value.substring(2, value.length() - 1)) : value;
    }

    private List<ContextMenuListener> listeners(String site) {
        if (!contextMenuListeners.containsKey(site))
            contextMenuListeners.put(site, new ArrayList<ContextMenuListener>());
        return contextMenuListeners.get(site);
    }

    /**
     * Lets every listener registered for the site ("palette" or "navigator") add to the menu.
     */
    public void fireMenuWillShow(String site, ContextMenu menu) {
        for (ContextMenuListener listener : listeners(site))
            listener.menuWillShow(menu);
    }

    /**
     * The element of the first recognizer that takes the resource, or null.
     */
    public Element createElement(Resource resource) {
        for (RCRecognizer recognizer : recognizers) {
            if (recognizer.canCreate(null, resource))
                return recognizer.createElement(null, resource);
        }
        return null;
    }

    public List<Wizard> getConnectionWizards() {
        return connectionWizards;
    }
}
