/*
 * Checks that ColorRampPaint paints one stop colour per row (true) or per column (false), cycling
 * through the stops from the top or left of the filled area. Also checks that its tiles follow an
 * offset and can be larger than the bounds, and that its transparency comes from the stops' alpha.
 */
package com.incors.plaf.alloy.gradient;

import static org.junit.Assert.assertEquals;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.PaintContext;
import java.awt.Rectangle;
import java.awt.Transparency;
import java.awt.image.BufferedImage;
import java.awt.image.ColorModel;
import java.awt.image.Raster;

import org.junit.Test;

public class ColorRampPaintTest {
  /**
   * Opaque red, green and blue as ARGB ints.
   */
  private static final int[] STOPS = {0xffff0000, 0xff00ff00, 0xff0000ff};

  private static int rgb(Raster raster, int x, int y) {
    return ColorModel.getRGBdefault().getRGB(raster.getDataElements(x, y, null));
  }

  @Test
  public void paintsOneStopColourPerRowOrColumn() {
    BufferedImage image = new BufferedImage(10, 20, BufferedImage.TYPE_INT_RGB);
    Graphics2D g = image.createGraphics();
    g.setPaint(new ColorRampPaint(STOPS, true));
    g.fillRect(0, 2, 10, 8);
    g.setPaint(new ColorRampPaint(new Color[] {Color.red, Color.green, Color.blue}, false));
    g.fillRect(1, 10, 9, 10);
    // The rectangle starts at row 2, so row 2 is red, row 3 green, row 4 blue, and row 5 red
    // again.
    for (int y = 2; y < 10; y++)
      assertEquals("row " + y, STOPS[(y - 2) % 3], image.getRGB(5, y));
    for (int x = 1; x < 10; x++)
      assertEquals("column " + x, STOPS[(x - 1) % 3], image.getRGB(x, 15));
  }

  @Test
  public void tilesShiftAndGrowAndTransparencyFollowsTheStops() {
    Rectangle bounds = new Rectangle(10, 10, 4, 4);
    PaintContext context = new ColorRampPaint(STOPS, true).createContext(null, bounds, null, null, null);
    // Row 14 is offset 4 from the bounds' top: 4 % 3 = 1 gives green, in every column. Row 31 is
    // offset 21: 21 % 3 = 0 gives red.
    Raster shifted = context.getRaster(10, 14, 20, 20);
    assertEquals(STOPS[1], rgb(shifted, 19, 0));
    assertEquals(STOPS[0], rgb(shifted, 0, 17));
    context = new ColorRampPaint(STOPS, false).createContext(null, bounds, null, null, null);
    // In column mode, tile x 6 is column 18, offset 8 from x 10: 8 % 3 = 2 gives blue.
    assertEquals(STOPS[2], rgb(context.getRaster(12, 10, 8, 8), 6, 7));

    assertEquals(Transparency.OPAQUE, new ColorRampPaint(STOPS, true).getTransparency());
    // Only alphas 0 and 255 give BITMASK; any alpha in between (0x80 here) gives TRANSLUCENT.
    assertEquals(Transparency.BITMASK, new ColorRampPaint(new int[] {0, 0xff000000}, true).getTransparency());
    assertEquals(Transparency.TRANSLUCENT, new ColorRampPaint(new int[] {0x80000000, 0}, true).getTransparency());
  }
}
