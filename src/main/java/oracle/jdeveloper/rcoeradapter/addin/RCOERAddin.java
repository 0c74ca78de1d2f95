package oracle.jdeveloper.rcoeradapter.addin;

import javax.swing.JMenuItem;

import oracle.ide.Addin;
import oracle.ide.Ide;
import oracle.ide.controller.IdeAction;
import oracle.ide.controller.MenuManager;
import oracle.ide.controller.Menubar;
import oracle.jdeveloper.rcoeradapter.connection.OERPreferences;

/**
 * Initializes the resource catalog adapter for OER.
 *
 * Registers menu items for configuring the OER connections.
 *
 */
public class RCOERAddin implements Addin {
    
    /**
     * Preferences are created before the menu item exists, so the dialog opened from Tools always
     * finds a stored OERPreferences.
     */
    public void initialize() {
        // Create OER extension preferences if they do not exist yet
        OERPreferences.createOERPreferences();
    
        // The command is looked up by the same name that OERActionsController.handleEvent matches
        // on.
        int actionId = Ide.findCmdID("MENU_SET_DEFAULT_OER_CON");
        IdeAction firstAction = IdeAction.find(actionId);

        Menubar menubar = Ide.getMenubar();
        JMenuItem firstActionMenu = menubar.createMenuItem(firstAction, 
                                                           Float.MAX_VALUE);
        menubar.add(firstActionMenu, MenuManager.getJMenu("Tools"));    
    }
}
