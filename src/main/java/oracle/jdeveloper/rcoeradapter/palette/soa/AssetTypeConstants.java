/*
 * Defines the fixed type-name strings that the palette's resource classes report through
 * getAssetTypeName, such as ARTIFACT_XSD for ArtifactXSDResource and ENDPOINT for
 * EndpointResource. The class holds only public static final String fields and has no behavior.
 * Values are readable labels with spaces and colons, not identifiers.
 */
package oracle.jdeveloper.rcoeradapter.palette.soa;

//
// ----------------------------------------------------------------------
//

/**
 * Contains constants used to represent different asset types 
 * that can appear in the OER palette.
 */

public class AssetTypeConstants 
{
  public static final String SERVICE = "Service";
  public static final String ENDPOINT = "Endpoint";
  public static final String ARTIFACT_WSDL = "Artifact: WSDL";
  public static final String ARTIFACT_WSPOLICY = "Artifact: WS-Policy";
  public static final String INTERFACE = "Interface";
  public static final String ARTIFACT_XSD = "Artifact: XSD";
  public static final String ARTIFACT_XQUERY = "Artifact: XQuery";
  public static final String ARTIFACT_MFL = "Artifact: MFL";
  /**
   * BUSINESS_PROCESS_BPEL, DEPLOYMENT_BPEL and ARTIFACT_BPEL are three distinct labels;
   * BusinessProcessBPELResource and DeploymentBPELResource return the first two.
   */
  public static final String BUSINESS_PROCESS_BPEL = "Business Process: BPEL";
  public static final String ARTIFACT_XSLT = "Artifact: XSLT";
  public static final String DEPLOYMENT_BPEL = "Deployment: BPEL";
  public static final String ARTIFACT_BPEL = "Artifact: BPEL";
  public static final String ADAPTER = "Adapter";
  public static final String ADAPTER_CONFIGURATION = "Adapter Configuration";  
  /**
   * The value of ENTERPRISE_APPLICATION is a leading substring of
   * ENTERPRISE_APPLICATION_DEPLOYMENT's value, so only a whole-string comparison tells the two
   * apart.
   */
  public static final String ENTERPRISE_APPLICATION = "Enterprise Application";

  public static final String ENTERPRISE_APPLICATION_DEPLOYMENT = "Enterprise Application Deployment";
  public static final String ARTIFACT_MPLAN = "Artifact: MPlan";
  
  public static final String ARTIFACT_COMPOSITE = "Artifact: Composite";
  public static final String ARTIFACT_DECS = "Artifact: Decs";
  public static final String ARTIFACT_RULES = "Artifact: Rules";
  public static final String ARTIFACT_TASK = "Artifact: Task";
  public static final String ARTIFACT_EDL = "Artifact: EDL";
  public static final String ARTIFACT_JCA = "Artifact: JCA";
  
  //misc
  public static final String COMPOSITE = "Composite";
  /**
   * 'Composite' is a leading substring of this value and of the five other composite labels here,
   * so a startsWith test on 'Composite' matches six constants.
   */
  public static final String COMPOSITE_SERVICE = "Composite Service";
  public static final String COMPOSITE_REFERENCE = "Composite Reference";
  
  /**
   * Returned by CompositeDeploymentResource; the reference and service forms below are returned by
   * CompositeDeploymentReferenceResource and CompositeDeploymentServiceResource.
   */
  public static final String COMPOSITE_DEPLOYMENT = "Composite Deployment";
  public static final String COMPOSITE_DEPLOYMENT_REFERENCE = "Composite Deployment Reference";
  public static final String COMPOSITE_DEPLOYMENT_SERVICE = "Composite Deployment Service";

  public static final String HUMAN_TASK = "Human Task";
  public static final String BUSINESS_RULE = "Business Rule";

  public static final String ARTIFACT_BIZ = "Artifact: Biz";
  public static final String ARTIFACT_PROXY = "Artifact: Proxy";  
  
  public static final String ARTIFACT_FLOW = "Artifact: Flow";
  public static final String ARTIFACT_COMPONENT_TYPE = "Artifact: ComponentType";    
  
  public static final String SPRING_CONTEXT = "Spring Context";
  public static final String ARTIFACT_SPRING_BEANS = "Artifact: SpringBeans";  
  public static final String ARTIFACT_FAULT_POLICIES = "Artifact: FaultPolicies";
  public static final String FAULT_POLICY = "Fault Policy";  
  public static final String ARTIFACT_TOPLINK = "Artifact: Toplink";  
  public static final String ARTIFACT_JAR = "Artifact: Jar";    
  public static final String ARTIFACT_JAVA = "Artifact: Java";  
    
  public static final String API = "API";
  
}
