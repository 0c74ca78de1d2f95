// Stand-in for the IDE's URL helper (host program; see README).
package oracle.ide.net;

import java.net.MalformedURLException;
import java.net.URL;

public class URLFactory {
    /** Null for a malformed address. */
    public static URL newURL(String spec) {
        try {
            return new URL(spec);
        } catch (MalformedURLException e) {
            return null;
        }
    }
}
