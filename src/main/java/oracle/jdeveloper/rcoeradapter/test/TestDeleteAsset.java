/*
 * Holds a WSDL node and the command ID found for TEST_DELETE_ASSET_CMD_ID; performAction has an
 * empty body.
 */
package oracle.jdeveloper.rcoeradapter.test;

import oracle.ide.Ide;
import oracle.jdeveloper.webservices.ide.WSDLNode;

public class TestDeleteAsset
{
  public static final int TEST_DELETE_ASSET_CMD_ID = Ide.findCmdID("TEST_DELETE_ASSET_CMD_ID");
  
  private WSDLNode node;

  public TestDeleteAsset(WSDLNode node)
  {
    this.node = node;
  }
  
  public void performAction()
  {
  }  
}
