/*
 * IDE tree node for an error entry: its label and tooltip come straight from the wrapped
 * OERErrorContext's message and stack text.
 */
package oracle.jdeveloper.rcoeradapter.palette;

import oracle.ide.model.Node;

public class OERErrorNode extends Node
{
    private OERErrorContext error;
    
    public OERErrorNode(OERErrorContext error)
    {
        this.error = error;
    }
    
    public String getToolTipText()
    {
      return error.getToolTipText();
    }
    
    public String getShortLabel()
    {
      return error.getShortLabel();
    }
}
