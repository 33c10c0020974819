// Stand-in for the SAP BusinessObjects SDK: IPageSlotState (declaration only).
package com.businessobjects.rebean.wi.model.viewing;

public interface IPageSlotState {

}
