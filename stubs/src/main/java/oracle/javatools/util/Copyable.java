// Stand-in for the IDE's copy contract (host program; see README).
package oracle.javatools.util;

public interface Copyable {
    Object copyTo(Object target);
}
