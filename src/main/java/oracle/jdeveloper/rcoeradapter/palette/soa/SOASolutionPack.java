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

/**
 * Decides whether SOA assets are shown for a repository, and which palette resource class wraps
 * each asset type.
 */
public class SOASolutionPack {
    /**
     * The cache is keyed by the OER instance, so a different OER object for the same repository is
     * queried again.
     */
    private static Map<OER, Boolean> isPackInstalledMap = new HashMap<OER, Boolean>();

    /**
     * Computed once per OER and cached for the life of the class. Asset types added to the
     * repository later are not seen.
     */
    public static boolean isSolutionPackInstalled(OER oer) throws RepositoryException {
        if (!isPackInstalledMap.containsKey(oer)) {
            // If this throws, nothing is cached and the next call asks the repository again.
            Collection<AssetType> types = oer.getAssetTypes();
            // FALSE is stored first, so a repository with neither type is cached as not installed.
            // The get below therefore never returns null.
            isPackInstalledMap.put(oer, Boolean.FALSE);
            for (AssetType type : types) {
                // Either a "Composite" or an "API" asset type marks the pack as installed.
                if ("Composite".equals(type.getName()) || "API".equals(type.getName())) {
                    isPackInstalledMap.put(oer, Boolean.TRUE);
                    break;
                }

            }
        }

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

        // Names are matched exactly and case-sensitively, e.g. "Artifact: XSD", with a space after
        // the colon.
        if ("Artifact: Composite".equals(assetType))
            return new ArtifactCompositeResource(asset, provider, reposRef, catalogRef, env);

        if ("Service".equals(assetType))
                return new ServiceResource(asset, provider, reposRef, catalogRef, env);
       
        if ("Artifact: XSD".equals(assetType))
                return new ArtifactXSDResource(asset, provider, reposRef, catalogRef, env);
        
        if ("Artifact: XSLT".equals(assetType))
                return new ArtifactXSLTResource(asset, provider, reposRef, catalogRef, env);
        
        if ("Business Process: BPEL".equals(assetType))
                return new BusinessProcessBPELResource(asset, provider, reposRef, catalogRef, env);
        
        if ("Artifact: WSDL".equals(assetType))
                return new ArtifactWSDLResource(asset, provider, reposRef, catalogRef, env);
        
        if ("Artifact: EDL".equals(assetType))
                return new ArtifactEDLResource(asset, provider, reposRef, catalogRef, env);

        
        if ("Adapter".equals(assetType))
                return new AdapterResource(asset, provider, reposRef, catalogRef, env);

        if ("Adapter Configuration".equals(assetType))
                return new AdapterConfigurationResource(asset, provider, reposRef, catalogRef, env);
        
        if ("Artifact: Biz".equals(assetType))
                return new ArtifactBizResource(asset, provider, reposRef, catalogRef, env);
        
        if ("Artifact: BPEL".equals(assetType))
                return new ArtifactBPELResource(asset, provider, reposRef, catalogRef, env);
        
        if ("Artifact: ComponentType".equals(assetType))
                return new ArtifactComponentTypeResource(asset, provider, reposRef, catalogRef, env);
        
        if ("Artifact: Decs".equals(assetType))
                return new ArtifactDecsResource(asset, provider, reposRef, catalogRef, env);
            
        if ("Artifact: FaultPolicies".equals(assetType))
                return new ArtifactFaultPoliciesResource(asset, provider, reposRef, catalogRef, env);
        
        if ("Artifact: Flow".equals(assetType))
                return new ArtifactFlowResource(asset, provider, reposRef, catalogRef, env);
        
        if ("Artifact: Jar".equals(assetType))
                return new ArtifactJarResource(asset, provider, reposRef, catalogRef, env);
        
        if ("Artifact: Java".equals(assetType))
                return new ArtifactJavaResource(asset, provider, reposRef, catalogRef, env);
        
        if ("Artifact: JCA".equals(assetType))
                return new ArtifactJCAResource(asset, provider, reposRef, catalogRef, env);
        
        if ("Artifact: MFL".equals(assetType))
                return new ArtifactMFLResource(asset, provider, reposRef, catalogRef, env);
        
        if ("Artifact: MPlan".equals(assetType))
                return new ArtifactMPlanResource(asset, provider, reposRef, catalogRef, env);
        
        if ("Artifact: Proxy".equals(assetType))
                return new ArtifactProxyResource(asset, provider, reposRef, catalogRef, env);
            
        if ("Artifact: Rules".equals(assetType))
                return new ArtifactRulesResource(asset, provider, reposRef, catalogRef, env);
        
        if ("Artifact: SpringBeans".equals(assetType))
                return new ArtifactSpringBeansResource(asset, provider, reposRef, catalogRef, env);
        
        if ("Artifact: Task".equals(assetType))
                return new ArtifactTaskResource(asset, provider, reposRef, catalogRef, env);
    
        if ("Artifact: Toplink".equals(assetType))
                return new ArtifactToplinkResource(asset, provider, reposRef, catalogRef, env);
        
        if ("Artifact: WS-Policy".equals(assetType))
                return new ArtifactWSPolicyResource(asset, provider, reposRef, catalogRef, env);
        
        if ("Artifact: XQuery".equals(assetType))
                return new ArtifactXQueryResource(asset, provider, reposRef, catalogRef, env);
        
        if ("Business Rule".equals(assetType))
                return new BusinessRuleResource(asset, provider, reposRef, catalogRef, env);

        if ("Composite".equals(assetType))
                return new CompositeResource(asset, provider, reposRef, catalogRef, env);
        
        if ("Composite Deployment".equals(assetType))
                return new CompositeDeploymentResource(asset, provider, reposRef, catalogRef, env);
  
        if ("Composite Deployment Reference".equals(assetType))
                return new CompositeDeploymentReferenceResource(asset, provider, reposRef, catalogRef, env);
        
        if ("Composite Deployment Service".equals(assetType))
                return new CompositeDeploymentServiceResource(asset, provider, reposRef, catalogRef, env);
        
        if ("Composite Service".equals(assetType))
                return new CompositeServiceResource(asset, provider, reposRef, catalogRef, env);

        if ("Composite Reference".equals(assetType))
                return new CompositeReferenceResource(asset, provider, reposRef, catalogRef, env);
        
        if ("Deployment: BPEL".equals(assetType))
                return new DeploymentBPELResource(asset, provider, reposRef, catalogRef, env);
        
        if ("Endpoint".equals(assetType))
                return new EndpointResource(asset, provider, reposRef, catalogRef, env);
        
        if ("Enterprise Application".equals(assetType))
                return new EnterpriseApplicationResource(asset, provider, reposRef, catalogRef, env);
        
        if ("Enterprise Application Deployment".equals(assetType))
                return new EnterpriseApplicationDeploymentResource(asset, provider, reposRef, catalogRef, env);
        
       
        if ("Fault Policy".equals(assetType))
                return new FaultPolicyResource(asset, provider, reposRef, catalogRef, env);
        
        if ("Human Task".equals(assetType))
                return new HumanTaskResource(asset, provider, reposRef, catalogRef, env);
      
        if ("Interface".equals(assetType))
                return new InterfaceResource(asset, provider, reposRef, catalogRef, env);
        
        if ("Spring Context".equals(assetType))
                return new SpringContextResource(asset, provider, reposRef, catalogRef, env);
        
        if ("API".equals(assetType))
                return new APIResource(asset, provider, reposRef, catalogRef, env);
        

        return null;
    }


    /**
     * Whitelist of type names shown in the palette. A null name returns false.
     */
    public static boolean canShowAssetType(String assetType) {
        if ("Artifact: Composite".equals(assetType) || "Service".equals(assetType) || "Artifact: XSLT".equals(assetType) 
            || "Business Process: BPEL".equals(assetType) || "Artifact: EDL".equals(assetType)|| "Artifact: WSDL".equals(assetType)
            || "Artifact: XSD".equals(assetType) || "API".equals(assetType))
                return true;
        
        return false;
    }


}
