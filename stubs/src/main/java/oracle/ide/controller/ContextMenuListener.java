// Stand-in for the IDE's context-menu listener contract (host program; see README).
package oracle.ide.controller;

import oracle.ide.Context;

public interface ContextMenuListener {
    void menuWillShow(ContextMenu contextMenu);

    void menuWillHide(ContextMenu contextMenu);

    boolean handleDefaultAction(Context context);
}
