// Stand-in for the IDE's role (host program; see README).
package oracle.ide.extension;

public class Role {
    private final String id;

    public Role(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
