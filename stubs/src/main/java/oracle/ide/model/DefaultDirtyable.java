// Stand-in for the IDE's dirty-state base class (host program; see README).
package oracle.ide.model;

public class DefaultDirtyable {
    private boolean dirty;

    public void markDirty(boolean dirty) {
        this.dirty = dirty;
    }
}
