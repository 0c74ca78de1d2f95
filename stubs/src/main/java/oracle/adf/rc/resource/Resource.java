// Stand-in for the catalog framework's resource contract (host program; see README): the palette
// hands resources to the registered recognizers.
package oracle.adf.rc.resource;

public interface Resource {
}
