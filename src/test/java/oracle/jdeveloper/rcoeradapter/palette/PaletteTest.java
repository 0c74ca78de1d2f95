/*
 * Checks how the resource palette presents a repository connection: the provider rebuilt on
 * lookup, the root folders that depend on OAC mode and IDE role, the asset-type, taxonomy and
 * project trees, and the node and context menu made for an asset. Each test empties the palette,
 * binds a connection to a fresh copy of SAMPLE or a variant, walks it with browse and compares
 * names in listing order. Palette objects become IDE nodes through element, which asks the
 * extension registry for the element of a Resource.
 */
package oracle.jdeveloper.rcoeradapter.palette;

import static oracle.jdeveloper.rcoeradapter.IdeFixture.*;
import static org.junit.Assert.*;

import java.io.File;
import java.net.URI;
import java.util.List;

import javax.naming.Context;
import javax.swing.JMenuItem;

import org.junit.Before;
import org.junit.Test;

import oracle.adf.rc.resource.Resource;
import oracle.ide.ExtensionRegistry;
import oracle.ide.controller.ContextMenu;
import oracle.ide.model.Element;
import oracle.jdeveloper.rcoeradapter.connection.ConnectionManager;
import oracle.jdeveloper.rcoeradapter.palette.soa.ServiceResource;
import oracle.jdeveloper.rcoeradapter.res.OERResourceBundle;

public class PaletteTest {
    /**
     * Root folder names come from the resource bundle, so the assertions compare against whatever
     * text it holds.
     */
    private static final String ASSET_TYPES = OERResourceBundle.get("OER_ASSET_TYPES");
    private static final String TAXONOMIES = OERResourceBundle.get("OER_CATEGORIZATION_TYPES");
    private static final String PROJECTS = OERResourceBundle.get("OER_PROJECTS");

    @Before
    public void emptyPalette() throws Exception {
        clearPalette();
    }

    private static Element element(Object resource) {
        // The cast means a palette object that is not a Resource fails with ClassCastException.
        return ExtensionRegistry.getExtensionRegistry().createElement((Resource)resource);
    }

    @Test
    public void lookupRebuildsTheProviderWithItsPasswordAndMode() throws Exception {
        bind("Catalog", repository(true, SAMPLE), "admin", "secret");
        bind("Plain", repository(false, SAMPLE), "admin", "secret");
        OERProvider catalog = (OERProvider)palette().lookup("Catalog");
        // Lookup gives back the password as the char array it was bound with.
        assertArrayEquals("secret".toCharArray(), (char[])catalog.getConnectionDescriptor().get("PASSWORD"));
        assertTrue(catalog.getConnectionDescriptor().isOACMode());
        // Two separate lookups give equal descriptors.
        assertEquals(catalog.getConnectionDescriptor(), ((OERProvider)palette().lookup("Catalog")).getConnectionDescriptor());
        assertFalse(((OERProvider)palette().lookup("Plain")).getConnectionDescriptor().isOACMode());
    }

    @Test
    public void rootListsAssetTypesTaxonomiesAndProjects() throws Exception {
        bind("Repo", repository(false, SAMPLE), "admin", "secret");
        // A non-OAC root lists these three folders in this order.
        assertEquals(List.of(ASSET_TYPES, TAXONOMIES, PROJECTS), names(browse("Repo")));
    }

    @Test
    public void rootOfAnOACRepositoryListsAssetTypesOnly() throws Exception {
        bind("Catalog", repository(true, SAMPLE), "admin", "secret");
        // With oac="true" only the asset-type folder appears.
        assertEquals(List.of(ASSET_TYPES), names(browse("Catalog")));
    }

    @Test
    public void rootInTheFusionAppsRoleListsTaxonomiesThenProjects() throws Exception {
        bind("Apps", repository(false, SAMPLE), "admin", "secret");
        // With this ide.role the root lists the taxonomies themselves, Region and Tier from
        // SAMPLE, then the projects folder; the finally block clears the property so later tests
        // see the default root.
        System.setProperty("ide.role", "oracle.apps.role");
        try {
            assertEquals(List.of("Region", "Tier", PROJECTS), names(browse("Apps")));
        } finally {
            System.clearProperty("ide.role");
        }
    }

    @Test
    public void failingRepositoryShowsAnErrorNode() throws Exception {
        String url = repository(false, SAMPLE);
        bind("Lost", url, "admin", "secret");
        Context root = browse("Lost");
        // Deleting the file and the cached interface after the root was opened makes the next
        // lookup reach the repository anew and fail.
        new File(URI.create(url)).delete();
        OERProvider.deleteCache("Lost");
        // The failure comes back as a palette object whose element is an error node, labelled with
        // the problem and naming the exception in its tooltip.
        Object error = root.lookup(names(root).get(0));
        Element node = element(error);
        assertTrue(node instanceof OERErrorNode);
        assertTrue(node.getShortLabel().startsWith("Repository not found"));
        assertTrue(node.getToolTipText().contains("RepositoryException"));
    }

