/*
 * Lists the assets filed under one OER categorization as a catalog folder, and answers its
 * attribute lookups. loadCache asks the provider for the OER interface and queries asset summaries
 * for this one categorization. It then caches an AssetResource per asset under its short label,
 * each with a repository reference that extends this context's reference by the asset name.
 * Failures become OERErrorContext entries in the same cache, so they show up as listing entries
 * rather than as exceptions. getLocalAttributeValue lets the superclass answer first and adds only
 * the Classification attribute.
 */
package oracle.jdeveloper.rcoeradapter.palette;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Hashtable;
import java.util.List;

import javax.naming.NamingException;

import oracle.adf.rc.core.CatalogReference;
import oracle.adf.rc.core.RepositoryReference;
import oracle.jdeveloper.oer.AssetSummary;
import oracle.jdeveloper.oer.Categorization;
import oracle.jdeveloper.oer.OER;
import oracle.jdeveloper.oer.RepositoryException;

public class CategorizationContext extends AbstractIdentifiableContext
{
    /**
     * The categorization this context stands for; both the Classification list and the asset query
     * read it.
     */
    private Categorization _cat;
    
    public CategorizationContext(Categorization categorization,
                                 OERProvider provider, 
                                 RepositoryReference reposRef,
                                 CatalogReference catalogRef, 
                                 Hashtable environment) throws NamingException
    {    
        super(categorization, provider, reposRef, catalogRef, environment);
        _cat = categorization;
        
    }
    
    
    /**
     * Returns the superclass value when there is one. Otherwise Classification gives the names of
     * the child categorizations, e.g. children A and B give the list [A, B]. A RepositoryException
     * while reading them gives null, and so does any other id.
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
            for(Categorization cat : _cat.getCategorizations())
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
        Collection<AssetSummary> assets = null;
        
        // getOERInterface reuses the cached interface for the connection name or connects first,
        // and its failures, including a cancelled connect, land in the catch below.
        try
        {
            // Query the assets belonging to this categorization
            OER oer = getProvider().getOERInterface();
            // The query takes a list, so a one-element list limits the result to assets of this
            // categorization alone.
            List<Categorization> catList = new ArrayList<Categorization>();
            catList.add(_cat);
            assets = oer.getQueryInterface().queryAssetSummaryByCategorizations(catList);
        }
        catch (Throwable ne)
        {
            // Any failure in connecting or querying caches one error entry, named by the message
            // (default bundle text when null), and ends the load. The cause is passed rather than
            // the exception, so the tooltip shows the cause's stack, or nothing when there is no
            // cause.
            OERErrorContext error = 
                new OERErrorContext(ne.getMessage(),
                                    ne.getCause(),
                                    getProvider(), 
                                    getRepositoryReference(),
                                    getCatalogReference(), 
                                    getEnvInternal());
            
            cacheObject(error.getName(), error, null);
            return;
        }
        // A null result leaves the cache empty, so the folder lists nothing.
        if (assets == null)
            return;
        
        for (AssetSummary asset : assets)
        {
            try
            {
                AssetResource assetRes = 
                    PaletteUtils.getAssetResource(asset, 
                                                  getProvider(), 
                                                  new RepositoryReference(getRepositoryReference(), 
                                                                          asset.getName()), 
                                                  getCatalogReference(), 
                                                  getEnvInternal());

                cacheObject(assetRes.getShortLabel(), assetRes, null);
            } 
            catch (NamingException ne)
            {
            
                // An asset that fails caches an error entry, and the load goes on with the next
                // asset.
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
            catch (RepositoryException re)
            {
            
                // A RepositoryException, unlike a NamingException, ends the load: assets cached
                // before it stay alongside the error entry, and later assets are skipped.
                OERErrorContext error = 
                    new OERErrorContext(re.getMessage(),
                                        re.getCause(),
                                        getProvider(), 
                                        getRepositoryReference(),
                                        getCatalogReference(), 
                                        getEnvInternal());
                cacheObject(error.getName(), error, null);
                return;
            }
        }
        
    }
}
