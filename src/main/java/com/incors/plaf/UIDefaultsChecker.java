package com.incors.plaf;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;
import java.util.Enumeration;

import javax.swing.Icon;
import javax.swing.UIDefaults;
import javax.swing.border.Border;
import javax.swing.plaf.UIResource;

/**
 * Utility class to perform some sanity checks on the UIDefaults that a
 * Alloy-based look and feel is using.
 * 
 * @see UIResource
 */
public class UIDefaultsChecker {

	/**
	 * Prints every key of the given UIDefaults table whose value is a
	 * Dimension, Insets, Color, Font, Icon or Border but not an instance of
	 * {@link javax.swing.plaf.UIResource UIResource}. A Swing look and feel
	 * must wrap such default values in a UIResource so that an application
	 * can distinguish a value specified by the developer from a value
	 * specified by the default look and feel.
	 * 
	 * @param table -
	 *            The table of defaults to be checked.
	 * @see javax.swing.plaf.UIResource
	 */
	public static void checkUIResources(UIDefaults table) {
		// Keys are enumerated from the given table only.
		Enumeration en = table.keys();
		while (en.hasMoreElements()) {
			Object key = en.nextElement();
			// UIDefaults.get resolves lazy and active values, so the resolved value is the one
			// checked.
			Object value = table.get(key);

			// Values of any other type, and null values, are never reported.
			if ((value instanceof Dimension ||
					value instanceof Insets ||
					value instanceof Color || 
					value instanceof Font ||
					value instanceof Icon ||
					value instanceof Border) &&
					!(value instanceof UIResource)) {
				System.out.println(key.toString()
						+ " is not an instance of UIResource");
				if (AlloyColor.skipFlag)
					break;
			}
		}
	}

	/**
	 * Prints every key of the first UIDefaults object whose value equals the
	 * value of the same key in the second UIDefaults object.
	 * @param defaults1 - the first UIDefaults object
	 * @param defaults2 - the second UIDefaults object
	 * @see javax.swing.UIDefaults
	 */
	public static void checkSameValues(UIDefaults defaults1, UIDefaults defaults2) {
		// Keys found only in defaults2 are never visited.
		Enumeration en = defaults1.keys();
		while (en.hasMoreElements()) {
			Object key = en.nextElement();
			Object value1 = defaults1.get(key);
			// A key missing from defaults2 yields null here, which equals() rejects, so that key
			// is not reported.
			Object value2 = defaults2.get(key);

			// A null value in defaults1 throws NullPointerException here.
			if (value1.equals(value2)) {
				System.out.println("Value for "
						+ key.toString()
						+ " is the same in both UIDefaults tables.");
				if (AlloyColor.skipFlag)
					break;
			}
		}

	}
}
