/*
 * Checks AlloyBorders' getters: each returns a cached UIResource, and the expected insets and
 * painted colours appear. It also checks that reset replaces every cached border.
 */
package com.incors.plaf.alloy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Insets;
import java.awt.image.BufferedImage;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JTextField;
import javax.swing.UIManager;
import javax.swing.plaf.UIResource;

import org.junit.Test;

public class AlloyBordersTest {

	/**
	 * Invokes every static no-argument getter, sorted by name. Sorting is needed because
	 * getDeclaredMethods returns methods in no fixed order, and two calls must line up index by
	 * index.
	 */
	private static List allBorders() throws Exception {
		Method[] methods = AlloyBorders.class.getDeclaredMethods();
		Arrays.sort(methods, new Comparator() {
			public int compare(Object a, Object b) {
				return ((Method) a).getName().compareTo(((Method) b).getName());
			}
		});
		List borders = new ArrayList();
		for (int i = 0; i < methods.length; i++) {
			if (methods[i].getName().startsWith("get"))
				borders.add(methods[i].invoke(null));
		}
		// Exactly 22 getters are expected.
		assertEquals(22, borders.size());
		return borders;
	}

	@Test
	public void bordersPaintTheirFrameInTheirNamedColour() throws Exception {
		List borders = allBorders();
		List again = allBorders();
		for (int i = 0; i < borders.size(); i++) {
			// UIResource borders are the kind Swing replaces when a component's UI is updated.
			assertTrue(borders.get(i) instanceof UIResource);
			// A second round of calls returns the same instances, so each border is built once and
			// then shared.
			assertSame(borders.get(i), again.get(i));
		}

		JTextField field = new JTextField();
		field.setBorder(AlloyBorders.getTextFieldBorder());
		// The text field border gives insets of 2 on every side, the frame border 4, and the
		// titled border 1.
		assertEquals(new Insets(2, 2, 2, 2), field.getInsets());
		assertEquals(new Insets(4, 4, 4, 4), AlloyBorders.getFrameBorder().getBorderInsets(field));
		assertEquals(new Insets(1, 1, 1, 1), AlloyBorders.getTitledBorderBorder().getBorderInsets(field));
		BufferedImage image = new BufferedImage(30, 20, BufferedImage.TYPE_INT_RGB);
		// The border colour is read from UIManager at paint time. It is set back to null in
		// finally so that later tests see the default.
		UIManager.put("TextField.borderColor", Color.red);
		try {
			field.getBorder().paintBorder(field, image.createGraphics(), 0, 0, 30, 20);
		} finally {
			UIManager.put("TextField.borderColor", null);
		}
		assertEquals(Color.red.getRGB(), image.getRGB(0, 0));
		assertEquals(Color.red.getRGB(), image.getRGB(29, 19));
		// The corners take the configured red. Pixel (1, 1) stays black, the colour a new
		// TYPE_INT_RGB image starts with.
		assertEquals(Color.black.getRGB(), image.getRGB(1, 1));

		JButton button = new JButton();
		button.setBorder(AlloyBorders.getButtonBorder());
		AlloyBorders.getButtonBorder().paintBorder(button, image.createGraphics(), 0, 0, 30, 20);
		// The button border's top-left pixel is UIManager's controlShadow colour.
		assertEquals(UIManager.getColor("controlShadow").getRGB(), image.getRGB(0, 0));
	}

	@Test
	public void resetRebuildsEveryBorder() throws Exception {
		List before = allBorders();
		// After reset, every getter returns a new instance.
		AlloyBorders.reset();
		List after = allBorders();
		for (int i = 0; i < before.size(); i++)
			assertNotSame(before.get(i), after.get(i));
	}
}
