/*
 * Checks the URL resources that SOA asset kinds offer, using one connection bound once for the
 * class to a repository holding every case: a Service with an Endpoint, Interfaces, an API, WSDL
 * artifacts, a missing root artifact, an internal file address and two assets under one id. Every
 * asset is fetched through the palette under the project All, so it comes back as the resource
 * subclass the palette builds for its type. Each test casts to that subclass before asking for
 * WSDL, WADL or UDDI details.
 */
package oracle.jdeveloper.rcoeradapter.palette.soa;

import static oracle.jdeveloper.rcoeradapter.IdeFixture.*;
import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

import oracle.jdeveloper.rcoeradapter.palette.AssetResource;
import oracle.jdeveloper.rcoeradapter.res.OERResourceBundle;

public class SOAResourcesTest {
    /**
     * Ids tie the rows together: rootArtifact names the artifact asset whose file uri is the WSDL,
     * relationships link Endpoint to Service and Service to Interface, 299 matches no asset, and
     * id 261 appears twice.
     */
    private static final String ASSETS = """
        <user name="admin" password="secret"/>
        <assetType id="1" name="Service"/>
        <assetType id="2" name="Endpoint"/>
        <assetType id="3" name="Interface"/>
        <assetType id="4" name="Artifact: WSDL"/>
        <assetType id="5" name="API"/>
        <project id="9" name="All" members="admin"/>
        <asset id="200" name="Checkout" type="Service" projects="9"/>
        <asset id="201" name="CheckoutEndpoint" type="Endpoint" projects="9" rootArtifact="202">
          <table name="uddiRegistries">
            <row><cell name="service-key">uddi:checkout</cell><cell name="registry-name">Central</cell>
              <cell name="registry-url">http://localhost/uddi</cell><cell name="registry-publish-url">p</cell>
              <cell name="registry-security-url">s</cell></row>
          </table>
        </asset>
        <asset id="202" name="Checkout.wsdl" type="Artifact: WSDL" projects="9">
          <file uri="http://localhost/checkout?WSDL"/>
        </asset>
        <asset id="203" name="CheckoutInterface" type="Interface" projects="9" rootArtifact="204"/>
        <asset id="204" name="CheckoutPort.wsdl" type="Artifact: WSDL"><file uri="http://localhost/port?WSDL"/></asset>
        <asset id="210" name="Billing" type="Service" projects="9"/>
        <asset id="230" name="Partners" type="API" projects="9" wsdlSummary="http://localhost/partners?WSDL"
               wadl="http://localhost/partners.wadl"/>
        <asset id="240" name="Lost" type="Interface" projects="9" rootArtifact="299"/>
        <asset id="250" name="Internal.wsdl" type="Artifact: WSDL" projects="9">
          <file uri="http://localhost/com.flashline.cmee.servlet?file=internal.wsdl"/>
        </asset>
        <asset id="260" name="Twice" type="Service" projects="9"/>
        <asset id="261" name="TwiceEndpoint" type="Endpoint" rootArtifact="202"/>
        <asset id="261" name="TwiceEndpointCopy" type="Endpoint" rootArtifact="202"/>
        <relationship type="Deployment-Deployed" primary="201" secondary="200"/>
        <relationship type="Service-Interface" primary="200" secondary="203"/>
        <relationship type="Service-Interface" primary="210" secondary="203"/>
        <relationship type="Deployment-Deployed" primary="261" secondary="260"/>
        """;

    @BeforeClass
    public static void connect() throws Exception {
        clearPalette();
        bind("Soa", repository(false, ASSETS), "admin", "secret");
    }

    /** The asset as the palette makes it, under the project that holds them all. */
    private static AssetResource asset(String name) throws Exception {
        // Each call looks the asset up below the projects folder and All, so every asset passes
        // through the palette.
        return (AssetResource)browse("Soa", OERResourceBundle.get("OER_PROJECTS"), "All").lookup(name);
    }

    private static List<String> urls(IURLResource resource, IURLResource.ResourceType type) {
        // Display strings are kept in the order getResources returns them; a null list from
        // getResources would throw on iteration.
        List<String> urls = new ArrayList<String>();
        for (URLInfo info : resource.getResources(type))
            urls.add(info.getDisplayString());
        return urls;
    }

