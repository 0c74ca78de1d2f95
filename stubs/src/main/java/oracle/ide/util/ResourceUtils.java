// Stand-in for the IDE's label helpers (host program; see README): "&" marks the mnemonic.
package oracle.ide.util;

import java.awt.Component;

import javax.swing.AbstractButton;
import javax.swing.JLabel;

public class ResourceUtils {
    public static void resLabel(JLabel label, Component target, String text) {
        int marker = text.indexOf('&');
        label.setText(text.replaceFirst("&", ""));
        if (marker >= 0)
            label.setDisplayedMnemonic(text.charAt(marker + 1));
        label.setLabelFor(target);
    }

    public static void resButton(AbstractButton button, String text) {
        int marker = text.indexOf('&');
        button.setText(text.replaceFirst("&", ""));
        if (marker >= 0)
            button.setMnemonic(text.charAt(marker + 1));
    }
}
