package com.incors.plaf.alloy.themes.bedouin;

import com.incors.plaf.alloy.ColorTheme;
import com.incors.plaf.alloy.DelegatingTheme;

import javax.swing.plaf.ColorUIResource;

/**
 * Wraps a color theme and replaces its base gradient with the fixed-colour BedouinGradients,
 * created on first use.
 */
public class BedouinTheme extends DelegatingTheme {

  public static int themeCounter = 0;

  /**
   * Built on the first call and returned on every later one.
   */
  private ColorUIResource cachedBaseGradient;

  public BedouinTheme(ColorTheme delegateTheme) {
    super(delegateTheme);
  }

  public ColorUIResource getBaseGradient() {
    if (cachedBaseGradient == null) {
      // Passes this theme, not the delegate; BedouinGradients reaches the wrapped theme through
      // the static accessors below.
      cachedBaseGradient = new BedouinGradients(this);
    }
    return cachedBaseGradient;
  }

  // Access to the wrapped theme for BedouinGradients.
  static ColorTheme getDelegateThemeForGradientBase(BedouinTheme theme) {
    return theme.delegate;
  }

  /**
   * All three accessors return the same wrapped theme.
   */
  static ColorTheme getDelegateThemeForGradientColors(BedouinTheme theme) {
    return theme.delegate;
  }

  static ColorTheme getDelegateThemeForGradientSelection(BedouinTheme theme) {
    return theme.delegate;
  }
}
