// Stand-in for the framework's secure reference address (host program; see README): its content
// is kept as characters.
package oracle.adf.share.jndi;

import javax.naming.RefAddr;

public class SecureRefAddr extends RefAddr {
    private final char[] value;

    public SecureRefAddr(String type, char[] value) {
        super(type);
        this.value = value.clone();
    }

    public String getName() {
        return getType();
    }

    public char[] getCharValue() {
        return value.clone();
    }

    public Object getContent() {
        return getCharValue();
    }
}
