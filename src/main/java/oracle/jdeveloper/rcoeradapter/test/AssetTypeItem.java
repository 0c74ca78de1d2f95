/*
 * Wraps an AssetType as a combo box entry: the combo shows toString, which is the type's name, and
 * getAssetType returns the wrapped object.
 */
package oracle.jdeveloper.rcoeradapter.test;

import oracle.jdeveloper.oer.AssetType;

class AssetTypeItem
{
  private AssetType assetType;
  
  public AssetTypeItem(AssetType assetType)
  {
    this.assetType = assetType;
  }  
  
  public String toString()
  {
    return assetType.getName();
  }
  
  public AssetType getAssetType()
  {
    return assetType;
  }
}
