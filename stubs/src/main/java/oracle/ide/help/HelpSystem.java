// Stand-in for the IDE's help system (host program; see README): topics are recorded on their
// component; there is no help viewer.
package oracle.ide.help;

import javax.swing.JComponent;

public class HelpSystem {
    private static final HelpSystem helpSystem = new HelpSystem();

    public static HelpSystem getHelpSystem() {
        return helpSystem;
    }

    public void registerTopic(JComponent component, String topicId) {
        component.putClientProperty("help.topic", topicId);
    }
}
