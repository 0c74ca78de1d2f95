/*
 * Contract for assets that expose URL resources grouped by kind. Callers check isResourceAvailable
 * for a ResourceType, then fetch its URLInfo list with getResources.
 */
package oracle.jdeveloper.rcoeradapter.palette.soa;

import java.util.List;

/**
 * OER Assets that need to handle 1 or more URL resources
 */
public interface IURLResource extends IConsumable {
    public enum ResourceType {
        BIZ("Biz"),
        BPEL("BPEL"),
        COMPONENT_TYPE("Component Type"),
        COMPOSITE("Composite"),
        DECISION("Decision"),
        EDL("EDL"),
        FAULT_POLICY("Fault Policy"),
        FLOW("Flow"),
        JCA("JCA"),
        JAR("Jar"),
        JAVA("Java"),
        MFL("MFL"),
        MPLAN("MPlan"),
        PROXY("Proxy"),
        RULES("Rules"),
        SPRING_BEANS("Spring Beans"),
        TASK("Human Task"),
        TOPLINK("Toplink"),
        WSDL("WSDL"),
        WSPOLICY("WS Policy"),
        XQUERY("XQuery"),
        XSD("XSD"),
        XSLT("XSLT"),
        WADL("WADL");

        private String _displayString;

        private ResourceType(String displayString) {
            _displayString = displayString;
        }

        /**
         * Overrides Enum.toString, so TASK formats as Human Task; name() still returns the
         * constant name for lookups.
         */
        public String toString() {
            return _displayString;
        }
    }

    public boolean isResourceAvailable(ResourceType type);
    public List<URLInfo> getResources(ResourceType type);

}
