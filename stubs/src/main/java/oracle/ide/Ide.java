// Stand-in for the IDE itself (host program; see README): command ids, the main window and the
// start, which loads the extensions and shows the Application tree and the Resource Palette.
package oracle.ide;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;

import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

import oracle.ide.controller.ContextMenu;
import oracle.ide.controller.Menubar;
import oracle.ide.model.Element;
import oracle.ide.model.Node;
import oracle.ide.net.URLFactory;
import oracle.jdeveloper.rescat2.ResourcePalette;

/**
 * Static, synchronized holders number command ids 1, 2, 3 in the order names are first requested,
 * and create the main window and menu bar on first use. main loads the extensions first. Then, on
 * the Swing thread, it builds a tree whose root is the working directory and whose leaves are the
 * argument files, and wires the navigator context menu with no host items. It places that tree
 * beside a new ResourcePalette in a 900 by 600 frame.
 */
public class Ide {
    private static final Map<String, Integer> commands = new HashMap<String, Integer>();
    private static JFrame mainWindow;
    private static Menubar menubar;

    /** The id of a declared command, or null when nothing declared it. */
    public static synchronized Integer findCmdID(String name) {
        return commands.get(name);
    }

    public static synchronized int findOrCreateCmdID(String name) {
        if (!commands.containsKey(name))
            commands.put(name, commands.size() + 1);
        return commands.get(name);
    }

    public static synchronized JFrame getMainWindow() {
        if (mainWindow == null)
            mainWindow = new JFrame("IDE");
        return mainWindow;
    }

    public static synchronized Menubar getMenubar() {
        if (menubar == null)
            menubar = new Menubar();
        return menubar;
    }

    /**
     * Right-clicking a tree item builds a context menu over it: host items first, then whatever
     * the listeners registered for the site add.
     */
    public static void installContextMenu(final JTree tree, final String site, final Node project,
                                          final BiConsumer<Object, ContextMenu> hostItems) {
        tree.addMouseListener(new MouseAdapter() {
            public void mousePressed(MouseEvent e) {
                TreePath path = tree.getPathForLocation(e.getX(), e.getY());
                if (path == null || !SwingUtilities.isRightMouseButton(e))
                    return;
                tree.setSelectionPath(path);
                Object item = ((DefaultMutableTreeNode)path.getLastPathComponent()).getUserObject();
                Context context = item instanceof Element ? new Context(project, (Element)item)
                                                          : new Context(project);
                ContextMenu menu = new ContextMenu(context);
                if (hostItems != null)
                    hostItems.accept(item, menu);
                ExtensionRegistry.getExtensionRegistry().fireMenuWillShow(site, menu);
                menu.getPopupMenu().show(tree, e.getX(), e.getY());
            }
        });
    }

    private static Node fileNode(String path) {
        return new Node(URLFactory.newURL(new File(path).getAbsoluteFile().toURI().toString()));
    }

    /**
     * Arguments are the files of the one project in the Application tree.
     */
    public static void main(final String[] args) throws Exception {
        ExtensionRegistry.getExtensionRegistry().loadExtensions();
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                Node project = fileNode(System.getProperty("user.dir"));
                DefaultMutableTreeNode projectItem = new DefaultMutableTreeNode(project);
                for (String arg : args)
                    projectItem.add(new DefaultMutableTreeNode(fileNode(arg), false));
                JTree applications = new JTree(projectItem);
                ResourcePalette.showElements(applications);
                installContextMenu(applications, "navigator", project, null);

                JFrame frame = getMainWindow();
                frame.setJMenuBar(getMenubar());
                frame.add(new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, new JScrollPane(applications),
                                         new ResourcePalette()));
                frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
                frame.setSize(900, 600);
                frame.setVisible(true);
            }
        });
    }
}
