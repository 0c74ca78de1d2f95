// Stand-in for the IDE's HTML viewer (host program; see README): it shows the address it is asked
// to open and renders nothing.
package oracle.jdeveloper.webapp.html;

import java.io.IOException;
import java.net.URL;

import javax.swing.JFrame;
import javax.swing.JLabel;

public class HtmlViewer {
    private static final HtmlViewer viewer = new HtmlViewer();

    public static HtmlViewer getHtmlViewer() {
        return viewer;
    }

    public void openHtmlPage(URL url) throws IOException {
        JFrame page = new JFrame(url.toExternalForm());
        page.add(new JLabel(url.toExternalForm()));
        page.pack();
        page.setVisible(true);
    }
}
