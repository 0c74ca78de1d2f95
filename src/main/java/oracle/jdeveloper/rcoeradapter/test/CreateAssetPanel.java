/*
 * Builds the publish form: a connection chooser, asset type and categorization choosers, and text
 * fields prefilled from the given node. Choosing a connection puts a loading placeholder into both
 * lower combos and calls readOER. Its background thread fetches asset types and categorizations
 * from OER and swaps in models of AssetTypeItem and CategorizationItem. The getters read the
 * entries back, and the typed ones cast the selected item, so they need that load to have
 * finished.
 */
package oracle.jdeveloper.rcoeradapter.test;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Collection;
import java.util.List;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JSeparator;
import javax.swing.JTextField;

import oracle.ide.model.Node;
import oracle.ide.panels.DefaultTraversablePanel;
import oracle.ide.util.ResourceUtils;
import oracle.jdeveloper.oer.AssetType;
import oracle.jdeveloper.oer.Categorization;
import oracle.jdeveloper.oer.CategorizationType;
import oracle.jdeveloper.oer.OER;
import oracle.jdeveloper.rcoeradapter.connection.ConnectionManager;
import oracle.jdeveloper.rcoeradapter.connection.OERConnectionsHelper;

class CreateAssetPanel extends DefaultTraversablePanel
{
  private JTextField nameField = new JTextField();
  private JTextField versionField = new JTextField();
  private JTextField urlField = new JTextField();
  private JTextField descField = new JTextField();
  private JComboBox connectionsCombo = new JComboBox(new DefaultComboBoxModel());
  private JComboBox assetTypeCombo = new JComboBox(new DefaultComboBoxModel());
  private JComboBox catCombo = new JComboBox(new DefaultComboBoxModel());
  /**
   * Source of the default name, URL and description; it is read only while the panel is built.
   */
  private Node node;

  CreateAssetPanel(Node node)
  {
    this.node = node;
    buildPanel();
  }

  private void buildPanel()
  {
    JLabel conLabel = new JLabel();
    ResourceUtils.resLabel(conLabel, connectionsCombo, "Select OER Connection");
    
    connectionsCombo.addActionListener(
      new ActionListener()
      {
        @Override
        public void actionPerformed(ActionEvent e)
        {
          // Both combos get the same one-entry placeholder model until readOER replaces each one
          // with a model of its own.
          String connectionName = getConnection();
          DefaultComboBoxModel model = new DefaultComboBoxModel();
          model.addElement("Please Wait... Loading OER connection " + connectionName);
          assetTypeCombo.setModel(model);
          catCombo.setModel(model);
          readOER(connectionName);
        }
      }
    );
    
    JLabel assetTypeLabel = new JLabel();
    ResourceUtils.resLabel(assetTypeLabel, assetTypeCombo, "Select Asset Type");

    // Defaults are the node's short label as the name, version 1.0, the external form of the
    // node's URL, and its long label as the description; all stay editable.
    nameField.setText(node.getShortLabel());
    JLabel nameLabel = new JLabel();
    ResourceUtils.resLabel(nameLabel, nameField, "Name");

    versionField.setText("1.0");
    JLabel versionLabel = new JLabel();
    ResourceUtils.resLabel(versionLabel, versionField, "Version");

    urlField.setText(node.getURL().toExternalForm());
    JLabel urlLabel = new JLabel();
    ResourceUtils.resLabel(urlLabel, urlField, "URL");

    descField.setText(node.getLongLabel());
    JLabel descLabel = new JLabel();
    ResourceUtils.resLabel(descLabel, descField, "Description");

    JLabel catLabel = new JLabel();
    ResourceUtils.resLabel(catLabel, catCombo, "Select Categorization");

    Insets insets = new Insets(5, 5, 5, 5);

    // Each label goes in column 0 at the current row and its field in column 1, and then row++
    // moves on. This gives rows 0 to 7, with the separator alone on row 4, spanning both columns.
    int row = 0;

    setLayout(new GridBagLayout());

    // Labels keep their natural width (weightx 0, fill NONE), while fields take all the extra
    // width (weightx 1, HORIZONTAL).
    add(conLabel, gbc(0, row, 1, 1, 0, 0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, insets));
    add(connectionsCombo, gbc(1, row++, 1, 1, 1, 0, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, insets));
    add(assetTypeLabel, gbc(0, row, 1, 1, 0, 0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, insets));
    add(assetTypeCombo, gbc(1, row++, 1, 1, 1, 0, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, insets));
    add(nameLabel, gbc(0, row, 1, 1, 0, 0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, insets));
    add(nameField, gbc(1, row++, 1, 1, 1, 0, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, insets));
    add(versionLabel, gbc(0, row, 1, 1, 0, 0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, insets));
    add(versionField, gbc(1, row++, 1, 1, 1, 0, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, insets));
    add(new JSeparator(JSeparator.HORIZONTAL), gbc(0, row++, 2, 1, 1, 0, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, insets));
    add(descLabel, gbc(0, row, 1, 1, 0, 0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, insets));
    add(descField, gbc(1, row++, 1, 1, 1, 0, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, insets));
    add(urlLabel, gbc(0, row, 1, 1, 0, 0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, insets));
    add(urlField, gbc(1, row++, 1, 1, 1, 0, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, insets));
    add(catLabel, gbc(0, row, 1, 1, 0, 0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, insets));
    add(catCombo, gbc(1, row++, 1, 1, 1, 0, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, insets));
    
    try
    {
      // Runs after the listener is registered. Adding the first connection to the empty model
      // selects it, which fires that listener, so loading starts for that connection with no user
      // action.
      List<String> allConnections = ConnectionManager.getOERConnections();
      // With no connection list the connection combo stays empty, nothing is loaded, and the panel
      // is still shown.
      if (allConnections == null)
      {
        System.out.println("No OER Connections found in Resouce Palette! Cannot publish!");
        return;
      }
            
      DefaultComboBoxModel conModel = (DefaultComboBoxModel)connectionsCombo.getModel();
      for (String connection : allConnections)
      {
        conModel.addElement(connection);
      }      
    }
    catch (Exception e)
    {
      // Failures while listing connections are only printed, and the panel is shown as built so
      // far.
      e.printStackTrace();
    }
  }

