// Stand-in for the IDE's wrapping label (host program; see README).
package oracle.ide.controls;

import javax.swing.JTextArea;

public class JWrappedLabel extends JTextArea {
    public JWrappedLabel(String text) {
        super(text);
        setEditable(false);
        setLineWrap(true);
        setWrapStyleWord(true);
        setOpaque(false);
    }
}