    @Test
    public void assetTypesListsWhatTheSolutionPacksShow() throws Exception {
        bind("Packs", repository(false, SAMPLE + """
            <assetType id="6" name="FusionApps: Composite"/>
            <assetType id="7" name="FusionApps: ADF Service Data Object"/>
            """), "admin", "secret");
        // Of SAMPLE's types, Endpoint and Hidden Type are left out, and the two added types follow
        // the others in repository order.
        assertEquals(List.of("Service", "Artifact: WSDL", "API", "FusionApps: Composite",
                             "FusionApps: ADF Service Data Object"), names(browse("Packs", ASSET_TYPES)));
        // An asset of type Service comes back as a ServiceResource.
        assertTrue(browse("Packs", ASSET_TYPES, "Service").lookup("Orders") instanceof ServiceResource);
    }

    @Test
    public void withoutTheSOAPackEveryAssetTypeIsShown() throws Exception {
        bind("NoPack", repository(false, """
            <user name="admin" password="secret"/>
            <assetType id="1" name="Endpoint"/>
            <assetType id="2" name="Hidden Type"/>
            """), "admin", "secret");
        // With only these two types in the repository, both are listed, although the SAMPLE
        // listing above omits them.
        assertEquals(List.of("Endpoint", "Hidden Type"), names(browse("NoPack", ASSET_TYPES)));
    }

    @Test
    public void taxonomiesListTheirCategorizationsAndTheirAssets() throws Exception {
        bind("Tax", repository(false, SAMPLE), "admin", "secret");
        assertEquals(List.of("Region", "Tier"), names(browse("Tax", TAXONOMIES)));
        // Only top-level categorizations are listed, so Arctic under North does not appear.
        assertEquals(List.of("North", "South"), names(browse("Tax", TAXONOMIES, "Region")));
        // Orders carries categorization 11 (North) and OrdersEndpoint carries 13 (South).
        assertEquals(List.of("Orders"), names(browse("Tax", TAXONOMIES, "Region", "North")));
        assertEquals(List.of("OrdersEndpoint"), names(browse("Tax", TAXONOMIES, "Region", "South")));
    }

    @Test
    public void projectsListTheUsersProjectsAndTheirAssets() throws Exception {
        bind("Mine", repository(false, SAMPLE), "admin", "secret");
        // admin is a member of Shop only, so Lab is not listed.
        assertEquals(List.of("Shop"), names(browse("Mine", PROJECTS)));
        // Both assets have projects="30"; Orders.wsdl has no project and Secret is in Lab.
        assertEquals(List.of("Orders", "OrdersEndpoint"), names(browse("Mine", PROJECTS, "Shop")));
    }

    @Test
    public void assetNodeShowsTheAssetsDetails() throws Exception {
        bind("Nodes", repository(false, SAMPLE), "admin", "secret");
        Element node = element(browse("Nodes", PROJECTS, "Shop").lookup("Orders"));
        assertTrue(node instanceof AssetNode);
        assertEquals("Orders", node.getShortLabel());
        assertNotNull(node.getIcon());
        String tooltip = node.getToolTipText();
        // The tooltip must carry name, version, id, type, each categorization and the related
        // asset under its role; OrdersEndpoint appears because it is primary in the
        // Deployment-Deployed relationship with Orders.
        for (String detail : new String[] { "Orders", "1.0", "100", "Service", "North", "Gold", "Deployment - OrdersEndpoint" })
            assertTrue(detail, tooltip.contains(detail));
    }

    @Test
    public void viewInRepositoryOpensTheAssetsDetailsPage() throws Exception {
        bind("Viewed", repository(false, SAMPLE), "admin", "secret");
        AssetNode node = (AssetNode)element(browse("Viewed", PROJECTS, "Shop").lookup("Orders"));
        // A context built around the node lets the extension fill the palette context menu as if
        // the user had right-clicked it.
        ContextMenu menu = new ContextMenu(new oracle.ide.Context(null, node));
        ExtensionRegistry.getExtensionRegistry().fireMenuWillShow("palette", menu);
        JMenuItem item = (JMenuItem)menu.getPopupMenu().getComponent(0);
        assertEquals(OERResourceBundle.get("OER_OPEN_IN_BROWSER_MENU_LABEL"), item.getText());

        click(item);
        // The expected window title is the details-page URL the connection builds for this asset,
        // so finding that window shows the click opened it; dispose closes it for later tests.
        String details = ConnectionManager.getOERConnection("Viewed")
            .createOerURLforDetailsPane(node.getAssetResource().getAsset());
        window(details).dispose();
    }
}
