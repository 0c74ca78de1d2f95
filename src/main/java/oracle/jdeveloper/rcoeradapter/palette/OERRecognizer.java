/*
 * Turns catalog resources into IDE elements: an AssetResource becomes an AssetNode and an
 * OERErrorContext becomes an OERErrorNode. canCreate accepts exactly these two.
 */
package oracle.jdeveloper.rcoeradapter.palette;

import java.net.URL;

import oracle.adf.rc.resource.Resource;
import oracle.ide.model.Element;
import oracle.jdeveloper.rescat2.model.spi.RCRecognizer;

public class OERRecognizer implements RCRecognizer {
  

  public boolean canCreate(URL url, Resource res) {
    return (((res instanceof AssetResource) || (res instanceof OERErrorContext)));
  }

  public Element createElement(URL url, Resource res) 
  {
    if (res instanceof AssetResource)
    return new AssetNode((AssetResource)res);

    if (res instanceof OERErrorContext)
    return new OERErrorNode((OERErrorContext)res);
    
   
    // Any other resource gives null; canCreate already refuses it.
    return null;
  }




}
