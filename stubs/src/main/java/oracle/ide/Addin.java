// Stand-in for the IDE's add-in contract (host program; see README).
package oracle.ide;

public interface Addin {
    void initialize();
}
