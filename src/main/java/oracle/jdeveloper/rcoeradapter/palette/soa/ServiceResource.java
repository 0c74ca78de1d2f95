/*
 * Collects, on first use, the WSDL locations and UDDI service keys published for one service asset
 * and exposes them through the URL-resource and UDDI-resource interfaces. Each public accessor
 * calls init, which runs readServiceWSDL. That method looks for endpoint assets linked to the
 * service and falls back to interface assets when there are none. For each such root asset it
 * gathers UDDI entries and the URL of its root artifact. Related assets are fetched by ID through
 * the provider's query interface, and deleted, retired or inactive ones are dropped.
 */
package oracle.jdeveloper.rcoeradapter.palette.soa;

import java.net.URL;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Hashtable;
import java.util.List;

import javax.naming.NamingException;

import oracle.adf.rc.core.CatalogReference;
import oracle.adf.rc.core.RepositoryReference;
import oracle.jdeveloper.oer.Asset;
import oracle.jdeveloper.oer.AssetSummary;
import oracle.jdeveloper.oer.OER;
import oracle.jdeveloper.oer.RelationshipType;
import oracle.jdeveloper.rcoeradapter.palette.AssetResource;
import oracle.jdeveloper.rcoeradapter.palette.OERProvider;
import oracle.jdeveloper.rcoeradapter.res.SOAResourceBundle;

/**
 * Represents a Service Asset in OER
 */
public class ServiceResource extends AssetResource implements IURLResource, IUDDIResource {
    /**
     * Set only after readServiceWSDL returns without throwing, so a failed read is attempted again
     * on the next accessor call.
     */
    private boolean _isInit = false;

    /**
     * Distinct WSDL URLs, one per root asset whose root artifact has a URL; getResources hands out
     * this list object itself.
     */
    private List<URLInfo> _wsdlList;
    /**
     * UDDI entries from every root asset, appended in root-asset order with no duplicate check.
     */
    private List<UDDIInfo> _uddiKeyList;

    public ServiceResource(AssetSummary assetSummary, OERProvider provider,
                           RepositoryReference reposRef, CatalogReference catalogRef, Hashtable env) throws NamingException {
        super(assetSummary, provider, reposRef, catalogRef, env);
    }

    /**
     * Catches every Throwable so a repository failure is logged rather than thrown to the caller.
     * readServiceWSDL creates both lists before any lookup, so they are non-null after the first
     * call even when it fails, and may hold entries gathered before the failure; the next call
     * starts over with fresh lists.
     */
    private void init() {
        if (!_isInit) {
            try {
                readServiceWSDL();
                _isInit = true;
            } catch(Throwable t) {
                Helper.logError(SOAResourceBundle.format("RESOURCE_READ_ERROR", IURLResource.ResourceType.WSDL, _assetSummary.getName()), t);
                _isInit = false;
            }
        }
    }

    public String getAssetTypeName() {
        return AssetTypeConstants.SERVICE;
    }


    /**
     * Only WSDL is a supported resource type; any other type reports unavailable.
     */
    public boolean isResourceAvailable(IURLResource.ResourceType resourceType) {
        init();
        if (resourceType == IURLResource.ResourceType.WSDL) {
            return (_wsdlList.size() > 0);
        } else {
            return false;
        }
    }

    /**
     * Returns null, not an empty list, for any type other than WSDL.
     */
    public List<URLInfo> getResources(IURLResource.ResourceType resourceType) {
        init();
        if (resourceType == IURLResource.ResourceType.WSDL) {
            return _wsdlList;
        } else {
            return null;
        }
    }

    public boolean isUDDIInformationAvailable() {
        init();
        return (_uddiKeyList.size() > 0);
    }

    public List<UDDIInfo> getUDDIInformation() {
        init();
        return _uddiKeyList;
    }

