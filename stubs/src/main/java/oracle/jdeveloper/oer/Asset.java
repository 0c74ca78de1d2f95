// Stand-in for the repository client (a server that can't be had: working replacement; see README).
// A whole asset. It works on its own copy of the asset's data; assetUpdate stores the copy.
package oracle.jdeveloper.oer;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.w3c.dom.Element;

public class Asset extends AssetSummary {
    Asset(OER oer, Element element) {
        super(oer, (Element)element.cloneNode(true));
    }

    public String getTypeName() {
        return element.getAttribute("type");
    }

    public boolean isDeleted() {
        return Boolean.parseBoolean(element.getAttribute("deleted"));
    }

    public boolean isRetired() {
        return Boolean.parseBoolean(element.getAttribute("retired"));
    }

    public boolean isInactive() {
        return Boolean.parseBoolean(element.getAttribute("inactive"));
    }

    public String getWSDLSummary() {
        return OER.attr(element, "wsdlSummary");
    }

    public String getWADLURLString() {
        return OER.attr(element, "wadl");
    }

    public List<FileInfo> getFileInfos() {
        List<FileInfo> files = new ArrayList<FileInfo>();
        for (Element e : OER.children(element, "file"))
            files.add(new FileInfo(OER.attr(e, "uri")));
        return files;
    }

    /** Null when the asset has no table of that name. */
    public Table getTableProperty(String name) {
        for (Element e : OER.children(element, "table")) {
            if (e.getAttribute("name").equals(name))
                return new Table(e);
        }
        return null;
    }

    public List<Categorization> getCategorizations() {
        List<Categorization> categorizations = new ArrayList<Categorization>();
        for (String id : element.getAttribute("categorizations").split("\\s+")) {
            Element categorization = oer.find("categorization", id);
            if (categorization != null)
                categorizations.add(new Categorization(oer, categorization));
        }
        return categorizations;
    }

    public void setDescription(String description) {
        element.setAttribute("description", description);
    }

    public void addCategorizations(List<Categorization> categorizations) {
        for (Categorization categorization : categorizations)
            element.setAttribute("categorizations",
                                 (element.getAttribute("categorizations") + " " + categorization.getID()).trim());
    }

    /** Each relationship of this asset, toward the asset on its other side. */
    public List<Relationship> getRelationships() {
        List<Relationship> relationships = new ArrayList<Relationship>();
        for (Element e : relationships()) {
            String other = e.getAttribute("primary").equals(getID().toString()) ? "secondary" : "primary";
            Element target = oer.find("asset", e.getAttribute(other));
            relationships.add(new Relationship(e.getAttribute(other + "Role"),
                                               target == null ? null : new AssetSummary(oer, target)));
        }
        return relationships;
    }

    /** The types of this asset's relationships. */
    public List<RelationshipType> getRelationshipTypes() {
        Set<String> names = new LinkedHashSet<String>();
        for (Element e : relationships())
            names.add(e.getAttribute("type"));
        List<RelationshipType> types = new ArrayList<RelationshipType>();
        for (String name : names)
            types.add(new RelationshipType(this, name));
        return types;
    }

    /** The relationships of the repository that this asset is on either side of. */
    List<Element> relationships() {
        List<Element> relationships = new ArrayList<Element>();
        for (Element e : OER.children(oer.root(), "relationship")) {
            if (e.getAttribute("primary").equals(getID().toString()) ||
                e.getAttribute("secondary").equals(getID().toString()))
                relationships.add(e);
        }
        return relationships;
    }
}
