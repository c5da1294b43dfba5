package com.incors.plaf.alloy;

/**
 * Flag read and written by the theme classes.
 */
public class ControlFlags {

	/**
	 * Static, so a single value is shared by every caller in the class loader.
	 */
	public static boolean toggled = false;
}
