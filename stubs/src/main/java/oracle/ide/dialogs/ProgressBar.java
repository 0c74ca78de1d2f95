// Stand-in for the IDE's progress dialog (host program; see README): runs a task on a worker
// thread while a dialog shows its message with Cancel.
package oracle.ide.dialogs;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;

public class ProgressBar {
    private final JDialog dialog;
    private final Runnable task;
    private final JButton cancel = new JButton("Cancel");
    private volatile boolean cancelled;

    public ProgressBar(Frame owner, String title, Runnable task, boolean modal) {
        dialog = new JDialog(owner, title, modal);
        this.task = task;
        dialog.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
    }

    public void setCancelable(boolean cancelable) {
        cancel.setEnabled(cancelable);
    }

    /**
     * The task starts once the dialog is open, so its setDoneStatus always finds the dialog to
     * close. A modal dialog returns from here when the task is done or the user cancelled.
     */
    public void start(String message, String detail) {
        dialog.add(new JLabel(message), BorderLayout.CENTER);
        if (detail != null)
            dialog.add(new JLabel(detail), BorderLayout.NORTH);
        dialog.add(cancel, BorderLayout.SOUTH);
        cancel.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                cancelled = true;
                dialog.dispose();
            }
        });
        dialog.addWindowListener(new WindowAdapter() {
            public void windowOpened(WindowEvent e) {
                Thread worker = new Thread(task, dialog.getTitle());
                worker.setDaemon(true);
                worker.start();
            }

            public void windowClosing(WindowEvent e) {
                cancel.doClick();
            }
        });
        dialog.pack();
        dialog.setLocationRelativeTo(dialog.getOwner());
        dialog.setVisible(true);
    }

    public boolean hasUserCancelled() {
        return cancelled;
    }

    public void setDoneStatus() {
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                dialog.dispose();
            }
        });
    }
}
