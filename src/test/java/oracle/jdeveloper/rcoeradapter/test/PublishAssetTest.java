/*
 * Drives the publish dialog opened from a file's navigator context menu, first against a
 * repository that is still loading, then to publish a new asset and find it under its chosen
 * categorization. The repository is a named pipe made by mkfifo, so reading it blocks until the
 * test writes the content; that lets the test see the loading placeholder before releasing the
 * data. The published asset is read back through the palette by browsing the taxonomy it was filed
 * under.
 */
package oracle.jdeveloper.rcoeradapter.test;

import static oracle.jdeveloper.rcoeradapter.IdeFixture.*;
import static org.junit.Assert.*;

import java.awt.Component;
import java.awt.Window;
import java.awt.event.WindowEvent;
import java.io.File;
import java.nio.file.Files;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JMenuItem;
import javax.swing.JTextField;

import org.junit.Test;

import oracle.ide.Context;
import oracle.ide.ExtensionRegistry;
import oracle.ide.controller.ContextMenu;
import oracle.ide.model.Node;
import oracle.ide.net.URLFactory;
import oracle.jdeveloper.rcoeradapter.palette.AssetResource;
import oracle.jdeveloper.rcoeradapter.res.OERResourceBundle;

public class PublishAssetTest {
    private static void select(JComboBox combo, String label) {
        // Matches each item's toString exactly, spacing included; if no item matches the selection
        // is unchanged, and with several matches the last is kept.
        for (int i = 0; i < combo.getItemCount(); i++) {
            if (combo.getItemAt(i).toString().equals(label))
                combo.setSelectedIndex(i);
        }
    }

    /** Opens the publish dialog from the file's context menu. */
    private static Window publish(File file) throws Exception {
        // The parent directory serves as the project node and the file as the selected node,
        // forming the context the menu is built for.
        Node project = new Node(URLFactory.newURL(file.getParentFile().toURI().toString()));
        Node node = new Node(URLFactory.newURL(file.toURI().toString()));
        ContextMenu menu = new ContextMenu(new Context(project, node));
        ExtensionRegistry.getExtensionRegistry().fireMenuWillShow("navigator", menu);
        Component[] items = menu.getPopupMenu().getComponents();
        // Exactly one item is expected: the publish entry for this node.
        assertEquals(1, items.length);
        click((JMenuItem)items[0]);
        return window("Publish to OER");
    }

    private static void awaitLoaded(Window dialog) throws InterruptedException {
        JComboBox types = labelled(dialog, "Select Asset Type");
        JComboBox categorizations = labelled(dialog, "Select Categorization");
        // More than one item in both combo boxes means the repository's types and categorizations
        // have arrived.
        await("the repository's answer", () -> types.getItemCount() > 1 && categorizations.getItemCount() > 1);
    }

    @Test
    public void publishCreatesTheAssetOfAProjectFile() throws Exception {
        clearPalette();
        // A repository that answers once its content is written: the dialog shows while it loads.
        File slow = new File(System.getProperty("java.io.tmpdir"), "repository-" + System.nanoTime());
        // mkfifo must exist on the path and exit with 0.
        assertEquals(0, new ProcessBuilder("mkfifo", slow.getPath()).start().waitFor());
        slow.deleteOnExit();
        // The connection URL is the pipe, so any read of the repository blocks until the write
        // below.
        bind("Publish", slow.toURI().toString(), "admin", "secret");
        File file = File.createTempFile("Billing", ".wsdl");
        file.deleteOnExit();

        Window closed = publish(file);
        assertEquals("Please Wait... Loading OER connection Publish",
                     ((JComboBox)labelled(closed, "Select Asset Type")).getSelectedItem());
        // Writing to the pipe blocks until the dialog's reader opens it, then supplies SAMPLE as
        // the repository.
        Files.writeString(slow.toPath(), "<repository oac=\"false\">" + SAMPLE + "</repository>");
        awaitLoaded(closed);
        // WINDOW_CLOSING acts like the window's close button, so this first dialog publishes
        // nothing.
        edt(() -> closed.dispatchEvent(new WindowEvent(closed, WindowEvent.WINDOW_CLOSING)));
        await("the dialog to close", () -> !closed.isShowing());

        Window dialog = publish(file);
        awaitLoaded(dialog);
        edt(() -> {
            select(labelled(dialog, "Select Asset Type"), "Service");
            // Categorizations are shown as the name, three spaces, then the type in brackets.
            select(labelled(dialog, "Select Categorization"), "Gold   [ Type - Tier ]");
            ((JTextField)labelled(dialog, "Description")).setText("Bills customers");
        });
        click(button(dialog, "OK"));

        String[] gold = { OERResourceBundle.get("OER_CATEGORIZATION_TYPES"), "Tier", "Gold" };
        await("the published asset", () -> {
            try {
                // browse may throw before the asset exists; the exception is rethrown unchecked
                // because a BooleanSupplier cannot throw checked exceptions.
                return names(browse("Publish", gold)).contains(file.getName());
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
        // The asset is named after the file, Billing followed by the digits createTempFile added
        // and .wsdl.
        AssetResource published = (AssetResource)browse("Publish", gold).lookup(file.getName());
        assertEquals("Bills customers", published.getAsset().getDescription());
        assertEquals("Service", published.getAssetSummary().getAssetType().getName());
        // Closing the first dialog published nothing, not even under the first categorization.
        assertEquals(List.of("Orders"), names(browse("Publish", gold[0], "Region", "North")));
    }
}
