/*
 * Fills a rectangle with a GradientStops gradient in one of two ways chosen per Graphics: setting
 * a cached ColorGradientPaint on a Graphics2D and filling once, or drawing solid bands and
 * one-pixel lines of interpolated color with setColor and fillRect. Horizontal gradients change
 * color along x, vertical ones along y, and each direction's code mirrors the other. Paints are
 * cached per gradient in one WeakHashMap per direction.
 */
package com.incors.plaf;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GraphicsDevice;
import java.util.Map;
import java.util.WeakHashMap;

public class GradientPainter
{
    /**
     * MODE_PAINT fills once through a ColorGradientPaint; MODE_STRIPS draws color bands and lines
     * directly.
     */
    private final static int MODE_PAINT = 1;

    private final static int MODE_STRIPS = 2;

    private final static Map verticalPaints = new WeakHashMap();

    /**
     * Kept apart from verticalPaints because one gradient gives a different paint in each
     * direction.
     */
    private final static Map horizontalPaints = new WeakHashMap();

    /**
     * Fills the provided gradient stops horizontally.
     *
     * @param gradient The gradient definition to be filled.
     * @param g        The graphics context to draw on.
     * @param x        The starting x value.
     * @param y        The starting y value.
     * @param width    The number of horizontal pixels to draw the gradient over.
     * @param height   The number of vertical pixels to draw the gradient over.
     */
    public static void fillHorizontal(GradientStops gradient, Graphics g,
                                      int x, int y, int width, int height)
    {

        // Strip mode draws and returns unless AlloyColor.skipFlag is set; paint mode leaves the
        // switch for the fill below; any other value draws nothing.
        int mode = getRenderMode(g);
        switch (mode)
        {
            case MODE_PAINT:
                {
                    break;
                }
            case MODE_STRIPS:
                {
                    paintHorizontalStrips(gradient, g, x, y, width, height);
                    if (AlloyColor.skipFlag) break;
                    return;
                }
            default:
                {
                    return;
                }
        }
        // Reached only for MODE_PAINT, which getRenderMode returns only for a Graphics2D, so g is
        // always a Graphics2D here.
        fillHorizontalWithPaint(gradient, (Graphics2D) g, x, y, width,
                height);
    }

    /**
     * Fills the provided gradient stops vertically.
     *
     * @param gradient The gradient definition to be filled.
     * @param g        The graphics context to draw on.
     * @param x        The starting x value.
     * @param y        The starting y value.
     * @param width    The number of horizontal pixels to draw the gradient over.
     * @param height   The number of vertical pixels to draw the gradient over.
     */
    public static void fillVertical(GradientStops gradient, Graphics g, int x,
                                    int y, int width, int height)
    {

        int mode = getRenderMode(g);
        switch (mode)
        {
            case MODE_PAINT:
                {
                    break;
                }
            case MODE_STRIPS:
                {
                    paintVerticalStrips(gradient, g, x, y, width, height);
                    if (AlloyColor.skipFlag) break;
                    return;
                }
            default:
                {
                    return;
                }
        }
        // The cast holds for the same reason as in fillHorizontal.
        fillVerticalWithPaint(gradient, (Graphics2D) g, x, y, width,
                height);

    }

    /**
     * gets RenderMode
     */
    private static int getRenderMode(Graphics g)
    {
        // Non-Graphics2D contexts, printers, image buffers and Mac OS X screens get strips. Other
        // screens and the remaining device types get the paint.
        boolean flag = AlloyColor.skipFlag;
        int toReturn = MODE_PAINT;

        if (g instanceof Graphics2D)
        {
            GraphicsDevice gd = ((Graphics2D) g).getDeviceConfiguration()
                    .getDevice();
            if (gd.getType() == GraphicsDevice.TYPE_PRINTER)
            {
                toReturn = MODE_STRIPS;
                if (!flag) return toReturn;
            }
            if (gd.getType() == GraphicsDevice.TYPE_RASTER_SCREEN)
            {
                if (!PlatformInfo.isMacOs)
                {
                    return toReturn;
                }
                toReturn = MODE_STRIPS;
                if (!flag) return toReturn;
            }
            if (gd.getType() != GraphicsDevice.TYPE_IMAGE_BUFFER)
            {
                return toReturn;
            }
            toReturn = MODE_STRIPS;
            if (!flag) return toReturn;
        }

        toReturn = MODE_STRIPS;
        return toReturn;
    }

