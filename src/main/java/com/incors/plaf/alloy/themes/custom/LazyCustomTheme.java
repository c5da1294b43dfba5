/*
 * Wraps a ColorTheme and forwards everything to it, except for five gradient getters. When
 * useCustomGradients is true, those getters return custom gradient objects built on first call and
 * kept in cache fields; when it is false, they defer to the superclass. Focus and disabled
 * gradients both return the hover gradient. The static package accessors give the gradient classes
 * the wrapped theme, which they use for the base color, the colors that feed their ramps and the
 * selected color.
 */
package com.incors.plaf.alloy.themes.custom;

import com.incors.plaf.alloy.ColorTheme;
import com.incors.plaf.alloy.DelegatingTheme;

import javax.swing.plaf.ColorUIResource;

/**
 * Wraps a color theme. When useCustomGradients is set, some gradients are
 * replaced by the ones from CustomTrackGradients, CustomHeaderGradients,
 * CustomHoverGradients and CustomButtonGradients, which are created on first use;
 * otherwise the wrapped theme's gradients are used.
 */
public class LazyCustomTheme extends DelegatingTheme {

  /**
   * The flag is set only in the constructor, so an instance either always uses custom gradients or
   * never does.
   */
  private boolean useCustomGradients;
  /**
   * Each cache stays null until its getter is first called with the flag set, and is never cleared
   * afterwards.
   */
  private ColorUIResource cachedBaseGradient;
  private ColorUIResource cachedThumbGradient;
  private ColorUIResource cachedSelectedGradient;
  private ColorUIResource cachedHoverGradient;
  private ColorUIResource cachedPressedGradient;
  
  public LazyCustomTheme(ColorTheme delegateTheme, boolean useCustomGradients) {
    super(delegateTheme);
    this.useCustomGradients = useCustomGradients;
  }

  public ColorUIResource getBaseGradient() {
    if (useCustomGradients) {
      if (cachedBaseGradient == null) {
        // The constructor of CustomTrackGradients can update the static
        // CustomColorTheme.themeCounter, so the timing of this first call affects CustomColorTheme
        // instances created afterwards.
        cachedBaseGradient = new CustomTrackGradients(this);
      }
      return cachedBaseGradient;
    }
    else {
      return super.getBaseGradient();
    }
  }

  public ColorUIResource getThumbGradient() {
    if (useCustomGradients) {
      if (cachedThumbGradient == null) cachedThumbGradient = new CustomHeaderGradients(this);
      return cachedThumbGradient;
    }
    else {
      return super.getThumbGradient();
    }
  }

  public ColorUIResource getPressedGradient() {
    if (useCustomGradients) {
      // The pressed gradient is built from the same class as the thumb gradient, but as a separate
      // cached instance.
      if (cachedPressedGradient == null) cachedPressedGradient = new CustomHeaderGradients(this);
      return cachedPressedGradient;
    }
    else {
      return super.getPressedGradient();
    }
  }

  public ColorUIResource getHoverGradient() {
    if (useCustomGradients) {
      if (cachedHoverGradient == null) cachedHoverGradient = new CustomHoverGradients(this);
      return cachedHoverGradient;
    }
    else {
      return super.getHoverGradient();
    }
  }

  /**
   * The focus gradient depends on useCustomGradients only through getHoverGradient, so it shares
   * that getter's cached object.
   */
  public ColorUIResource getFocusGradient() {
    return getHoverGradient();
  }
  
  /**
   * Like focus, the disabled gradient returns the hover gradient, so all three share one
   * CustomHoverGradients object when the flag is set.
   */
  public ColorUIResource getDisabledGradient() {
    return getHoverGradient();
  }
  
  public ColorUIResource getSelectedGradient() {
    if (useCustomGradients) {
      // This is created on first use; with the flag off, the superclass value is returned every
      // time.
      if (cachedSelectedGradient == null) cachedSelectedGradient = new CustomButtonGradients(this);
      return cachedSelectedGradient;
    }
    else {
      return super.getSelectedGradient();
    }
  }

  // Access to the wrapped theme for the gradient classes of this package.
  static ColorTheme getDelegateThemeForTrackBase(LazyCustomTheme theme) {
    // All twelve accessors return the same delegate field. The separate names only record which
    // gradient class and which role uses each one.
    return theme.delegate;
  }

  static ColorTheme getDelegateThemeForTrackColors(LazyCustomTheme theme) {
    return theme.delegate;
  }

  static ColorTheme getDelegateThemeForTrackSelection(LazyCustomTheme theme) {
    return theme.delegate;
  }

  static ColorTheme getDelegateThemeForHeaderBase(LazyCustomTheme theme) {
    return theme.delegate;
  }

  static ColorTheme getDelegateThemeForHeaderColors(LazyCustomTheme theme) {
    return theme.delegate;
  }

  static ColorTheme getDelegateThemeForHeaderSelection(LazyCustomTheme theme) {
    return theme.delegate;
  }

  static ColorTheme getDelegateThemeForButtonBase(LazyCustomTheme theme) {
    return theme.delegate;
  }

  static ColorTheme getDelegateThemeForButtonColors(LazyCustomTheme theme) {
    return theme.delegate;
  }

  static ColorTheme getDelegateThemeForButtonSelection(LazyCustomTheme theme) {
    return theme.delegate;
  }

  static ColorTheme getDelegateThemeForHoverBase(LazyCustomTheme theme) {
    return theme.delegate;
  }

  static ColorTheme getDelegateThemeForHoverColors(LazyCustomTheme theme) {
    return theme.delegate;
  }

  static ColorTheme getDelegateThemeForHoverSelection(LazyCustomTheme theme) {
    return theme.delegate;
  }
  
}
