/*
 * Gives artifact assets a lazily loaded URL list for a single resource type. A subclass fixes the
 * type in its constructor, and the first call to isResourceAvailable or getResources runs init,
 * which calls readArtifact to resolve the asset's URL through Helper. Until a read succeeds, each
 * query repeats it; after success the list is kept. Queries for any other type answer false or
 * null.
 */
package oracle.jdeveloper.rcoeradapter.palette.soa;

import java.net.URL;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

import javax.naming.NamingException;

import oracle.adf.rc.core.CatalogReference;
import oracle.adf.rc.core.RepositoryReference;
import oracle.jdeveloper.oer.AssetSummary;
import oracle.jdeveloper.rcoeradapter.palette.AssetResource;
import oracle.jdeveloper.rcoeradapter.palette.OERProvider;
import oracle.jdeveloper.rcoeradapter.res.SOAResourceBundle;

//
// ----------------------------------------------------------------------
//

/**
 * Base class for Artifact URL resources.
 */
public abstract class BaseArtifactResource extends AssetResource implements IURLResource
{
  /////////////////////////////////////////////////////////////////////////
  //                            Attributes                               //
  /////////////////////////////////////////////////////////////////////////

  protected List<URLInfo> _urlList;
  
  /**
   * Set only after readArtifact returns normally; a failed read leaves it false so that the next
   * query retries the read.
   */
  protected boolean _isInit = false;

  protected IURLResource.ResourceType _type;
  
  //
  // ----------------------------------------------------------------------
  //                           Constructors
  // ----------------------------------------------------------------------
  //

  public BaseArtifactResource(final AssetSummary assetSummary, 
                               final OERProvider provider,
                               final RepositoryReference reposRef,
                               final CatalogReference catalogRef,
                               final Hashtable env,
                               final IURLResource.ResourceType type) throws NamingException
  {
    super(assetSummary, provider, reposRef, catalogRef, env);
    _type = type;
  }

  protected void init()
  {
    if(_isInit==false)
    {
      try 
      {
        this.readArtifact();
        _isInit = true;
      }
      catch(Throwable e)
      {
        // Any Throwable, including errors, is logged with the type and asset name instead of being
        // rethrown.
        Helper.logError(SOAResourceBundle.format("RESOURCE_READ_ERROR",
                                                 _type,
                                                 _assetSummary.getName()),e);
        
        _isInit = false;
      }
    }      
  }

  public boolean isResourceAvailable(final ResourceType type)
  {
    this.init();
    if(type==_type)
    {
      // readArtifact creates the list before looking up the URL, so after a failed read this sees
      // an empty list and returns false.
      return _urlList.size()>0;
    }
    else
    {
      return false;
    }
  }

  public List<URLInfo> getResources(final ResourceType type)
  {
    this.init();
    if(type==_type)
    {
      return _urlList;
    }
    else
    {
      return null;
    }
  }

  //
  // ----------------------------------------------------------------------
  //                    Private/Protected Implementation
  // ----------------------------------------------------------------------
  //

  /**
   * Resolves the URL associated with this artifact asset.
   */
  public void readArtifact() throws Exception
  {
    _urlList = new ArrayList<URLInfo>();
   
    URL url = Helper.readAssetURL(this.getAsset());
      
    // A null URL is not an error: init still records success, so the empty list is kept and not
    // read again.
    if(url==null)
    {
      return;
    }
    
    if(!_urlList.contains(url))
    {
      _urlList.add(new URLInfo(this.getAsset(), url));
    }
  }
}
