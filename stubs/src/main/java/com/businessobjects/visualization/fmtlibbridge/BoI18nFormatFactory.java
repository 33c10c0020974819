// Stand-in for the SAP BusinessObjects SDK (CVOM): the format factory on the BusinessObjects formatting library.
package com.businessobjects.visualization.fmtlibbridge;

import com.businessobjects.visualization.formatting.IFormatFactory;

public class BoI18nFormatFactory implements IFormatFactory {
}
