// Stand-in for the catalog framework's resource types (host program; see README): none are
// registered, so no resource has one.
package oracle.adf.rc.resource;

public class ResourceTypeManager {
    private static final ResourceTypeManager instance = new ResourceTypeManager();

    public static ResourceTypeManager getInstance() {
        return instance;
    }

    public ResourceType findResourceType(Resource resource) {
        return null;
    }
}
