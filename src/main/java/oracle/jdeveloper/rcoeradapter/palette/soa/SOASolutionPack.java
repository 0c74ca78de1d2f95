/*
 * Decides whether a repository has the SOA asset types installed, and maps asset summaries to the
 * palette resource class for their type. isSolutionPackInstalled caches one answer per OER
 * instance in a static map, so a repository's asset types are fetched only on its first check.
 * getAssetResource is a chain of exact type-name comparisons, each building a resource from the
 * same five arguments. canShowAssetType names a narrower set of eight types for the palette to
 * list.
 */
package oracle.jdeveloper.rcoeradapter.palette.soa;

import java.util.Collection;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;

import javax.naming.NamingException;

import oracle.adf.rc.core.CatalogReference;
import oracle.adf.rc.core.RepositoryReference;
import oracle.jdeveloper.oer.AssetSummary;
import oracle.jdeveloper.oer.AssetType;
import oracle.jdeveloper.oer.OER;
import oracle.jdeveloper.oer.RepositoryException;
import oracle.jdeveloper.rcoeradapter.palette.AssetResource;
import oracle.jdeveloper.rcoeradapter.palette.OERProvider;

public class SOASolutionPack {
    /**
     * Keyed by the OER object itself, so lookups rely on its equals and hashCode. Entries are
     * never removed, so an answer stays cached for the life of the class.
     */
    private static Map<OER, Boolean> isPackInstalledMap = new HashMap<OER, Boolean>();

    public static boolean isSolutionPackInstalled(OER oer) throws RepositoryException {
        // containsKey is used instead of get so that a cached FALSE is not taken for a missing
        // entry.
        if (!isPackInstalledMap.containsKey(oer)) {
            Collection<AssetType> types = oer.getAssetTypes();
            // FALSE is stored before the scan so a repository with neither marker type is cached
            // as not installed. If getAssetTypes throws, nothing has been cached yet and the next
            // call tries again.
            isPackInstalledMap.put(oer, Boolean.FALSE);
            // Types are visited in the collection's iteration order, and the loop stops at the
            // first marker found.
            for (AssetType type : types) {
                // Either marker is enough; for example, a repository whose only SOA type is API
                // still counts as installed.
                if (AssetTypeConstants.COMPOSITE.equals(type.getName())
                    || AssetTypeConstants.API.equals(type.getName())) {
                    isPackInstalledMap.put(oer, Boolean.TRUE);
                    break;
                }

            }
        }

        // After the block above, the key is always present, so get never returns null here.
        return isPackInstalledMap.get(oer).booleanValue();
    }

