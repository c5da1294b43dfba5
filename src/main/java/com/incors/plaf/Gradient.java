/*
 * A Color holding the given color's RGB that paints a GradientStops gradient through
 * GradientPainter after trimming the rectangle to the clip across the gradient only, so the
 * gradient still spans the full length it was given. Both paint methods are synchronized because
 * each reuses its own scratch Rectangle.
 */
package com.incors.plaf;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Rectangle;

public class Gradient extends Color implements RectPainter
{
    protected final GradientStops gradient;

    private Rectangle verticalClip = new Rectangle();

    private Rectangle horizontalClip = new Rectangle();

    public Gradient(Color color, GradientStops gradient)
    {
        super(color.getRGB());
        this.gradient = gradient;
    }

    public synchronized void paintHorizontal(Graphics g, int x, int y, int w, int h)
    {
        if (!g.hitClip(x, y, w, h)) return;
        // Without a clip, getClipBounds leaves the rectangle as set here.
        verticalClip.setBounds(x, y, w, h);
        verticalClip = g.getClipBounds(verticalClip);
        // Example: y=10, h=30 and a clip at y=20 with height 5 give start 20 and height 25-20=5,
        // while x and w stay whole.
        int startVerticalClip = y > verticalClip.y ? y : verticalClip.y;
        int height = (y + h) < (verticalClip.y + verticalClip.height) ? (y + h - startVerticalClip)
                : (verticalClip.y + verticalClip.height - startVerticalClip);

        if (height > 0)
        {
            GradientPainter.fillHorizontal(gradient, g, x, startVerticalClip, w, height);
        }
    }

    public synchronized void paintVertical(Graphics g, int x, int y, int w, int h)
    {
        if (!g.hitClip(x, y, w, h)) return;
        // Same trimming across columns, leaving y and h whole.
        horizontalClip.setBounds(x, y, w, h);
        horizontalClip = g.getClipBounds(horizontalClip);
        int startHorizontalClip = x > horizontalClip.x ? x : horizontalClip.x;
        int width = (x + w) < (horizontalClip.x + horizontalClip.width) ? (x + w - startHorizontalClip)
                : (horizontalClip.x + horizontalClip.width - startHorizontalClip);

        if (width > 0)
        {
            GradientPainter.fillVertical(gradient, g, startHorizontalClip, y, width, h);
        }
    }
}
