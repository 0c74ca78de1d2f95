// Stand-in for the IDE's modal exception dialog (host program; see README).
package oracle.javatools.dialogs;

import java.awt.Component;

import javax.swing.JOptionPane;

public class ExceptionDialog {
    public static void showExceptionDialog(Component parent, Throwable error) {
        showExceptionDialog(parent, error, error.getMessage());
    }

    public static void showExceptionDialog(Component parent, Throwable error, String message) {
        JOptionPane.showMessageDialog(parent, message + "\n" + error, "Exception", JOptionPane.ERROR_MESSAGE);
    }
}
