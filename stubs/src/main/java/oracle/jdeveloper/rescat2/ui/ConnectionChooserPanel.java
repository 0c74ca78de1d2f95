// Stand-in for the Resource Palette's connection chooser (host program; see README): a label and a
// combo of the palette's connections of one type, nothing selected. It shows no New or Edit
// buttons.
package oracle.jdeveloper.rescat2.ui;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionListener;

import javax.naming.NamingException;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

import oracle.adf.share.connection.ConnectionType;
import oracle.ide.util.ResourceUtils;
import oracle.jdeveloper.rescat2.model.util.ConnectionUtil;

/**
 * Fills the combo once, when constructed, from the palette's connections of the given type, and
 * leaves it empty if listing them throws a NamingException; the panel's Type argument is not used.
 */
public class ConnectionChooserPanel extends JPanel {
    public enum Type {
        IDE_CONNS
    }

    private final ConnectionType connectionType;
    private JLabel connectionsLabel;
    private JComboBox connections;

    public ConnectionChooserPanel(ConnectionType connectionType, Type type) {
        super(new GridBagLayout());
        this.connectionType = connectionType;
        createControls();
        layoutControls();
    }

    protected void createControls() {
        try {
            connections = new JComboBox(ConnectionUtil.getResourcePaletteConnections(connectionType).toArray());
        } catch (NamingException e) {
            connections = new JComboBox();
        }
        connections.setSelectedIndex(-1);
        connectionsLabel = new JLabel();
        ResourceUtils.resLabel(connectionsLabel, connections, "&Connection:");
    }

    protected void layoutControls() {
        add(connectionsLabel, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.EAST,
                                                     GridBagConstraints.NONE, new Insets(0, 0, 0, 8), 0, 0));
        add(connections, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0, GridBagConstraints.EAST,
                                                GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 8), 0, 0));
    }

    /**
     * Selecting tells the combo's action listeners; null clears the selection.
     */
    public void setSelectedConnection(String name) {
        connections.setSelectedItem(name);
    }

    public String getSelectedConnection() {
        return (String)connections.getSelectedItem();
    }

    public void addConnectionsComboActionListener(ActionListener listener) {
        connections.addActionListener(listener);
    }

    public void setButtonsMask(int mask) {
    }
}
