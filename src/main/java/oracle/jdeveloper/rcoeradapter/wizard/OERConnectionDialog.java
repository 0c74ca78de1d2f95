/*
 * Modal dialog that collects a repository connection's name, URL, username, password and mode (OER
 * or OAC), checks them, and writes them into the OERConnectionDescriptor it was given when the
 * user confirms. The constructor reads EDIT_MODE from that descriptor before building the panel,
 * because buildPanel, initComponents and setEditMode all branch on it. In edit mode the fields are
 * filled from the descriptor and the name is locked; in create mode a unique default name is
 * proposed. The Test button validates the fields and connects through a separate provider, showing
 * success or the RepositoryException message in the status pane. Callers read the descriptor after
 * runDialog returns.
 */
package oracle.jdeveloper.rcoeradapter.wizard;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Random;

import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

import oracle.bali.ewt.dialog.DialogHeader;
import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.ide.Ide;
import oracle.ide.controls.DescriptionScrollPane;
import oracle.ide.help.HelpSystem;
import oracle.ide.util.ResourceUtils;
import oracle.javatools.dialogs.MessageDialog;
import oracle.jdeveloper.oer.RepositoryException;
import oracle.jdeveloper.oer1013.impl.ConnectionFactoryImpl;
import oracle.jdeveloper.rcoeradapter.palette.OERConnectionDescriptor;
import oracle.jdeveloper.rcoeradapter.palette.OERProvider;
import oracle.jdeveloper.rcoeradapter.res.OERResourceBundle;

/**
 * The same descriptor object is shared with the caller: dismissDialog fills it in place, so
 * nothing is written to it when the dialog is cancelled or a check fails.
 */
public class OERConnectionDialog extends JEWTDialog implements ActionListener  {
    
    private static final Insets FIELD_INSETS = new Insets(0, 5, 5, 5);
    private static final Insets BUTTON_INSETS = new Insets(0, 5, 0, 0);
    private static final Insets LABEL_INSETS = new Insets(2, 5, 3, 5);
    

    private final JLabel _lblCreateIn = new JLabel();
    private final JRadioButton _rbApplication = new JRadioButton();
    private final JRadioButton _rbPalette = new JRadioButton();
    
    private final JLabel _lbConnectionName = new JLabel();
    private final JTextField _tfConnectionName = new JTextField();
    
    private final JLabel _lbConnectionURL = new JLabel();
    private final JTextField _tfConnectionURL = new JTextField();
    
    private final JLabel _lbExampleURL = new JLabel();
    
    private final JLabel _lbUsername = new JLabel();
    private final JTextField _tfUsername = new JTextField();
    
    private final JLabel _lbPassword = new JLabel();
    private final JPasswordField _tfPassword = new JPasswordField();
    
    private final JButton _btnTest = new JButton();
    private final JLabel _lbStatus = new JLabel();
    /**
     * Read-only status area for Test results; it is the only component with vertical weight, so it
     * takes extra height when the dialog is resized.
     */
    private final DescriptionScrollPane _dspStatus = new DescriptionScrollPane();
    
    private final JPanel mainPanel = new JPanel();
    /**
     * Supplied by the caller; read for edit-mode values and written in dismissDialog on OK.
     */
    private OERConnectionDescriptor descriptor ;
    
    /**
     * Fixed in the constructor and never changed afterwards.
     */
    private boolean editMode ;
    
    private final JLabel _lblConnectingTo = new JLabel();
    private final JRadioButton _rbOERMode = new JRadioButton();
    private final JRadioButton _rbOACMode = new JRadioButton();
    
    public OERConnectionDialog( OERConnectionDescriptor desc)  {
        super( Ide.getMainWindow());
        descriptor = desc;
        // Only the exact string "true" turns on edit mode; a missing property or any other value
        // means create mode.
        if( descriptor.getProperty(OERConnectionDescriptor.EDIT_MODE) != null
            && descriptor.getProperty(OERConnectionDescriptor.EDIT_MODE).equals("true") )
            editMode = true;
        else
            editMode = false;
        buildPanel();
    }
    

