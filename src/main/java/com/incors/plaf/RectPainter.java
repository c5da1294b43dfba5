/*
 * Lets a color paint a rectangle itself in horizontal or vertical direction, as Gradient and
 * FallbackColor do.
 */
package com.incors.plaf;

import java.awt.Graphics;

public interface RectPainter
{

    /**
     * paint Horizontal
     */
    public void paintHorizontal(Graphics g, int x, int y, int w, int h);

    /**
     * paint Vertical
     */
    public void paintVertical(Graphics g, int x, int y, int w, int h);

}
