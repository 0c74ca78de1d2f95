/*
 * Adds the test publish item to context menus, but only when the TestOER system property is set.
 */
package oracle.jdeveloper.rcoeradapter.test;

import oracle.ide.Context;
import oracle.ide.controller.ContextMenu;
import oracle.ide.controller.ContextMenuListener;
import oracle.ide.controller.IdeAction;

public class TestContextMenuListener implements ContextMenuListener
{  
  /**
   * Boolean.getBoolean is true only when the system property TestOER equals "true", ignoring case,
   * and it is read once per listener instance.
   */
  private boolean testResourceLookup = Boolean.getBoolean("TestOER");

  public TestContextMenuListener()
  {
    super();
  }

  public boolean handleDefaultAction(Context context)
  {
    return false;
  }

  public void menuWillHide(ContextMenu contextMenu)
  {
  }

  public void menuWillShow(ContextMenu contextMenu)
  {
    if (!testResourceLookup)
      return;
    
    IdeAction action = IdeAction.find(TestPublishAsset.TEST_PUBLISH_ASSET_CMD_ID);
    
    contextMenu.add(contextMenu.createMenuItem(action));
  }
}
