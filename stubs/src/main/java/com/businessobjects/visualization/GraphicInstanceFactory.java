// Stand-in for the SAP BusinessObjects SDK (CVOM): the factory of a client's graphic instances.
package com.businessobjects.visualization;

public class GraphicInstanceFactory {
}
