/*
 * Handles IDE command events: an action carrying the command ID registered as
 * MENU_SET_DEFAULT_OER_CON opens the modal default-connection dialog and reports the event
 * handled.
 */
package oracle.jdeveloper.rcoeradapter.actions;

import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.controller.Controller;
import oracle.ide.controller.IdeAction;
import oracle.jdeveloper.rcoeradapter.connection.DefaultConnectionDialog;

public class OERActionsController implements Controller {

    public OERActionsController() {
        super();
    }
    
    public boolean handleEvent(IdeAction ideAction, Context context) {
        if (ideAction.getCommandId() == Ide.findCmdID("MENU_SET_DEFAULT_OER_CON").intValue()) {
            DefaultConnectionDialog d = new DefaultConnectionDialog();
            d.runDialog();        
            return true;
        }
        return false;
    }

    /**
     * Returns true for every action, so this controller never disables any action.
     */
    public boolean update(IdeAction ideAction, Context context) {
        return true;
    }
}
