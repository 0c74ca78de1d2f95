// Stand-in for the repository client (a server that can't be had: working replacement; see README).
// The interface to one repository for the user that connected: it answers from the data of the
// repository file, which stays in memory for the life of the process.
package oracle.jdeveloper.oer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class OER {
    private final Document repository;
    private final String url;
    private final String user;

    OER(Document repository, String url, String user) {
        this.repository = repository;
        this.url = url;
        this.user = user;
    }

    public boolean isOACModeEnabled() {
        return Boolean.parseBoolean(root().getAttribute("oac"));
    }

    public Collection<AssetType> getAssetTypes() {
        List<AssetType> types = new ArrayList<AssetType>();
        for (Element e : children(root(), "assetType"))
            types.add(new AssetType(this, e));
        return types;
    }

    public List<CategorizationType> getCategorizationTypes() throws RepositoryException {
        List<CategorizationType> types = new ArrayList<CategorizationType>();
        for (Element e : children(root(), "categorizationType"))
            types.add(new CategorizationType(this, e));
        return types;
    }

    /** The projects the connected user is a member of. */
    public Collection<Project> getUserProjects() {
        List<Project> projects = new ArrayList<Project>();
        for (Element e : children(root(), "project")) {
            if (listed(e, "members", user))
                projects.add(new Project(this, e));
        }
        return projects;
    }

    public OERQuery getQueryInterface() {
        return new OERQuery(this);
    }

    /** The artifact that the repository records as the asset's definition, or null. */
    public Asset getRootArtifactAsset(Asset asset) {
        Element root = find("asset", asset.element.getAttribute("rootArtifact"));
        return root == null ? null : new Asset(this, root);
    }

    public String createOerURLforDetailsPane(Asset asset) {
        return url + "?assetid=" + asset.getID();
    }

    /** Adds an asset with the next free ID. */
    public synchronized Asset assetCreate(String name, String version, AssetType type) {
        long id = 0;
        for (Element e : assets())
            id = Math.max(id, Long.parseLong(e.getAttribute("id")));
        Element asset = repository.createElement("asset");
        asset.setAttribute("id", String.valueOf(id + 1));
        asset.setAttribute("name", name);
        asset.setAttribute("version", version);
        asset.setAttribute("type", type.getName());
        root().appendChild(asset);
        return new Asset(this, asset);
    }

    /** Stores the asset's changes in the asset of the repository with its ID. */
    public synchronized void assetUpdate(Asset asset) {
        root().replaceChild(asset.element.cloneNode(true), find("asset", asset.getID().toString()));
    }

    Element root() {
        return repository.getDocumentElement();
    }

    List<Element> assets() {
        return children(root(), "asset");
    }

    /** The element with that tag and ID anywhere in the repository, or null. */
    Element find(String tag, String id) {
        NodeList all = repository.getElementsByTagName(tag);
        for (int i = 0; i < all.getLength(); i++) {
            if (((Element)all.item(i)).getAttribute("id").equals(id))
                return (Element)all.item(i);
        }
        return null;
    }

    static List<Element> children(Element parent, String tag) {
        List<Element> children = new ArrayList<Element>();
        for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element && ((Element)n).getTagName().equals(tag))
                children.add((Element)n);
        }
        return children;
    }

    /** The attribute's value, or null when it is missing or empty. */
    static String attr(Element e, String name) {
        String value = e.getAttribute(name);
        return value.isEmpty() ? null : value;
    }

    /** Whether the value is one of the space-separated values of the attribute. */
    static boolean listed(Element e, String name, Object value) {
        return Arrays.asList(e.getAttribute(name).split("\\s+")).contains(String.valueOf(value));
    }
}
