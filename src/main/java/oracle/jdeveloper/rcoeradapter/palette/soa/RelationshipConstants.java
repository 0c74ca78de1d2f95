/*
 * String names of asset relationships. Helper.getRelationshipType matches a relationship type's
 * name with String.equals, so a value passed there must match case and hyphens exactly.
 */
package oracle.jdeveloper.rcoeradapter.palette.soa;

public class RelationshipConstants {
    /**
     * The field names swap each hyphen for an underscore; for example, Sync_Contains holds
     * Sync-Contains.
     */
    public static final String Sync_Contains = "Sync-Contains";
    public static final String Sync_Defines = "Sync-Defines";
    public static final String Sync_ExposesService = "Sync-ExposesService";
    public static final String Sync_ExposesReference ="Sync-ExposesReference";
    public static final String Sync_Wire = "Sync-Wire";
    /**
     * Definition and PartnerLink carry no group prefix, unlike the hyphenated names around them.
     */
    public static final String Definition = "Definition";
    public static final String Service_Interface = "Service-Interface";
    public static final String BPEL_EntryPoint = "BPEL-EntryPoint";
    public static final String PartnerLink = "PartnerLink";
    public static final String BPEL_RealizedEntryPoint = "BPEL-RealizedEntryPoint";
    public static final String BPEL_RealizedPartnerLink = "BPEL-RealizedPartnerLink";
    public static final String Deployment_Deployed = "Deployment-Deployed";
    public static final String Service_Fronts = "Service-Fronts";
    public static final String Service_Invokes = "Service-Invokes";
    public static final String Adapt_ServiceAccess  = "Adapt-ServiceAccess";
    public static final String Adapt_UsesConfig = "Adapt-UsesConfig";
    public static final String App_NativeService = "App-NativeService";
    public static final String App_NativeServiceDeployment = "App-NativeServiceDeployment";
    public static final String App_ProvideAdapter = "App-ProvideAdapter";
    public static final String Adapt_DeploymentAccess = "Adapt-DeploymentAccess";
    public static final String Composite_Promotes = "Composite-Promotes";
    public static final String Policy_Applied = "Policy-Applied";
    public static final String Policy_Attached = "Policy-Attached";
    public static final String Event_Subscribes = "Event-Subscribes";
    
}
