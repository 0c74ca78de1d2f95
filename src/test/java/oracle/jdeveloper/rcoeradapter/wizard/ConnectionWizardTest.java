/*
 * Tests the connection wizard in create and edit modes. runWizard invokes the first registered
 * connection wizard on a separate thread because invoke blocks until the dialog closes; the test
 * fills fields found by their bundle labels, presses buttons, and reads the future to learn
 * whether the wizard reported success. refusal fills the fields, clicks OK and reads the error
 * dialog, checking the wizard stays open for the next attempt. The test button is tried against a
 * working file, a wrong password, a missing file and a named pipe that blocks until the test is
 * cancelled.
 */
package oracle.jdeveloper.rcoeradapter.wizard;

import static oracle.jdeveloper.rcoeradapter.IdeFixture.*;
import static org.junit.Assert.*;

import java.awt.Window;
import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.FutureTask;

import javax.swing.JButton;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.text.JTextComponent;

import org.junit.Before;
import org.junit.Test;

import oracle.ide.Context;
import oracle.ide.ExtensionRegistry;
import oracle.ide.controls.DescriptionScrollPane;
import oracle.jdeveloper.rcoeradapter.connection.ConnectionManager;
import oracle.jdeveloper.rcoeradapter.palette.OERProvider;
import oracle.jdeveloper.rcoeradapter.res.OERResourceBundle;

public class ConnectionWizardTest {
    @Before
    public void emptyPalette() throws Exception {
        clearPalette();
    }

    private static FutureTask<Boolean> runWizard(Context context) {
        // Index 0 takes the first registered wizard, which these tests expect to be this
        // extension's.
        return async(() -> ExtensionRegistry.getExtensionRegistry().getConnectionWizards().get(0).invoke(context));
    }

    private static void fill(Window dialog, String name, String url, String user, String password) throws Exception {
        // All four fields are set in one event-thread task; labels are matched after text strips
        // the ampersands.
        edt(() -> {
            ((JTextField)labelled(dialog, text("OER_WIZARD_CONNECTION_NAME"))).setText(name);
            ((JTextField)labelled(dialog, text("OER_WIZARD_URL_LABEL"))).setText(url);
            ((JTextField)labelled(dialog, text("OER_WIZARD_USERNAME_LABEL"))).setText(user);
            ((JTextField)labelled(dialog, text("OER_WIZARD_PASSWORD_LABEL"))).setText(password);
        });
    }

    private static JRadioButton mode(Window dialog, String key) {
        // text drops the ampersand from the bundle value so it matches the button's visible text.
        for (JRadioButton mode : all(dialog, JRadioButton.class)) {
            if (mode.getText().equals(text(key)))
                return mode;
        }
        throw new AssertionError("No mode " + key);
    }

    private static String refusal(Window dialog, String name, String url, String user, String password)
        throws Exception {
        fill(dialog, name, url, user, password);
        click(button(dialog, "OK"));
        // error also closes the error dialog, leaving the wizard ready for the next values.
        String message = error();
        assertTrue(dialog.isShowing());
        return message;
    }

    @Test
    public void createChecksEveryFieldThenBindsTheConnection() throws Exception {
        String url = repository(false, SAMPLE);
        bind("Connection1", url, "admin", "secret");
        FutureTask<Boolean> created = runWizard(new Context(null));
        Window dialog = window(OERResourceBundle.get("OER_WIZARD_CREATE_TITLE"));
        // With Connection1 already bound, the suggested name is Connection2.
        assertEquals("Connection2", ((JTextField)labelled(dialog, text("OER_WIZARD_CONNECTION_NAME"))).getText());

        String invalidName = OERResourceBundle.get("OER_CONNECTION_INVALID_NAME");
        // Blank and slash-containing names give the same invalid-name message.
        assertEquals(invalidName, refusal(dialog, "  ", url, "admin", "secret"));
        assertEquals(invalidName, refusal(dialog, "a/b", url, "admin", "secret"));
        assertEquals(OERResourceBundle.get("OER_CONNECTION_DUPLICATE_NAME"),
                     refusal(dialog, "Connection1", url, "admin", "secret"));
        // A whitespace-only URL counts as blank, while non-blank text that is not a URL gets a
        // different message.
        assertEquals(OERResourceBundle.get("OER_CONNECTION_BLANK_URL"), refusal(dialog, "Mine", " ", "admin", "secret"));
        assertEquals(OERResourceBundle.get("OER_CONNECTION_INVALID_URL"),
                     refusal(dialog, "Mine", "no url", "admin", "secret"));
        assertEquals(OERResourceBundle.get("OER_CONNECTION_INVALID_USERNAME"), refusal(dialog, "Mine", url, "", "secret"));
        assertEquals(OERResourceBundle.get("OER_CONNECTION_INVALID_PASSWORD"), refusal(dialog, "Mine", url, "admin", ""));

        fill(dialog, "Mine", url, "admin", "secret");
        // The mode change only alters a selection, so it runs through edt rather than being queued
        // with click.
        edt(() -> mode(dialog, "OAC_CONNECTION_MODE").doClick());
        click(button(dialog, "OK"));
        // get waits for invoke to return, which gives true once OK has bound the connection.
        assertTrue(created.get());
        // Both connections are listed, the earlier one first.
        assertEquals(java.util.List.of("Connection1", "Mine"), ConnectionManager.getOERConnections());
        assertEquals(url, ConnectionManager.getOERProvider("Mine").getConnectionDescriptor().getOERConnectionURL());
        assertTrue(ConnectionManager.getOERProvider("Mine").getConnectionDescriptor().isOACMode());
    }