    /**
     * Layout must run before initComponents, because initComponents, through setEditMode, fills
     * and locks fields that must already be placed in mainPanel.
     */
    protected void buildPanel()  {
        layoutComponents();
        initComponents();
        setContent(mainPanel);
        setResizable(true);
        setModal(true);
        setButtonMask(7);
        // Edit mode gets only a title and help topic, while create mode also gets a header with
        // the hint text and the image named by the bundle key.
        if( editMode ) {
            setTitle(OERResourceBundle.get("OER_WIZARD_EDIT_TITLE"));
            HelpSystem.getHelpSystem().registerTopic(mainPanel,"f1_oer_editconn_html" );
        } else {
            setTitle(OERResourceBundle.get("OER_WIZARD_CREATE_TITLE"));
            String description = OERResourceBundle.get("OER_WIZARD_CONNINFO_HINT");
            Image img = new ImageIcon(OERResourceBundle.class.getResource(OERResourceBundle.get("OER_WIZARD_HEADER"))).getImage();
            setDialogHeader(new DialogHeader(description, img));
            HelpSystem.getHelpSystem().registerTopic(mainPanel,"f1_oer_croerconn_html");
        }
    }

    /**
     * On OK, returning without calling super leaves the dialog open so the user can correct the
     * entry; only after every check passes are values copied into the descriptor and the dialog
     * closed.
     */
    protected void dismissDialog( boolean cancelled )  {
        if (! cancelled )
        {
            String errorTitle = OERResourceBundle.get("OER_CONNECTION_ERROR_TITLE");
            String message = null;
            // Name checks apply only to create mode, since in edit mode the name field is
            // read-only and the existing name is kept.
            if( ! editMode )
            {
                String conName = _tfConnectionName.getText().trim();
                // The name is trimmed first, so a name of only spaces fails as empty before the
                // syntax check runs.
                if( conName.length() <= 0 || !WizardUtils.validateRPConnectionNameSyntax(conName) )
                {
                    message = OERResourceBundle.get("OER_CONNECTION_INVALID_NAME");
                    MessageDialog.error(this, message, errorTitle, null);
                    return;
                }
                // A valid but already used name is refused, so a new connection never overwrites
                // an existing one of the same name.
                if (WizardUtils.doesRPConnectionNameExists(conName))
                {
                    message = OERResourceBundle.get("OER_CONNECTION_DUPLICATE_NAME");
                    MessageDialog.error(this, message, errorTitle, null);
                    return;
                }
            }
            
            // URL, username and password checks are shared with testConnection; the first failure
            // shows its own error message.
            if( ! validateData() )
                return;
            // In edit mode CONNECTION_NAME is left as it is in the descriptor.
            if( ! editMode )
                descriptor.put(OERConnectionDescriptor.CONNECTION_NAME, _tfConnectionName.getText().trim());
            // The URL is stored trimmed, but the username is stored exactly as typed. OER mode
            // removes "oacmode", so the mode chosen here is the one that edit mode restores.
            descriptor.put(OERConnectionDescriptor.OER_CONNECTION_URL, _tfConnectionURL.getText().trim());
            descriptor.put(OERConnectionDescriptor.USERNAME, _tfUsername.getText());
            descriptor.put(OERConnectionDescriptor.PASSWORD, _tfPassword.getPassword());
            descriptor.put(OERConnectionDescriptor.OAC_MODE, _rbOACMode.isSelected() ? "true" : null);
        }
        super.dismissDialog(cancelled);
    }
    
    /**
     * Returns true only if the trimmed URL is non-empty and parses as a java.net.URL, the username
     * is non-empty and the password has at least one character; otherwise shows an error for the
     * first failed check and returns false.
     */
    private boolean validateData()
    {
        String errorTitle = OERResourceBundle.get("OER_CONNECTION_ERROR_TITLE");
        String message = null;
        String strURL = _tfConnectionURL.getText().trim();
        if (strURL.length() <= 0) 
        {
            message = OERResourceBundle.get("OER_CONNECTION_BLANK_URL");
            MessageDialog.error(this, message, errorTitle, null);
            return false;
        }
        try 
        {
            // The URL object is built only to test the syntax; a string without a known protocol
            // such as "abc" throws MalformedURLException and is refused.
            @SuppressWarnings("unused")
            URL url = new URL(strURL);
        }
        catch (MalformedURLException murle) 
        {
            message = OERResourceBundle.get("OER_CONNECTION_INVALID_URL");
            MessageDialog.error(this, message, errorTitle, null);
            return false;
        }
        // The username is not trimmed, so a username of only spaces passes this check.
        String username = _tfUsername.getText();
        if ((username == null) || (username.isEmpty())) 
        {
            message = OERResourceBundle.get("OER_CONNECTION_INVALID_USERNAME");
            MessageDialog.error(this, message, errorTitle, null);
            return false;
        }
        if (_tfPassword.getPassword().length <= 0) 
        {
            message = OERResourceBundle.get("OER_CONNECTION_INVALID_PASSWORD");
            MessageDialog.error(this, message, errorTitle, null);
            return false;
        }
        return true;
    }
    
