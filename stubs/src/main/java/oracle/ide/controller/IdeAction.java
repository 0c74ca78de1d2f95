// Stand-in for the IDE's actions (host program; see README): one per command id.
package oracle.ide.controller;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JMenuItem;

import oracle.ide.Context;

public class IdeAction {
    private static final Map<Integer, IdeAction> actions = new HashMap<Integer, IdeAction>();

    private final int commandId;
    private final String label;
    private final List<Controller> controllers = new ArrayList<Controller>();
    private boolean enabled = true;

    private IdeAction(int commandId, String label) {
        this.commandId = commandId;
        this.label = label;
    }

    /**
     * The action of the command, created with the label on first use.
     */
    public static synchronized IdeAction get(int commandId, String className, String label) {
        if (!actions.containsKey(commandId))
            actions.put(commandId, new IdeAction(commandId, label));
        return actions.get(commandId);
    }

    public static synchronized IdeAction find(int commandId) {
        return actions.get(commandId);
    }

    public int getCommandId() {
        return commandId;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void addController(Controller controller) {
        if (!controllers.contains(controller))
            controllers.add(controller);
    }

    /**
     * Every controller updates the action, then each is asked to handle it until one does.
     */
    public void performAction(Context context) {
        for (Controller controller : controllers)
            controller.update(this, context);
        for (Controller controller : controllers) {
            if (controller.handleEvent(this, context))
                return;
        }
    }

    /**
     * A menu item showing the label, which performs the action in the given context.
     */
    JMenuItem createMenuItem(final Context context) {
        JMenuItem item = new JMenuItem(label);
        item.setEnabled(enabled);
        item.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                performAction(context);
            }
        });
        return item;
    }
}
