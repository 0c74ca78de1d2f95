/*
 * Lists the categorizations of one OER categorization type as child folders, and answers its
 * attribute lookups. loadCache reads the type's categorizations and caches a CategorizationContext
 * for each under its short label, with a repository reference extended by the categorization name.
 * Each child then queries its own assets in its own loadCache. Failures become cached
 * OERErrorContext entries instead of exceptions. getLocalAttributeValue defers to the superclass
 * and adds only Classification.
 */
package oracle.jdeveloper.rcoeradapter.palette;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

import javax.naming.NamingException;

import oracle.adf.rc.core.CatalogReference;
import oracle.adf.rc.core.RepositoryReference;
import oracle.jdeveloper.oer.Categorization;
import oracle.jdeveloper.oer.CategorizationType;
import oracle.jdeveloper.oer.RepositoryException;

public class CategorizationTypeContext extends AbstractIdentifiableContext
{
    /**
     * The categorization type whose categorizations are listed and named by Classification.
     */
    private CategorizationType _catType;
    
    public CategorizationTypeContext(CategorizationType categorizationType,
                                     OERProvider provider, 
                                     RepositoryReference reposRef,
                                     CatalogReference catalogRef, 
                                     Hashtable environment) throws NamingException
    {    
        super(categorizationType, provider, reposRef, catalogRef, environment);
        _catType = categorizationType;
        
    }
    
    
    /**
     * Classification gives the names of the type's categorizations, e.g. [A, B] for two named A
     * and B. When the superclass has no value, a RepositoryException and any id other than
     * Classification give null.
     */
    protected Object getLocalAttributeValue(String id)
    {
        Object value = super.getLocalAttributeValue(id);
        if (value != null)
          return value;
        
        if (id.equals("Classification"))
        {
          try
          {
            List result = new ArrayList();
            for(Categorization cat : _catType.getCategorizations())
            {
              result.add(cat.getName());
            }
           

             return result;
          }
          catch(RepositoryException re)
          {
            return null;
          }
        }    
        return null;
    }
    
    
    protected void loadCache()
    {
        List<Categorization> categorizations = null;
        try
        {
        categorizations = _catType.getCategorizations();
        } 
        catch (RepositoryException re)
        {    
            // Reading the list failed, so one error entry is cached and nothing else. Here the
            // exception itself is passed, so the tooltip shows its own stack trace.
            OERErrorContext error = new OERErrorContext(re.getMessage(), 
                                                        re,
                                                        getProvider(), 
                                                        getRepositoryReference(),
                                                        getCatalogReference(), 
                                                        getEnvInternal());

            cacheObject(error.getName(), error, null);
            return;
        }
        // Null leaves the cache empty.
        if (categorizations == null)
            return;
        
        for (Categorization categorization: categorizations)
        {
            try
            {
                // The child gets this context's provider, catalog reference and environment, so it
                // reaches the same cached OER interface for the connection name.
                CategorizationContext categorizationContext = 
                    new CategorizationContext(categorization, 
                                              getProvider(), 
                                              new RepositoryReference(getRepositoryReference(), 
                                                                      categorization.getName()), 
                                              getCatalogReference(), 
                                              getEnvInternal());

                cacheObject(categorizationContext.getShortLabel(), 
                            categorizationContext, null);
            } 
            catch (NamingException ne)
            {
            
                // A categorization that fails caches an error entry, and the loop goes on with
                // the next one.
                OERErrorContext error = 
                    new OERErrorContext(ne.getMessage(),
                                        ne.getCause(),
                                        getProvider(), 
                                        getRepositoryReference(),
                                        getCatalogReference(), 
                                        getEnvInternal());
                cacheObject(error.getName(), error, null);
                continue;
            }

        }
        
    }
}
