/*
 * Represents a failure as a catalog resource, so it can be cached and listed next to real entries.
 * Its name, both labels and its Title attribute are all the error message, replaced by the
 * OER_ERROR_MESSAGE_DEFAULT text when null. The tooltip is a stack trace, either taken from a
 * ready string passed in or rendered from a Throwable on first request and then kept. The resource
 * type is looked up through ResourceTypeManager on the first call and reused.
 */
package oracle.jdeveloper.rcoeradapter.palette;

import java.awt.datatransfer.Transferable;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Hashtable;

import javax.naming.NamingException;
import javax.naming.directory.Attributes;
import javax.naming.directory.BasicAttribute;
import javax.naming.directory.BasicAttributes;
import javax.swing.Icon;

import oracle.adf.rc.EnvironmentConstants;
import oracle.adf.rc.core.CatalogReference;
import oracle.adf.rc.core.RepositoryReference;
import oracle.adf.rc.exception.CatalogException;
import oracle.adf.rc.resource.Resource;
import oracle.adf.rc.resource.ResourceType;
import oracle.adf.rc.resource.ResourceTypeManager;
import oracle.jdeveloper.rcoeradapter.res.OERResourceBundle;

public class OERErrorContext implements Resource, EnvironmentConstants
{

    /**
     * Built on the first getAttributes call and then returned each time.
     */
    private Attributes attrs = null;
    private OERProvider mProvider = null;
    private RepositoryReference mRepositoryRef = null;
    private CatalogReference catalogReference;
    private ResourceType      mResourceType = null;
    /**
     * Null for the string constructor, which sets errorStack directly instead.
     */
    private Throwable         error = null;
    private String            errorMessage = null;
    /**
     * Holds the tooltip text: given up front, or filled from error on the first tooltip request.
     */
    private String            errorStack;
    
    OERErrorContext(String errorMessage, 
                    Throwable error,
                    OERProvider provider, 
                    RepositoryReference reposRef,
                    CatalogReference catalogRef, 
                    Hashtable envProps)
    {
        super();
        // Save input parameters
        mRepositoryRef = reposRef; 
        mProvider = provider;
        // Save error message and exception
        if (errorMessage == null)
        {
            errorMessage = 
                OERResourceBundle.get("OER_ERROR_MESSAGE_DEFAULT");
        }
        this.errorMessage = errorMessage;
        this.error = error;
    }

    /**
     * Takes stack text already rendered, for callers holding only a string; getError then returns
     * null.
     */
    OERErrorContext(String errorMessage, 
                    String exceptionStack,
                    OERProvider provider, 
                    RepositoryReference reposRef,
                    CatalogReference catalogRef, 
                    Hashtable envProps)
    {
        super();
        // Save input parameters
        mRepositoryRef = reposRef; 
        mProvider = provider;
        // Save error message and stack text
        if (errorMessage == null)
        {
            errorMessage = 
                OERResourceBundle.get("OER_ERROR_MESSAGE_DEFAULT");
        }
        this.errorMessage = errorMessage;
        this.errorStack = exceptionStack;
    }
    
    
    public Attributes getAttributes() throws CatalogException
    {
        if (attrs == null)
        {
            attrs = new BasicAttributes();
            attrs.put(new BasicAttribute("Title",
                                         errorMessage));
        }
        return attrs;
    }

    public String getName()
    {
        return errorMessage;
    }

    public Transferable getTransferable() throws CatalogException
    {
        return null;
    }

    /**
     * A null result is not kept, so the lookup runs again on the next call.
     */
    public ResourceType getType() throws CatalogException
    {
        if (mResourceType == null)
        {
            ResourceTypeManager mgr = ResourceTypeManager.getInstance();
            mResourceType = mgr.findResourceType(this);
        }
        return mResourceType;
    }

    /**
     * Null until setCatalogReference is called; the constructors do not set it.
     */
    public CatalogReference getCatalogReference() throws NamingException
    {
        return catalogReference;
    }

    public Icon getIcon()
    {
        return null;
    }

    /**
     * Same as the short label, which is the error message.
     */
    public String getLongLabel()
    {
        return getShortLabel();
    }

    public RepositoryReference getRepositoryReference() throws NamingException
    {
        return mRepositoryRef;
    }

    public String getShortLabel()
    {
        return errorMessage;
    }

    /**
     * When a Throwable is held and no text exists yet, its printStackTrace output is written into
     * a string and kept, so later calls return the same text. With neither a Throwable nor given
     * text, null is returned.
     */
    public String getToolTipText()
    {
        Throwable e = getError();
        if (e != null && errorStack == null)
        {
            // Render the stack trace lazily on first request
            StringWriter sw = new StringWriter();
            PrintWriter pw = new PrintWriter(sw, true);
            e.printStackTrace(pw);
            pw.flush();
            sw.flush();
            errorStack = sw.toString();
        }
        return errorStack;
    }

     public void setCatalogReference(CatalogReference ref) throws NamingException
    {
        catalogReference = ref;
    }

    public Throwable getError()
    {
        return error;
    }
}
