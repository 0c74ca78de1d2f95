// Stand-in for the IDE's client settings (host program; see README), kept in memory.
package oracle.ide.config;

import java.util.HashMap;
import java.util.Map;

/**
 * One shared instance per name, each holding an untyped key-value map.
 */
public class ClientSetting {
    private static final Map<String, ClientSetting> settings = new HashMap<String, ClientSetting>();

    private final Map<String, Object> data = new HashMap<String, Object>();

    public static synchronized ClientSetting findOrCreate(String name) {
        if (!settings.containsKey(name))
            settings.put(name, new ClientSetting());
        return settings.get(name);
    }

    public boolean hasData(String key) {
        return data.containsKey(key);
    }

    public void putData(String key, Object value) {
        data.put(key, value);
    }

    public Object getData(String key) {
        return data.get(key);
    }
}