    /**
     * Places components on a GridBagLayout: each label takes its own row in column 0 and each
     * input field on the next row spans all three columns with horizontal fill; the two
     * radio-button pairs share rows with their labels.
     */
    private void layoutComponents()  {
        ButtonGroup bg = new ButtonGroup();
        bg.add(_rbApplication);
        bg.add(_rbPalette);
        
        ButtonGroup connModebg = new ButtonGroup();
        connModebg.add(_rbOACMode);
        connModebg.add(_rbOERMode);
        
        // Only the palette location can be picked; initComponents selects it and edit mode
        // disables both choices.
        _rbApplication.setEnabled(false);
        
        mainPanel.setLayout(new GridBagLayout());
        // Row numbers rise by pre-increment, so inserting a component only needs another ++row;
        // the last component gets row 13.
        int row = 0;
        mainPanel.add(_lblCreateIn, new GridBagConstraints( 0, row, 1, 1, 0, 0,
                                                                GridBagConstraints.WEST,
                                                                GridBagConstraints.NONE,
                                                                LABEL_INSETS, 0, 0));
        mainPanel.add(_rbApplication, new GridBagConstraints( 1, row, 1, 1, 0, 0,
                                                            GridBagConstraints.WEST,
                                                            GridBagConstraints.NONE,
                                                            LABEL_INSETS, 0, 0));
        mainPanel.add(_rbPalette, new GridBagConstraints( 2, row, 1, 1, 0, 0,
                                                              GridBagConstraints.WEST,
                                                              GridBagConstraints.NONE,
                                                              LABEL_INSETS, 0, 0));
        mainPanel.add(_lblConnectingTo, new GridBagConstraints( 0, ++row, 1, 1, 0, 0,
                                                                    GridBagConstraints.WEST,
                                                                    GridBagConstraints.NONE,
                                                                    LABEL_INSETS, 0, 0));
        mainPanel.add(_rbOERMode, new GridBagConstraints( 1, row, 1, 1, 0, 0,
                                                            GridBagConstraints.WEST,
                                                            GridBagConstraints.NONE,
                                                            LABEL_INSETS, 0, 0));
        mainPanel.add(_rbOACMode, new GridBagConstraints( 2, row, 1, 1, 0, 0,
                                                            GridBagConstraints.WEST,
                                                            GridBagConstraints.NONE,
                                                            LABEL_INSETS, 0, 0));
        mainPanel.add(_lbConnectionName, new GridBagConstraints( 0, ++row, 1, 1, 0, 0,
                                                                              GridBagConstraints.WEST,
                                                                              GridBagConstraints.NONE,
                                                                              LABEL_INSETS, 0, 0));

        mainPanel.add(_tfConnectionName, new GridBagConstraints( 0, ++row, 3, 1, 1, 0,
                                                                             GridBagConstraints.WEST,
                                                                             GridBagConstraints.HORIZONTAL,
                                                                             FIELD_INSETS, 0, 0));
        mainPanel.add(_lbConnectionURL, new GridBagConstraints( 0, ++row, 1, 1, 0, 0,
                                                                             GridBagConstraints.WEST,
                                                                             GridBagConstraints.NONE,
                                                                             LABEL_INSETS, 0, 0));
        mainPanel.add(_tfConnectionURL, new GridBagConstraints( 0, ++row, 3, 1, 1, 0,
                                                                            GridBagConstraints.WEST,
                                                                            GridBagConstraints.HORIZONTAL,
                                                                            FIELD_INSETS, 0, 0));
        // The example label spans the full width so long sample URLs are not clipped;
        // actionPerformed swaps its text per mode.
        mainPanel.add(_lbExampleURL, new GridBagConstraints( 0, ++row, 3, 1, 1, 0,
                                                                             GridBagConstraints.WEST,
                                                                             GridBagConstraints.HORIZONTAL,
                                                                             LABEL_INSETS, 0, 0));
        mainPanel.add(_lbUsername, new GridBagConstraints( 0, ++row, 1, 1, 0, 0,
                                                                          GridBagConstraints.WEST,
                                                                          GridBagConstraints.NONE,
                                                                          LABEL_INSETS, 0, 0));

        mainPanel.add(_tfUsername, new GridBagConstraints( 0, ++row, 3, 1, 1, 0,
                                                                         GridBagConstraints.WEST,
                                                                         GridBagConstraints.HORIZONTAL,
                                                                         FIELD_INSETS, 0, 0));

        mainPanel.add(_lbPassword, new GridBagConstraints( 0, ++row, 1, 1, 0, 0,
                                                                          GridBagConstraints.WEST,
                                                                          GridBagConstraints.NONE,
                                                                          LABEL_INSETS, 0, 0));
        mainPanel.add(_tfPassword, new GridBagConstraints( 0, ++row, 3, 1, 1, 0,
                                                                       GridBagConstraints.WEST,
                                                                       GridBagConstraints.HORIZONTAL,
                                                                       FIELD_INSETS, 0, 0));

        mainPanel.add(_btnTest, new GridBagConstraints( 0, ++row, 1, 1, 0, 0,
                                                                   GridBagConstraints.NORTHWEST,
                                                                   GridBagConstraints.NONE,
                                                                   new Insets(10, 5, 0, 0), 0, 0));
        
        mainPanel.add(_lbStatus, new GridBagConstraints( 0, ++row, 1, 1, 0, 0,
                                                                   GridBagConstraints.NORTHWEST,
                                                                   GridBagConstraints.NONE,
                                                                   LABEL_INSETS, 0, 0));
        // Spans three columns and three rows with fill BOTH, and internal padding of 400 by 40
        // pixels sets a minimum size for the status text.
        mainPanel.add(_dspStatus, new GridBagConstraints( 0, ++row, 3, 3, 1, 1,
                                                                   GridBagConstraints.NORTHWEST,
                                                                   GridBagConstraints.BOTH,
                                                                   BUTTON_INSETS, 400, 40));
    }
    
