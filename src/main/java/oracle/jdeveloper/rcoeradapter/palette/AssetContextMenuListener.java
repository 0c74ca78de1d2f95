/*
 * Adds an "open in browser" entry to the context menu when exactly one asset node or OER root
 * context is selected, and registers itself as the controller for that entry. handleEvent sends
 * both this command and the catalog's generic open-resource command to openAssetsInBrowser, which
 * opens each selected AssetNode in the HTML viewer. update disables the generic open command when
 * the selection is a single asset node.
 */
package oracle.jdeveloper.rcoeradapter.palette;

import javax.swing.JMenuItem;

import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.controller.ContextMenu;
import oracle.ide.controller.ContextMenuListener;
import oracle.ide.controller.Controller;
import oracle.ide.controller.IdeAction;
import oracle.ide.dialogs.ExceptionDialog;
import oracle.ide.model.Element;
import oracle.jdeveloper.rcoeradapter.res.OERResourceBundle;
import oracle.jdeveloper.rescat2.ResCatController;

public class AssetContextMenuListener 
       implements ContextMenuListener, Controller
{

  public AssetContextMenuListener()
  {
    super();
  }
  
  public void menuWillShow(ContextMenu contextMenu)
  {
    Context context = contextMenu.getContext();
    if ( context == null )
      return;
    
    Element[] elements = context.getSelection();
    // An empty or multiple selection adds no menu item.
    if ( elements.length != 1 )
      return;
    
    Element element = elements[0];
    
    if ( element instanceof AssetNode || element instanceof OERRootContext )
    {
      IdeAction action = 
        IdeAction.get(OPEN_ASSET_IN_BROWSER_CMD_ID, 
                      this.getClass().getName(),
                      OERResourceBundle.get("OER_OPEN_IN_BROWSER_MENU_LABEL"));
        
      // Adding this listener as controller is what routes the action to handleEvent and update
      // below.
      action.addController(this);
     
      JMenuItem item = contextMenu.createMenuItem(action);
      contextMenu.add(item);
    
    }
  }

  public void menuWillHide(ContextMenu contextMenu)
  {
  }

  public boolean handleDefaultAction(Context context)
  {
    Element[] elements = context.getSelection();
    if ( elements.length != 1 )
      return false;
    
    // Only a single AssetNode selection is claimed; a root context or any other selection returns
    // false.
    if ( !(elements[0] instanceof AssetNode ) )
      return false;

    return true;
  }

  public boolean handleEvent(IdeAction action, Context context)
  {
    // Command ids are ints, so == compares their values.
    if ( OPEN_ASSET_IN_BROWSER_CMD_ID == action.getCommandId()
          || ResCatController.OPEN_RESOURCE_ID == action.getCommandId() )
    {
      return openAssetsInBrowser(context);
    }
    else
      return false;
  }

  /*
   * The plain "Open" action is disabled for a single selected asset.
   */
  public boolean update(IdeAction action, Context context)
  {
    // Any other command returns false here without being touched.
    if ( ResCatController.OPEN_RESOURCE_ID != action.getCommandId() )
      return false;

    Element[] elements = context.getSelection();
    if ( elements.length != 1 )
      return false;
    
    if ( !(elements[0] instanceof AssetNode) )
      return false;
    
    action.setEnabled(false);
    return true;
  }
  
  private boolean openAssetsInBrowser(Context context)
  {
    Element[] elements = context.getSelection();
    
    AssetNode node = null;
    // Non-asset elements are skipped. A failure on one node shows a dialog naming that asset, and
    // the loop goes on with the rest. The method returns true even when nothing was opened.
    for ( Element e : elements )
    {
      if ( e instanceof AssetNode )
      {
        node = (AssetNode)e;
        try
        {
          node.openBrowser();
        }
        catch ( Exception exception)
        {
          ExceptionDialog.showExceptionDialog(context, 
            exception, 
            OERResourceBundle.format("OER_ERROR_OPENING_BROWSER",
                                     node.getAssetResource().getName()));
        }
      }
    }
    
    return true;
  }

  private static final String OPEN_ASSET_IN_BROWSER_CMD = 
      "OPEN_ASSET_IN_BROWSER_CMD";
  /**
   * The int id is resolved once, when the class loads, from the command name.
   */
  private static final int OPEN_ASSET_IN_BROWSER_CMD_ID = 
      Ide.findOrCreateCmdID(OPEN_ASSET_IN_BROWSER_CMD);
}
