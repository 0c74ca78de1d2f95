// Stand-in for the catalog framework's standard attributes (host program; see README).
package oracle.adf.rc.attribute;

/**
 * Each constant is a descriptor that carries only an id string, such as "Title" for the title.
 */
public interface AttributeConstants {
    AttributeDescriptor TITLE_DESCRIPTOR = new AttributeDescriptor("Title");
    AttributeDescriptor TYPE_DESCRIPTOR = new AttributeDescriptor("Type");
    AttributeDescriptor IDENTIFIER_DESCRIPTOR = new AttributeDescriptor("Identifier");
    AttributeDescriptor CREATED_DESCRIPTOR = new AttributeDescriptor("Created");
    AttributeDescriptor MODIFIED_DESCRIPTOR = new AttributeDescriptor("Modified");
    AttributeDescriptor ABSTRACT_DESCRIPTOR = new AttributeDescriptor("Abstract");
    AttributeDescriptor DESCRIPTION_DESCRIPTOR = new AttributeDescriptor("Description");
    AttributeDescriptor PUBLISHED_DESCRIPTOR = new AttributeDescriptor("Published");
    AttributeDescriptor CLASSIFICATION_DESCRIPTOR = new AttributeDescriptor("Classification");
    AttributeDescriptor SUBJECT_DESCRIPTOR = new AttributeDescriptor("Subject");
}
