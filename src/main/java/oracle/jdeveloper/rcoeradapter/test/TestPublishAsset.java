package oracle.jdeveloper.rcoeradapter.test;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;

import oracle.ide.Ide;
import oracle.ide.model.Node;
import oracle.jdeveloper.oer.Asset;
import oracle.jdeveloper.oer.AssetType;
import oracle.jdeveloper.oer.Categorization;
import oracle.jdeveloper.oer.OER;
import oracle.jdeveloper.rcoeradapter.connection.OERConnectionsHelper;

public class TestPublishAsset
{
  /**
   * Resolved by name once at class load; TestActionHandler and TestContextMenuListener both match
   * against this ID.
   */
  public static final int TEST_PUBLISH_ASSET_CMD_ID = Ide.findCmdID("TEST_PUBLISH_ASSET_CMD_ID");
  
  private Node node;

  public TestPublishAsset(Node node)
  {
    this.node = node;
  }
  
  public void performAction()
  {
    try
    {      
      CreateAssetPanel panel = new CreateAssetPanel(node);
      // Anything but OK (Cancel, or closing the dialog) ends here before any OER call.
      if (JOptionPane.OK_OPTION != JOptionPane.showConfirmDialog(Ide.getMainWindow(), panel, "Publish to OER", JOptionPane.OK_CANCEL_OPTION))
      {
        return;
      }
      
      // The asset is created first, then its description and the single chosen categorization are
      // set locally. assetUpdate then sends them to OER. Any exception along the way is printed
      // and shown.
      OER oer = OERConnectionsHelper.getOERConnection(panel.getConnection());
      AssetType assetType = panel.getAssetType();
      Asset newAsset = oer.assetCreate(panel.getName(), panel.getVersion(), assetType);
      System.out.println("Successfuly created asset for " + node.getShortLabel());
      newAsset.setDescription(panel.getDesc());
      List<Categorization> cats = new ArrayList<Categorization>();
      cats.add(panel.getCategorization());
      newAsset.addCategorizations(cats);
      
      oer.assetUpdate(newAsset);
      System.out.println("Successfuly updated asset for " + node.getShortLabel());
    }
    catch (Exception e)
    {
      e.printStackTrace();
      JOptionPane.showMessageDialog(Ide.getMainWindow(), e.toString(), "Publish to OER", JOptionPane.ERROR_MESSAGE);
    }
  }  
}
