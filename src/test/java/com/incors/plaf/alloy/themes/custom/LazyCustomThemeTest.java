/*
 * Checks the colours a CustomColorTheme derives from its eight constructor colours, then
 * LazyCustomTheme in its two modes. With true it builds cached AlloyColor objects backed by
 * Gradient instances. With false its getters return the wrapped theme's own colour objects. The
 * theme helper fixes six colours so each test varies only the primary and eighth ones.
 */
package com.incors.plaf.alloy.themes.custom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.incors.plaf.AlloyColor;
import com.incors.plaf.Gradient;
import com.incors.plaf.alloy.AlloyDefaults;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;

import org.junit.Test;

public class LazyCustomThemeTest {

  /**
   * The second argument fills the primary slot and the last fills the eighth slot.
   */
  static CustomColorTheme theme(Color primary, Color tint7) {
    return new CustomColorTheme(Color.gray, primary, Color.lightGray, Color.gray,
        Color.red, Color.green, Color.blue, tint7);
  }

  @Test
  public void themeIsDerivedFromItsColours() {
    CustomColorTheme theme = theme(new Color(128, 128, 128), Color.darkGray);
    // Brightness 0.5 gives alpha 10 + 50 = 60, scaled to 59, laid over the primary colour.
    assertEquals(59, theme.getPrimaryHighlightColor(false).getAlpha());
    // With true, the same highlight is returned already composited into an opaque colour.
    assertEquals(new Color(156, 156, 156), theme.getPrimaryHighlightColor(true));
    // The secondary shadow, alpha 54, laid over the light gray secondary colour 192 gives 150.
    assertEquals(new Color(150, 150, 150), theme.getSecondaryShadowColor(true));
    // The selected colour is the primary colour object itself, not a copy.
    assertSame(theme.getPrimaryColor(), theme.getSelectedColor());
    // The frame border is white against a dark eighth colour and black against a white one.
    assertEquals(Color.white, theme.getFrameBorderColor());
    assertEquals(Color.black, theme(Color.gray, Color.white).getFrameBorderColor());
  }

  @Test
  public void customGradientsPaintTheTrackStops() {
    CustomColorTheme custom = theme(Color.white, Color.darkGray);
    // True turns on the gradient-backed colours.
    LazyCustomTheme theme = new LazyCustomTheme(custom, true);
    AlloyColor gradients = (AlloyColor) theme.getBaseGradient();
    assertSame(gradients, theme.getBaseGradient());
    assertTrue(gradients.getBase() instanceof Gradient);
    assertTrue(gradients.getPressed() instanceof Gradient);
    assertNotSame(gradients.getBase(), gradients.getPressed());
    assertSame(custom.getSelectedColor(), gradients.getSelected());
    assertTrue(theme.getThumbGradient() instanceof AlloyColor);
    // Hover and disabled share one instance.
    assertSame(theme.getHoverGradient(), theme.getDisabledGradient());

    BufferedImage image = new BufferedImage(100, 10, BufferedImage.TYPE_INT_RGB);
    Graphics g = image.createGraphics();
    g.setClip(0, 0, 100, 10);
    AlloyDefaults.fillRect(g, gradients, 0, 0, 100, 10);
    // White lightened stays white and its shadow is gray 178: 70 % white over that is 230, and
    // the last column is 54/55 of the way from gray 207 at 0.45 to gray 253 at 1.
    assertEquals(0xe6e6e6, image.getRGB(0, 5) & 0xffffff);
    assertEquals(0xfcfcfc, image.getRGB(99, 5) & 0xffffff);
  }

  @Test
  public void withoutCustomGradientsTheWrappedThemesColoursAreUsed() {
    CustomColorTheme custom = theme(Color.white, Color.darkGray);
    LazyCustomTheme theme = new LazyCustomTheme(custom, false);
    // With false, base and hover map to the primary colour, thumb and pressed to the base colour,
    // and selected to the selected colour, all as the same objects.
    assertSame(custom.getPrimaryColor(), theme.getBaseGradient());
    assertSame(custom.getBaseColor(), theme.getThumbGradient());
    assertSame(custom.getBaseColor(), theme.getPressedGradient());
    assertSame(custom.getPrimaryColor(), theme.getHoverGradient());
    assertSame(custom.getSelectedColor(), theme.getSelectedGradient());
  }
}