    /**
     * Sets texts and defaults after layout, then either loads the descriptor for edit mode or
     * proposes a unique name based on "Connection".
     */
    private void initComponents() 
    {
        _lblCreateIn.setText(OERResourceBundle.get("OER_WIZARD_TITLE_CREATE_CON_IN"));
        _lblConnectingTo.setText(OERResourceBundle.get("OER_CONNECTING_TO"));
        
        ResourceUtils.resButton(_rbApplication, OERResourceBundle.get("OER_WIZARD_RB_APPLICATION_RESOURCES"));
        ResourceUtils.resButton(_rbPalette, OERResourceBundle.get("OER_WIZARD_RB_RESOURCE_PALETTE"));
        
        // The mode buttons report to this dialog's actionPerformed, which updates the example URL;
        // the Test button gets a separate listener below.
        _rbOACMode.addActionListener(this);
        _rbOERMode.addActionListener(this);
        
        ResourceUtils.resButton(_rbOERMode, OERResourceBundle.get("OER_CONNECTION_MODE"));
        ResourceUtils.resButton(_rbOACMode, OERResourceBundle.get("OAC_CONNECTION_MODE"));
        
        ResourceUtils.resLabel(_lbConnectionName, _tfConnectionName, OERResourceBundle.get("OER_WIZARD_CONNECTION_NAME"));
        
        ResourceUtils.resLabel(_lbConnectionURL, _tfConnectionURL, OERResourceBundle.get("OER_WIZARD_URL_LABEL"));

        ResourceUtils.resLabel(_lbUsername, _tfUsername, OERResourceBundle.get("OER_WIZARD_USERNAME_LABEL"));
        ResourceUtils.resLabel(_lbPassword, _tfPassword, OERResourceBundle.get("OER_WIZARD_PASSWORD_LABEL"));
        
        // setSelected on the OER button does not fire an ActionEvent, so the OER example is set
        // here directly to match the default mode.
        _lbExampleURL.setText(OERResourceBundle.get("OER_WIZARD_URL_EXAMPLE"));
        
        ResourceUtils.resButton(_btnTest, OERResourceBundle.get("OER_WIZARD_BUTTON_TEST"));
        ResourceUtils.resLabel(_lbStatus, _dspStatus, OERResourceBundle.get("OER_WIZARD_CONNECTION_STATUS"));
        
        _rbPalette.setSelected(true);
        _rbOERMode.setSelected(true);
        
        _btnTest.addActionListener(new ActionListener() 
        {
            public void actionPerformed(ActionEvent e) 
            {
                testConnection();
            }
        });
        
        // Gives the status pane the dialog's background so it looks like a label rather than an
        // input field.
        _dspStatus.setBackground(getBackground());
        
        if( editMode )
            setEditMode();
        else {
            _tfConnectionName.setText(WizardUtils.getUniqueRPConnectionName("Connection"));
        }
    }
    
