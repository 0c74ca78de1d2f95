// Stand-in for the Resource Palette's recognizer contract (host program; see README).
package oracle.jdeveloper.rescat2.model.spi;

import java.net.URL;

import oracle.adf.rc.resource.Resource;
import oracle.ide.model.Element;

public interface RCRecognizer {
    boolean canCreate(URL url, Resource resource);

    Element createElement(URL url, Resource resource);
}