    /**
     * fills Horizontal With Paint
     */
    private static void fillHorizontalWithPaint(GradientStops gradient,
                                                Graphics2D g2d, int x, int y, int width, int height)
    {
        ColorGradientPaint paint = (ColorGradientPaint) horizontalPaints.get(gradient);
        if (paint == null)
        {
            // The color model is taken from the device of the first Graphics2D that fills this
            // gradient horizontally, and later fills on any device reuse that paint.
            paint = new ColorGradientPaint(gradient, true, g2d
                    .getDeviceConfiguration()
                    .getColorModel());
            horizontalPaints.put(gradient, paint);
        }

        // g2d keeps this paint after the call returns.
        g2d.setPaint(paint);
        try
        {
            g2d.fillRect(x, y, width, height);
        }
        catch (InternalError e)
        {
            // An InternalError whose message starts with this text is swallowed, leaving the area
            // unpainted; any other InternalError propagates.
            if (!e.getMessage().startsWith("MaskFill can only")) throw e;
        }
    }

    /**
     * fills Vertical With Paint
     */
    private static void fillVerticalWithPaint(GradientStops gradient,
                                              Graphics2D g2d, int x, int y, int width, int height)
    {
        ColorGradientPaint paint = (ColorGradientPaint) verticalPaints.get(gradient);
        if (paint == null)
        {
            // Built with the device model of the first vertical fill, as in
            // fillHorizontalWithPaint.
            paint = new ColorGradientPaint(gradient, false, g2d
                    .getDeviceConfiguration()
                    .getColorModel());
            verticalPaints.put(gradient, paint);
        }

        g2d.setPaint(paint);
        try
        {
            g2d.fillRect(x, y, width, height);
        }
        catch (InternalError e)
        {
            // Same InternalError handling as the horizontal fill.
            if (!e.getMessage().startsWith("MaskFill can only")) throw e;
        }
    }

    /**
     * paints Horizontal Strips
     */
    private static void paintHorizontalStrips(GradientStops gradient,
                                              Graphics g, int x, int y, int width, int height)
    {
        boolean flag = AlloyColor.skipFlag;
        // s2 holds the right end of the last span drawn; starting at x lets the trailing fill
        // cover the whole width when no span is drawn.
        int s2 = x;
        int i = 0;
        // end position compared against the right edge after the loop
        int last;
        while (true)
        {
            // Each pass draws the span from stop i to stop i+1; with fewer than two stops the loop
            // ends at once with last equal to x, and the trailing fill paints the whole rectangle
            // in whatever color g already holds.
            if (i >= gradient.getStopCount() - 1)
            {
                last = s2;
                break;
            }
            int c1 = gradient.getStopColor(i);
            int c2 = gradient.getStopColor(i + 1);
            if (flag)
            {
                last = i;
                break;
            }

            int s1;
            if (i == 0)
            {
                // Positions are fractions of width rounded to pixels; a first stop past 0 gets a
                // band of its color before it, e.g. width 100 and first position 0.2 fill x to
                // x+20 with c1.
                s1 = x + Math.round(gradient.getStopPosition(0) * width);
                if (s1 != x)
                {
                    g.setColor(new Color(c1));
                    g.fillRect(x, y, s1 - x, height);
                    if (flag) s1 = s2;
                }
            }
            else
            {
                // Later spans start where the previous one ended, so spans abut without gaps.
                s1 = s2;
            }
            s2 = x + Math.round(gradient.getStopPosition(i + 1) * width);
            if (c1 == c2)
            {
                g.setColor(new Color(c1));
                g.fillRect(s1, y, s2 - s1, height);
            }
            else
            {
                // Only red, green and blue are interpolated; every line is drawn opaque.
                int r1 = (c1 >> 16) & 0xff;
                int g1 = (c1 >> 8) & 0xff;
                int b1 = c1 & 0xff;
                int r2 = ((c2 >> 16) & 0xff) - (c1 >> 16 & 0xff);
                int g2 = ((c2 >> 8) & 0xff) - (c1 >> 8 & 0xff);
                int b2 = (c2 & 0xff) - (c1 & 0xff);
                // Column j of the deltaX columns gets c1 plus j/deltaX of each channel's
                // difference, truncated, so c2 itself is first drawn by the next span: red from 0
                // to 200 over 4 pixels gives 0, 50, 100, 150. A span whose rounded end is not past
                // its start draws nothing.
                int deltaX = s2 - s1;
                int j = 0;
                while (j < deltaX)
                {
                    g.setColor(new Color(
                            0xff << 24 | (r1 + j * r2 / deltaX << 16) | (g1 + j
                                    * g2 / deltaX << 8)
                                    | (b1 + j * b2 / deltaX)));
                    g.fillRect(s1 + j,
                            y,
                            1,
                            height);
                    j++;
                    if (flag) break;
                    if (flag) break;
                }
            }
            i++;
        }

        // Columns past the last stop's rounded position take g's current color, the last one the
        // loop set.
        if (last != x + width)
        {
            g.fillRect(s2, y, x + width - s2, height);
        }
    }

