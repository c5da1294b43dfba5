/*
 * Runs small ARGB images through the colorize, HSB, alpha-blur and padding filters and reads the
 * results back as packed pixels. The image helper builds a picture from an int array row by row,
 * and the pixels helper grabs the filtered Image back into an array of the same layout after
 * checking its size. Each test then compares single pixels by index. One test drives a single
 * ColorizeFilter from two threads at once and checks that both get the same pixels as lone
 * one-pixel runs.
 */
package com.incors.plaf.alloy.gradient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.awt.Color;
import java.awt.Image;
import java.awt.image.BufferedImage;
import java.awt.image.PixelGrabber;
import java.util.Arrays;

import org.junit.Test;

public class FiltersTest {

  /**
   * The array needs at least width * height values, read with stride width, so pixel (x, y) is
   * argb[y * width + x].
   */
  private static BufferedImage image(int width, int height, int... argb) {
    BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
    image.setRGB(0, 0, width, height, argb, 0, width);
    return image;
  }

  private static int[] pixels(Image image, int width, int height) throws InterruptedException {
    // Sizes of -1 grab the whole image, and true forces the default RGB model so each int comes
    // back as packed ARGB.
    PixelGrabber grabber = new PixelGrabber(image, 0, 0, -1, -1, true);
    // grabPixels returns false if the 5000 ms wait runs out or the grab is aborted.
    assertTrue(grabber.grabPixels(5000));
    assertEquals(width, grabber.getWidth());
    assertEquals(height, grabber.getHeight());
    return (int[]) grabber.getPixels();
  }

  @Test
  public void colorizeAndHsbFiltersRecolourOpaquePixels() throws InterruptedException {
    // The second pixel is fully transparent and must stay 0 after either filter.
    BufferedImage source = image(2, 1, 0xff808080, 0);
    int[] colorized = pixels(new ColorizeFilter(Color.red).filterImage(source), 2, 1);
    Color red = new Color(colorized[0], true);
    assertEquals(255, red.getAlpha());
    assertTrue(red.getRed() >= 254 && red.getGreen() <= 1 && red.getBlue() <= 1);
    assertEquals(0, colorized[1]);

    // A half-turn hue offset takes pure red to cyan 0x00ffff while the 0x80 alpha is kept.
    int[] shifted = pixels(new HsbFilter(0.5f, 1f, 0f, 1f, 0f, 1f).filterImage(image(2, 1, 0x80ff0000, 0)), 2, 1);
    assertEquals(0x8000ffff, shifted[0]);
    assertEquals(0, shifted[1]);
  }

  @Test
  public void oneColorizeFilterRecoloursTwoImagesAtOnce() throws Exception {
    final ColorizeFilter filter = new ColorizeFilter(Color.red);
    final int[] dark = new int[100000];
    final int[] light = new int[dark.length];
    Arrays.fill(dark, 0xff202020);
    Arrays.fill(light, 0xffe0e0e0);
    // The expected values come from one-pixel runs, so the threaded output is checked against what
    // the filter gives with no other thread running.
    final int expectedDark = pixels(filter.filterImage(image(1, 1, dark[0])), 1, 1)[0];
    final int expectedLight = pixels(filter.filterImage(image(1, 1, light[0])), 1, 1)[0];
    // JUnit only sees failures thrown on the test thread, so the worker stores its error here.
    final Throwable[] failure = new Throwable[1];
    Thread other = new Thread() {
      public void run() {
        try {
          for (int round = 0; round < 20; round++)
            for (int pixel : pixels(filter.filterImage(image(1000, 100, dark)), 1000, 100))
              assertEquals(expectedDark, pixel);
        } catch (Throwable t) {
          failure[0] = t;
        }
      }
    };
    other.start();
    for (int round = 0; round < 20; round++)
      for (int pixel : pixels(filter.filterImage(image(1000, 100, light)), 1000, 100))
        assertEquals(expectedLight, pixel);
    other.join();
    // join makes the worker's write to failure[0] visible here before it is checked.
    if (failure[0] != null) throw new AssertionError(failure[0]);
  }

  @Test
  public void hsbFilterRejectsOffsetsOutside0To1AndNegativeScales() {
    // Each row breaks exactly one rule: even positions are offsets that must stay in 0..1, odd
    // positions are scales that must not be negative.
    float[][] arguments = {{-0.1f, 1, 0, 1, 0, 1}, {0, -1, 0, 1, 0, 1}, {0, 1, 1.1f, 1, 0, 1},
        {0, 1, 0, -1, 0, 1}, {0, 1, 0, 1, 2, 1}, {0, 1, 0, 1, 0, -1}};
    for (float[] a : arguments) {
      try {
        new HsbFilter(a[0], a[1], a[2], a[3], a[4], a[5]);
        fail();
      } catch (IllegalArgumentException expected) {
      }
    }
  }

  @Test
  public void blurCastsAShadowDownAndRight() throws InterruptedException {
    int[] argb = new int[36];
    // Index 7 is (1, 1) in the 6-wide image.
    argb[7] = 0xffffffff;
    int[] blurred = pixels(AlphaBlurFilter.blur(image(6, 6, argb)), 6, 6);
    assertEquals(0xffffffff, blurred[7]);
    // 255 / 9 = 28, then 28 * 0.75 = 21.
    assertEquals(21 << 24, blurred[14]);
    // Index 14 is (2, 2) and 21 is (3, 3), so the shadow reaches two pixels diagonally down and
    // right. Index 0 above-left and index 28 at (4, 4) stay clear.
    assertEquals(21 << 24, blurred[21]);
    assertEquals(0, blurred[0]);
    assertEquals(0, blurred[28]);
  }

  @Test
  public void padPlacesTheImageInsideTheLargerOne() throws InterruptedException {
    // The 2 by 2 image should land at column 1 and row 2 of a 5 by 7 result.
    int[] padded = pixels(PaddingFilter.pad(image(2, 2, 1, 2, 3, 4), -1, -2, 3, 5), 5, 7);
    for (int i = 0; i < padded.length; i++) {
      int x = i % 5;
      int y = i / 5;
      // Inside the window this rebuilds the source value from its offset, e.g. (2, 3) gives 1 + 1
      // + 2 = 4. Every other pixel must be 0.
      int expected = x >= 1 && x < 3 && y >= 2 && y < 4 ? 1 + (x - 1) + 2 * (y - 2) : 0;
      assertEquals("pixel " + x + "," + y, expected, padded[i]);
    }
  }
}
