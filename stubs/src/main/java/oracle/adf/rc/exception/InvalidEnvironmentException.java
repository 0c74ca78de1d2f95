// Stand-in for the catalog framework's environment error (host program; see README).
package oracle.adf.rc.exception;

import java.util.Arrays;

import javax.naming.NamingException;

public class InvalidEnvironmentException extends NamingException {
    public InvalidEnvironmentException(String key, Object[] arguments) {
        super(key + " " + Arrays.toString(arguments));
    }
}
