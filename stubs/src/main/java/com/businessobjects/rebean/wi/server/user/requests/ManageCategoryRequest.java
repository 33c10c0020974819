// Stand-in for the SAP BusinessObjects SDK: the create (action 0) or rename (action 1) of ManageFolderRequest for a category; answers its id as status code.
package com.businessobjects.rebean.wi.server.user.requests;

public class ManageCategoryRequest extends ManageFolderRequest {
}
