/*
 * Connection chooser for OER connections that adds a second row with a project combo box. Choosing
 * a connection triggers setProjects, which looks the connection's provider up in the resource
 * palette and reads the user's projects through its OER interface. It caches the project names per
 * connection and fills the combo with nothing selected. Dialogs read and preset the project
 * through the public project-name accessors.
 */
package oracle.jdeveloper.rcoeradapter.connection;

import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.naming.Context;
import javax.naming.Referenceable;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JLabel;

import oracle.adf.rc.core.RCInstance;
import oracle.ide.Ide;
import oracle.ide.util.ResourceUtils;
import oracle.javatools.dialogs.ExceptionDialog;
import oracle.jdeveloper.oer.OER;
import oracle.jdeveloper.oer.Project;
import oracle.jdeveloper.rcoeradapter.palette.OERProvider;
import oracle.jdeveloper.rcoeradapter.res.OERResourceBundle;
import oracle.jdeveloper.rescat2.model.registry.RescatContext;
import oracle.jdeveloper.rescat2.model.registry.RescatContextRegistry;
import oracle.jdeveloper.rescat2.ui.ConnectionChooserPanel;

class OERConnectionChooserPanel extends ConnectionChooserPanel {
    /**
     * Cache of project names per connection name. Only non-empty results are stored, so a
     * connection that returned no projects, failed, or runs in OAC mode is queried again each time
     * it is selected.
     */
    private Map<String, Collection<String>> _connectionProjectsMap = new HashMap<String, Collection<String>>();
    private JComboBox _oerProjects;
    
    public OERConnectionChooserPanel() {
        super(ConnectionManager.getOERConnectionType(), 
              ConnectionChooserPanel.Type.IDE_CONNS);
              
        // Every connection-combo action reloads the project list for the current selection; a null
        // selection leaves the project combo unchanged.
        addConnectionsComboActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                String connName = getSelectedConnection();
                setProjects(connName);
            }
        });              
        
        initialize();
    }    
    
    /**
     * The project combo is built here alongside the base controls and positioned in
     * layoutControls.
     */
    protected void createControls()
    {        
        super.createControls();
        _oerProjects = new JComboBox();
    }

    protected void layoutControls()
    {
        super.layoutControls();
                                
        JLabel projLabel = new JLabel();
              
        ResourceUtils.resLabel(projLabel, _oerProjects,
              OERResourceBundle.get("OER_PROJECTMAP_REPPROJ_LABEL"));
        // Row 1, column 0 holds a right-aligned label with no stretch; the combo beside it in
        // column 1 takes all extra width through weightx 1.0.
        add(projLabel, new GridBagConstraints(0, 1, 1, 1,          // x, y, width, height
                0.0, 0.0,                                 // weightx, weighty
                GridBagConstraints.EAST,                        // anchor
                GridBagConstraints.NONE,                        // fill
                new Insets( 6, 0, 0, 8 ), 0, 0));
                
        add(_oerProjects,
            new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0, GridBagConstraints.EAST,
                                   GridBagConstraints.HORIZONTAL,
                                   new Insets(6, 0, 0, 8), 0, 0));
    }    
    
    
    private void initialize() {
        setSelectedConnection(null);
        // Index -1 means no project is selected, so getSelectedProjectName returns null until one
        // is picked.
        _oerProjects.setSelectedIndex(-1);
    }

    @SuppressWarnings("unchecked")
    private void setProjects(String connName) {
        if (connName == null)
            return;
        
        // On a cache miss, first selecting a connection with projects A and B stores [A, B] under
        // its name; later selections of it skip the repository call.
        if (!_connectionProjectsMap.containsKey(connName)) {
            try {
                OERProvider provider = 
                    (OERProvider)getResourcePaletteProvider(connName);

                
                OER oer = null;
                try {
                    // If the interface cannot be obtained, the list is emptied and the error is
                    // shown below.
                    oer = provider.getOERInterface();
                    
                    // In OAC mode the combo is disabled and the method returns before caching or
                    // refilling, so the previous items remain but cannot be chosen.
                    if (oer.isOACModeEnabled()) {
                        enableProjectsComboBox(false);
                        return;
                    }
                } catch (Exception e) {
                    // Remove the old items from the combo box.
                    DefaultComboBoxModel dcmb = new DefaultComboBoxModel();
                    _oerProjects.setModel(dcmb);
                                                       
                    // Rethrown so the outer handler shows the error dialog.
                    throw e;
                }
                
  
                Collection<Project> projects = oer.getUserProjects();
                if (projects != null && !projects.isEmpty()) {
                    List<String> strProjects = new ArrayList<String>();
                    for (Project p : projects)
                        strProjects.add(p.getName());
    
                    _connectionProjectsMap.put(connName, strProjects);
                }
            } catch (Exception e) {
                ExceptionDialog.showExceptionDialog(Ide.getMainWindow(), e, 
                                                    OERResourceBundle.format("OER_PROJECTMAP_OERPROJREADERROR", 
                                                                             connName));
            }
        }

        enableProjectsComboBox(true);
        Collection<String> allProjects = _connectionProjectsMap.get(connName);
        if (allProjects != null) {
            String[] strProjects = 
                allProjects.toArray(new String[allProjects.size()]);
            
            // A new model replaces the old items wholesale, and clearing the selection means a
            // project must be chosen explicitly.
            DefaultComboBoxModel dcmb = new DefaultComboBoxModel(strProjects);
            _oerProjects.setModel(dcmb);
            _oerProjects.setSelectedIndex(-1);
            System.out.println("Done!");
        } else {
            // Remove the old items from the combo box.
            DefaultComboBoxModel dcmb = new DefaultComboBoxModel();
            _oerProjects.setModel(dcmb);
            System.out.println("Done!");
        }
    }
    
    public void setSelectedProjectName(String projectName)
    {
        _oerProjects.setSelectedItem(projectName);
    }
    
    /**
     * Returns the selected item, or null when nothing is selected.
     */
    public String getSelectedProjectName() {
        return (String)_oerProjects.getSelectedItem();    
    }
  
    private void enableProjectsComboBox(boolean enable) {
        _oerProjects.setEnabled( enable );
    }
    


    /**
     * Finds the named connection in the resource palette's RC instance connection context. Null or
     * empty names and a missing palette context raise plain Exceptions, and a bound object that is
     * not Referenceable fails the cast.
     */
    private static Referenceable getResourcePaletteProvider(String connectionName)
                                                            throws Exception {
        if ((connectionName != null) && (connectionName.length() > 0)) {
            RescatContextRegistry registry = 
                RescatContextRegistry.getInstance();

            RescatContext wsContext = registry.getResourcePaletteContext();
            if (wsContext == null) {
                throw new Exception("Resource Palette context cannot be NULL!");
            }
            RCInstance rcInstance = wsContext.getRcInstance();

            Context connectionCtx = rcInstance.getConnectionContext();
            return (Referenceable)connectionCtx.lookup(connectionName);
        }

        throw new Exception("getResourcePaletteProvider: Connection name can not be null!");
    }     
   
}
