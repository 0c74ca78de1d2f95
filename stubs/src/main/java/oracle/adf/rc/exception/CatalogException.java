// Stand-in for the catalog framework's exception (host program; see README).
package oracle.adf.rc.exception;

public class CatalogException extends Exception {
}
