// Stand-in for the SAP BusinessObjects SDK: the key under which Core hands out the custom data provider service.
package com.sap.sl.cdp.services;

public interface CustomDPContextualService {
}
