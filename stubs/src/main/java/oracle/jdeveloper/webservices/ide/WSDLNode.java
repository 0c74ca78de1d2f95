// Stand-in for the IDE's WSDL file node (host program; see README).
package oracle.jdeveloper.webservices.ide;

import oracle.ide.model.Node;

public class WSDLNode extends Node {
}
