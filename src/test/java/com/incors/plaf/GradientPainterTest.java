/*
 * Checks that GradientPainter's strip fills and ColorGradientPaint produce identical pixels. Also
 * covers how stops behave at and before the start, the raster tiles that paint contexts share and
 * enlarge, how Gradient respects the clip, and the argument checks of FixedColorGradient. Every
 * expected level follows 255 - offset*255/length with integer division.
 */
package com.incors.plaf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.PaintContext;
import java.awt.Rectangle;
import java.awt.Transparency;
import java.awt.image.BufferedImage;
import java.awt.image.ColorModel;
import java.awt.image.Raster;

import org.junit.Test;

public class GradientPainterTest {

    private static final GradientStops WHITE_TO_BLACK = new FixedColorGradient(
            new Color[] {Color.white, Color.black}, new float[] {0f, 1f});

    /**
     * Gives each Graphics2D an explicit clip equal to the image bounds.
     */
    static Graphics2D graphics(BufferedImage image) {
        Graphics2D g = image.createGraphics();
        g.setClip(0, 0, image.getWidth(), image.getHeight());
        return g;
    }

    /**
     * Drops the alpha byte, which getRGB on a TYPE_INT_RGB image always reports as 0xff, so
     * expectations can be written as plain RGB.
     */
    private static int rgb(BufferedImage image, int x, int y) {
        return image.getRGB(x, y) & 0xffffff;
    }

    /**
     * Compares full ARGB values, and names the failing coordinate in the message.
     */
    private static void assertSamePixels(BufferedImage expected, BufferedImage actual) {
        for (int y = 0; y < expected.getHeight(); y++)
            for (int x = 0; x < expected.getWidth(); x++)
                assertEquals("pixel " + x + "," + y, expected.getRGB(x, y), actual.getRGB(x, y));
    }