    /**
     * Replaces both lists on every call but does not mark the resource initialized; only init does
     * that. An exception from any lookup, such as a duplicate asset ID, leaves the lists with
     * whatever was gathered so far.
     */
    public void readServiceWSDL() throws Exception {
        _wsdlList = new ArrayList<>();
        _uddiKeyList = new ArrayList<>();
        
        Helper.logInfo("Finding Endpoint assets for " + _assetSummary.getName());
        // Endpoint assets take precedence; interface assets are consulted only when no usable
        // endpoint is found.
        List<Asset> rootAssets = findEndpointAssets(getAsset());
        if ((rootAssets.size() == 0)) {
            Helper.logInfo("No Endpoint assets are found. Finding Interface assets for " + _assetSummary.getName());
            
            rootAssets = findInterfaceAssets(getAsset());
        } 
        if (rootAssets == null || rootAssets.size() == 0) {
            Helper.logInfo("No Endpoint or Interface assets found for " + _assetSummary.getName());
            return;
        } else {
            //There may be multiple root assets. Read the WSDL info for each.
            for (Asset rootAsset : rootAssets) {
                //Check for UDDI information.
                List<UDDIInfo> uddiList = Helper.readUDDIInfo(rootAsset);
                // UDDI entries are collected before the root-artifact check, so a root asset
                // without an artifact still contributes its service keys.
                if (uddiList != null && uddiList.size() > 0) {
                    _uddiKeyList.addAll(uddiList);
                }
                //Check for WSDL information.
                Asset rootArtifact = Helper.getRootArtifactAsset(_provider.getOERInterface(), rootAsset);
                if (rootArtifact == null) {
                    Helper.logInfo(SOAResourceBundle.format("NULL_ROOT_ARTIFACT", _assetSummary.getName()));
                    continue;
                }
                URL wsdlURL = Helper.readAssetURL(rootArtifact);
                // Two root assets pointing at the same WSDL text yield one entry, owned by the
                // first of them.
                if (wsdlURL != null && !containsURL(wsdlURL)) {
                    _wsdlList.add(new URLInfo(rootAsset, wsdlURL));
                }
            }
        }
    }

    // Compares by string form to avoid the host lookups done by URL.equals
    private boolean containsURL(URL url) {
        for (URLInfo info : _wsdlList) {
            if (url.toString().equals(info.getURL().toString())) {
                return true;
            }
        }
        return false;
    }

    private List<Asset> findInterfaceAssets(Asset serviceAsset) throws Exception{
        List<Asset> list = new ArrayList<>();

        RelationshipType rt = Helper.getRelationshipType(serviceAsset, RelationshipConstants.Service_Interface);
        if (rt != null) {
            long[] secIds = rt.getSecondaryIDs();
            for (int i = 0; i < secIds.length; i++) {
                Asset asset = assetRead(secIds[i]);
                // Keeps only assets that are neither deleted, retired nor inactive.
                if (asset != null && ! (asset.isDeleted() || asset.isRetired() || asset.isInactive())) {
                    list.add(asset);
                }
            }
        }
        return list;
    }

    private List<Asset> findEndpointAssets(Asset serviceAsset) throws Exception{
        List<Asset> list = new ArrayList<>();

        // The service is on the secondary side of this relationship, so its endpoints are the
        // primary IDs; findInterfaceAssets reads secondary IDs instead.
        RelationshipType rt = Helper.getRelationshipType(serviceAsset, RelationshipConstants.Deployment_Deployed);
        if (rt != null) {
            long[] priIds = rt.getPrimaryIDs();
            for (int i = 0; i < priIds.length; i++) {
                Asset asset = assetRead(priIds[i]);
                if (asset != null && ! (asset.isDeleted() || asset.isRetired() || asset.isInactive())) {
                    list.add(asset);
                }
            }
        }

        return list;
    }

    /**
     * Zero matches yield null, which both callers skip; more than one match throws, which aborts
     * readServiceWSDL and sends init into its error path.
     */
    private Asset assetRead(long id) throws Exception {
          OER oer = _provider.getOERInterface();
          Collection<Asset> assets = oer.getQueryInterface().queryAssetByID(id);
          if (assets == null || assets.size() == 0) {
              return null;
          } else if (assets.size() > 1){
              throw new Exception(SOAResourceBundle.format("DUP_ASSET_ERROR", id));
          }
          return assets.iterator().next();
    }
}
