/*
 * Checks that customization keys resolve from their string forms to shared constants, and that
 * customization data parsed from XML answers, for a folder path, which UI elements are hidden and
 * which features are disabled. Entries at the top level apply on any path. Entries inside a folder
 * element apply only when the path passes through that folder's id.
 */
package com.sap.webi.client.toolkit.customization;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class CustomizationTest {

    @Test
    public void keysLookUpTheirConstants() {
        assertSame(UIElementCommonCustoKey.LeftPanes_ReportMap,
                UIElementCommonCustoKey.getUIElementCustoKeyFromString("LeftPanes.ReportMap"));
        assertSame(UIElementDHTMLCustoKey.ReportView,
                UIElementDHTMLCustoKey.getUIElementDhtmlCustoKeyFromString("reportview"));
        // getChildKeys takes the parent key as a string, and its result holds the keys nested
        // under it, here the report tabs.
        assertTrue(UIElementDHTMLCustoKey.getChildKeys("reportview").contains("reporttabs"));
        // Java keys are found by their stored string, which differs from the constant's name, as
        // getStringCustoKey shows.
        assertSame(UIElementJavaCustoKey.Shortcut_Exit, UIElementJavaCustoKey.getUIElementJavaCustoKeyFromString("AcceleratorAction_Exit"));
        assertEquals("AcceleratorAction_Exit", UIElementJavaCustoKey.Shortcut_Exit.getStringCustoKey());
    }

    @Test
    public void answersHiddenElementsAndDisabledFeaturesOfAFolder() {
        JavaXMLCustomizationData data = new JavaXMLCustomizationData("<customization>"
                + "<uielement key=\"LeftPanes.ReportMap\"/>"
                + "<folder id=\"F1\"><uielement key=\"LeftPanes\"/><feature key=\"DRILL\"/></folder>"
                + "</customization>");
        List<String> inF1 = Arrays.asList("root", "F1", "sub");
        // getCustomizedFolder picks the path entry that has a folder element, here the middle one,
        // and ignores the entries around it.
        assertEquals("F1", data.getCustomizedFolder(inF1));
        // Hiding LeftPanes also hides its children, so the list holds LeftPanes.SharedElements
        // although the XML never names it.
        assertTrue(data.getHiddenUIElementList(inF1).containsAll(
                Arrays.asList("LeftPanes", "LeftPanes.ReportMap", "LeftPanes.SharedElements")));
        // A disabled feature expands to itself followed by the toolbar entries it controls, in
        // exactly this order.
        assertEquals(Arrays.asList("DRILL", "ViewingToolbar.ViewingActions.DrillMode", "EditingToolbar.Analysis.Interact.DrillMode"),
                data.getDisabledFeatureList(inF1));
        List<String> elsewhere = Arrays.asList("root", "F2");
        // Outside F1 only the top-level element stays hidden and no feature is disabled.
        assertEquals(Arrays.asList("LeftPanes.ReportMap"), data.getHiddenUIElementList(elsewhere));
        assertTrue(data.getDisabledFeatureList(elsewhere).isEmpty());
        // With F2 recorded as current, moving to a path with no customized folder needs no update,
        // while entering F1 does.
        data.updateCurrentFolder(elsewhere);
        assertFalse(data.isCustomizationNeedToBeUpdated(Arrays.asList("root")));
        assertTrue(data.isCustomizationNeedToBeUpdated(inF1));
    }
}
