// Stand-in for the SAP BusinessObjects SDK: IResourceManagerService (declaration only).
package com.businessobjects.rebean.wi.services;

public interface IResourceManagerService {

}
