// Stand-in for the catalog framework's environment constants (host program; see README).
package oracle.adf.rc;

public interface EnvironmentConstants {
}
