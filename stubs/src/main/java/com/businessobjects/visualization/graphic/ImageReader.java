// Stand-in for the SAP BusinessObjects SDK (CVOM): the reader of graphic resources' images, one per application.
package com.businessobjects.visualization.graphic;

public final class ImageReader {
    private static final ImageReader READER = new ImageReader();

    public static ImageReader get() { return READER; }
}
