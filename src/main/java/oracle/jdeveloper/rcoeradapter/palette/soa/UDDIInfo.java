/*
 * Holds one UDDI service key found on a repository asset, plus optional registry details that
 * same-package code sets after construction through the package-private setters. Both display
 * strings are built on first request and cached, so setter calls made after that do not change
 * them.
 */
package oracle.jdeveloper.rcoeradapter.palette.soa;

import oracle.jdeveloper.oer.Asset;
import oracle.jdeveloper.rcoeradapter.res.SOAResourceBundle;

public class UDDIInfo {
    private Asset _asset;
    private String _serviceKey;
    private String _registryName;
    private String _registryURL;
    private String _registryPublishURL;
    private String _registrySecurityURL;

    private String _toString;
    private String _displayString;

    public UDDIInfo(Asset owner, String serviceKey) {
        _asset = owner;
        _serviceKey = serviceKey;
    }

    public Asset getAsset() {
        return _asset;
    }

    public String getServiceKey() {
        return _serviceKey;
    }

    void setRegistryName(String _registryName) {
        this._registryName = _registryName;
    }

    public String getRegistryName() {
        return _registryName;
    }

    void setRegistryURL(String _registryURL) {
        this._registryURL = _registryURL;
    }

    public String getRegistryURL() {
        return _registryURL;
    }

    void setRegistryPublishURL(String _registryPublishURL) {
        this._registryPublishURL = _registryPublishURL;
    }

    public String getRegistryPublishURL() {
        return _registryPublishURL;
    }

    void setRegistrySecurityURL(String _registrySecurityURL) {
        this._registrySecurityURL = _registrySecurityURL;
    }

    public String getRegistrySecurityURL() {
        return _registrySecurityURL;
    }

    /**
     * Shows only the formatted service key; registry details never appear here.
     */
    public String getDisplayString() {
        if (_displayString == null) {
            _displayString = SOAResourceBundle.format("UDDIINFO_DISPLAY_STRING", _serviceKey);
        }
        return _displayString;
    }

    /**
     * Example: an asset of type Endpoint named Orders with only a registry name set gives the line
     * "Endpoint: Orders", then the formatted registry-name line. A registry URL line, when
     * present, has no trailing newline, and the publish and security URLs are never included.
     */
    public String toString() {
        if (_toString == null) {
            StringBuffer buffer = new StringBuffer();
            buffer.append(_asset.getTypeName());
            buffer.append(": ");
            buffer.append(_asset.getName());
            buffer.append("\n");
            if (_registryName != null) {
                buffer.append(SOAResourceBundle.format("UDDIINFO_REGISTRY_NAME", _registryName));
                buffer.append("\n");                
            }
            if (_registryURL != null) {
                buffer.append(SOAResourceBundle.format("UDDIINFO_REGISTRY_URL", _registryURL));
            }
                    
            _toString = buffer.toString();
        }
        return _toString;
    }
}
