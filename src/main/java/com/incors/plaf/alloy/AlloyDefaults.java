package com.incors.plaf.alloy;

import com.incors.plaf.RectPainter;

import java.awt.Color;
import java.awt.Graphics;

/**
 * Flags shared by the painting classes, and the fill that lets a colour paint itself.
 */
public class AlloyDefaults {

	public static boolean toggleSkipFlag = false;

	public static boolean toggleFlag = false;

	/**
	 * Sets g's colour to color and fills the rectangle. A colour that is a RectPainter paints the
	 * rectangle itself, horizontally, after g's colour is set, since its paint methods rely on it.
	 */
	public static void fillRect(Graphics g, Color color, int x, int y, int w, int h) {
		g.setColor(color);
		// A Gradient is a RectPainter and paints its stops across the rectangle; other colours get
		// a plain fill.
		if (color instanceof RectPainter) {
			((RectPainter) color).paintHorizontal(g, x, y, w, h);
		} else {
			g.fillRect(x, y, w, h);
		}
	}
}
