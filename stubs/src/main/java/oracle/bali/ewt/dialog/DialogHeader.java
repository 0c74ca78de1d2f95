// Stand-in for the IDE's dialog header (host program; see README): a description beside an image.
package oracle.bali.ewt.dialog;

import java.awt.BorderLayout;
import java.awt.Image;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class DialogHeader extends JPanel {
    public DialogHeader(String description, Image image) {
        super(new BorderLayout());
        add(new JLabel(description, new ImageIcon(image), JLabel.LEADING));
    }
}
