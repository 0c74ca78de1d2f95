// Stand-in for the catalog framework's resource type (host program; see README).
package oracle.adf.rc.resource;

public class ResourceType {
}
