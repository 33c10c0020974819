/*
 * Supplies the toolkit's UI colors, either as fixed constants or through static getters that build
 * a color on first request and store it in the shared colorMap under a string key. Later calls
 * with the same key return the stored instance, so colors read from the system or the look and
 * feel keep their first-call values.
 */
package com.sap.webi.client.toolkit.resource;

import java.awt.Color;
import java.awt.SystemColor;
import java.util.HashMap;
import java.util.Map;

import javax.swing.UIManager;

public class ColorBundle {

	/**
	 * Constants here are opaque unless a fourth alpha argument is given, on a 0 to 255 scale where
	 * 0 is fully transparent.
	 */
	public final static Color BACKGROUND_PANEL = new Color(166, 181, 204);

	public final static Color GROUP_FOREGROUND = new Color(93, 115, 135);

	public final static Color TRANSLUCENT = new Color(255, 255, 255, 0);

	/**
	 * Alpha 230 of 255 leaves this white about 90 percent opaque.
	 */
	public final static Color WHITE_TRANSLUCENT70 = new Color(255, 255, 255, 230);

	/**
	 * Color of proposed cells during single selection
	 */
	public final static Color SINGLE_HIGHLIGHT_COLOR = new Color(56, 216, 120);

	/**
	 * Color of proposed cells during multi selection
	 */
	public final static Color MULTI_HIGHLIGHT_COLOR = new Color(255, 227, 97);

	public final static Color BORDER_VIEWER = new Color(128, 128, 144);

	public final static Color TITLEPANE_TEXTCOLOR = new Color(127, 127, 127);

	public final static Color COMMENTS_SEP_COLOR = new Color(208, 208, 208);

	public static final Color COMMENT_EDITABLE_BACKGROUND = Color.WHITE;

	public static final Color COMMENT_NOT_EDITABLE_BACKGROUND = Color.WHITE;

	public static final Color COMMENT_USER_COLOR = new Color(82, 154, 206);

	public static final Color COMMENT_OTHER_USER_COLOR = new Color(206, 235, 255);

	public static final Color COMMENT_DEFAULT_BORDER_COLOR = Color.WHITE;

	public static final Color COMMENT_HIGHLIGHT_BORDER_COLOR = new Color(134, 160, 187);

	public static final Color COMMENT_EDIT_BORDER_COLOR = new Color(134, 160, 187);

	public static final Color COMMENT_ADD_DEFAULT_BORDER_COLOR = new Color(181, 181, 181);

	public static final Color COMMENT_ADD_HIGHLIGHT_BORDER_COLOR = new Color(181, 181, 181);

	public static final Color COMMENT_ADD_EDIT_BORDER_COLOR = new Color(181, 181, 181);

	public static final Color COMMENT_ADD_BIGBORDER_COLOR = new Color(194, 205, 221);

	public static final Color COMMENT_EDITABLE_FORGROUND_COLOR = Color.BLACK;

	public static final Color COMMENT_NOT_EDITABLE_FORGROUND_COLOR = Color.GRAY;

	public static final Color COMMENT_CELL_INDICATOR_COLOR = new Color(255, 172, 12, 170); // rgb + alpha

	/**
	 * Cache of the colors computed by the getters of this class.
	 */
	static Map<String, Color> colorMap = new HashMap<String, Color>();

	/**
	 * Returns plain white on every call, without touching colorMap or using BACKGROUND_PANEL.
	 */
	public static Color getBackgroundPanel() {
		return Color.WHITE;
	}

	public static Color getActiveCaption() {
		// The first call stores the system active caption color in the cache, and later calls
		// return that stored value even if the desktop color changes.
		Color oColor = colorMap.get("java.awt.SystemColor.activeCaption"); //$NON-NLS-1$
		if (oColor == null) {
			oColor = java.awt.SystemColor.activeCaption;
			colorMap.put("java.awt.SystemColor.activeCaption", oColor); //$NON-NLS-1$
		}
		return oColor;
	}

	public static Color getActiveCaptionAlpha(int alpha) {
		// The alpha is part of the key, so each alpha value gets its own entry; for example, alpha
		// 128 is cached under the key ending in .128.
		Color oColor = colorMap.get("java.awt.SystemColor.activeCaption." + alpha); //$NON-NLS-1$
		if (oColor == null) {
			oColor = java.awt.SystemColor.activeCaption;
			// Keeps the caption's red, green and blue and replaces only its alpha.
			oColor = new Color(oColor.getRed(), oColor.getGreen(), oColor.getBlue(), alpha);
			colorMap.put("java.awt.SystemColor.activeCaption." + alpha, oColor); //$NON-NLS-1$
		}
		return oColor;
	}

	public static Color getToolTipColor() {
		Color oColor = colorMap.get("java.awt.SystemColor.info"); //$NON-NLS-1$
		if (oColor == null) {
			// Reads the look-and-feel tooltip background and falls back to yellow when none is
			// defined; either result is cached under the info key.
			oColor = UIManager.getColor("ToolTip.background"); //$NON-NLS-1$
			if (oColor == null) {
				oColor = java.awt.Color.YELLOW;
			}
			colorMap.put("java.awt.SystemColor.info", oColor); //$NON-NLS-1$
		}
		return oColor;
	}

	/**
	 * @return Color from (SystemColor.control) minus 20 intensiy
	 */
	public static Color getBackgroundControlColorMoreDarker() {
		String key = "java.awt.SystemColor.control.darker.darker"; //$NON-NLS-1$
		Color oColor = colorMap.get(key);
		if (oColor == null) {
			// Subtracts 20 from each channel, clamped at 0, so a control color of (238, 238, 238)
			// gives (218, 218, 218) and a channel of 10 becomes 0.
			final int intensite = 20;
			Color c = java.awt.SystemColor.control;
			oColor = new Color(Math.max(c.getRed() - intensite, 0), Math.max(c.getGreen() - intensite, 0),
					Math.max(c.getBlue() - intensite, 0));
			colorMap.put(key, oColor);
		}
		return oColor;
	}

	public static Color getWaitPanelRadialColor() {
		Color oColor = colorMap.get("ui.waitpanel.radialcolor"); //$NON-NLS-1$
		if (oColor == null) {
			// Light blue at alpha 128, about half transparent.
			oColor = new Color(191, 219, 255, 128);
			colorMap.put("ui.waitpanel.radialcolor", oColor); //$NON-NLS-1$
		}
		return oColor;
	}

	public static Color getWaitPanelRadialColor16Bits() {
		Color oColor = colorMap.get("ui.waitpanel.radialcolor.16"); //$NON-NLS-1$
		if (oColor == null) {
			// Same blue as getWaitPanelRadialColor but at alpha 90, so more transparent.
			oColor = new Color(191, 219, 255, 90);
			colorMap.put("ui.waitpanel.radialcolor.16", oColor); //$NON-NLS-1$
		}
		return oColor;
	}

	public static Color getNavigOnReportPagesActionComponentPageNumberColor() {
		// This short key has no prefix, so it must stay distinct from every other key in colorMap.
		String key = "PageNumberColor"; //$NON-NLS-1$
		Color oColor = colorMap.get(key);
		if (oColor == null) {
			oColor = new Color(148, 190, 242);
			colorMap.put(key, oColor);
		}
		return oColor;
	}

	public static Color getAvailbleSOMessageColor() {
		String key = "AvailbleSOMessageColor"; //$NON-NLS-1$
		Color oColor = colorMap.get(key);
		if (oColor == null) {
			oColor = new Color(3, 111, 228);
			colorMap.put(key, oColor);
		}
		return oColor;
	}

}
