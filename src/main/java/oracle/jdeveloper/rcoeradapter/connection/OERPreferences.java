/*
 * Preference bean holding the default OER connection and project names, stored in the IDE
 * ClientSetting for this extension under the oer-options key. createOERPreferences registers an
 * empty instance only when none exists. getOERPreferences returns the stored instance, creating it
 * first if needed. Setters mark the object dirty, and copyTo copies all three fields into another
 * instance.
 */
package oracle.jdeveloper.rcoeradapter.connection;

import oracle.ide.config.ClientSetting;
import oracle.ide.model.DefaultDirtyable;
import oracle.javatools.util.Copyable;

public class OERPreferences extends DefaultDirtyable implements Copyable {
    
    public static final String OER_PREFERENCES_KEY = "oer-options";
    
    // Name of the default OER connection.
    private String defaultConnectionName;

    // Used to set what connection should be used for Generic OER
    private String genericOERDefaultConnectionName;
    // Holds the name of the default OER project for the generic OER connection.
    private String genericOERDefaultProjectName;

    public OERPreferences() {
        super();

    }

    /**
     * Any value, null included, is stored and flags the preferences as changed.
     */
    public void setDefaultConnectionName(String connectionName) {
        defaultConnectionName = connectionName;
        markDirty(true);
    }

    public String getDefaultConnectionName() {
        return defaultConnectionName;
    }

    public void setGenericOERDefaultProjectName(String genericOERProjectName) {
        this.genericOERDefaultProjectName = genericOERProjectName;
        markDirty(true);
    }

    public String getGenericOERDefaultProjectName() {
        return genericOERDefaultProjectName;
    }


    /**
     * Reuses the given target if it is non-null, in which case it must be an OERPreferences or the
     * cast fails; otherwise a new instance receives the copy.
     */
    public Object copyTo(Object object) {
        OERPreferences copy =
            object != null ? (OERPreferences)object : new OERPreferences();
        copyToImpl(copy);
        return copy;
    }

    protected final void copyToImpl(OERPreferences copy) {
        copy.defaultConnectionName = defaultConnectionName;
        copy.genericOERDefaultConnectionName = genericOERDefaultConnectionName;
        copy.genericOERDefaultProjectName = genericOERDefaultProjectName;
    }

    public static void createOERPreferences() {
        ClientSetting oerSettings = 
            ClientSetting.findOrCreate("oracle.jdeveloper.rcoeradapter");
        // The check keeps an existing, already loaded instance from being replaced by an empty
        // one.
        if (!oerSettings.hasData(OER_PREFERENCES_KEY))
            oerSettings.putData(OER_PREFERENCES_KEY, new OERPreferences());
    }

    public static OERPreferences getOERPreferences() {
        ClientSetting oerSettings = 
            ClientSetting.findOrCreate("oracle.jdeveloper.rcoeradapter");
        if (!oerSettings.hasData(OER_PREFERENCES_KEY))
            createOERPreferences();

        return (OERPreferences)oerSettings.getData(OER_PREFERENCES_KEY);
    }
}
