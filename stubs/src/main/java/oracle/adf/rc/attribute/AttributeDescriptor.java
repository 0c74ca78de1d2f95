// Stand-in for the catalog framework's attribute descriptor (host program; see README).
package oracle.adf.rc.attribute;

public class AttributeDescriptor {
    private final String id;

    public AttributeDescriptor(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
