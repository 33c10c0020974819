// Stand-in for the SAP BusinessObjects SDK: the slice and dice of blocks (see SliceNDiceServiceImpl).
package com.businessobjects.rebean.wi.toolbox.services;

import com.businessobjects.rebean.wi.model.reportspec.IRSDynamicBlock;
import com.businessobjects.rebean.wi.model.reportspec.visualization.IVisualizationType;
import com.businessobjects.rebean.wi.toolbox.model.ISliceNDice;
import com.businessobjects.rebean.wi.toolbox.model.ISliceNDiceActionPlan;
import com.businessobjects.rebean.wi.toolbox.model.SNDBlockCreationResult;
import com.businessobjects.rebean.wi.toolbox.model.SliceNDiceType;
import com.businessobjects.sdk.core.context.IContext;

public interface ISliceNDiceService {
    ISliceNDiceActionPlan startSliceNDiceActionPlan(IContext context, IRSDynamicBlock block);
    void setType(IContext context, ISliceNDice snd, SliceNDiceType type);
    void setType(IContext context, ISliceNDice snd, IVisualizationType type);
    SNDBlockCreationResult createBlockBySliceNDiceWithResult(IContext context, ISliceNDice snd);
}
