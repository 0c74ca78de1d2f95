/*
 * Exercises the extension's startup work, the default-connection dialog opened from the Tools
 * menu, and the static API other extensions call. Each test starts from an empty palette and binds
 * its own connections to fresh repository files, but OERPreferences is global and keeps its values
 * between tests. Dialogs are driven through IdeFixture: a click queues the action, then the test
 * waits for the window by title and for it to close.
 */
package oracle.jdeveloper.rcoeradapter.connection;

import static oracle.jdeveloper.rcoeradapter.IdeFixture.*;
import static org.junit.Assert.*;

import java.awt.Component;
import java.awt.Window;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JMenuItem;

import org.junit.Before;
import org.junit.Test;

import oracle.ide.config.ClientSetting;
import oracle.ide.controller.MenuManager;
import oracle.jdeveloper.rcoeradapter.palette.OERProvider;
import oracle.jdeveloper.rcoeradapter.res.OERResourceBundle;

public class ConnectionJobsTest {
    @Before
    public void emptyPalette() throws Exception {
        clearPalette();
    }

    private static JMenuItem toolsItem() {
        // Matches the raw bundle value against each item's text; returns null when the item is
        // absent, which the start test turns into a failure.
        for (Component item : MenuManager.getJMenu("Tools").getMenuComponents()) {
            if (((JMenuItem)item).getText().equals(OERResourceBundle.get("SET_DEFAULT_OER_CON")))
                return (JMenuItem)item;
        }
        return null;
    }

    @Test
    public void startStoresPreferencesAndAddsTheToolsItem() {
        assertTrue(ClientSetting.findOrCreate("oracle.jdeveloper.rcoeradapter").hasData(OERPreferences.OER_PREFERENCES_KEY));
        assertNotNull(toolsItem());
    }

    private static Window openDefaultConnectionDialog() throws InterruptedException {
        // The click is only queued, so the modal dialog can open while this thread waits for it by
        // title.
        click(toolsItem());
        return window(OERResourceBundle.get("OER_DEFAULT_DLG_TITLE"));
    }

    @Test
    public void defaultConnectionDialogStoresConnectionAndProject() throws Exception {
        bind("Catalog", repository(true, SAMPLE), "admin", "secret");
        bind("Shared", repository(false, SAMPLE), "admin", "secret");
        Window dialog = openDefaultConnectionDialog();
        // In tree order the first combo box holds connections and the second holds projects.
        JComboBox connections = all(dialog, JComboBox.class).get(0);
        JComboBox projects = all(dialog, JComboBox.class).get(1);
        assertEquals(2, connections.getItemCount());

        edt(() -> connections.setSelectedItem("Catalog"));
        // Catalog points at an oac="true" repository, for which the project list is disabled.
        await("the projects of an OAC connection to be disabled", () -> !projects.isEnabled());
        edt(() -> connections.setSelectedItem("Shared"));
        // Shared is oac="false"; in SAMPLE admin is a member only of Shop, while Lab belongs to
        // guest, hence one project.
        await("the user's projects", () -> projects.isEnabled() && projects.getItemCount() == 1);
        edt(() -> projects.setSelectedItem("Shop"));
        click(button(dialog, "OK"));
        await("the dialog to close", () -> !dialog.isShowing());
        // OK wrote both choices into the global preferences.
        assertEquals("Shared", OERPreferences.getOERPreferences().getDefaultConnectionName());
        assertEquals("Shop", OERPreferences.getOERPreferences().getGenericOERDefaultProjectName());

        // Reopening shows the stored pair already selected; Cancel then closes it without storing
        // anything.
        Window again = openDefaultConnectionDialog();
        assertEquals("Shared", all(again, JComboBox.class).get(0).getSelectedItem());
        assertEquals("Shop", all(again, JComboBox.class).get(1).getSelectedItem());
        click(button(again, "Cancel"));
        await("the dialog to close", () -> !again.isShowing());
    }

    @Test
    public void defaultConnectionDialogRefusesOkWithoutAConnection() throws Exception {
        // Clearing the preference keeps a default from an earlier test from being preselected;
        // with the palette emptied there is then no connection to choose.
        OERPreferences.getOERPreferences().setDefaultConnectionName(null);
        Window dialog = openDefaultConnectionDialog();
        click(button(dialog, "OK"));
        // error waits for the error dialog and closes it; the default dialog must still be open
        // afterwards.
        assertEquals(OERResourceBundle.get("OER_CONNECTION_ERROR_NOCONNECTION_SELECTED"), error());
        assertTrue(dialog.isShowing());
        click(button(dialog, "Cancel"));
        await("the dialog to close", () -> !dialog.isShowing());
    }

    @Test
    public void otherExtensionsReachConnectionsAndPreferences() throws Exception {
        bind("Api", repository(false, SAMPLE), "admin", "secret");
        // Only the single bound connection is listed because the palette was emptied before the
        // test.
        assertEquals(List.of("Api"), ConnectionManager.getOERConnections());
        assertEquals(OERProvider.class.getName(), ConnectionManager.getOERConnectionType().getId());
        assertEquals("Api", ConnectionManager.getOERProvider("Api").getConnectionDescriptor().getConnectionName());
        // Both entry points return the same connection object for a name.
        assertSame(ConnectionManager.getOERConnection("Api"), OERConnectionsHelper.getOERConnection("Api"));
        // A new provider's descriptor has no password until one is put.
        assertNull(new OERProvider().getConnectionDescriptor().getPassword());

        OERPreferences preferences = OERPreferences.getOERPreferences();
        preferences.setDefaultConnectionName("Api");
        // copyTo(null) yields an OERPreferences that carries the default name just set.
        assertEquals("Api", ((OERPreferences)preferences.copyTo(null)).getDefaultConnectionName());

        List<String> told = new ArrayList<String>();
        DefaultConnectionListener listener = new DefaultConnectionListener() {
            public void defaultConnectionChanging(String oldName, String newName) {
            }

            public void defaultConnectionChanged(String oldName, String newName) {
                told.add(newName);
            }
        };
        ConnectionManager manager = ConnectionManager.getConnectionManager();
        manager.addDefaultConnectionListener(listener);
        // Added twice yet told once below, so a repeated add does not register a second copy.
        manager.addDefaultConnectionListener(listener);
        manager.fireDefaultConnectionChanged("Api", "Other");
        manager.removeDefaultConnectionListener(listener);
        // After removal this fire reaches no listener, leaving only "Other" in told.
        manager.fireDefaultConnectionChanged("Other", "Api");
        assertEquals(List.of("Other"), told);
    }
}
