// Stand-in for the IDE's menu lookup (host program; see README).
package oracle.ide.controller;

import javax.swing.JMenu;

import oracle.ide.Ide;

public class MenuManager {
    /**
     * The main menu with that title, added to the menu bar on first use.
     */
    public static JMenu getJMenu(String title) {
        Menubar menubar = Ide.getMenubar();
        for (int i = 0; i < menubar.getMenuCount(); i++) {
            if (menubar.getMenu(i).getText().equals(title))
                return menubar.getMenu(i);
        }
        return menubar.add(new JMenu(title));
    }
}
