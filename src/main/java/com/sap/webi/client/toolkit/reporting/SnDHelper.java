package com.sap.webi.client.toolkit.reporting;

import com.businessobjects.rebean.wi.model.reportspec.IRSDynamicBlock;
import com.businessobjects.rebean.wi.model.reportspec.IRSXTable;
import com.businessobjects.rebean.wi.toolbox.model.ISliceNDice;
import com.businessobjects.rebean.wi.toolbox.model.ISliceNDiceActionPlan;
import com.businessobjects.rebean.wi.toolbox.model.ISliceNDiceElement;
import com.businessobjects.rebean.wi.toolbox.model.SliceNDiceZoneType;
import com.businessobjects.rebean.wi.toolbox.services.ISliceNDiceService;
import com.businessobjects.sdk.core.context.IContext;
import com.sap.sl.dictionary.DictionaryExpression;
import com.sap.sl.dictionary.ExpressionQualification;
import com.sap.sl.dictionary.Variable;
import com.sap.webi.client.toolkit.services.ServicesHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class SnDHelper {

    /**
     * Retrieve the ElementSlice associate to a the zoneTypeId
     * 
     * @param feedId
     * @param zts
     * @param snd
     * @return the elements of the matching zone, or null if no zone type matches
     */
    public static List<ISliceNDiceElement> getSndElts(String feedId, Set<SliceNDiceZoneType> zts, ISliceNDice snd) {
        for (SliceNDiceZoneType type : zts) {

            if (type.getID().equals(feedId)) {
                return snd.getZone(type).getElements();
            }
        }
        return null;
    }

    /**
     * @param context
     * @param block
     * @return the current slice n dice
     */
    public static ISliceNDice getSnd(IContext context, IRSDynamicBlock block) {
        ISliceNDiceService sndService = ServicesHelper.getSliceNDiceService();
        ISliceNDiceActionPlan plan = sndService.startSliceNDiceActionPlan(context, block);
        return plan.getCurrentSliceNDice();
    }

    /**
     * Retrieves the list of the expression of the SnDBlock. All expressions are not necessary present into the dataset
     * 
     * @param context
     * @param block
     * @param skipExpr
     *            the expr to skip
     * @param doMeasures
     *            true if we add the measures
     * @param doVariables
     *            true if we add the variables
     * @return the list of all expressions on the block
     */
    public static List<DictionaryExpression> getAllExpressions(IContext context, IRSDynamicBlock block,
            DictionaryExpression skipExpr, boolean doMeasures, boolean doVariables) {

        List<DictionaryExpression> list = getAllExpressions(context, block);
        List<DictionaryExpression> remove = new ArrayList<DictionaryExpression>();

        for (DictionaryExpression expr : list) {
            if (expr.equals(skipExpr)) {
                remove.add(expr);
            } else if (!doMeasures && ExpressionQualification.MEASURE.equals(expr.getQualification())) {
                remove.add(expr);
            } else if (!doVariables && expr instanceof Variable) {
                remove.add(expr);
            }
        }
        list.removeAll(remove);
        return list;
    }

    public static List<DictionaryExpression> getAllExpressions(IContext context, IRSDynamicBlock block) {
        List<DictionaryExpression> list = new ArrayList<DictionaryExpression>();
        ISliceNDice snd = getSnd(context, block);
        List<SliceNDiceZoneType> zones = new ArrayList<SliceNDiceZoneType>();
        if (block instanceof IRSXTable) {
            zones.add(SliceNDiceZoneType.HORIZONTAL);
            zones.add(SliceNDiceZoneType.VERTICAL);
            zones.add(SliceNDiceZoneType.BODY);
        } else {
            zones.addAll(snd.getZoneTypes());
        }
        for (SliceNDiceZoneType zone : zones) {
            List<ISliceNDiceElement> elts = getSndElts(zone.getID(), snd.getZoneTypes(), snd);
            // Null when the zone type is not available on this slice n dice
            if (elts != null) {
                for (ISliceNDiceElement elt : elts) {
                    list.add(elt.getExpression().getSingleExpression());
                }
            }
        }
        return list;
    }
}
