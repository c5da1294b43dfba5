/*
 * Checks how AlloyColor and FallbackColor choose their state colours, and that
 * AlloyDefaults.fillRect paints them: as a solid colour, or through a wrapped Gradient.
 */
package com.incors.plaf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.incors.plaf.alloy.AlloyDefaults;

import java.awt.Color;
import java.awt.image.BufferedImage;

import org.junit.Test;

public class AlloyColorTest {

    @Test
    public void stateColoursFallBackAndPaintThemselves() {
        // The test expects pressed to come from the second argument, selected and disabled from
        // the first, and border from the third.
        AlloyColor alloy = new AlloyColor(Color.red, Color.green, Color.blue);
        assertSame(Color.green, alloy.getPressed());
        assertSame(Color.red, alloy.getSelected());
        assertSame(Color.red, alloy.getDisabled());
        assertSame(Color.blue, alloy.getBorder());
        // With a null second argument, pressed and focus fall back to the first colour.
        FallbackColor fallback = new FallbackColor(Color.red, null, Color.blue);
        assertSame(Color.red, fallback.getPressed());
        assertSame(Color.red, fallback.getFocus());
        assertSame(Color.blue, fallback.getBorder());

        GradientStops stops = new FixedColorGradient(new Color[] {Color.white, Color.black}, new float[] {0f, 1f});
        BufferedImage image = new BufferedImage(100, 30, BufferedImage.TYPE_INT_RGB);
        // Each call paints one 10-pixel band: plain red first, then each wrapper around a
        // white-to-black Gradient.
        AlloyDefaults.fillRect(GradientPainterTest.graphics(image), alloy, 0, 0, 100, 10);
        AlloyDefaults.fillRect(GradientPainterTest.graphics(image), new AlloyColor(new Gradient(Color.red, stops), null, null), 0, 10, 100, 10);
        AlloyDefaults.fillRect(GradientPainterTest.graphics(image), new FallbackColor(new Gradient(Color.red, stops), null, null), 0, 20, 100, 10);
        assertEquals(0xff0000, image.getRGB(50, 5) & 0xffffff);
        // Both wrappers paint the gradient rather than a solid colour. At x 25 of 100, the level
        // is 255 - 25*255/100 = 255 - 63 = 192 (0xc0) with integer division.
        assertEquals(0xc0c0c0, image.getRGB(25, 15) & 0xffffff);
        assertEquals(0xc0c0c0, image.getRGB(25, 25) & 0xffffff);
    }
}
