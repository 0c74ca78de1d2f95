/*
 * Supplies the adapter's user-visible text and icon file names as a list resource bundle, with
 * static helpers that look strings up by key and fill placeholders. The static getBundle loads the
 * bundle once and keeps it in a static field, and get, res and format all read through it. The
 * contents table holds the key/value pairs, and the string constants after it repeat each key so
 * callers can refer to it without typing literals.
 */
package oracle.jdeveloper.rcoeradapter.res;

import java.text.MessageFormat;
import java.util.ListResourceBundle;
import java.util.ResourceBundle;

public class OERResourceBundle extends ListResourceBundle {

    /**
     * Bundle shared by all static helpers; it is loaded on first use and never cleared, so a
     * change of default locale after the first lookup is not picked up.
     */
    private static ResourceBundle instance = null;

    /**
     * Loads by this class's own fully qualified name, so the standard ResourceBundle lookup picks
     * a locale-specific subclass named with a language suffix when one is on the class path, and
     * otherwise this class.
     */
    public static final ResourceBundle getBundle() {
        if (instance == null) {
            instance = ResourceBundle.getBundle("oracle.jdeveloper.rcoeradapter.res.OERResourceBundle");
        }
        return instance;
    }

    /**
     * An unknown key makes getString throw MissingResourceException rather than return null, so
     * every key passed here must have a row in contents.
     */
    public static String get(String key) {
        return getBundle().getString(key);
    }

    /**
     * Same lookup as get under a shorter name.
     */
    public static String res(String key) {
        return get(key);
    }

    /**
     * Fills numbered placeholders with MessageFormat: OER_DEFAULT_SET_ERROR with the argument
     * timeout gives the stored sentence with timeout where {0} stood. Extra arguments are ignored.
     * A single quote in a pattern starts quoted text, so it must be doubled to appear in the
     * result.
     */
    public static String format(String key, Object... args) {
        return MessageFormat.format(get(key), args);
    }

    /**
     * Returns the static array itself rather than a copy; ListResourceBundle reads these pairs to
     * build its key lookup.
     */
    public Object[][] getContents() {
        return contents;
    }

