// Stand-in for the IDE's wizard and dialog panel base (host program; see README).
package oracle.ide.panels;

import javax.swing.JPanel;

public class DefaultTraversablePanel extends JPanel {
}
