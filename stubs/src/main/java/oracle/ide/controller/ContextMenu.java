// Stand-in for the IDE's context menu (host program; see README).
package oracle.ide.controller;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

import oracle.ide.Context;

/**
 * Items made here act on the menu's own context.
 */
public class ContextMenu {
    private final Context context;
    private final JPopupMenu popupMenu = new JPopupMenu();

    public ContextMenu(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public JMenuItem createMenuItem(IdeAction action) {
        return action.createMenuItem(context);
    }

    public void add(JMenuItem item) {
        popupMenu.add(item);
    }

    public JPopupMenu getPopupMenu() {
        return popupMenu;
    }
}
