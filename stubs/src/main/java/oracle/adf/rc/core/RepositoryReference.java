// Stand-in for the catalog framework's repository reference (host program; see README): the
// repository id is the connection's name at every depth.
package oracle.adf.rc.core;

public class RepositoryReference {
    private final String repositoryId;

    public RepositoryReference(String repositoryId) {
        this.repositoryId = repositoryId;
    }

    public RepositoryReference(RepositoryReference parent, String name) {
        this(parent.getRepositoryId());
    }

    public String getRepositoryId() {
        return repositoryId;
    }
}
