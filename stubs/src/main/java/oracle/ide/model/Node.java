// Stand-in for the IDE's node (host program; see README): an element for a file, or for whatever a
// subclass shows.
package oracle.ide.model;

import java.io.File;
import java.net.URL;

import javax.swing.Icon;

public class Node implements Element {
    private URL url;

    public Node() {
    }

    public Node(URL url) {
        this.url = url;
    }

    public URL getURL() {
        return url;
    }

    /** The file name of the URL. */
    public String getShortLabel() {
        return url == null ? null : new File(url.getPath()).getName();
    }

    /** The path of the URL. */
    public String getLongLabel() {
        return url == null ? getShortLabel() : url.getPath();
    }

    public Icon getIcon() {
        return null;
    }

    public String getToolTipText() {
        return getLongLabel();
    }
}