    /**
     * paints Vertical Strips
     */
    private static void paintVerticalStrips(GradientStops gradient, Graphics g,
                                            int x, int y, int width, int height)
    {
        // Mirrors paintHorizontalStrips with y and height in place of x and width: bands span the
        // full width and lines are one pixel tall.
        boolean flag = AlloyColor.skipFlag;
        int s2 = y;
        int i = 0;
        // end position compared against the bottom edge after the loop
        int last;
        while (true)
        {
            if (i >= gradient.getStopCount() - 1)
            {
                last = s2;
                break;
            }
            int c1 = gradient.getStopColor(i);
            int c2 = gradient.getStopColor(i + 1);
            if (flag)
            {
                last = i;
                break;
            }

            int s1;
            if (i == 0)
            {
                // For example, height 40 and first position 0.25 fill y to y+10 with c1.
                s1 = y + Math.round(gradient.getStopPosition(0) * height);
                if (s1 != y)
                {
                    g.setColor(new Color(c1));
                    g.fillRect(x, y, width, s1 - y);
                    if (flag) s1 = s2;
                }
            }
            else
            {
                s1 = s2;
            }
            s2 = y + Math.round(gradient.getStopPosition(i + 1) * height);
            if (c1 == c2)
            {
                g.setColor(new Color(c1));
                g.fillRect(x, s1, width, s2 - s1);
            }
            else
            {
                int r1 = (c1 >> 16) & 0xff;
                int g1 = (c1 >> 8) & 0xff;
                int b1 = c1 & 0xff;
                int r2 = ((c2 >> 16) & 0xff) - (c1 >> 16 & 0xff);
                int g2 = ((c2 >> 8) & 0xff) - (c1 >> 8 & 0xff);
                int b2 = (c2 & 0xff) - (c1 & 0xff);
                // Row j gets c1 plus j/deltaY of each channel's difference, truncated, as in the
                // horizontal strips.
                int deltaY = s2 - s1;
                int j = 0;
                while (j < deltaY)
                {
                    g.setColor(new Color(
                            0xff << 24 | (r1 + j * r2 / deltaY << 16) | (g1 + j
                                    * g2 / deltaY << 8)
                                    | (b1 + j * b2 / deltaY)));
                    g.fillRect(x,
                            s1 + j,
                            width,
                            1);
                    j++;
                    if (flag) break;
                    if (flag) break;
                }
            }
            i++;
        }

        // Rows below the last stop's rounded position take g's current color.
        if (last != y + height)
        {
            g.fillRect(x, s2, width, y + height - s2);
        }
    }
}
