/*
 * Modal dialog that lets the user pick the default OER connection and a project within it, then
 * stores both in the shared OERPreferences. The constructor builds the content through
 * getMainPanel, which creates an OERConnectionChooserPanel and preselects the stored connection
 * and project. Pressing OK runs setGenericOERDefaultConnection inside dismissDialog. If no
 * connection is chosen, an error is shown and the dialog stays open; otherwise the preferences are
 * updated and the dialog closes.
 */
package oracle.jdeveloper.rcoeradapter.connection;

import java.awt.Component;
import java.awt.Container;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.text.MessageFormat;

import javax.swing.JPanel;

import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.ide.Ide;
import oracle.ide.controls.JWrappedLabel;
import oracle.ide.help.HelpSystem;
import oracle.javatools.dialogs.MessageDialog;
import oracle.jdeveloper.rcoeradapter.res.OERResourceBundle;
import oracle.jdeveloper.rescat2.ui.ConnectionChooserPanel;

public class DefaultConnectionDialog extends JEWTDialog {
    /**
     * The shared preferences object from ClientSetting; the setters called here change the stored
     * settings directly, with no separate apply step.
     */
    private  OERPreferences preferences = OERPreferences.getOERPreferences();
    /**
     * Assigned by the panel builder; the OK path casts it to OERConnectionChooserPanel, which
     * getMainPanel always creates.
     */
    private ConnectionChooserPanel cp; 
    
    public DefaultConnectionDialog() {
        super(Ide.getMainWindow(), OERResourceBundle.get("OER_DEFAULT_DLG_TITLE"));
        
        buildPanel();        
    }
    
    protected void buildPanel() {
        JPanel mainPanel = getMainPanel();

        // Registers the F1 help topic for the content panel.
        HelpSystem.getHelpSystem().registerTopic(mainPanel, "f1_oer_confgenoer_html");
                                                 
        // 450 by 200 is only the initial size, since resizing stays allowed.
        setPreferredSize(450, 200);
        setContent(mainPanel);        
        setResizable(true);
        setModal(true);
        // OK, Cancel and Help buttons
        setButtonMask(7);        
    }
    
    private JPanel getFusionAppsMainPanel() {
        JPanel mainPanel = new JPanel(new GridBagLayout());
        JWrappedLabel hintText = 
            new JWrappedLabel(OERResourceBundle.get("OER_DEFAULT_DESCRIPTION"));
        
        cp = new ConnectionChooserPanel(ConnectionManager.getOERConnectionType(), 
                                        ConnectionChooserPanel.Type.IDE_CONNS);
        // New and Edit buttons
        cp.setButtonsMask(3);
        
        addComponent(mainPanel, hintText, 0, 0, 1, 1, GridBagConstraints.NORTHWEST, 
                     GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 
                     0, 0, 1, 0);
        addComponent(mainPanel, cp, 0, 1, 1, 1, GridBagConstraints.NORTHWEST, 
                     GridBagConstraints.HORIZONTAL, new Insets(10, 0, 0, 0), 
                     0, 0, 1, 0);
                     
        if (preferences.getDefaultConnectionName() != null)
            cp.setSelectedConnection(preferences.getDefaultConnectionName());

        return mainPanel;
    }

