/*
 * Pairs a WSDL URL with the repository asset that supplied it; the display string is the URL text
 * and toString gives the asset's type and name, each computed once and cached.
 */
package oracle.jdeveloper.rcoeradapter.palette.soa;

import java.net.URL;

import oracle.jdeveloper.oer.Asset;

public class URLInfo {
    private Asset _asset;
    private URL _url;

    private String _toString;
    private String _displayString;
    
    public URLInfo(Asset owner, URL url) {
        _asset = owner;
        _url = url;
    }
    
    public Asset getAsset() {
        return _asset;
    }

    public URL getURL() {
        return _url;
    }

    public String getDisplayString() {
        if (_displayString == null) {
            _displayString = getURL().toString();
        }
        return _displayString;
    }
    
    /**
     * For an asset of type Endpoint named Orders this yields "Endpoint: Orders"; the URL is left
     * out.
     */
    public String toString() {
        if (_toString == null) {
            StringBuffer buffer = new StringBuffer();
            buffer.append(_asset.getTypeName());
            buffer.append(": ");
            buffer.append(_asset.getName());
            _toString = buffer.toString();
        }
        return _toString;
    }
}
