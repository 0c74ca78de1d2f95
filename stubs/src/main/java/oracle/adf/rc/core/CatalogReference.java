// Stand-in for the catalog framework's catalog reference (host program; see README).
package oracle.adf.rc.core;

public class CatalogReference {
}
