// Stand-in for the IDE's exception dialog (host program; see README).
package oracle.ide.dialogs;

import oracle.ide.Context;
import oracle.ide.Ide;

public class ExceptionDialog {
    public static void showExceptionDialog(Context context, Throwable error, String message) {
        oracle.javatools.dialogs.ExceptionDialog.showExceptionDialog(Ide.getMainWindow(), error, message);
    }
}
