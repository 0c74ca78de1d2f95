// Stand-in for the repository client (a server that can't be had: working replacement; see README).
package oracle.jdeveloper.oer;

public class Relationship {
    private final String targetRoleName;
    private final AssetSummary target;

    Relationship(String targetRoleName, AssetSummary target) {
        this.targetRoleName = targetRoleName;
        this.target = target;
    }

    public String getTargetRoleName() {
        return targetRoleName;
    }

    public AssetSummary getTarget() {
        return target;
    }
}
