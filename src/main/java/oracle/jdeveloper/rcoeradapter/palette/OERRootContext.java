/*
 * Fills the root palette node of one OER repository connection with its child nodes, built lazily
 * through the base root context's loadCache hook. Which children appear depends on the active IDE
 * role and on whether the connection runs in OAC mode. Each loader builds a child context under a
 * reference derived from this root's repository reference and caches it by short label. Any
 * failure is cached as an error node in place of the missing child, so the palette still renders.
 */
package oracle.jdeveloper.rcoeradapter.palette;

import java.util.Hashtable;
import java.util.List;

import javax.naming.NamingException;

import oracle.adf.rc.core.CatalogReference;
import oracle.adf.rc.core.RepositoryReference;
import oracle.jdeveloper.oer.CategorizationType;
import oracle.jdeveloper.oer.OER;
import oracle.jdeveloper.oer.RepositoryException;
import oracle.jdeveloper.rcoeradapter.res.OERResourceBundle;

public class OERRootContext extends AbstractRootContext {
  /**
   * Static, so every instance shares it, and it is reset from the active role each time any root
   * context is constructed; loadCache reads whatever the latest construction stored.
   */
  private static boolean _isFusionAppsRole = false;
  public OERRootContext(OERProvider provider, RepositoryReference reposRef, CatalogReference catalogRef,
                        Hashtable env) throws NamingException {
    super(reposRef.getRepositoryId(), provider, reposRef, catalogRef, env);
    _isFusionAppsRole = PaletteUtils.isFusionAppsRole();
  }

  protected void loadCache() {
    try {
      OER oer = getProvider().getOERInterface();
      // Without an OER interface nothing is cached and the root shows no children, not even an
      // error node.
      if (oer==null)
        return;
      // Traced: the Fusion Apps role with OAC mode on caches only one node per categorization
      // type; the default role with OAC off caches the asset types, categorization types and
      // projects roots.
      if(_isFusionAppsRole)
      {
          //don't load the asset types reference for fusionapps
           loadCategorizationTypes(oer);
      }
      else
      {
          loadAssetTypes();
          if (!oer.isOACModeEnabled())
            //OAC mode is disabled ,connected directly with OER then load catagories
            //otherwise in case of connection with OAC there is no catagory node. 
            loadCategorizationTypes();
          }
      // project types are only loaded when OAC mode is disabled
       if (!oer.isOACModeEnabled())
            loadProjectTypes();
    } catch(RepositoryException ne) {
      // Here the exception itself is kept as the cause, while the loaders below pass only its
      // cause.
      OERErrorContext error = new OERErrorContext(ne.getMessage(), ne,
                                                  getProvider(), getRepositoryReference(),
                                                  getCatalogReference(), getEnvInternal());
      cacheObject(error.getName(), error, null);
    } catch (Throwable ne) {
      OERErrorContext error = new OERErrorContext(ne.getMessage(), ne,
                                                  getProvider(), getRepositoryReference(),
                                                  getCatalogReference(), getEnvInternal());
      cacheObject(error.getName(), error, null);
    }
  }

  /**
   * Fusion Apps variant: puts one child per categorization type directly under the root instead of
   * one grouping node, each referenced by the type's name beneath this root's reference.
   */
  protected void loadCategorizationTypes(OER oer) {
    List<CategorizationType> catTypes = null;
    try {
      catTypes= oer.getCategorizationTypes();
    } catch (RepositoryException ne) {
      OERErrorContext error = new OERErrorContext(ne.getMessage(), ne.getCause(),
                                                  getProvider(), getRepositoryReference(),
                                                  getCatalogReference(), getEnvInternal());
      cacheObject(error.getName(), error, null);
      return;
    } 
    // A null list is treated like an empty one: no children and no error.
    if(catTypes==null) {
      // no categorization types so done
      return;
    }
    // A type whose context cannot be built is replaced by an error node, and the loop goes on with
    // the next type.
    for(CategorizationType catType : catTypes) {
      try {
        // cache context for the categorization type
        
      CategorizationTypeContext catTypeContext =
          new CategorizationTypeContext(catType, getProvider(),
                                        new RepositoryReference(getRepositoryReference(), catType.getName()),
                                        getCatalogReference(),
                                        getEnvInternal());

      cacheObject(catTypeContext.getShortLabel(), catTypeContext, null);
      } catch(NamingException ne) {
        // cache error context indicating categorization types won't be displayed
        OERErrorContext error = new OERErrorContext(ne.getMessage(), ne.getCause(),
                                                    getProvider(), getRepositoryReference(),
                                                    getCatalogReference(), getEnvInternal());
        cacheObject(error.getName(), error, null);
      }
    }

    }

  /**
   * Default variant: caches one grouping node whose name and reference segment come from the
   * localized OER_CATEGORIZATION_TYPES string; that node lists the types itself.
   */
  protected void loadCategorizationTypes()
  {
    // first create context for categorization types
      try {
      CategorizationTypesRootContext catTypes =
        new CategorizationTypesRootContext(getProvider(),
                                           new RepositoryReference(getRepositoryReference(), OERResourceBundle.get("OER_CATEGORIZATION_TYPES")),
                                           getCatalogReference(),
                                           getEnvInternal());

      cacheObject(catTypes.getShortLabel(), catTypes, null);
    } catch (NamingException ne) {
      OERErrorContext error = new OERErrorContext(ne.getMessage(), ne.getCause(),
                                                  getProvider(), getRepositoryReference(),
                                                  getCatalogReference(), getEnvInternal());
      cacheObject(error.getName(), error, null);
    }
  }

  /**
   * Caches the projects grouping node, referenced by the localized OER_PROJECTS string; on
   * NamingException an error node takes its place.
   */
  protected void loadProjectTypes()
  {
    // create the projects catalog
    try {
      ProjectsRootContext projects =
        new ProjectsRootContext(getProvider(),
                                new RepositoryReference(getRepositoryReference(), OERResourceBundle.get("OER_PROJECTS")),
                                getCatalogReference(),
                                getEnvInternal());

      cacheObject(projects.getShortLabel(), projects, null);
    } catch (NamingException ne) {
      OERErrorContext error = new OERErrorContext(ne.getMessage(), ne.getCause(),
                                                  getProvider(), getRepositoryReference(),
                                                  getCatalogReference(), getEnvInternal());
      cacheObject(error.getName(), error, null);
    }
  }

  /**
   * Same pattern for the asset types grouping node, referenced by the localized OER_ASSET_TYPES
   * string.
   */
  protected void loadAssetTypes() {
    try {
      AssetTypesRootContext assetTypes =
        new AssetTypesRootContext(getProvider(),
                                  new RepositoryReference(getRepositoryReference(), OERResourceBundle.get("OER_ASSET_TYPES")),
                                  getCatalogReference(),
                                  getEnvInternal());

      cacheObject(assetTypes.getShortLabel(), assetTypes, null);
    } catch (NamingException ne) {
      OERErrorContext error = new OERErrorContext(ne.getMessage(), ne.getCause(),
                                                  getProvider(), getRepositoryReference(),
                                                  getCatalogReference(), getEnvInternal());
      cacheObject(error.getName(), error, null);
    }
  }

  /**
   * This root exposes no attributes of its own, so every id yields null.
   */
  @Override
  protected Object getLocalAttributeValue(String id) {
    return null;
  }
}
