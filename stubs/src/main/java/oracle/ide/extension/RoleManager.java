// Stand-in for the IDE's role manager (host program; see README). The IDE runs in the role that
// the system property ide.role names, or in the default role.
package oracle.ide.extension;

public class RoleManager {
    public Role getActiveRole() {
        return new Role(System.getProperty("ide.role", "default"));
    }
}