    /**
     * Each row is a key followed by its value, and keys must be unique. The last three rows map
     * keys to image file names rather than display text. Strings containing {0} are meant for
     * format; plain get returns them with the placeholder still in place.
     */
    static final Object[][] contents = {
        { "EXTENSION_NAME", "Oracle Enterprise Repository Adapter" },
        { "OWNER_NAME", "Oracle" },
        //repository strings
        {"OER_PROJECTS", "Projects"},
        {"OER_ASSET_TYPES", "Asset Types"},
        {"OER_CATEGORIZATION_TYPES", "Taxonomies"},
        { "OER", "Oracle Enterprise Repository" },
        { "OER_WIZARD_SHORTLABEL", "Oracle Enterprise Repository Connection" },
        { "OER_WIZARD_LONGLABEL", "Launches the Create Oracle Enterprise Repository (OER) Connection wizard, in which you create a connection to an Oracle Enterprise Repository or Oracle API Catalog(OAC). \n\nThis option is always enabled." },


        { "OER_WIZARD_EDIT_TITLE", "Edit Oracle Enterprise Repository Connection" },
        { "OER_WIZARD_CREATE_TITLE", "Create Oracle Enterprise Repository Connection" },
        { "OER_WIZARD_CONNINFO_HINT", "Create Oracle Enterprise Repository (OER) or Oracle API Catalog(OAC) Connection ." },
        { "OER_WIZARD_TITLE_CREATE_CON_IN", "Create Connection in:" },
        { "OER_WIZARD_CONNECTION_EXISTS_IN", "Connections Exists in:" },
        { "OER_WIZARD_RB_APPLICATION_RESOURCES", "&Application Resources" },
        { "OER_WIZARD_RB_RESOURCE_PALETTE", "&IDE Connections" },
        { "OER_WIZARD_CONNECTION_NAME", "Connection &Name:" },
        { "OER_WIZARD_URL_LABEL", "Repository &URL:" },
        { "OER_WIZARD_URL_EXAMPLE", "Example: http://localhost:7101/oer" },
        { "OER_WIZARD_USERNAME_LABEL", "&User Name:" },
        { "OER_WIZARD_PASSWORD_LABEL", "&Password:" },
        { "OER_WIZARD_BUTTON_TEST", "&Test Connection" },
        { "OER_WIZARD_CONNECTION_STATUS", "&Status" },
                        
        {"OER_CONNECTION_ERROR_TITLE", "Error"},
        {"OER_CONNECTION_DUPLICATE_NAME", "Connection name already exists.  Please enter a unique name."},
        {"OER_CONNECTION_INVALID_NAME", "Connection name is not valid. Please enter a valid name."},
        {"OER_CONNECTION_INVALID_URL", "Repository URL is not valid. Please enter a valid URL."},
        {"OER_CONNECTION_BLANK_URL", "Repository URL cannot be left blank. Please enter the Repository URL."},
        {"OER_CONNECTION_INVALID_USERNAME", "Username cannot be left blank. Please enter the username."},
        {"OER_CONNECTION_INVALID_PASSWORD", "Password cannot be left blank. Please enter the password."},
        {"OER_CONNECTION_ERROR_NOCONNECTION_SELECTED", "Select the Oracle Enterprise Repository (OER) connection!"},
        {"OER_CONNECTION_ERROR_NOPROJECT_SELECTED", "Select the Oracle Enterprise Repository (OER) project!"},
        { "OER_TESTCON_SUCCESS", "Success!" },
        { "OAC_WIZARD_URL_EXAMPLE", "Example: http://localhost:8111/oac" },
        { "OER_CONNECTING_TO", "Connecting to:" },
        { "OAC_CONNECTION_MODE", "Oracle API Catalog(OAC)" },
        { "OER_CONNECTION_MODE", "Oracle Enterprise Repository(OER)" },
        { "SET_DEFAULT_OER_CON", "OER/OAC Connection..."}, 
          { "OER_DEFAULT_DESCRIPTION", "Select the Oracle Enterprise Repository (OER) connection you want to use for publishing application assets."},
          { "OER_GEN_DEFAULT_DESCRIPTION", "Select the default Oracle Enterprise Repository (OER) connection or Oracle API Catalog(OAC) connection and project to be used when harvesting and consuming OER assets."},
          { "OER_DEFAULT_DLG_TITLE", "Configure Oracle Enterprise Repository Integration"}, 
          { "OER_DEFAULT_SET_ERROR", "Can not set default connection. {0}"}, 
          {"CONNTYPE_NOT_FOUND_ERROR", "{0} ConnectionType not found!"},

        {"OER_PROJECTMAP_REPPROJ_LABEL", "Repository &Project:"},
        {"OER_PROJECTMAP_OERPROJREADERROR", "Error reading project list from OER connection {0}"},
        {"OER_PROVIDER_NULL", "OER Provider is NULL!"},
        {"OER_PROVIDER_CONNECTING", "Connecting..."},
        {"OER_PROVIDER_CONNECTING2REP", "Connecting to Repository {0}"},
        {"OER_PROVIDER_CONNECT_CANCELLED", "Unable to connect to repository {0}"},
        
        {"OER_ERROR_OPENING_BROWSER", "Error opening Repository asset {0} in the browser"},
        {"OER_OPEN_IN_BROWSER_MENU_LABEL", "View in Repository"},
        {"OER_ERROR_MESSAGE_DEFAULT", "No Error Message returned"},
        {"OER_TOOLTIP_NAME", "Name"},
        {"OER_TOOLTIP_VERSION", "Version"},
        {"OER_TOOLTIP_ID", "ID"},
        {"OER_TOOLTIP_TAXONOMIES", "Taxonomies"},
        {"OER_TOOLTIP_RELATIONSHIPS", "Relationships"},
        {"OER_TOOLTIP_ASSETTYPE", "Asset Type"},
        
        { "OER_CONNECTION_ICON", "oerconnection.png" },
        { "OER_WIZARD_HEADER", "oerconnection_header.png" },
        
        { "OER_ASSET_ICON", "asset.png" }

    };
    /**
     * Each constant's value equals its own name and matches a key in contents. Adding a string
     * means adding both the row and the constant, because a constant without a row makes get
     * throw.
     */
    public static final String EXTENSION_NAME = "EXTENSION_NAME";
    public static final String OWNER_NAME = "OWNER_NAME";
    public static final String OER = "OER";
    public static final String OER_WIZARD_SHORTLABEL = "OER_WIZARD_SHORTLABEL";
    public static final String OER_WIZARD_LONGLABEL = "OER_WIZARD_LONGLABEL";
    public static final String OER_WIZARD_EDIT_TITLE = "OER_WIZARD_EDIT_TITLE";
    public static final String OER_WIZARD_CREATE_TITLE = "OER_WIZARD_CREATE_TITLE";
    public static final String OER_WIZARD_CONNINFO_HINT = "OER_WIZARD_CONNINFO_HINT";
    public static final String OER_WIZARD_TITLE_CREATE_CON_IN = "OER_WIZARD_TITLE_CREATE_CON_IN";
    public static final String OER_WIZARD_CONNECTION_EXISTS_IN = "OER_WIZARD_CONNECTION_EXISTS_IN";
    public static final String OER_WIZARD_RB_APPLICATION_RESOURCES = "OER_WIZARD_RB_APPLICATION_RESOURCES";
    public static final String OER_WIZARD_RB_RESOURCE_PALETTE = "OER_WIZARD_RB_RESOURCE_PALETTE";
    public static final String OER_WIZARD_CONNECTION_NAME = "OER_WIZARD_CONNECTION_NAME";
    public static final String OER_WIZARD_URL_LABEL = "OER_WIZARD_URL_LABEL";
    public static final String OER_WIZARD_URL_EXAMPLE = "OER_WIZARD_URL_EXAMPLE";
    public static final String OER_WIZARD_USERNAME_LABEL = "OER_WIZARD_USERNAME_LABEL";
    public static final String OER_WIZARD_PASSWORD_LABEL = "OER_WIZARD_PASSWORD_LABEL";
    public static final String OER_WIZARD_BUTTON_TEST = "OER_WIZARD_BUTTON_TEST";
    public static final String OER_WIZARD_CONNECTION_STATUS = "OER_WIZARD_CONNECTION_STATUS";
    /**
     * Of the connection-related keys from here on, OER_DEFAULT_SET_ERROR and
     * CONNTYPE_NOT_FOUND_ERROR carry a {0} placeholder and should be resolved with format.
     */
    public static final String OER_CONNECTION_ERROR_TITLE = "OER_CONNECTION_ERROR_TITLE";
    public static final String OER_CONNECTION_DUPLICATE_NAME = "OER_CONNECTION_DUPLICATE_NAME";
    public static final String OER_CONNECTION_INVALID_NAME = "OER_CONNECTION_INVALID_NAME";
    public static final String OER_CONNECTION_INVALID_URL = "OER_CONNECTION_INVALID_URL";
    public static final String OER_CONNECTION_BLANK_URL = "OER_CONNECTION_BLANK_URL";
    public static final String OER_CONNECTION_INVALID_USERNAME = "OER_CONNECTION_INVALID_USERNAME";
    public static final String OER_CONNECTION_INVALID_PASSWORD = "OER_CONNECTION_INVALID_PASSWORD";
    public static final String OER_CONNECTION_ERROR_NOCONNECTION_SELECTED = "OER_CONNECTION_ERROR_NOCONNECTION_SELECTED";
    public static final String OER_CONNECTION_ERROR_NOPROJECT_SELECTED = "OER_CONNECTION_ERROR_NOPROJECT_SELECTED";
    /**
     * OAC_WIZARD_URL_EXAMPLE and OER_WIZARD_URL_EXAMPLE hold example repository URLs as plain
     * text, and OAC_CONNECTION_MODE and OER_CONNECTION_MODE hold the labels for the two connection
     * modes.
     */
    public static final String OER_TESTCON_SUCCESS = "OER_TESTCON_SUCCESS";
    public static final String OAC_WIZARD_URL_EXAMPLE = "OAC_WIZARD_URL_EXAMPLE";
    public static final String OER_CONNECTING_TO = "OER_CONNECTING_TO";
    public static final String OAC_CONNECTION_MODE = "OAC_CONNECTION_MODE";
    public static final String OER_CONNECTION_MODE = "OER_CONNECTION_MODE";
    public static final String SET_DEFAULT_OER_CON = "SET_DEFAULT_OER_CON";
    public static final String OER_DEFAULT_DESCRIPTION = "OER_DEFAULT_DESCRIPTION";
    public static final String OER_GEN_DEFAULT_DESCRIPTION = "OER_GEN_DEFAULT_DESCRIPTION";
    public static final String OER_DEFAULT_DLG_TITLE = "OER_DEFAULT_DLG_TITLE";
    public static final String OER_DEFAULT_SET_ERROR = "OER_DEFAULT_SET_ERROR";
    public static final String CONNTYPE_NOT_FOUND_ERROR = "CONNTYPE_NOT_FOUND_ERROR";

