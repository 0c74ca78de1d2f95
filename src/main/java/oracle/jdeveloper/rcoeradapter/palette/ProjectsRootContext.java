/*
 * Lists the current user's OER projects as children of the projects grouping node, one
 * ProjectContext per project, each referenced by the project name beneath this node's reference
 * and cached by short label.
 */
package oracle.jdeveloper.rcoeradapter.palette;

import java.util.Collection;
import java.util.Hashtable;

import javax.naming.NamingException;

import oracle.adf.rc.core.CatalogReference;
import oracle.adf.rc.core.RepositoryReference;
import oracle.jdeveloper.oer.OER;
import oracle.jdeveloper.oer.Project;
import oracle.jdeveloper.rcoeradapter.res.OERResourceBundle;

public class ProjectsRootContext extends AbstractRootContext {
  public ProjectsRootContext(OERProvider provider, RepositoryReference reposRef,
                             CatalogReference catalogRef, Hashtable env) throws NamingException {
    // The localized OER_PROJECTS string is this node's name, the same string OERRootContext uses
    // for its reference segment.
    super(OERResourceBundle.get("OER_PROJECTS"), provider, reposRef, catalogRef, env);
  }

  protected void loadCache() {
    try {
      OER oer = getProvider().getOERInterface();
      // A null collection makes the loop throw NullPointerException, which the outer catch turns
      // into an error node.
      Collection<Project> projects = oer.getUserProjects();
      for(Project project : projects) {
        try {
          // cache context for the project
          ProjectContext projectContext =
            new ProjectContext(project, getProvider(),
                               new RepositoryReference(getRepositoryReference(), project.getName()),
                               getCatalogReference(), getEnvInternal());
          
          cacheObject(projectContext.getShortLabel(), projectContext, null);
        } catch(NamingException ne) {
          // cache error context indicating project wont' be displayed
          OERErrorContext error = new OERErrorContext(ne.getMessage(), ne.getCause(), 
                                                     getProvider(), getRepositoryReference(), getCatalogReference(), getEnvInternal());
          cacheObject(error.getName(), error, null);
          // The listing goes on with the projects after the one whose context cannot be built.
          continue;
        }
      }
    } catch(Throwable t) {
         // Any other failure, such as a repository error while fetching projects, ends the listing
         // with one error node; projects cached before it remain. The throwable's cause, possibly
         // null, is passed on, not the throwable itself.
         OERErrorContext error=new OERErrorContext(t.getMessage(),t.getCause(), 
                                                    getProvider(), getRepositoryReference(), getCatalogReference(),getEnvInternal()); 
        cacheObject(error.getName(), error, null);

    }
  }

  @Override
  protected Object getLocalAttributeValue(String id) {
    return null;
  }

}
