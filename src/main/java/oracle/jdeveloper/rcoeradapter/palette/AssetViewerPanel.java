/*
 * Empty Swing panel with no members of its own.
 */
package oracle.jdeveloper.rcoeradapter.palette;

import javax.swing.JPanel;

public class AssetViewerPanel extends JPanel
{
}
