package oracle.jdeveloper.rcoeradapter.palette;

import java.util.Collection;
import java.util.Hashtable;

import javax.naming.NamingException;

import oracle.adf.rc.core.CatalogReference;
import oracle.adf.rc.core.RepositoryReference;
import oracle.jdeveloper.oer.AssetSummary;
import oracle.jdeveloper.oer.OER;
import oracle.jdeveloper.oer.Project;
import oracle.jdeveloper.oer.RepositoryException;

/**
  * 
  * A context that identifies a Project in Oer.
  * On enumeration it returns contexts representing the list of
  * assets defined within that project.
  *
 */
public class ProjectContext extends AbstractIdentifiableContext {
  private Project _project;
  public ProjectContext(Project project, OERProvider provider,
                        RepositoryReference reposRef, CatalogReference catalogRef,
                        Hashtable env) throws NamingException {
    super(project, provider, reposRef, catalogRef, env);
    _project = project;
  }
  /**
   * If the query fails, only a single error context is cached. A null result leaves the node
   * empty.
   */
  protected void loadCache() {
      Collection<AssetSummary> assets = null;
      try {
          // query the assets of the project
          OER oer = getProvider().getOERInterface();        
          // Queries by the Project captured at construction, so changes on the server show up only
          // when the cache is reloaded.
          assets = oer.getQueryInterface().queryAssetSummaryByProject(_project);        
        } catch (RepositoryException re) {
          // add the failure context that will be rendered indicating there was a problem connection.
          OERErrorContext error = new OERErrorContext(re.getMessage(), re.getCause(), 
                                                     getProvider(), getRepositoryReference(), getCatalogReference(), getEnvInternal());
          cacheObject(error.getName(), error, null);
          return;
        }
        
        if(assets==null) {
          return;
        }
              
        // Each asset gets a reference extending this project's reference with the asset's name.
        for(AssetSummary asset : assets) {
          try {
            // create a context for each asset of the project.
           AssetResource assetContext=
            PaletteUtils.getAssetResource(asset, getProvider(), new RepositoryReference(getRepositoryReference(), 
                                                                        asset.getName()), getCatalogReference(), getEnvInternal());

          cacheObject(assetContext.getShortLabel(), assetContext, null);
          } catch(NamingException ne) {
            // an error occurred creating context for asset so instead show error
            // context for asset.
            OERErrorContext error = new OERErrorContext(ne.getMessage(), ne.getCause(), 
                                                       getProvider(), getRepositoryReference(), getCatalogReference(), getEnvInternal());
            cacheObject(error.getName(), error, null);
            // The load goes on with the assets after the failing one.
            continue;
          }
            catch(RepositoryException re){
                // add the failure context that will be rendered indicating there was a problem connection.
                OERErrorContext error = new OERErrorContext(re.getMessage(), re.getCause(), 
                                                           getProvider(), getRepositoryReference(), getCatalogReference(), getEnvInternal());
                cacheObject(error.getName(), error, null);
                return;
              }

          }

    }
}
