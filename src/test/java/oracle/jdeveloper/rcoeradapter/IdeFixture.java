/*
 * Test support that loads the IDE's extensions once in a static initializer, writes repository XML
 * files, binds and clears connections in the resource palette's JNDI context, and walks that
 * context by name. The GUI helpers split work between threads: edt runs a task on the Swing event
 * thread and waits for it, click only queues a button press so the caller stays free while a modal
 * dialog opens, and await polls a condition for about thirty seconds. window, all, labelled and
 * button find showing Swing components by title or text, and error combines them to read and
 * dismiss the error dialog.
 */
package oracle.jdeveloper.rcoeradapter;

import static org.junit.Assert.fail;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Window;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.function.BooleanSupplier;

import javax.naming.Binding;
import javax.naming.Context;
import javax.naming.NameClassPair;
import javax.naming.NamingException;
import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import oracle.adf.share.jndi.AdfJndiContext;
import oracle.ide.ExtensionRegistry;
import oracle.jdeveloper.rcoeradapter.palette.OERConnectionDescriptor;
import oracle.jdeveloper.rcoeradapter.palette.OERProvider;
import oracle.jdeveloper.rcoeradapter.res.OERResourceBundle;
import oracle.jdeveloper.rescat2.ResourcePalette;
import oracle.jdeveloper.rescat2.model.registry.RescatContextRegistry;

/**
 * Starts the stand-in IDE with the extension once, makes repository files and connections, and
 * drives the dialogs the way a user would.
 */
