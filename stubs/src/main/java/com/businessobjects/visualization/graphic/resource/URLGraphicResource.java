// Stand-in for the SAP BusinessObjects SDK (CVOM): an image charts may show (the drill-up icon): its id, name, URL and reader.
package com.businessobjects.visualization.graphic.resource;

import com.businessobjects.visualization.graphic.ImageReader;
import java.net.URL;

public record URLGraphicResource(String id, String name, URL url, ImageReader reader) {
}
