package oracle.jdeveloper.rcoeradapter.test;

import static oracle.jdeveloper.rcoeradapter.IdeFixture.*;
import static org.junit.Assert.*;

import java.awt.Component;
import java.awt.Window;
import java.io.File;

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
        for (int i = 0; i < combo.getItemCount(); i++) {
            if (combo.getItemAt(i).toString().equals(label))
                combo.setSelectedIndex(i);
        }
    }

    @Test
    public void publishCreatesTheAssetOfAProjectFile() throws Exception {
        clearPalette();
        bind("Publish", repository(false, SAMPLE), "admin", "secret");
        File file = File.createTempFile("Billing", ".wsdl");
        file.deleteOnExit();
        Node project = new Node(URLFactory.newURL(file.getParentFile().toURI().toString()));
        Node node = new Node(URLFactory.newURL(file.toURI().toString()));
        ContextMenu menu = new ContextMenu(new Context(project, node));
        ExtensionRegistry.getExtensionRegistry().fireMenuWillShow("navigator", menu);
        Component[] items = menu.getPopupMenu().getComponents();
        assertEquals(1, items.length);
        click((JMenuItem)items[0]);

        Window dialog = window("Publish to OER");
        edt(() -> {
            select(labelled(dialog, "Select Asset Type"), "Service");
            select(labelled(dialog, "Select Categorization"), "Gold   [ Type - Tier ]");
            ((JTextField)labelled(dialog, "Description")).setText("Bills customers");
        });
        click(button(dialog, "OK"));

        String[] gold = { OERResourceBundle.get("OER_CATEGORIZATION_TYPES"), "Tier", "Gold" };
        await("the published asset", () -> {
            try {
                return names(browse("Publish", gold)).contains(file.getName());
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
        AssetResource published = (AssetResource)browse("Publish", gold).lookup(file.getName());
        assertEquals("Bills customers", published.getAsset().getDescription());
        assertEquals("Service", published.getAssetSummary().getAssetType().getName());
    }
}