    /**
     * Disables the test controls and clears the old status, validates the fields, then connects
     * with the current values; the controls are enabled again on every path, including a failed
     * validation.
     */
    private void testConnection() 
    {
        setTestEnabled(false);
        
        if( ! validateData() )
        {
            setTestEnabled(true);
            return;
        }
        
        // The value returned by create is not used; the connection attempt whose result is
        // reported is made through OERProvider below.
        ConnectionFactoryImpl factory = new ConnectionFactoryImpl();
        factory.create(_tfConnectionURL.getText(), _tfUsername.getText(),  _tfPassword.getPassword() );
        
        try
        {
            OERProvider provider = new OERProvider();
            OERConnectionDescriptor desc = provider.getConnectionDescriptor();
            // The name field can be empty when testing, since validateData does not check it; a
            // temporary name is made instead, such as "OACTempConnection" followed by a random
            // int, which may be negative, for example "OACTempConnection-42".
            if( _tfConnectionName.getText().length() <= 0 ) {
                String connPrefix = "OERTempConnection";
                if( _rbOACMode.isSelected() )
                    connPrefix = "OACTempConnection";
                desc.setProperty(OERConnectionDescriptor.CONNECTION_NAME, connPrefix+ new Random().nextInt()); 
            }
            else
                desc.setProperty(OERConnectionDescriptor.CONNECTION_NAME, _tfConnectionName.getText());
            desc.setProperty(OERConnectionDescriptor.OER_CONNECTION_URL, _tfConnectionURL.getText());
            desc.setProperty(OERConnectionDescriptor.USERNAME,  _tfUsername.getText());
            // URL and username are passed untrimmed here, unlike in dismissDialog, and the
            // password is converted to a String.
            desc.setProperty(OERConnectionDescriptor.PASSWORD,  new String(_tfPassword.getPassword()) );
                
            // Any RepositoryException thrown while reaching the repository skips the success
            // message and its text is shown instead.
            provider.getOERInterface();
            // Clears the cached entry for the test connection's name after a successful test.
            OERProvider.deleteCache(desc.getConnectionName());
            updateStatus(OERResourceBundle.get("OER_TESTCON_SUCCESS"));
        } catch( RepositoryException re)    {
            updateStatus(re.getMessage() );
        }
        
        // Reached after both success and a caught RepositoryException; other exceptions leave the
        // controls disabled.
        setTestEnabled(true);
    }
    
    /**
     * Fills the fields from the descriptor, locks the name and location choices, and restores the
     * saved mode.
     */
    public void setEditMode() 
    {
        _tfConnectionName.setText(descriptor.getConnectionName());
        _tfConnectionURL.setText(descriptor.getOERConnectionURL() );
        _tfUsername.setText(descriptor.getUsername());
        // The password is converted from the descriptor's char array to a String to fill the
        // field.
        _tfPassword.setText(String.valueOf(descriptor.getPasswordChars()));
        
        _lblCreateIn.setText(OERResourceBundle.get("OER_WIZARD_CONNECTION_EXISTS_IN"));
        _rbApplication.setEnabled(false);
        _rbPalette.setEnabled(false);
        _lblCreateIn.setEnabled(false);
        _tfConnectionName.setEditable(false);
        // Any non-null OAC_MODE value means OAC mode, matching dismissDialog, which stores "true"
        // for OAC and null for OER.
        if( descriptor.getProperty(OERConnectionDescriptor.OAC_MODE) != null ) {
           _rbOACMode.setSelected(true);
           // doClick fires an ActionEvent, unlike setSelected, so actionPerformed shows the
           // example URL for the restored mode; the button stays selected because it is in a
           // ButtonGroup.
           _rbOACMode.doClick();
        } else {
           _rbOERMode.setSelected(true);
           _rbOERMode.doClick();
        }
    }
    
    /**
     * Enables or disables the Test button and the status label and pane together; disabling also
     * clears the status text so an old result is not shown during a new test.
     */
    public void setTestEnabled(boolean enabled) 
    {
        _dspStatus.setEnabled(enabled);
        _lbStatus.setEnabled(enabled);
        _btnTest.setEnabled(enabled);
        if (!enabled) {
          _dspStatus.setText("");
        }
    }
    
    /**
     * Sets the status text and also updates the accessible name, so screen readers announce the
     * label and the result together.
     */
    public void updateStatus(String status) 
    {
        _dspStatus.setText(status);
        // The label text and status are joined with no separator.
        _dspStatus.getLabelComponent().getAccessibleContext().setAccessibleName(_lbStatus.getText() + status);
    }
    
    public void requestFocusInStatus() 
    {
        _dspStatus.getLabelComponent().requestFocusInWindow();
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        // Only the two mode buttons register this listener; an event from any other source leaves
        // the example text unchanged.
        if( event.getSource() == this._rbOERMode )
            _lbExampleURL.setText(OERResourceBundle.get("OER_WIZARD_URL_EXAMPLE"));
        else if( event.getSource() == this._rbOACMode )
            _lbExampleURL.setText(OERResourceBundle.get("OAC_WIZARD_URL_EXAMPLE"));
    }
}