public class IdeFixture {
    static {
        // A failure while loading extensions is rethrown as ExceptionInInitializerError, so every
        // test class that touches the fixture fails before any test runs.
        try {
            ExtensionRegistry.getExtensionRegistry().loadExtensions();
        } catch (Exception e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    /** Users, two taxonomies, a project for each user and a Service with its Endpoint. */
    public static final String SAMPLE = """
        <user name="admin" password="secret"/>
        <user name="guest" password="guest"/>
        <assetType id="1" name="Service"/>
        <assetType id="2" name="Endpoint"/>
        <assetType id="3" name="Artifact: WSDL"/>
        <assetType id="4" name="API"/>
        <assetType id="5" name="Hidden Type"/>
        <categorizationType id="10" name="Region">
          <categorization id="11" name="North"><categorization id="12" name="Arctic"/></categorization>
          <categorization id="13" name="South"/>
        </categorizationType>
        <categorizationType id="20" name="Tier"><categorization id="21" name="Gold"/></categorizationType>
        <project id="30" name="Shop" members="admin"/>
        <project id="31" name="Lab" members="guest"/>
        <asset id="100" name="Orders" version="1.0" type="Service" categorizations="11 21" projects="30"/>
        <asset id="101" name="OrdersEndpoint" version="1.1" type="Endpoint" categorizations="13"
               projects="30" rootArtifact="102"/>
        <asset id="102" name="Orders.wsdl" version="1.0" type="Artifact: WSDL">
          <file uri="http://localhost/orders?WSDL"/>
        </asset>
        <asset id="103" name="Secret" version="1.0" type="Hidden Type" projects="31"/>
        <relationship type="Deployment-Deployed" primary="101" secondary="100"
                      primaryRole="Deployment" secondaryRole="Deployed"/>
        """;

    /** A new repository file holding the body; its file: URL. */
    public static String repository(boolean oac, String body) throws Exception {
        // Each call makes a new file, so no two tests share repository content; deleteOnExit
        // removes it when the JVM ends.
        File file = File.createTempFile("repository", ".xml");
        file.deleteOnExit();
        // The oac attribute is written from the boolean as true or false, and the body is inserted
        // as it stands, so it must already be well-formed XML elements.
        Files.writeString(file.toPath(), "<repository oac=\"" + oac + "\">" + body + "</repository>");
        // Returns a file: URI string, which is the form bind takes as the connection URL.
        return file.toURI().toString();
    }

    /**
     * The context is fetched from the registry on every call instead of being held in a field.
     */
    public static AdfJndiContext palette() {
        return RescatContextRegistry.getInstance().getResourcePaletteContext().getConnectionContext();
    }

    /** Binds a connection in the palette, as the connection wizard does. */
    public static void bind(String name, String url, String user, String password) throws NamingException {
        OERProvider provider = new OERProvider();
        OERConnectionDescriptor descriptor = provider.getConnectionDescriptor();
        descriptor.setProperty("ConnectionName", name);
        descriptor.setProperty("OER_CONNECTION_URL", url);
        descriptor.setProperty("USERNAME", user);
        // The password goes in with put as a char array, not through setProperty as a string;
        // PaletteTest reads it back the same way after lookup.
        descriptor.put("PASSWORD", password.toCharArray());
        // The provider is bound under the same name as its ConnectionName property, and that name
        // is how browse and ConnectionManager later find it.
        palette().bind(name, provider);
    }

    /** Removes every palette connection and its cached repository interface. */
    public static void clearPalette() throws NamingException {
        // Collections.list copies the enumeration into a list first, so unbinding inside the loop
        // does not disturb the iteration.
        for (NameClassPair connection : Collections.list(palette().list(""))) {
            palette().unbind(connection.getName());
            // The cache is dropped by name as well, so a later connection with the same name does
            // not reuse an interface built for the old repository.
            OERProvider.deleteCache(connection.getName());
        }
    }

    /** Opens the connection as the palette does, then the named children below its root. */
    public static Context browse(String connection, String... path) throws Exception {
        // The root comes from the palette's own openConnection; each path element is then looked
        // up one level deeper, e.g. browse("Repo", TAXONOMIES, "Region") descends two levels below
        // the root.
        Context context = ResourcePalette.openConnection(connection);
        for (String name : path)
            context = (Context)context.lookup(name);
        return context;
    }

    /**
     * Only binding names are kept, in the order listBindings returns them, so tests can compare
     * the result with List.of.
     */
    public static List<String> names(Context context) throws NamingException {
        List<String> names = new ArrayList<String>();
        for (Binding binding : Collections.list(context.listBindings("")))
            names.add(binding.getName());
        return names;
    }

    /**
     * Strips every ampersand from the bundle text so the result can be compared with visible label
     * text, e.g. a value "&Name" gives "Name".
     */
    public static String text(String key) {
        return OERResourceBundle.get(key).replace("&", "");
    }

    /**
     * Runs the task on a new plain thread and returns the future, so a blocking call such as a
     * wizard's invoke can run while the test thread drives its dialog and calls get afterwards.
     */
    public static <T> FutureTask<T> async(Callable<T> task) {
        FutureTask<T> future = new FutureTask<T>(task);
        new Thread(future).start();
        return future;
    }

    /**
     * Blocks until the task has run on the event thread, so Swing state set here is in place
     * before the next step; a task that opens a modal dialog would not return until that dialog
     * closed.
     */
    public static void edt(Runnable task) throws Exception {
        SwingUtilities.invokeAndWait(task);
    }

    /**
     * Only queues doClick and returns at once, because the click may open a modal dialog; callers
     * wait for the effect with await or window.
     */
    public static void click(AbstractButton button) {
        SwingUtilities.invokeLater(button::doClick);
    }

    /**
     * Polls every 100 ms for 300 rounds, about thirty seconds, then fails with the titles of all
     * showing windows to show which dialog was open instead.
     */
    public static void await(String what, BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 300; i++) {
            if (condition.getAsBoolean())
                return;
            Thread.sleep(100);
        }
        fail("Timed out waiting for " + what + "; showing: " + showingTitles());
    }

    private static List<String> showingTitles() {
        List<String> titles = new ArrayList<String>();
        // Only showing windows count; a window that is neither Dialog nor Frame adds null.
        for (Window w : Window.getWindows()) {
            if (w.isShowing())
                titles.add(title(w));
        }
        return titles;
    }

    private static String title(Window w) {
        return w instanceof Dialog ? ((Dialog)w).getTitle() : w instanceof Frame ? ((Frame)w).getTitle() : null;
    }

    public static Window window(String title) throws InterruptedException {
        // The one-element array lets the lambda pass the match out; if several showing windows
        // share the title, the last one in getWindows order is returned.
        Window[] found = new Window[1];
        await("window " + title, () -> {
            for (Window w : Window.getWindows()) {
                if (w.isShowing() && title.equals(title(w)))
                    found[0] = w;
            }
            return found[0] != null;
        });
        return found[0];
    }

    public static <T extends Component> List<T> all(Container container, Class<T> type) {
        List<T> found = new ArrayList<T>();
        // Depth-first over the whole component tree: a match that is itself a Container is both
        // added and searched, so nested matches are found too, in tree order.
        for (Component c : container.getComponents()) {
            if (type.isInstance(c))
                found.add(type.cast(c));
            if (c instanceof Container)
                found.addAll(all((Container)c, type));
        }
        return found;
    }

    /** The component that the label with that text is for. */
    @SuppressWarnings("unchecked")
    public static <T extends Component> T labelled(Container container, String label) {
        // Label text must match exactly, so callers pass text without mnemonic markers; the result
        // is whatever setLabelFor set, possibly null, cast unchecked to the caller's type.
        for (JLabel l : all(container, JLabel.class)) {
            if (label.equals(l.getText()))
                return (T)l.getLabelFor();
        }
        throw new AssertionError("No label " + label);
    }

    public static JButton button(Container container, String text) {
        // Returns the first button in tree order whose text matches exactly.
        for (JButton b : all(container, JButton.class)) {
            if (text.equals(b.getText()))
                return b;
        }
        throw new AssertionError("No button " + text);
    }

    /** Waits for the error message dialog, closes it and returns its message. */
    public static String error() throws InterruptedException {
        Window dialog = window(OERResourceBundle.get("OER_CONNECTION_ERROR_TITLE"));
        // Reads the message of the first JOptionPane inside the dialog; String.valueOf turns a
        // null message into "null" instead of throwing.
        String message = String.valueOf(all(dialog, JOptionPane.class).get(0).getMessage());
        click(button(dialog, "OK"));
        // Waiting for the close means the next lookup by the same title cannot find this dialog
        // again.
        await("the error to close", () -> !dialog.isShowing());
        return message;
    }
}
