/*
 * Measures the pixel width of the 'W' glyph for a given font and keeps it in a static WeakHashMap
 * keyed by that font, so each font is measured once while it stays referenced elsewhere. Any other
 * character returns 0.
 */
package com.incors.plaf;

import java.awt.Font;
import java.awt.Rectangle;
import java.awt.font.FontRenderContext;
import java.util.WeakHashMap;

public class FontWidthCache {
	private static WeakHashMap widthByFont = new WeakHashMap();

	private static final char[] probeChars = { 'W' };
	private static final FontRenderContext renderContext = new FontRenderContext(
			null, false, false);

	public static int getGlyphWidth(Font font, char ch) {
		if (ch != 'W')
			return 0;

		Integer width = (Integer) widthByFont.get(font);
		if (width == null) {
			Rectangle bounds = font.createGlyphVector(renderContext, probeChars)
					.getGlyphPixelBounds(0, renderContext, 0f, 0f);
			width = new Integer(bounds.width);
			widthByFont.put(font, width);
		}
		return width.intValue();
	}
}