    /**
     * Maps an asset's type name to its palette resource. Returns null for an asset with no type or
     * a name with no branch below. canShowAssetType decides only which types the palette lists.
     */
    public static AssetResource getAssetResource(AssetSummary asset, OERProvider provider,
                                          RepositoryReference reposRef, CatalogReference catalogRef, Hashtable env) throws NamingException {
        AssetType at = asset.getAssetType();
        if (at == null)
            return null;
        String assetType = at.getName();

        // Each test calls equals on the constant, so a null type name matches no branch and falls
        // through to null.
        if (AssetTypeConstants.ARTIFACT_COMPOSITE.equals(assetType))
            return new ArtifactCompositeResource(asset, provider, reposRef, catalogRef, env);

        if (AssetTypeConstants.SERVICE.equals(assetType))
                return new ServiceResource(asset, provider, reposRef, catalogRef, env);
       
        if (AssetTypeConstants.ARTIFACT_XSD.equals(assetType))
                return new ArtifactXSDResource(asset, provider, reposRef, catalogRef, env);
        
        if (AssetTypeConstants.ARTIFACT_XSLT.equals(assetType))
                return new ArtifactXSLTResource(asset, provider, reposRef, catalogRef, env);
        
        if (AssetTypeConstants.BUSINESS_PROCESS_BPEL.equals(assetType))
                return new BusinessProcessBPELResource(asset, provider, reposRef, catalogRef, env);
        
        if (AssetTypeConstants.ARTIFACT_WSDL.equals(assetType))
                return new ArtifactWSDLResource(asset, provider, reposRef, catalogRef, env);
        
        if (AssetTypeConstants.ARTIFACT_EDL.equals(assetType))
                return new ArtifactEDLResource(asset, provider, reposRef, catalogRef, env);

        
        if (AssetTypeConstants.ADAPTER.equals(assetType))
                return new AdapterResource(asset, provider, reposRef, catalogRef, env);

        if (AssetTypeConstants.ADAPTER_CONFIGURATION.equals(assetType))
                return new AdapterConfigurationResource(asset, provider, reposRef, catalogRef, env);
        
        if (AssetTypeConstants.ARTIFACT_BIZ.equals(assetType))
                return new ArtifactBizResource(asset, provider, reposRef, catalogRef, env);
        
        if (AssetTypeConstants.ARTIFACT_BPEL.equals(assetType))
                return new ArtifactBPELResource(asset, provider, reposRef, catalogRef, env);
        
        if (AssetTypeConstants.ARTIFACT_COMPONENT_TYPE.equals(assetType))
                return new ArtifactComponentTypeResource(asset, provider, reposRef, catalogRef, env);
        
        if (AssetTypeConstants.ARTIFACT_DECS.equals(assetType))
                return new ArtifactDecsResource(asset, provider, reposRef, catalogRef, env);
            
        if (AssetTypeConstants.ARTIFACT_FAULT_POLICIES.equals(assetType))
                return new ArtifactFaultPoliciesResource(asset, provider, reposRef, catalogRef, env);
        
        if (AssetTypeConstants.ARTIFACT_FLOW.equals(assetType))
                return new ArtifactFlowResource(asset, provider, reposRef, catalogRef, env);
        
        if (AssetTypeConstants.ARTIFACT_JAR.equals(assetType))
                return new ArtifactJarResource(asset, provider, reposRef, catalogRef, env);
        
        if (AssetTypeConstants.ARTIFACT_JAVA.equals(assetType))
                return new ArtifactJavaResource(asset, provider, reposRef, catalogRef, env);
        
        if (AssetTypeConstants.ARTIFACT_JCA.equals(assetType))
                return new ArtifactJCAResource(asset, provider, reposRef, catalogRef, env);
        
        if (AssetTypeConstants.ARTIFACT_MFL.equals(assetType))
                return new ArtifactMFLResource(asset, provider, reposRef, catalogRef, env);
        
        if (AssetTypeConstants.ARTIFACT_MPLAN.equals(assetType))
                return new ArtifactMPlanResource(asset, provider, reposRef, catalogRef, env);
        
        if (AssetTypeConstants.ARTIFACT_PROXY.equals(assetType))
                return new ArtifactProxyResource(asset, provider, reposRef, catalogRef, env);
            
        if (AssetTypeConstants.ARTIFACT_RULES.equals(assetType))
                return new ArtifactRulesResource(asset, provider, reposRef, catalogRef, env);
        
        if (AssetTypeConstants.ARTIFACT_SPRING_BEANS.equals(assetType))
                return new ArtifactSpringBeansResource(asset, provider, reposRef, catalogRef, env);
        
        if (AssetTypeConstants.ARTIFACT_TASK.equals(assetType))
                return new ArtifactTaskResource(asset, provider, reposRef, catalogRef, env);
    
        if (AssetTypeConstants.ARTIFACT_TOPLINK.equals(assetType))
                return new ArtifactToplinkResource(asset, provider, reposRef, catalogRef, env);
        
        if (AssetTypeConstants.ARTIFACT_WSPOLICY.equals(assetType))
                return new ArtifactWSPolicyResource(asset, provider, reposRef, catalogRef, env);
        
        if (AssetTypeConstants.ARTIFACT_XQUERY.equals(assetType))
                return new ArtifactXQueryResource(asset, provider, reposRef, catalogRef, env);
        
        // Every branch passes the same five arguments through unchanged. Supporting another type
        // means a constant in AssetTypeConstants and a branch here, plus an entry in
        // canShowAssetType if the palette should list it.
        if (AssetTypeConstants.BUSINESS_RULE.equals(assetType))
                return new BusinessRuleResource(asset, provider, reposRef, catalogRef, env);

        if (AssetTypeConstants.COMPOSITE.equals(assetType))
                return new CompositeResource(asset, provider, reposRef, catalogRef, env);
        
        // Matching is exact, so the longer composite deployment names never hit the plain
        // composite branch above, and each gets its own class.
        if (AssetTypeConstants.COMPOSITE_DEPLOYMENT.equals(assetType))
                return new CompositeDeploymentResource(asset, provider, reposRef, catalogRef, env);
  
        if (AssetTypeConstants.COMPOSITE_DEPLOYMENT_REFERENCE.equals(assetType))
                return new CompositeDeploymentReferenceResource(asset, provider, reposRef, catalogRef, env);
        
        if (AssetTypeConstants.COMPOSITE_DEPLOYMENT_SERVICE.equals(assetType))
                return new CompositeDeploymentServiceResource(asset, provider, reposRef, catalogRef, env);
        
        if (AssetTypeConstants.COMPOSITE_SERVICE.equals(assetType))
                return new CompositeServiceResource(asset, provider, reposRef, catalogRef, env);

        if (AssetTypeConstants.COMPOSITE_REFERENCE.equals(assetType))
                return new CompositeReferenceResource(asset, provider, reposRef, catalogRef, env);
        
        if (AssetTypeConstants.DEPLOYMENT_BPEL.equals(assetType))
                return new DeploymentBPELResource(asset, provider, reposRef, catalogRef, env);
        
        // Endpoint assets are also the only type for which Helper.readUDDIInfo returns a list
        // rather than null.
        if (AssetTypeConstants.ENDPOINT.equals(assetType))
                return new EndpointResource(asset, provider, reposRef, catalogRef, env);
        
        if (AssetTypeConstants.ENTERPRISE_APPLICATION.equals(assetType))
                return new EnterpriseApplicationResource(asset, provider, reposRef, catalogRef, env);
        
        if (AssetTypeConstants.ENTERPRISE_APPLICATION_DEPLOYMENT.equals(assetType))
                return new EnterpriseApplicationDeploymentResource(asset, provider, reposRef, catalogRef, env);
        
       
        if (AssetTypeConstants.FAULT_POLICY.equals(assetType))
                return new FaultPolicyResource(asset, provider, reposRef, catalogRef, env);
        
        if (AssetTypeConstants.HUMAN_TASK.equals(assetType))
                return new HumanTaskResource(asset, provider, reposRef, catalogRef, env);
      
        // InterfaceResource's own constructor reads no WSDL; that happens on its first
        // isResourceAvailable or getResources call.
        if (AssetTypeConstants.INTERFACE.equals(assetType))
                return new InterfaceResource(asset, provider, reposRef, catalogRef, env);
        
        if (AssetTypeConstants.SPRING_CONTEXT.equals(assetType))
                return new SpringContextResource(asset, provider, reposRef, catalogRef, env);
        
        // API is also one of the two marker types that isSolutionPackInstalled looks for.
        if (AssetTypeConstants.API.equals(assetType))
                return new APIResource(asset, provider, reposRef, catalogRef, env);
        

        // Any type not matched above gives null, including repository types with no resource
        // class, so callers must handle a missing resource.
        return null;
    }


    /**
     * The eight listed types are composite artifacts, services, XSLT, BPEL business processes,
     * EDL, WSDL, XSD and API. Each has a branch in getAssetResource, but many types that method
     * handles, such as endpoints or interfaces, return false here.
     */
    public static boolean canShowAssetType(String assetType) {
        // A null assetType returns false, because equals is called on the constants.
        if (AssetTypeConstants.ARTIFACT_COMPOSITE.equals(assetType) || AssetTypeConstants.SERVICE.equals(assetType)
            || AssetTypeConstants.ARTIFACT_XSLT.equals(assetType) || AssetTypeConstants.BUSINESS_PROCESS_BPEL.equals(assetType)
            || AssetTypeConstants.ARTIFACT_EDL.equals(assetType) || AssetTypeConstants.ARTIFACT_WSDL.equals(assetType)
            || AssetTypeConstants.ARTIFACT_XSD.equals(assetType) || AssetTypeConstants.API.equals(assetType))
                return true;
        
        return false;
    }


}
