// Stand-in for the SAP BusinessObjects SDK: a slice and dice under way on a block.
package com.businessobjects.rebean.wi.toolbox.model;

public interface ISliceNDiceActionPlan {
    ISliceNDice getCurrentSliceNDice();
}