    private JPanel getMainPanel() {
        JPanel mainPanel = new JPanel(new GridBagLayout());
        JWrappedLabel hintText = 
            new JWrappedLabel(OERResourceBundle.get("OER_GEN_DEFAULT_DESCRIPTION"));
        
        cp = new OERConnectionChooserPanel();
        // New and Edit buttons
        cp.setButtonsMask(3);
        
        addComponent(mainPanel, hintText, 0, 0, 1, 1, GridBagConstraints.NORTHWEST, 
                     GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 
                     0, 0, 1, 0);
        // Row 1 below the hint fills the width (weightx 1, weighty 0) with a 10-pixel top inset,
        // so extra height is not given to it.
        addComponent(mainPanel, cp, 0, 1, 1, 1, GridBagConstraints.NORTHWEST, 
                     GridBagConstraints.HORIZONTAL, new Insets(10, 0, 0, 0), 
                     0, 0, 1, 0);
                     
        String connName = preferences.getDefaultConnectionName();
        if (connName != null)
            cp.setSelectedConnection(connName);
            
        // The project is restored after the connection. JComboBox.setSelectedItem ignores a value
        // absent from a non-editable combo's list, so the project shows only if it is among the
        // items loaded for that connection.
        if( preferences.getGenericOERDefaultProjectName() != null) {
            ((OERConnectionChooserPanel) cp).setSelectedProjectName( preferences.getGenericOERDefaultProjectName() );
        }
        
        return mainPanel;
    }

    @Override
    protected void dismissDialog(boolean cancelled) {
        // Cancel dismisses without touching the preferences.
        if (!cancelled) {
            // Set up the default connection. Return if something goes wrong.
            if (!setGenericOERDefaultConnection()) {
                // Returning before super.dismissDialog keeps the dialog open so the user can
                // correct the choice.
                return;
            }
        }
        
        super.dismissDialog(cancelled);
    }
    
    private boolean setFusionAppsDefaultConnection() {
        String oldName = preferences.getDefaultConnectionName();
        String newName = cp.getSelectedConnection();
        
        try {
            ConnectionManager.getConnectionManager().fireDefaultConnectionChanging(oldName, 
                                                                                   cp.getSelectedConnection());
        } catch (Exception e) {
            String er = MessageFormat.format(OERResourceBundle.get("OER_DEFAULT_SET_ERROR"),
                                             e.getMessage());
            MessageDialog.error(this, er, 
                                OERResourceBundle.get("OER_CONNECTION_ERROR_TITLE"), 
                                null);
            return false;
        }
        
        // We only store the connection name.
        preferences.setDefaultConnectionName(newName);
        ConnectionManager.getConnectionManager().fireDefaultConnectionChanged(oldName, 
                                                                              cp.getSelectedConnection());
        return true;
    }
    
    /**
     * Reads the chosen connection and project. A null connection is rejected with an error message
     * and false. Otherwise both values are written to the preferences, each write marking them
     * dirty, and true is returned. The project may be null when none is selected and is stored as
     * such. Listeners registered with ConnectionManager are not notified on this path.
     */
    private boolean setGenericOERDefaultConnection() {
        String newConnName = cp.getSelectedConnection();
        String newProjectName = ((OERConnectionChooserPanel) cp).getSelectedProjectName();


        if (newConnName == null) {
            String er = OERResourceBundle.get("OER_CONNECTION_ERROR_NOCONNECTION_SELECTED");
            MessageDialog.error(this, er, 
                                OERResourceBundle.get("OER_CONNECTION_ERROR_TITLE"), 
                                null);
            
            return false;
        }
        
        preferences.setDefaultConnectionName(newConnName);
        preferences.setGenericOERDefaultProjectName( newProjectName );
        return true;
    }
    
    // Used for adding the components in the panel.
    private void addComponent(Container con, Component comp,
                              int gridx, int gridy,
                              int gridwidth, int gridheight,
                              int anchor, int fill, Insets insets,
                              int ipadx, int ipady,
                              double weightx, double weighty) {
        // Each component gets a freshly filled GridBagConstraints, and every field is set from the
        // arguments, overriding the defaults.
        GridBagConstraints c = new GridBagConstraints();

        c.gridx = gridx;
        c.gridy = gridy;
        c.gridwidth = gridwidth;
        c.gridheight = gridheight;
        c.anchor = anchor;
        c.fill = fill;
        c.insets = insets;
        c.ipadx = ipadx;
        c.ipady = ipady;
        c.weightx = weightx;
        c.weighty = weighty;

        con.add(comp, c);
    }
}