    @Test
    public void testConnectionShowsTheRepositoryAnswer() throws Exception {
        String url = repository(false, SAMPLE);
        FutureTask<Boolean> created = runWizard(new Context(null));
        Window dialog = window(OERResourceBundle.get("OER_WIZARD_CREATE_TITLE"));
        JButton test = button(dialog, text("OER_WIZARD_BUTTON_TEST"));
        DescriptionScrollPane status = all(dialog, DescriptionScrollPane.class).get(0);

        fill(dialog, "Tried", url, "admin", "secret");
        assertEquals(OERResourceBundle.get("OER_TESTCON_SUCCESS"), tested(test, status));
        fill(dialog, "Tried", url, "admin", "wrong");
        // Error texts are checked by fragment.
        assertTrue(tested(test, status).contains("password"));
        // Replacing .xml with -gone.xml names a file that does not exist.
        fill(dialog, "Tried", url.replace(".xml", "-gone.xml"), "admin", "secret");
        assertTrue(tested(test, status).contains("not found"));

        File blocked = new File(System.getProperty("java.io.tmpdir"), "repository-" + System.nanoTime());
        // A fresh pipe that nothing writes blocks the connection test, so its progress dialog
        // stays open long enough to press Cancel.
        assertEquals(0, new ProcessBuilder("mkfifo", blocked.getPath()).start().waitFor());
        fill(dialog, "Tried", blocked.toURI().toString(), "admin", "secret");
        // The status is cleared so the wait below sees only the new outcome.
        edt(() -> status.setText(""));
        click(test);
        click(button(window(OERResourceBundle.get("OER_PROVIDER_CONNECTING")), "Cancel"));
        await("the cancelled test", () -> !status(status).isEmpty());
        // The cancellation message carries the connection name typed into the form.
        assertEquals(OERResourceBundle.format("OER_PROVIDER_CONNECT_CANCELLED", "Tried"), status(status));
        // Opening the pipe for writing and closing it releases any reader still blocked on it
        // before the pipe is removed.
        new FileOutputStream(blocked).close();
        blocked.delete();

        click(button(dialog, "Cancel"));
        // Cancel makes invoke return false.
        assertFalse(created.get());
    }

    private static String status(DescriptionScrollPane status) {
        // The wizard writes its status into the pane's label component.
        return ((JTextComponent)status.getLabelComponent()).getText();
    }

    private static String tested(JButton test, DescriptionScrollPane status) throws Exception {
        edt(() -> status.setText(""));
        click(test);
        // Waiting for the button to be enabled again as well means the test run has ended before
        // the next fill.
        await("the connection test", () -> !status(status).isEmpty() && test.isEnabled());
        return status(status);
    }

    @Test
    public void editRestoresTheConnectionAndRebindsIt() throws Exception {
        String catalog = repository(true, SAMPLE);
        String plain = repository(false, SAMPLE);
        bind("Edited", catalog, "admin", "secret");
        Context context = new Context(null);
        // Setting this property to a bound connection's name opens the wizard in edit mode for
        // that connection.
        context.setProperty("oracle.jdeveloper.rescat2.connectionId", "Edited");
        FutureTask<Boolean> edited = runWizard(context);
        Window dialog = window(OERResourceBundle.get("OER_WIZARD_EDIT_TITLE"));

        JTextField name = labelled(dialog, text("OER_WIZARD_CONNECTION_NAME"));
        assertEquals("Edited", name.getText());
        // In edit mode the name cannot be changed.
        assertFalse(name.isEditable());
        assertEquals(catalog, ((JTextField)labelled(dialog, text("OER_WIZARD_URL_LABEL"))).getText());
        assertEquals("admin", ((JTextField)labelled(dialog, text("OER_WIZARD_USERNAME_LABEL"))).getText());
        // The password field is filled with the stored password.
        assertEquals("secret", ((JTextField)labelled(dialog, text("OER_WIZARD_PASSWORD_LABEL"))).getText());
        assertTrue(mode(dialog, "OAC_CONNECTION_MODE").isSelected());

        edt(() -> {
            ((JTextField)labelled(dialog, text("OER_WIZARD_URL_LABEL"))).setText(plain);
            mode(dialog, "OER_CONNECTION_MODE").doClick();
        });
        click(button(dialog, "OK"));
        assertTrue(edited.get());
        OERProvider provider = ConnectionManager.getOERProvider("Edited");
        assertEquals(plain, provider.getConnectionDescriptor().getOERConnectionURL());
        // After OK both the repository interface and the descriptor report non-OAC mode.
        assertFalse(provider.getOERInterface().isOACModeEnabled());
        assertFalse(provider.getConnectionDescriptor().isOACMode());
    }
}
