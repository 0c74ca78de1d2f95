/*
 * Top folder of the categorization browse tree, titled from the OER_CATEGORIZATION_TYPES resource
 * text. loadCache fetches every categorization type from the provider's OER interface and caches a
 * CategorizationTypeContext per type. Each entry is keyed by short label and carries a Title
 * attribute with the type name, so searches can match it. A type whose context cannot be built
 * caches an error entry, and the loop goes on. A failure in getting the interface or the type list
 * caches one error entry and stops.
 */
package oracle.jdeveloper.rcoeradapter.palette;

import java.util.Collection;
import java.util.Hashtable;

import javax.naming.NamingException;
import javax.naming.directory.BasicAttribute;
import javax.naming.directory.BasicAttributes;

import oracle.adf.rc.core.CatalogReference;
import oracle.adf.rc.core.RepositoryReference;
import oracle.jdeveloper.oer.CategorizationType;
import oracle.jdeveloper.oer.OER;
import oracle.jdeveloper.rcoeradapter.res.OERResourceBundle;

public class CategorizationTypesRootContext extends AbstractRootContext
{

    public CategorizationTypesRootContext(OERProvider provider, 
                                          RepositoryReference reposRef,
                                          CatalogReference catalogRef, 
                                          Hashtable environment) throws NamingException
    {
        super(OERResourceBundle.get("OER_CATEGORIZATION_TYPES"), 
              provider, 
              reposRef, 
              catalogRef, 
              environment);
    }

    protected void loadCache()
    {
        // Create a context for each categorization type
        try
        {

            OER oer = getProvider().getOERInterface();
            // Getting the interface may connect first, and it throws when the connect fails or is
            // cancelled; the outer catch turns that into the single error entry.
            Collection<CategorizationType> catTypes = oer.getCategorizationTypes();

            for (CategorizationType catType : catTypes)
            {
    
                try
                {
                    CategorizationTypeContext catTypeContext =
                        new CategorizationTypeContext(catType, getProvider(), new RepositoryReference(getRepositoryReference(),
                                                                                 catType.getName()), 
                                             getCatalogReference(), 
                                             getEnvInternal());
    
                    // add searchable meta data to the context
                    BasicAttributes searchAttributes = new BasicAttributes();
                    searchAttributes.put(new BasicAttribute("Title",
                                                            catType.getName()));
    
                    cacheObject(catTypeContext.getShortLabel(), catTypeContext, searchAttributes);
                }
                catch (NamingException ne)
                {
    
                    OERErrorContext error =
                        new OERErrorContext(ne.getMessage(), ne.getCause(), getProvider(),
                                            getRepositoryReference(),
                                            getCatalogReference(), getEnvInternal());
    
                    // Error entries get an empty attribute set, so they carry no Title for a
                    // search to match.
                    cacheObject(error.getName(), error, new BasicAttributes());
    
                }
            }
            }
            catch (Throwable t)
            {
                // Entries cached before the failure stay; the error entry is added beside them and
                // the load returns.
                OERErrorContext error =
                    new OERErrorContext(t.getMessage(), 
                                        t.getCause(), 
                                        getProvider(),
                                        getRepositoryReference(),
                                        getCatalogReference(), getEnvInternal());
    
                cacheObject(error.getName(), error, new BasicAttributes());
                return;                

            }

    }

    /**
     * The root has no attributes of its own, so null is returned for every id.
     */
    protected Object getLocalAttributeValue(String id)
    {
        return null;
    }
}
