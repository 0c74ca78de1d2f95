// Stand-in for the IDE's tree element contract (host program; see README).
package oracle.ide.model;

import javax.swing.Icon;

public interface Element {
    String getShortLabel();

    Icon getIcon();

    String getToolTipText();
}
