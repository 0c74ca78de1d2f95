// Stand-in for the IDE's Resource Palette (host program; see README): IDE Connections, each browsed
// through the InitialContextFactory its Reference names, with leaves from the registered
// recognizers, a new-connection button for each registered connection wizard and a Properties
// item on each connection.
package oracle.jdeveloper.rescat2;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Hashtable;
import java.util.function.BiConsumer;

import javax.naming.Binding;
import javax.naming.Context;
import javax.naming.NameClassPair;
import javax.naming.NamingEnumeration;
import javax.naming.NamingException;
import javax.naming.Reference;
import javax.naming.spi.InitialContextFactory;
import javax.swing.JButton;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.ToolTipManager;
import javax.swing.event.TreeExpansionEvent;
import javax.swing.event.TreeWillExpandListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.DefaultTreeModel;

import oracle.adf.rc.connection.ConnectionManager;
import oracle.adf.rc.core.CatalogReference;
import oracle.adf.rc.core.RepositoryReference;
import oracle.adf.rc.resource.Resource;
import oracle.ide.ExtensionRegistry;
import oracle.ide.Ide;
import oracle.ide.controller.ContextMenu;
import oracle.ide.model.Element;
import oracle.ide.wizard.Wizard;
import oracle.jdeveloper.rescat2.model.registry.RescatContextRegistry;

public class ResourcePalette extends JPanel {
    private final DefaultMutableTreeNode connections = new DefaultMutableTreeNode("IDE Connections");
    private final DefaultTreeModel model = new DefaultTreeModel(connections);

    public ResourcePalette() {
        super(new BorderLayout());
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.LEADING));
        for (final Wizard wizard : ExtensionRegistry.getExtensionRegistry().getConnectionWizards()) {
            JButton create = new JButton("New " + wizard.getShortLabel(), wizard.getIcon());
            create.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    if (wizard.invoke(new oracle.ide.Context(null)))
                        refresh();
                }
            });
            buttons.add(create);
        }
        add(buttons, BorderLayout.NORTH);

        JTree tree = new JTree(model);
        showElements(tree);
        tree.addTreeWillExpandListener(new TreeWillExpandListener() {
            public void treeWillExpand(TreeExpansionEvent e) {
                load((DefaultMutableTreeNode)e.getPath().getLastPathComponent());
            }

            public void treeWillCollapse(TreeExpansionEvent e) {
            }
        });
        Ide.installContextMenu(tree, "palette", null, new BiConsumer<Object, ContextMenu>() {
            public void accept(Object item, ContextMenu menu) {
                if (item instanceof Folder && ((Folder)item).connection != null)
                    menu.add(properties(((Folder)item).connection));
            }
        });
        add(new JScrollPane(tree), BorderLayout.CENTER);
        refresh();
    }

    /**
     * A folder of the tree: a connection (whose context is made on first expansion) or a context.
     */
    private static class Folder {
        final String label;
        final String connection;
        Context context;
        boolean loaded;

        Folder(String label, String connection, Context context) {
            this.label = label;
            this.connection = connection;
            this.context = context;
        }

        public String toString() {
            return label;
        }
    }

    private static DefaultMutableTreeNode folderNode(Folder folder) {
        DefaultMutableTreeNode node = new DefaultMutableTreeNode(folder);
        node.add(new DefaultMutableTreeNode("..."));
        return node;
    }

    private void refresh() {
        connections.removeAllChildren();
        try {
            NamingEnumeration<NameClassPair> names =
                RescatContextRegistry.getInstance().getResourcePaletteContext().getConnectionContext().list("");
            while (names.hasMore()) {
                String name = names.next().getName();
                connections.add(folderNode(new Folder(name, name, null)));
            }
        } catch (NamingException e) {
            connections.add(new DefaultMutableTreeNode(e.getMessage(), false));
        }
        model.reload();
    }

    /**
     * Contexts become folders; other resources become the elements of the registered recognizers.
     * A failure shows its message in place of the children.
     */
    private void load(DefaultMutableTreeNode node) {
        if (!(node.getUserObject() instanceof Folder) || ((Folder)node.getUserObject()).loaded)
            return;
        Folder folder = (Folder)node.getUserObject();
        folder.loaded = true;
        node.removeAllChildren();
        try {
            if (folder.context == null)
                folder.context = openConnection(folder.connection);
            NamingEnumeration<Binding> children = folder.context.listBindings("");
            while (children.hasMore()) {
                Binding child = children.next();
                if (child.getObject() instanceof Context)
                    node.add(folderNode(new Folder(child.getName(), null, (Context)child.getObject())));
                else
                    node.add(new DefaultMutableTreeNode(
                        ExtensionRegistry.getExtensionRegistry().createElement((Resource)child.getObject()), false));
            }
        } catch (Exception e) {
            node.add(new DefaultMutableTreeNode(String.valueOf(e.getMessage()), false));
        }
        model.nodeStructureChanged(node);
    }

    /**
     * The root context of a palette connection, from the factory its Reference names.
     */
    public static Context openConnection(String name) throws Exception {
        NamingEnumeration<Binding> all =
            RescatContextRegistry.getInstance().getResourcePaletteContext().getConnectionContext().listBindings("");
        Reference reference = null;
        while (all.hasMore()) {
            Binding binding = all.next();
            if (binding.getName().equals(name))
                reference = (Reference)binding.getObject();
        }
        Hashtable<String, Object> env = new Hashtable<String, Object>();
        env.put("oracle.adf.rc.connectionManager", new ConnectionManager());
        env.put("oracle.adf.rc.repositoryReference", new RepositoryReference(name));
        env.put("oracle.adf.rc.catalogReference", new CatalogReference());
        InitialContextFactory factory = (InitialContextFactory)
            Class.forName(reference.getFactoryClassName()).getDeclaredConstructor().newInstance();
        return factory.getInitialContext(env);
    }

    private JMenuItem properties(final String connection) {
        JMenuItem item = new JMenuItem("Properties...");
        item.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                oracle.ide.Context context = new oracle.ide.Context(null);
                context.setProperty("oracle.jdeveloper.rescat2.connectionId", connection);
                for (Wizard wizard : ExtensionRegistry.getExtensionRegistry().getConnectionWizards())
                    wizard.invoke(context);
                refresh();
            }
        });
        return item;
    }

    /**
     * Elements in the tree show their label, icon and tooltip.
     */
    public static void showElements(JTree tree) {
        ToolTipManager.sharedInstance().registerComponent(tree);
        tree.setCellRenderer(new DefaultTreeCellRenderer() {
            public Component getTreeCellRendererComponent(JTree tree, Object value, boolean selected,
                                                          boolean expanded, boolean leaf, int row,
                                                          boolean focus) {
                super.getTreeCellRendererComponent(tree, value, selected, expanded, leaf, row, focus);
                Object item = ((DefaultMutableTreeNode)value).getUserObject();
                if (item instanceof Element) {
                    Element element = (Element)item;
                    setText(element.getShortLabel());
                    if (element.getIcon() != null)
                        setIcon(element.getIcon());
                }
                setToolTipText(item instanceof Element ? ((Element)item).getToolTipText() : null);
                return this;
            }
        });
    }
}
