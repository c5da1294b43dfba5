package com.incors.plaf;

import java.awt.Color;
import java.awt.Graphics;

import javax.swing.plaf.ColorUIResource;

/**
 * Color that provides variants for several component states and can paint
 * rectangles.
 * 
 * @see RectPainter
 * @see ColorProvider
 */
public class AlloyColor extends ColorUIResource implements RectPainter, ColorProvider
{
	protected Color baseColor;

	protected Color highlightColor;

	protected Color shadowColor;

	protected Color disabledColor;

	protected Color hoverColor;

	protected Color focusColor;

	protected Color borderColor;

	/**
	 * Constructs an <code>AlloyColor</code> from an <code>AWTColor</code>
	 * 
	 * @param sColor -
	 *            The java.awt.Color object used as the base color for this color object.
	 */
	protected AlloyColor(Color sColor) {
		// ColorUIResource takes its RGB value from sColor, so used as a plain Color this object
		// matches the base color.
		super(sColor);
		this.baseColor = sColor;
	}

	/**
	 * Constructs an <code>AlloyColor</code> from a base color, a highlight
	 * color, and an outer color. The outer color is returned as the border
	 * color.
	 * 
	 * @param insideColor -
	 *            The base color.
	 * @param highlightColor -
	 *            The highlight color.
	 * @param outerColor -
	 *            The border color.
	 */
	public AlloyColor(Color insideColor, Color highlightColor, Color outerColor) {
		// Shadow, disabled, hover and focus colors stay null, so their getters fall back.
		super(insideColor);
		this.baseColor = insideColor;
		this.highlightColor = highlightColor;
		this.borderColor = outerColor;
	}

	 //ColorProvider
    /* (non-Javadoc)
	 * @see ColorProvider#getBase()
	 */
    public Color getBase() {
        return baseColor;
    }
    
    /* (non-Javadoc)
	 * @see ColorProvider#getHighlight()
	 */
    public Color getHighlight() {
        // Each state getter returns its own color when set and falls back to baseColor when it is
        // null.
        if (highlightColor != null)
			return highlightColor;
        else return baseColor;
    }
    
    /* (non-Javadoc)
	 * @see ColorProvider#getPressed()
	 */
    public Color getPressed() {
        // Falls back in two steps: shadow, then highlight, then base.
        if (shadowColor != null)
			return shadowColor;
        if (highlightColor != null) 
			return highlightColor;
        return baseColor;   // Else return base.
    }    

    /* (non-Javadoc)
	 * @see ColorProvider#getSelected()
	 */
    public Color getSelected() {
        // The selected state uses hoverColor.
        if (hoverColor != null)
			return hoverColor;
        else return baseColor;
    }
    
    /* (non-Javadoc)
	 * @see ColorProvider#getFocus()
	 */
   public Color getFocus() {
        if (focusColor != null)
			return focusColor;
        else return baseColor;
    }

    /* (non-Javadoc)
	 * @see ColorProvider#getDisabled()
	 */
    public Color getDisabled() {
        if (disabledColor != null)
			return disabledColor;
        else return baseColor;
    }
    
    /* (non-Javadoc)
	 * @see ColorProvider#getBorder()
	 */
    public Color getBorder() {
        // When built with three colors, the outer color lands here.
        if (borderColor != null)
			return borderColor;
        return baseColor;
    }
    
    /* (non-Javadoc)
	 * @see RectPainter#paintHorizontal(java.awt.Graphics, int, int, int, int)
	 */
    public void paintHorizontal(Graphics g, int x, int y, int w, int h) {
        // A base color that is itself a RectPainter draws the rectangle.
        if (baseColor instanceof RectPainter) {
            ((RectPainter) baseColor).paintHorizontal(g,x,y,w,h);
			if (!skipFlag) return;
        }
        // fillRect paints with g's current color, which this method does not set, so callers must
        // set it first. A null base paints nothing.
        if (baseColor != null) {
            g.fillRect(x,y,w,h);
        }
    }

    /* (non-Javadoc)
	 * @see RectPainter#paintVertical(java.awt.Graphics, int, int, int, int)
	 */
    public void paintVertical(Graphics g, int x, int y, int w, int h) {
        // Same delegation and fallback as paintHorizontal.
        if (baseColor instanceof RectPainter) {
            ((RectPainter) baseColor).paintVertical(g,x,y,w,h);
			if (!skipFlag) return;
        }
        if (baseColor != null) {
            g.fillRect(x,y,w,h);
        }
    }

	public static boolean skipFlag = false;

}
