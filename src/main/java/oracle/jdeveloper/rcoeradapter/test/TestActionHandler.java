/*
 * Runs TestPublishAsset on the context node for its command ID, and enables actions whenever the
 * context has a project.
 */
package oracle.jdeveloper.rcoeradapter.test;

import oracle.ide.Context;
import oracle.ide.controller.Controller;
import oracle.ide.controller.IdeAction;

/**
 * Handles the test "publish asset" action on the context node.
 */
public class TestActionHandler implements Controller
{
  public boolean handleEvent(IdeAction action, Context context)
  {
    if (action.getCommandId() == TestPublishAsset.TEST_PUBLISH_ASSET_CMD_ID)
    {
        TestPublishAsset publish = new TestPublishAsset(context.getNode());
        publish.performAction();
    }
        
    // Returns false even after running the publish action.
    return false;
  }

  public boolean update(IdeAction action, Context context)
  {
    if (context.getProject() != null)
    {
        action.setEnabled(true);
        return true;
    }
    
    // Without a project, the action's enabled state is left as it was.
    return false;
  }
}
