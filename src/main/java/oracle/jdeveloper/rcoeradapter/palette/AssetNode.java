/*
 * Tree node for one catalog asset that takes its labels and icon from its AssetResource. It builds
 * an HTML tooltip on first request from the asset summary and, when the full asset can be fetched,
 * adds its categorizations and relationships. openBrowser asks the provider's OER interface for
 * the asset's details-page URL and shows that page in the IDE's HTML viewer.
 */
package oracle.jdeveloper.rcoeradapter.palette;

import java.io.IOException;
import java.net.URL;
import java.util.List;

import javax.swing.Icon;

import oracle.ide.model.Node;
import oracle.ide.net.URLFactory;
import oracle.jdeveloper.oer.Asset;
import oracle.jdeveloper.oer.AssetSummary;
import oracle.jdeveloper.oer.Categorization;
import oracle.jdeveloper.oer.OER;
import oracle.jdeveloper.oer.Relationship;
import oracle.jdeveloper.oer.RepositoryException;
import oracle.jdeveloper.rcoeradapter.res.OERResourceBundle;
import oracle.jdeveloper.webapp.html.HtmlViewer;

public class AssetNode
       extends Node
{
  public AssetNode(AssetResource resource)
  {
    super();
    _assetResource = resource;
    // The icon is read once here; getIcon falls back to the Node default when it is null.
    _icon = _assetResource.getIcon();
  }
  
  public String getToolTipText() {
    // Built on the first call and cached, so later calls return the same text.
    if ( _tooltip == null ) {
      StringBuffer tooltipBuffer = new StringBuffer("<html>");      
      // The summary lines are built outside the try, so a failure there propagates to the caller.
      AssetSummary assetSummary = _assetResource.getAssetSummary();

      tooltipBuffer.append(getHtml(OERResourceBundle.get("OER_TOOLTIP_NAME"), assetSummary.getName()));
      tooltipBuffer.append(getHtml(OERResourceBundle.get("OER_TOOLTIP_VERSION"), assetSummary.getVersion()));
      tooltipBuffer.append(getHtml(OERResourceBundle.get("OER_TOOLTIP_ID"), assetSummary.getID().toString()));
      tooltipBuffer.append(getHtml(OERResourceBundle.get("OER_TOOLTIP_ASSETTYPE"), assetSummary.getAssetType().getName()));

      try {
        // getAsset can throw RepositoryException. Any failure from here on leaves only the summary
        // lines in the tooltip.
        Asset asset = _assetResource.getAsset();

        List<Categorization> cats = asset.getCategorizations();
        if ( cats != null && cats.size() > 0 ) {
          // For example, two categorizations named A and B give a taxonomy header followed by two
          // indented lines.
          String[] values = new String[cats.size()];
          for ( int i = 0; i < cats.size(); i++ )
            values[i] = cats.get(i).getName();
          tooltipBuffer.append(getHtml(OERResourceBundle.get("OER_TOOLTIP_TAXONOMIES"), values));
        }

        List<Relationship> rels = asset.getRelationships();
        if ( rels != null && rels.size() > 0 ) {
          String[] values = new String[rels.size()];
          int counter = 0;
          for ( Relationship rel : rels )
            values[counter++] = rel.getTargetRoleName() + " - " + rel.getTarget().getName();
          tooltipBuffer.append(getHtml(OERResourceBundle.get("OER_TOOLTIP_RELATIONSHIPS"), values));
        }

      } catch ( Exception e ) {
        // the tooltip then shows the summary data only
      }

      tooltipBuffer.append("</html>");
      _tooltip = tooltipBuffer.toString();
    }
    return _tooltip;
  }
  
  @Override
  public String getShortLabel()
  {
    return _assetResource.getShortLabel();
  }

  @Override
  public String getLongLabel() {
    return _assetResource.getLongLabel();
  }
  
  public URL createOerURLforDetailsPane()
  {
    
    try {
      OER oer = _assetResource.getProvider().getOERInterface();
      // A RepositoryException is rethrown unchecked, so the caller of openBrowser shows it.
      String str = oer.createOerURLforDetailsPane(_assetResource.getAsset());
      
      return URLFactory.newURL(str);
      
    } catch (RepositoryException e) {
      // The checked exception is wrapped so this method declares no exceptions.
      throw new RuntimeException(e);
    }
  }

  private StringBuffer getHtml(String name, String value) {
    StringBuffer b = new StringBuffer();

    // One line per field, for example "Version: 1.0" followed by a line break.
    b.append(name).append(": ").append(value).append("<br/>");

    return b;
  }

  /**
   * Puts the header on its own line, then each value on a following line indented by four
   * non-breaking spaces.
   */
  private StringBuffer getHtml(String header, String[] values) {
    StringBuffer b = new StringBuffer();

    b.append(header).append(": ").append("<br/>");

    for ( String value : values )
      b.append("&nbsp;&nbsp;&nbsp;&nbsp;").append(value).append("</b>").append("<br/>");

    return b;
  }

  @Override
  public Icon getIcon()
  {
    return _icon != null ? _icon : super.getIcon();
  }
  
  public void openBrowser() throws IOException {

    URL url = createOerURLforDetailsPane();
    // Nothing opens when no URL could be built. A repository failure, or an IOException from the
    // viewer, reaches the caller, where the menu listener shows it in a dialog.
    if (url == null) return;
 
    HtmlViewer htmlViewer = HtmlViewer.getHtmlViewer();
    // The viewer opens the details page for the asset.
    htmlViewer.openHtmlPage(url);
    
    
  }
  
  public AssetResource getAssetResource()
  {
    return _assetResource;
  }

  private AssetResource _assetResource;
  /**
   * Null until getToolTipText first runs.
   */
  private String _tooltip;
  private Icon _icon;
}
