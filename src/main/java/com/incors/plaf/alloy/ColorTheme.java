package com.incors.plaf.alloy;

import java.awt.Color;

import javax.swing.plaf.ColorUIResource;

/**
 * Base of the colour themes. A theme supplies its plain colours; each gradient defaults to the
 * plain colour that a custom gradient for it is built from.
 */
public abstract class ColorTheme {

  /**
   * Border colours that stand out against light and dark colours.
   */
  protected final ColorUIResource darkContrastColor = new ColorUIResource(Color.black);
  protected final ColorUIResource lightContrastColor = new ColorUIResource(Color.white);

  /**
   * Subclasses supply these three, and every default gradient below returns one of them.
   */
  public abstract ColorUIResource getBaseColor();

  public abstract ColorUIResource getPrimaryColor();

  public abstract ColorUIResource getSelectedColor();

  /**
   * Base and hover gradients fall back to the primary colour, thumb and pressed to the base
   * colour, and selected to the selected colour.
   */
  public ColorUIResource getBaseGradient() {
    return getPrimaryColor();
  }

  public ColorUIResource getThumbGradient() {
    return getBaseColor();
  }

  public ColorUIResource getPressedGradient() {
    return getBaseColor();
  }

  public ColorUIResource getHoverGradient() {
    return getPrimaryColor();
  }

  public ColorUIResource getSelectedGradient() {
    return getSelectedColor();
  }
}
