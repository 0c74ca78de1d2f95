// Stand-in for the Resource Palette's controller (host program; see README): its Open command.
package oracle.jdeveloper.rescat2;

import oracle.ide.Ide;

public class ResCatController {
    public static final int OPEN_RESOURCE_ID = Ide.findOrCreateCmdID("OPEN_RESOURCE");
}
