/*
 * Palette resource for interface assets that exposes at most one WSDL URL, the download link of
 * the asset's root artifact. The list is filled lazily: isResourceAvailable and getResources each
 * call init, which runs readInterfaceWSDL and sets the done flag only on success, so a failed read
 * is retried on the next call. For any other ResourceType the resource is reported unavailable,
 * and getResources returns null.
 */
package oracle.jdeveloper.rcoeradapter.palette.soa;

import java.net.URL;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

import javax.naming.NamingException;

import oracle.adf.rc.core.CatalogReference;
import oracle.adf.rc.core.RepositoryReference;
import oracle.jdeveloper.oer.Asset;
import oracle.jdeveloper.oer.AssetSummary;
import oracle.jdeveloper.rcoeradapter.palette.AssetResource;
import oracle.jdeveloper.rcoeradapter.palette.OERProvider;
import oracle.jdeveloper.rcoeradapter.res.SOAResourceBundle;

public class InterfaceResource extends AssetResource implements IURLResource {


    private List<URLInfo> _wsdlList;
    private boolean _isInit = false;

    public InterfaceResource(AssetSummary assetSummary,
                             OERProvider provider,
                             RepositoryReference reposRef,
                             CatalogReference catalogRef, 
                             Hashtable env) throws NamingException {
        super(assetSummary, provider, reposRef, catalogRef, env);

    }

    private void init() {
        if (!_isInit) {
            try {
                readInterfaceWSDL();
                _isInit = true;
            } catch (Throwable e) {
                Helper.logError(SOAResourceBundle.format("RESOURCE_READ_ERROR",
                                    IURLResource.ResourceType.WSDL,
                                    _assetSummary.getName()), e);
                _isInit = false;
            }
        }
    }

    @Override
    public String getAssetTypeName() {
        return AssetTypeConstants.INTERFACE;
    }


    public boolean isResourceAvailable(IURLResource.ResourceType type) {
        init();
        if (type == IURLResource.ResourceType.WSDL)
            return _wsdlList.size() > 0;
        return false;
    }

    public List<URLInfo> getResources(IURLResource.ResourceType type) {
        init();
        if (type == IURLResource.ResourceType.WSDL)
            return _wsdlList;
        return null;
    }

    public void readInterfaceWSDL() throws Exception {
        // A fresh list is made on every read, before the early returns, so a missing root artifact
        // or URL leaves an empty list and not the previous one.
        _wsdlList = new ArrayList<URLInfo>();

        Asset rootArtifact =
            _provider.getOERInterface().getRootArtifactAsset(getAsset());

        if (rootArtifact == null) {
            Helper.logInfo(SOAResourceBundle.format("NULL_ROOT_ARTIFACT",
                                                    _assetSummary.getName()));
            return;
        }

        URL wsdlURL = Helper.readAssetURL(rootArtifact);
        if (wsdlURL == null)
            return;

        if (!_wsdlList.contains(wsdlURL))
            _wsdlList.add(new URLInfo(rootArtifact, wsdlURL));
    }


}
