// Stand-in for the IDE's modal message dialogs (host program; see README); there is no help viewer.
package oracle.javatools.dialogs;

import java.awt.Component;

import javax.swing.JOptionPane;

public class MessageDialog {
    public static void error(Component parent, String message, String title, String helpTopic) {
        JOptionPane.showMessageDialog(parent, message, title, JOptionPane.ERROR_MESSAGE);
    }
}
