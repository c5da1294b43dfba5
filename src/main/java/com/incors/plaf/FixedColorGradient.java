package com.incors.plaf;

import java.awt.Color;
import java.awt.Transparency;
import java.io.Serializable;

/**
Gradient implementation with fixed colors and locations.
@see com.incors.plaf.GradientStops
*/


public class FixedColorGradient implements GradientStops, Serializable {

	/**
	 * Shared zero-length arrays stand in for null constructor arguments.
	 */
	static private final Color[] EMPTY_COLORS = new Color[0];
	static private final float[] EMPTY_FLOATS = new float[0];
	
  /** The RGB values of the colors in the gradient. */
  private final int[] rgbValues;
  
  /** The list of gradient locations. */
  private final float[] locations;
  
  /** The transparency to use for this gradient. */
  private final int transparency;

  /**
   * Constructs a new <code>FixedColorGradient</code> from the specified colors 
   * and locations.
   * The colors and locations array must have the same length, and the locations
   * must be sorted in ascending order. 
   * @param  fixedColors          The colors used in the gradient 
   * @param  fixedColorLocations  The locations of the colors.
   * @throws IllegalArgumentException if fixedColors and fixedColorLocations
   *                              do not have the same length. 
   * @throws IllegalArgumentException if fixedColors contains null values. 
   * @throws IllegalArgumentException if fixedColorLocations is not sorted in 
   *                              ascending order. 
   */
   public FixedColorGradient(Color[] fixedColors, float[] fixedColorLocations) {
	// Handle null input arrays
	if (fixedColors == null) 		fixedColors = EMPTY_COLORS;
	// A null array is treated as empty. Null for both gives a gradient with zero stops. Null for
	// only one fails the length check below.
	if (fixedColorLocations == null) fixedColorLocations = EMPTY_FLOATS;
	
		
	// Check that the arrays have the same length
   	if (fixedColors.length != fixedColorLocations.length)
  		throw new IllegalArgumentException("Arrays fixedColors and fixedColorsLocations must have same length"); 	
  	
  	// Check for null values in the Color[] array
  	for (int i=0; i<fixedColors.length; i++) {
  		if (fixedColors[i]==null)
			throw new IllegalArgumentException("Array fixedColors may not contain null values.");	
  	}
  	
  	// Check that the locations are sorted in ascending order
  	for (int i=0; i<fixedColorLocations.length; i++) {
  		// Equal neighbours pass, so two stops may share a position, e.g. locations {0.0, 0.5, 0.5,
  		// 1.0}.
  		if (i>0 && fixedColorLocations[i] < fixedColorLocations[i-1]) 
  			throw new IllegalArgumentException("Array fixedColorLocations must be sorted in ascending order.");
  	}
  	
  	// Obtain the RGB values of the colors
  	rgbValues = new int[fixedColors.length];
  	for (int i=0; i<rgbValues.length; i++)
  		rgbValues[i] = fixedColors[i].getRGB();
  
	// The locations array is stored by reference, not copied.
	this.locations = fixedColorLocations;
	
	// Work out the transparency
	int transparency = Transparency.OPAQUE;
	// One TRANSLUCENT color makes the whole gradient TRANSLUCENT. Otherwise it stays OPAQUE,
	// including for an empty gradient and for BITMASK colors.
	for (int i=0; i<fixedColors.length; i++) {
		if (fixedColors[i].getTransparency() == Transparency.TRANSLUCENT) {
			transparency = Transparency.TRANSLUCENT;
			break;
		}
	}
	this.transparency = transparency;

  }
  
	/* (non-Javadoc)
	 * @see GradientStops#getStopColor(int)
	 */
	public int getStopColor(int index) {
		// Index must be in 0..getStopCount()-1. The value is packed ARGB as returned by
		// Color.getRGB().
		return rgbValues[index];
	}
	
	/* (non-Javadoc)
	 * @see GradientStops#getStopPosition(int)
	 */
	public float getStopPosition(int index) {
		return locations[index];
	}

	
	/* (non-Javadoc)
	 * @see GradientStops#getTransparency()
	 */
	public int getTransparency() {
		return transparency;
	}

	
	/* (non-Javadoc)
	 * @see GradientStops#getStopCount()
	 */
	public int getStopCount() {
		// Equals locations.length, because the constructor enforces equal lengths.
		return rgbValues.length;
	}
}
