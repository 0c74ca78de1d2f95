/*
 * Pairs a categorization with its type as one combo box entry, fixing the display text at
 * construction.
 */
package oracle.jdeveloper.rcoeradapter.test;

import oracle.jdeveloper.oer.Categorization;
import oracle.jdeveloper.oer.CategorizationType;

class CategorizationItem
{
  private Categorization categorization;
  private CategorizationType type;
  private String toString;
  
  public CategorizationItem(Categorization categorization, CategorizationType type)
  {
    this.categorization = categorization;
    this.type = type;
    // Built once, e.g. names A and B give "A   [ Type - B ]"; both arguments must be non-null
    // because their getName is called here.
    toString = categorization.getName() + "   [ Type - " + type.getName() + " ]";
  }
  
  public String toString()
  {
    return toString;
  }
  
  public Categorization getCategorization()
  {
    return categorization;
  }  
  
  public CategorizationType getCategorizationType()
  {
    return type;
  } 
}