    /**
     * In this group, OER_PROJECTMAP_OERPROJREADERROR, OER_PROVIDER_CONNECTING2REP,
     * OER_PROVIDER_CONNECT_CANCELLED and OER_ERROR_OPENING_BROWSER each expect one argument
     * through format.
     */
    public static final String OER_PROJECTMAP_REPPROJ_LABEL = "OER_PROJECTMAP_REPPROJ_LABEL";
    public static final String OER_PROJECTMAP_OERPROJREADERROR = "OER_PROJECTMAP_OERPROJREADERROR";
    public static final String OER_PROVIDER_NULL = "OER_PROVIDER_NULL";
    /**
     * These three keys sit with the provider group here, although their rows are near the top of
     * contents; the order in either place does not affect lookup.
     */
    public static final String OER_PROJECTS = "OER_PROJECTS";
    public static final String OER_ASSET_TYPES = "OER_ASSET_TYPES";
    public static final String OER_CATEGORIZATION_TYPES = "OER_CATEGORIZATION_TYPES";
    public static final String OER_PROVIDER_CONNECTING = "OER_PROVIDER_CONNECTING";
    public static final String OER_PROVIDER_CONNECTING2REP = "OER_PROVIDER_CONNECTING2REP";
    public static final String OER_PROVIDER_CONNECT_CANCELLED = "OER_PROVIDER_CONNECT_CANCELLED";
    public static final String OER_ERROR_OPENING_BROWSER = "OER_ERROR_OPENING_BROWSER";
    public static final String OER_OPEN_IN_BROWSER_MENU_LABEL = "OER_OPEN_IN_BROWSER_MENU_LABEL";
    public static final String OER_ERROR_MESSAGE_DEFAULT = "OER_ERROR_MESSAGE_DEFAULT";
    
    /**
     * Tooltip labels are plain text and take no arguments.
     */
    public static final String OER_TOOLTIP_NAME = "OER_TOOLTIP_NAME";
    public static final String OER_TOOLTIP_VERSION = "OER_TOOLTIP_VERSION";
    public static final String OER_TOOLTIP_ID = "OER_TOOLTIP_ID";
    public static final String OER_TOOLTIP_TAXONOMIES = "OER_TOOLTIP_TAXONOMIES";
    public static final String OER_TOOLTIP_RELATIONSHIPS = "OER_TOOLTIP_RELATIONSHIPS";
    public static final String OER_TOOLTIP_ASSETTYPE = "OER_TOOLTIP_ASSETTYPE";
    
    
    /**
     * These resolve to image file names rather than display text, so there is nothing for format
     * to fill; read them with get.
     */
    public static final String OER_CONNECTION_ICON = "OER_CONNECTION_ICON";
    public static final String OER_WIZARD_HEADER = "OER_WIZARD_HEADER";
    public static final String OER_ASSET_ICON = "OER_ASSET_ICON";
}
