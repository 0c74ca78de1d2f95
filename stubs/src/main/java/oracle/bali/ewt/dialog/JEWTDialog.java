// Stand-in for the IDE's standard dialog (host program; see README): a modal dialog with a header,
// content and OK, Cancel and Help buttons.
package oracle.bali.ewt.dialog;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;

/**
 * Closing the window counts as Cancel, and runDialog clears the result, blocks while the modal
 * dialog shows, and returns the flag that dismissDialog sets before it disposes the dialog.
 */
public class JEWTDialog extends JDialog {
    private final JPanel buttons = new JPanel(new FlowLayout(FlowLayout.TRAILING));
    private boolean ok;

    public JEWTDialog(Frame owner) {
        this(owner, null);
    }

    public JEWTDialog(Frame owner, String title) {
        super(owner, title, true);
        setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
        addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent e) {
                dismissDialog(true);
            }
        });
        add(buttons, BorderLayout.SOUTH);
    }

    public void setContent(Component content) {
        add(content, BorderLayout.CENTER);
    }

    public void setDialogHeader(DialogHeader header) {
        add(header, BorderLayout.NORTH);
    }

    public void setPreferredSize(int width, int height) {
        setPreferredSize(new Dimension(width, height));
    }

    /**
     * 1 OK, 2 Cancel, 4 Help (which shows nothing).
     */
    public void setButtonMask(int mask) {
        buttons.removeAll();
        addButton(mask & 1, "OK", false);
        addButton(mask & 2, "Cancel", true);
        if ((mask & 4) != 0)
            buttons.add(new JButton("Help"));
    }

    private void addButton(int shown, String text, final boolean cancel) {
        if (shown == 0)
            return;
        JButton button = new JButton(text);
        button.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                dismissDialog(cancel);
            }
        });
        buttons.add(button);
    }

    /**
     * Shows the dialog until it is dismissed; true only when it closed through OK.
     */
    public boolean runDialog() {
        ok = false;
        pack();
        setLocationRelativeTo(getOwner());
        setVisible(true);
        return ok;
    }

    protected void dismissDialog(boolean cancelled) {
        ok = !cancelled;
        dispose();
    }
}
