// Stand-in for the IDE's scrolling description text (host program; see README).
package oracle.ide.controls;

import javax.swing.JComponent;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

public class DescriptionScrollPane extends JScrollPane {
    private final JTextArea text = new JTextArea();

    public DescriptionScrollPane() {
        text.setEditable(false);
        text.setLineWrap(true);
        setViewportView(text);
    }

    public void setText(String value) {
        text.setText(value);
    }

    public JComponent getLabelComponent() {
        return text;
    }
}
