// Stand-in for the Resource Palette's registry (host program; see README).
package oracle.jdeveloper.rescat2.model.registry;

public class RescatContextRegistry {
    private static final RescatContextRegistry instance = new RescatContextRegistry();

    private final RescatContext resourcePaletteContext = new RescatContext();

    public static RescatContextRegistry getInstance() {
        return instance;
    }

    public RescatContext getResourcePaletteContext() {
        return resourcePaletteContext;
    }
}
