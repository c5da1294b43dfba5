/*
 * A theme that passes all eight getters, the gradients included, straight to the wrapped theme.
 * Because of that, a subclass that overrides only a plain colour getter leaves the gradients
 * unchanged; each gradient it wants to change must be overridden too.
 */
package com.incors.plaf.alloy;

import javax.swing.plaf.ColorUIResource;

/**
 * A theme that forwards every call to the theme it wraps; subclasses replace what they change.
 */
public class DelegatingTheme extends ColorTheme {

  /**
   * Never null-checked, so a null delegate fails on the first getter call. BedouinTheme reads it
   * through its static accessors.
   */
  protected final ColorTheme delegate;

  public DelegatingTheme(ColorTheme delegate) {
    this.delegate = delegate;
  }

  public ColorUIResource getBaseColor() {
    return delegate.getBaseColor();
  }

  public ColorUIResource getPrimaryColor() {
    return delegate.getPrimaryColor();
  }

  public ColorUIResource getSelectedColor() {
    return delegate.getSelectedColor();
  }

  public ColorUIResource getBaseGradient() {
    return delegate.getBaseGradient();
  }

  public ColorUIResource getThumbGradient() {
    return delegate.getThumbGradient();
  }

  public ColorUIResource getPressedGradient() {
    return delegate.getPressedGradient();
  }

  public ColorUIResource getHoverGradient() {
    return delegate.getHoverGradient();
  }

  public ColorUIResource getSelectedGradient() {
    return delegate.getSelectedGradient();
  }
}
