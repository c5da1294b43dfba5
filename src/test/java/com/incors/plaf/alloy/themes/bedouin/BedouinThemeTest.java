/*
 * Wraps a CustomColorTheme in a BedouinTheme and checks the base gradient it hands out. The test
 * checks that the gradient is cached and that it passes the custom selected colour through. It
 * then paints the base and pressed states into a bitmap and compares sampled pixels with exact
 * colours.
 */
package com.incors.plaf.alloy.themes.bedouin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.incors.plaf.AlloyColor;
import com.incors.plaf.alloy.AlloyDefaults;
import com.incors.plaf.alloy.themes.custom.CustomColorTheme;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;

import org.junit.Test;

public class BedouinThemeTest {

	@Test
	public void baseGradientPaintsTheFixedStops() {
		CustomColorTheme custom = new CustomColorTheme(Color.gray, Color.orange, Color.lightGray,
				Color.gray, Color.red, Color.green, Color.blue, Color.darkGray);
		BedouinTheme theme = new BedouinTheme(custom);
		AlloyColor gradients = (AlloyColor) theme.getBaseGradient();
		// A second call returns the same object, so the gradient is built once and reused.
		assertSame(gradients, theme.getBaseGradient());
		assertSame(custom.getSelectedColor(), gradients.getSelected());

		BufferedImage image = new BufferedImage(100, 20, BufferedImage.TYPE_INT_RGB);
		Graphics g = image.createGraphics();
		g.setClip(0, 0, 100, 20);
		// The top half gets the base state and the bottom half the pressed state, so rows 5 and 15
		// sample the middle of each.
		AlloyDefaults.fillRect(g, gradients, 0, 0, 100, 10);
		AlloyDefaults.fillRect(g, gradients.getPressed(), 0, 10, 100, 10);
		assertEquals(new Color(187, 197, 204).getRGB(), image.getRGB(0, 5));
		// Column 20 differs from column 0, showing the gradient changes along x.
		assertEquals(new Color(190, 200, 204).getRGB(), image.getRGB(20, 5));
		assertEquals(new Color(175, 180, 179).getRGB(), image.getRGB(0, 15));
	}
}