    @Test
    public void eachSOAAssetOffersItsOwnResources() throws Exception {
        ServiceResource service = (ServiceResource)asset("Checkout");
        // Checkout has no rootArtifact; its WSDL is that of CheckoutEndpoint (rootArtifact 202),
        // which deploys it, and the UDDI service key comes from that endpoint's uddiRegistries
        // row.
        assertEquals(List.of("http://localhost/checkout?WSDL"), urls(service, IURLResource.ResourceType.WSDL));
        assertEquals("uddi:checkout", service.getUDDIInformation().get(0).getServiceKey());

        EndpointResource endpoint = (EndpointResource)asset("CheckoutEndpoint");
        // The endpoint's own rootArtifact 202 gives the same address.
        assertEquals(List.of("http://localhost/checkout?WSDL"), urls(endpoint, IURLResource.ResourceType.WSDL));
        UDDIInfo registry = endpoint.getUDDIInformation().get(0);
        assertEquals("Central", registry.getRegistryName());
        assertEquals("http://localhost/uddi", registry.getRegistryURL());

        InterfaceResource port = (InterfaceResource)asset("CheckoutInterface");
        // CheckoutInterface reaches CheckoutPort.wsdl through rootArtifact 204.
        assertEquals(List.of("http://localhost/port?WSDL"), urls(port, IURLResource.ResourceType.WSDL));

        APIResource api = (APIResource)asset("Partners");
        // Partners offers both kinds, from its wsdlSummary and wadl attributes.
        assertTrue(api.isResourceAvailable(IURLResource.ResourceType.WSDL));
        assertTrue(api.isResourceAvailable(IURLResource.ResourceType.WADL));
        assertEquals(List.of("http://localhost/partners.wadl"), urls(api, IURLResource.ResourceType.WADL));

        ArtifactWSDLResource wsdl = (ArtifactWSDLResource)asset("Checkout.wsdl");
        // An artifact answers with its own file uri.
        assertEquals(List.of("http://localhost/checkout?WSDL"), urls(wsdl, IURLResource.ResourceType.WSDL));
    }

    @Test
    public void serviceWithoutAnEndpointOffersItsInterfaceWSDL() throws Exception {
        ServiceResource service = (ServiceResource)asset("Billing");
        // Billing has no Deployment relationship, so its WSDL comes through the Service-Interface
        // link to 203 and on to 204; with no endpoint it has no UDDI data either.
        assertEquals(List.of("http://localhost/port?WSDL"), urls(service, IURLResource.ResourceType.WSDL));
        assertFalse(service.isUDDIInformationAvailable());
    }

    @Test
    public void artifactAnswersForItsOwnTypeOnly() throws Exception {
        ArtifactWSDLResource wsdl = (ArtifactWSDLResource)asset("Checkout.wsdl");
        // An artifact WSDL reports only its own type: another type is unavailable and its list is
        // null rather than empty.
        assertFalse(wsdl.isResourceAvailable(IURLResource.ResourceType.COMPONENT_TYPE));
        assertNull(wsdl.getResources(IURLResource.ResourceType.XSD));
        assertTrue(wsdl.isResourceAvailable(IURLResource.ResourceType.WSDL));
    }

    @Test
    public void missingRootArtifactLeavesNoWSDL() throws Exception {
        // Lost names rootArtifact 299, which no asset has, so no WSDL is offered.
        assertFalse(((IURLResource)asset("Lost")).isResourceAvailable(IURLResource.ResourceType.WSDL));
    }

    @Test
    public void repositoryInternalFileAddressIsSkipped() throws Exception {
        // The file uri is a repository-internal file address, which is not offered as a WSDL.
        assertFalse(((IURLResource)asset("Internal.wsdl")).isResourceAvailable(IURLResource.ResourceType.WSDL));
    }

    @Test
    public void twoAssetsUnderOneIDGiveNoWSDL() throws Exception {
        // Twice is deployed by asset 261, and two assets share that id, so the WSDL list is empty
        // rather than null.
        assertTrue(((ServiceResource)asset("Twice")).getResources(IURLResource.ResourceType.WSDL).isEmpty());
    }
}
