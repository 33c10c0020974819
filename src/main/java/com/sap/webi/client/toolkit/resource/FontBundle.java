package com.sap.webi.client.toolkit.resource;

import java.awt.Font;
import java.util.HashMap;
import java.util.Map;

import javax.swing.UIManager;

/**
 * Factory to get fonts.
 *
 */
public class FontBundle {

	static Map<String, Font> fontMap = new HashMap<String, Font>();

	static Map<String, Boolean> _symbolFonts = new HashMap<String, Boolean>();

	public static Font getDefaultFont() {
		String key = "Label.font"; //$NON-NLS-1$
		Font f = fontMap.get(key);
		if (f == null) {
			f = UIManager.getFont(key);
			fontMap.put(key, f);
		}
		return f;
	}

	/**
	 * Default font scaled to size 13, relative to a base size of 11.
	 */
	public static Font getDefaultFont13() {
		String key = "Label.font.13"; //$NON-NLS-1$
		Font f = fontMap.get(key);
		if (f == null) {
			int baseSize = 11; // hardcoded base size
			// scale from the actual default font size, so theme changes are followed
			Font defaultFont = getDefaultFont();
			int size13 = (defaultFont.getSize() * 13) / baseSize;
			f = defaultFont.deriveFont(Font.PLAIN, size13);
			fontMap.put(key, f);
		}
		return f;
	}

	/**
	 * @see #getDefaultFont13()
	 */
	public static Font getDefaultFont13Bold() {
		String key = "Label.font.13.bold"; //$NON-NLS-1$
		Font f = fontMap.get(key);
		if (f == null) {
			int baseSize = 11; // hardcoded base size
			// scale from the actual default font size, so theme changes are followed
			Font defaultFont = getDefaultFont();
			int size13 = (defaultFont.getSize() * 13) / baseSize;
			f = defaultFont.deriveFont(Font.BOLD, size13);
			fontMap.put(key, f);
		}
		return f;
	}

	/**
	 * Default font scaled to size 9, relative to a base size of 11.
	 */
	public static Font getDefaultFont9() {
		String key = "Label.font.9"; //$NON-NLS-1$
		Font f = fontMap.get(key);
		if (f == null) {
			int baseSize = 11; // hardcoded base size
			// scale from the actual default font size, so theme changes are followed
			Font defaultFont = getDefaultFont();
			int size9 = (defaultFont.getSize() * 9) / baseSize;
			f = defaultFont.deriveFont(Font.PLAIN, size9);
			fontMap.put(key, f);
		}
		return f;
	}

	/**
	 * @see #getDefaultFont9()
	 */
	public static Font getDefaultFont9Bold() {
		String key = "Label.font.9.bold"; //$NON-NLS-1$
		Font b = fontMap.get(key);
		if (b == null) {
			int baseSize = 11; // hardcoded base size
			// scale from the actual default font size, so theme changes are followed
			Font defaultFont = getDefaultFont();
			int size9 = (defaultFont.getSize() * 9) / baseSize;
			b = defaultFont.deriveFont(Font.BOLD, size9);
			fontMap.put(key, b);
		}
		return b;
	}

	public static Font getDefaultFontBold() {
		String key = "Label.font.bold"; //$NON-NLS-1$
		Font b = fontMap.get(key);
		if (b == null) {
			Font defaultFont = getDefaultFont();
			b = defaultFont.deriveFont(Font.BOLD);
			fontMap.put(key, b);
		}
		return b;
	}

	public static Font getDefaultFontItalic() {
		String key = "Label.font.italic"; //$NON-NLS-1$
		Font i = fontMap.get(key);
		if (i == null) {
			Font defaultFont = getDefaultFont();
			i = defaultFont.deriveFont(Font.ITALIC);
			fontMap.put(key, i);
		}
		return i;
	}

	public static Font getDefaultFontBoldItalic() {
		String key = "Label.font.bolditalic"; //$NON-NLS-1$
		Font b = fontMap.get(key);
		if (b == null) {
			Font defaultFont = getDefaultFont();
			b = defaultFont.deriveFont(Font.BOLD | Font.ITALIC);
			fontMap.put(key, b);
		}
		return b;
	}

	public static Font getDefaultFont16Bold() {
		String key = "Label.font.16.bold"; //$NON-NLS-1$
		Font f = fontMap.get(key);
		if (f == null) {
			int baseSize = 11; //hardcoded like default
			Font defaultFont = getDefaultFont();
			int size16 = (defaultFont.getSize() * 16) / baseSize;
			f = defaultFont.deriveFont(Font.BOLD, size16);
			fontMap.put(key, f);
		}
		return f;
	}

	public static Font getDefaultFont16() {
		String key = "Label.font.16"; //$NON-NLS-1$
		Font f = fontMap.get(key);
		if (f == null) {
			int baseSize = 11; //hardcoded like default
			Font defaultFont = getDefaultFont();
			int size16 = (defaultFont.getSize() * 16) / baseSize;
			f = defaultFont.deriveFont(Font.PLAIN, size16);
			fontMap.put(key, f);
		}
		return f;
	}

	/**
	 * Detects symbol fonts, e.g. Wingdings, Symbol, ZapfDingbats
	 * @param font
	 * @return boolean
	 */
	public static boolean isSymbolFont(Font font) {
		String fontName = font.getFontName();
		Boolean isSymbolFont = null;
		isSymbolFont = _symbolFonts.get(fontName);
		if (isSymbolFont == null) {
			isSymbolFont = false;
			char testChar = 'a';
			if (!font.canDisplay(testChar)) {
				testChar += 0xF000; // move into the "reserved Private Use Areas"-range
				if (font.canDisplay(testChar)) {
					isSymbolFont = true;
				}
			}
			_symbolFonts.put(fontName, isSymbolFont);
		}
		return isSymbolFont;
	}
}
