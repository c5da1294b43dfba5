/*
 * Pins ColorUtil's results for alpha blending, alpha scaling, RGB/HSB conversion and HSB
 * adjustment to exact ARGB values.
 */
package com.incors.plaf.alloy.gradient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.awt.Color;

import org.junit.Test;

public class ColorUtilTest {

  @Test
  public void blendsAndComposites() {
    // Red at alpha 0x80 over opaque black gives red 0x7f with alpha 0xfe. A source with alpha 0
    // leaves the destination unchanged.
    assertEquals(0xfe7f0000, ColorUtil.blendArgb(0x80ff0000, 0xff000000));
    assertEquals(0xff0000ff, ColorUtil.blendArgb(0x00ff0000, 0xff0000ff));
    assertEquals(0xff3f00be, ColorUtil.blendRgbAlpha(0xffff0000, 0xff0000ff, 64));
    assertEquals(new Color(0x7f7f7f), ColorUtil.blendColors(new Color(255, 255, 255, 128), Color.black));
    // At alpha 255 and 0 the given Color objects themselves come back, not copies.
    assertSame(Color.red, ColorUtil.blendColorsAlpha(Color.red, Color.blue, 255));
    assertSame(Color.blue, ColorUtil.blendColorsAlpha(Color.red, Color.blue, 0));
    assertEquals(127, ColorUtil.withAlpha(Color.white, 128).getAlpha());
    // 0xc8 is alpha 200, and a factor of 0.5 gives 100.
    assertEquals(100, ColorUtil.scaleAlpha(0xc8000000, 0.5f));
  }

  @Test
  public void convertsBetweenRgbAndHsbAndAdjusts() {
    // The third component is (max + min) / 2 of the channels: for orange, (255 + 0) / 2 / 255 =
    // 0.5. Saturation is 1, and the hue is 0.084.
    float[] hsb = ColorUtil.rgbToHsb(0xffff8000, null);
    assertEquals(0.084f, hsb[0], 0.001f);
    assertEquals(1f, hsb[1], 0f);
    assertEquals(0.5f, hsb[2], 0f);
    hsb = ColorUtil.rgbToHsb(0xff00ff00, null);
    assertEquals(0xff00ff00, ColorUtil.hsbToRgb(hsb[0], hsb[1], hsb[2]));
    assertEquals(0xff0000ff, ColorUtil.hsbToRgb(4f / 6f, 1f, 0.5f));
    // With a third component of 0 the result is black, whatever the hue.
    assertEquals(0xff000000, ColorUtil.hsbToRgb(0.3f, 1f, 0f));
    // 0x66 is 102, and 102 / 255 = 0.4.
    assertEquals(0.4f, ColorUtil.rgbToHsb(0xff666666, null)[2], 0f);

    // Lightness 0.4 goes to 0.7 with factor 0.5 and to 0.2 with factor -0.5.
    assertEquals(new Color(0xb2b2b2), ColorUtil.adjustHsb(new Color(0x666666), 0, 0, 0, 0, 0, 0.5f));
    assertEquals(new Color(0x333333), ColorUtil.adjustHsb(new Color(0x666666), 0, 0, 0, 0, 0, -0.5f));
    // A -1 saturation change turns 0xff8080 grey at (255 + 128) / 2 = 191, which is 0xbf.
    assertEquals(new Color(0xbfbfbf), ColorUtil.adjustHsb(new Color(0xff8080), 0, 0, 0, -1f, 0, 0));
    // Shifting blue's hue of 2/3 by -1/3 gives 1/3, which is green.
    assertEquals(Color.green, ColorUtil.adjustHsb(Color.blue, -1f / 3, 0, 0, 0, 0, 0));
  }
}