  private static GridBagConstraints gbc(int gridx, int gridy, int gridwidth, int gridheight,
                                        double weightx, double weighty, int anchor, int fill,
                                        Insets insets)
  {
    return new GridBagConstraints(gridx, gridy, gridwidth, gridheight, weightx, weighty, anchor,
                                  fill, insets, 0, 0);
  }

  public String getName()
  {
    return nameField.getText();
  }

  public String getVersion()
  {
    return versionField.getText();
  }

  public String getUrl()
  {
    return urlField.getText();
  }

  public String getDesc()
  {
    return descField.getText();
  }
  
  /**
   * Valid only once readOER has installed the AssetTypeItem model. While the loading placeholder
   * String is selected the cast throws ClassCastException, and with no selection the call throws
   * NullPointerException.
   */
  public AssetType getAssetType()
  {
    return ((AssetTypeItem)assetTypeCombo.getSelectedItem()).getAssetType();
  }  
  
  public Categorization getCategorization()
  {
    return ((CategorizationItem)catCombo.getSelectedItem()).getCategorization();
  }
  
  /**
   * Reads the same selected item as getCategorization, so both calls describe the same entry
   * unless the selection changes between them.
   */
  public CategorizationType getCategorizationType()
  {
    return ((CategorizationItem)catCombo.getSelectedItem()).getCategorizationType();
  } 
  
  public String getConnection()
  {
    return (String)(connectionsCombo.getSelectedItem());
  } 
  
  private void readOER(String connectionName)
  {
    // The OER reads run on a new thread, so the action listener returns at once.
    Thread thread = new Thread()
    { 
      public void run()
      {
        try
        {
          OER oer = OERConnectionsHelper.getOERConnection(connectionName);      
    
          DefaultComboBoxModel assetModel = new DefaultComboBoxModel();
          Collection<AssetType> assets = oer.getAssetTypes();
          for (AssetType asset : assets)
          {
            assetModel.addElement(new AssetTypeItem(asset));
          }
          // This model is set before categorizations are fetched, so asset types are selectable
          // while the categorization combo still shows the placeholder. If the later fetch throws,
          // it stays that way.
          assetTypeCombo.setModel(assetModel);
          
          DefaultComboBoxModel categorizationModel = new DefaultComboBoxModel();
          List<CategorizationType> cats = oer.getCategorizationTypes();
          // Flattens every categorization of every type into one list, e.g. types with 3 and 2
          // categorizations give 5 entries, each keeping its own type.
          for (CategorizationType catType : cats)
          {
            List<Categorization> categorizations = catType.getCategorizations();
            for (Categorization categorization : categorizations)
            {              
              categorizationModel.addElement(new CategorizationItem(categorization, catType));
            }
          }
          catCombo.setModel(categorizationModel);
        }catch (Exception e)
        {
          // Errors are only printed; each combo keeps whatever model it had when the exception
          // came.
          e.printStackTrace();
        }
      }
    };
    thread.start();      
  }
}
