// Stand-in for the IDE's action context (host program; see README).
package oracle.ide;

import java.util.HashMap;
import java.util.Map;

import oracle.ide.model.Element;
import oracle.ide.model.Node;

/**
 * Holds a project, the selection array exactly as given, and a free map of named properties.
 */
public class Context {
    private final Node project;
    private final Element[] selection;
    private final Map<String, Object> properties = new HashMap<String, Object>();

    public Context(Node project, Element... selection) {
        this.project = project;
        this.selection = selection;
    }

    public Element[] getSelection() {
        return selection;
    }

    /** The first selected node, or null. */
    public Node getNode() {
        return selection.length > 0 && selection[0] instanceof Node ? (Node)selection[0] : null;
    }

    public Node getProject() {
        return project;
    }

    public Object getProperty(String name) {
        return properties.get(name);
    }

    public void setProperty(String name, Object value) {
        properties.put(name, value);
    }
}
