/*
 * Checks that BevelPainter's per-cell painting and ThreeColorPaint produce the same edge, inner
 * and corner pattern. Also checks how the inverted pattern is trimmed and centred, and how paint
 * contexts are reused and give offset, larger tiles.
 */
package com.incors.plaf.alloy.gradient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.PaintContext;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.awt.image.ColorModel;
import java.awt.image.Raster;

import org.junit.Test;

public class BevelPainterTest {
  private static final Color EDGE = Color.red;
  private static final Color INNER = Color.green;
  private static final Color CORNER = Color.blue;

  /**
   * Fills a 20×12 image with the background and clips to the whole image.
   */
  private static BufferedImage image(Color background) {
    BufferedImage image = new BufferedImage(20, 12, BufferedImage.TYPE_INT_RGB);
    Graphics2D g = image.createGraphics();
    g.setColor(background);
    g.fillRect(0, 0, 20, 12);
    g.setClip(0, 0, 20, 12);
    return image;
  }

  private static int rgb(Raster raster, int x, int y) {
    return ColorModel.getRGBdefault().getRGB(raster.getDataElements(x, y, null));
  }

  @Test
  public void cellsAndThreeColorPaintPaintOnePattern() {
    // The background is the inner colour, so any pixel that paintRect does not touch already holds
    // the inner colour.
    BufferedImage cells = image(INNER);
    BevelPainter.paintRect(cells.createGraphics(), EDGE, INNER, CORNER, new Rectangle(0, 0, 12, 12), false);
    // Along the diagonal, the pattern reads edge at (0, 0), inner at (1, 1), corner at (2, 2),
    // then edge again at (3, 3).
    assertEquals(EDGE.getRGB(), cells.getRGB(0, 0));
    assertEquals(EDGE.getRGB(), cells.getRGB(0, 1));
    assertEquals(INNER.getRGB(), cells.getRGB(1, 1));
    assertEquals(CORNER.getRGB(), cells.getRGB(2, 2));
    assertEquals(EDGE.getRGB(), cells.getRGB(3, 3));

    // This image starts black. Matching every one of the 144 pixels means ThreeColorPaint sets
    // each pixel itself.
    BufferedImage painted = image(Color.black);
    Graphics2D g = painted.createGraphics();
    g.setPaint(new ThreeColorPaint(EDGE, INNER, CORNER));
    g.fillRect(0, 0, 12, 12);
    for (int y = 0; y < 12; y++)
      for (int x = 0; x < 12; x++)
        assertEquals("pixel " + x + "," + y, cells.getRGB(x, y), painted.getRGB(x, y));
  }

  @Test
  public void invertedPatternIsTrimmedToOddCellsAndCentred() {
    BufferedImage image = image(Color.black);
    BevelPainter.paintPattern(image.createGraphics(), EDGE, INNER, CORNER, 0, 0, 20, 12, true);
    // Width 20 becomes 15, shifted right by 3.
    assertEquals(Color.black.getRGB(), image.getRGB(2, 0));
    // Columns 0 to 2 and 18 to 19 stay black, so only columns 3 to 17 are painted.
    assertEquals(EDGE.getRGB(), image.getRGB(3, 0));
    assertEquals(CORNER.getRGB(), image.getRGB(17, 2));
    assertEquals(Color.black.getRGB(), image.getRGB(18, 2));
  }

  @Test
  public void contextsShareGrowAndOffsetTiles() {
    ThreeColorPaint paint = new ThreeColorPaint(EDGE, INNER, CORNER);
    Rectangle bounds = new Rectangle(10, 10, 6, 6);
    PaintContext first = paint.createContext(null, bounds, null, null, null);
    Raster tile = first.getRaster(10, 10, 6, 6);
    // dispose parks this context, and the next createContext takes it back even for a paint with
    // other colours. init then refills it, so its tile differs from the first one.
    first.dispose();
    PaintContext other = new ThreeColorPaint(CORNER, INNER, EDGE).createContext(null, bounds, null, null, null);
    assertSame(first, other);
    assertNotSame(tile, other.getRaster(10, 10, 6, 6));
    PaintContext again = paint.createContext(null, bounds, null, null, null);
    // A new context for the original colours and bounds hands back the first tile object.
    assertSame(tile, again.getRaster(10, 10, 6, 6));

    // An offset tile starts inside the pattern, and a larger one grows it.
    Raster shifted = again.getRaster(12, 11, 20, 20);
    assertEquals(CORNER.getRGB(), rgb(shifted, 0, 0));
    assertEquals(EDGE.getRGB(), rgb(shifted, 1, 2));
    assertEquals(EDGE.getRGB(), rgb(shifted, 19, 20));
  }
}
