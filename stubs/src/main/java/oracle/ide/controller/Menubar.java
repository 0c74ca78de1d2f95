// Stand-in for the IDE's menu bar (host program; see README).
package oracle.ide.controller;

import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;

import oracle.ide.Context;

public class Menubar extends JMenuBar {
    /**
     * Menu bar items act in an empty context. Sections are not kept apart.
     */
    public JMenuItem createMenuItem(IdeAction action, float section) {
        return action.createMenuItem(new Context(null));
    }

    public void add(JMenuItem item, JMenu menu) {
        menu.add(item);
    }
}