    @Test
    public void stripsAndPaintFillTheSameGradient() {
        BufferedImage strips = new BufferedImage(100, 100, BufferedImage.TYPE_INT_RGB);
        // The horizontal fill varies along x in the top half; the vertical fill varies along y in
        // the bottom half.
        GradientPainter.fillHorizontal(WHITE_TO_BLACK, graphics(strips), 0, 0, 100, 50);
        GradientPainter.fillVertical(WHITE_TO_BLACK, graphics(strips), 0, 50, 100, 50);
        assertEquals(0xffffff, rgb(strips, 0, 10));
        // 25*255/100 = 63, so the level is 192 (0xc0). At x 99, 99*255/100 = 252 gives 3. At y 75,
        // which is 25 rows into the 50-row bottom half, 25*255/50 = 127 gives 128 (0x80).
        assertEquals(0xc0c0c0, rgb(strips, 25, 10));
        assertEquals(0x808080, rgb(strips, 70, 75));
        assertEquals(0x030303, rgb(strips, 99, 10));

        BufferedImage painted = new BufferedImage(100, 100, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = graphics(painted);
        // true gives the horizontal direction and false the vertical one; each must match its
        // strip fill pixel for pixel.
        g.setPaint(new ColorGradientPaint(WHITE_TO_BLACK, true, ColorModel.getRGBdefault()));
        g.fillRect(0, 0, 100, 50);
        g.setPaint(new ColorGradientPaint(WHITE_TO_BLACK, false, ColorModel.getRGBdefault()));
        g.fillRect(0, 50, 100, 50);
        assertSamePixels(strips, painted);

        // Equal first stops at x or y 0 paint their own colour, not the one g held before.
        GradientStops redThenBlue = new FixedColorGradient(
                new Color[] {Color.red, Color.red, Color.blue}, new float[] {0f, 0.5f, 1f});
        g = graphics(strips);
        // Green is set first so that a pixel left in g's old colour would read green rather than
        // red.
        g.setColor(Color.green);
        GradientPainter.fillVertical(redThenBlue, g, 0, 0, 100, 50);
        g.setColor(Color.green);
        GradientPainter.fillHorizontal(redThenBlue, g, 0, 50, 100, 50);
        assertEquals(0xff0000, rgb(strips, 10, 10));
        assertEquals(0xff0000, rgb(strips, 10, 60));

        // The area before the first stop takes its colour, also left of x 0 or above y 0.
        GradientStops lateRedToBlue = new FixedColorGradient(
                new Color[] {Color.red, Color.blue}, new float[] {0.2f, 1f});
        strips = new BufferedImage(100, 100, BufferedImage.TYPE_INT_RGB);
        g = graphics(strips);
        // With the translation, the horizontal strip covers device x 10 to 60. Pixel (15, 5) is
        // user x -5, 5 of 50 columns in (0.1), which lies before the 0.2 stop and so must be red.
        // The vertical case mirrors this for pixel (5, 15).
        g.translate(20, 20);
        GradientPainter.fillHorizontal(lateRedToBlue, g, -10, -20, 50, 10);
        GradientPainter.fillVertical(lateRedToBlue, g, -20, -10, 10, 50);
        assertEquals(0xff0000, rgb(strips, 15, 5));
        assertEquals(0xff0000, rgb(strips, 5, 15));
    }

    @Test
    public void paintContextsShareGrowAndOffsetCachedTiles() {
        ColorGradientPaint paint = new ColorGradientPaint(WHITE_TO_BLACK, true, ColorModel.getRGBdefault());
        Rectangle bounds = new Rectangle(100, 0, 50, 4);
        // Two contexts from the same paint and the same bounds must return the very same raster
        // object.
        PaintContext first = paint.createContext(null, bounds, null, null, null);
        PaintContext second = paint.createContext(null, bounds, null, null, null);
        assertSame(first.getRaster(100, 0, 50, 4), second.getRaster(100, 0, 50, 4));

        // A tile 32 columns in starts with the colour at position 32, and is as tall as asked.
        Raster tile = first.getRaster(132, 0, 18, 8);
        assertTrue(tile.getHeight() >= 8);
        // 32*255/50 = 163 with integer division, so the level is 92.
        int expected = 255 - 32 * 255 / 50;
        assertEquals(0xff000000 | expected * 0x010101, ColorModel.getRGBdefault().getRGB(tile.getDataElements(0, 7, null)));

        PaintContext vertical = new ColorGradientPaint(WHITE_TO_BLACK, false, ColorModel.getRGBdefault())
                .createContext(null, new Rectangle(0, 10, 4, 50), null, null, null);
        // The vertical case uses bounds starting at y 10, so y 42 is again offset 32 and gives the
        // same level.
        tile = vertical.getRaster(0, 42, 8, 18);
        assertTrue(tile.getWidth() >= 8);
        assertEquals(0xff000000 | expected * 0x010101, ColorModel.getRGBdefault().getRGB(tile.getDataElements(7, 0, null)));
    }

    @Test
    public void gradientColorPaintsOnlyWithinTheClip() {
        BufferedImage image = new BufferedImage(100, 60, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        // The clip covers only rows 30 to 39 of the 10-to-60 rectangle. Rows 29 and 40 must stay
        // at the image's initial black.
        g.setClip(0, 30, 100, 10);
        new Gradient(Color.red, WHITE_TO_BLACK).paintHorizontal(g, 0, 10, 100, 50);
        assertEquals(0, rgb(image, 25, 29));
        assertEquals(0xc0c0c0, rgb(image, 25, 30));
        assertEquals(0xc0c0c0, rgb(image, 25, 39));
        assertEquals(0, rgb(image, 25, 40));

        // Stop positions stay relative to the whole rectangle, not to the clip.
        image = new BufferedImage(60, 100, BufferedImage.TYPE_INT_RGB);
        g = image.createGraphics();
        g.setClip(30, 0, 10, 100);
        // Pixel (30, 25) is 25 of 100 rows down, giving 192, even though only columns 30 to 39 are
        // painted.
        new Gradient(Color.red, WHITE_TO_BLACK).paintVertical(g, 10, 0, 50, 100);
        assertEquals(0, rgb(image, 29, 25));
        assertEquals(0xc0c0c0, rgb(image, 30, 25));
        assertEquals(0, rgb(image, 40, 25));

        // Without a clip the whole rectangle is painted, by a new Gradient or after a clipped call.
        image = new BufferedImage(100, 60, BufferedImage.TYPE_INT_RGB);
        g = image.createGraphics();
        // A 1×1 clip for the first call. The second call, on an unclipped Graphics, must still
        // paint the whole band.
        g.setClip(0, 0, 1, 1);
        Gradient used = new Gradient(Color.red, WHITE_TO_BLACK);
        used.paintHorizontal(g, 0, 0, 100, 30);
        used.paintHorizontal(image.createGraphics(), 0, 0, 100, 30);
        new Gradient(Color.red, WHITE_TO_BLACK).paintVertical(image.createGraphics(), 0, 30, 100, 30);
        assertEquals(0xc0c0c0, rgb(image, 25, 5));
        // The vertical band starts at y 30, so row 30 is offset 0 (white). Row 59 is offset 29 of
        // 30: 29*255/30 = 246, which gives 9.
        assertEquals(0xffffff, rgb(image, 60, 30));
        assertEquals(0x090909, rgb(image, 60, 59));
    }

    @Test
    public void fixedColorGradientChecksItsArguments() {
        // The rejected cases are: fewer colours than positions, a null colour, and positions that
        // go down (1 then 0).
        Color[][] colors = {{Color.red}, {Color.red, null}, {Color.red, Color.blue}};
        float[][] positions = {{0f, 1f}, {0f, 1f}, {1f, 0f}};
        for (int i = 0; i < colors.length; i++) {
            try {
                new FixedColorGradient(colors[i], positions[i]);
                fail("accepted case " + i);
            } catch (IllegalArgumentException expected) {
            }
        }
        // Null arrays are accepted and give zero stops. Equal positions are accepted too.
        // Transparency is the least opaque stop: alpha 100 makes the gradient TRANSLUCENT.
        assertEquals(0, new FixedColorGradient(null, null).getStopCount());
        assertEquals(Transparency.OPAQUE, new FixedColorGradient(new Color[] {Color.red, Color.red}, new float[] {0.5f, 0.5f}).getTransparency());
        assertEquals(Transparency.TRANSLUCENT, new FixedColorGradient(new Color[] {Color.red, new Color(0, 0, 0, 100)}, new float[] {0f, 1f}).getTransparency());
    }
}
