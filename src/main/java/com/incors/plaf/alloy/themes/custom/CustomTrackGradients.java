/*
 * Builds the base gradient set from the wrapped theme's primary color. It produces four gradients:
 * five-stop normal and rollover ramps in baseColor and highlightColor, and six-stop pressed and
 * disabled ramps in shadowColor and disabledColor. Every ramp is mixed by blendTint between a
 * lightened base and a shadow derived from it. After building, the constructor checks the shared
 * ControlFlags.toggled flag and, if it is set, stores its starting snapshot of
 * CustomColorTheme.themeCounter plus one. That changes the border choices of CustomColorTheme
 * instances built later.
 */
package com.incors.plaf.alloy.themes.custom;

import com.incors.plaf.AlloyColor;
import com.incors.plaf.FixedColorGradient;
import com.incors.plaf.Gradient;
import com.incors.plaf.GradientStops;
import com.incors.plaf.alloy.ControlFlags;
import com.incors.plaf.alloy.gradient.ColorUtil;

import java.awt.Color;

/**
 * Custom gradients returned by LazyCustomTheme as its base gradient.
 */
class CustomTrackGradients extends AlloyColor {
  private final LazyCustomTheme theme;

  public CustomTrackGradients(LazyCustomTheme theme) {
    super(LazyCustomTheme.getDelegateThemeForTrackBase(theme).getPrimaryColor());
    this.theme = theme;
    // The counter is captured before anything else, and the increment at the end writes this
    // snapshot plus one, not the current value. For example, a snapshot of 0 with the flag set
    // leaves themeCounter at 1.
    int counter = CustomColorTheme.themeCounter;

    Color baseColor = LazyCustomTheme.getDelegateThemeForTrackColors(theme).getPrimaryColor();
    Color lightBaseColor = ColorUtil.adjustHsb(baseColor, 0, 0, 0, 0, 0, 0.6f);
    Color shadowColor = ColorUtil.adjustHsb(lightBaseColor, 0, 0, 0, -0.4f, 0, -0.3f);

    // These are the same amounts as the CustomButtonGradients normal ramp, but here stops 3 and 4
    // sit at 0.45 instead of 0.35.
    Color normalColor1 = blendTint(lightBaseColor, shadowColor, 0, 70);
    Color normalColor2 = blendTint(lightBaseColor, shadowColor, 10, 75);
    Color normalColor3 = blendTint(lightBaseColor, shadowColor, 35, 40);
    Color normalColor4 = blendTint(lightBaseColor, shadowColor, 40, 0);
    Color normalColor5 = blendTint(lightBaseColor, shadowColor, 100, 20);

    GradientStops normalStops = new FixedColorGradient(new Color[] {
            normalColor1,
            normalColor2,
            normalColor3,
            normalColor4,
            normalColor5}, new float[] {
            0.0f,
            0.1f,
            0.45f,
            0.45f,
            1.0f});

    this.baseColor = new Gradient(lightBaseColor, normalStops);

    // The rollover shadow is derived from the rollover base rather than from shadowColor.
    Color rolloverBaseColor = ColorUtil.adjustHsb(lightBaseColor, 0, 0, 0, 0, 0, 0.05f);
    Color rolloverShadowColor = ColorUtil.adjustHsb(rolloverBaseColor, 0, 0, 0, 0, 0, -0.3f);

    Color rolloverColor1 = blendTint(rolloverBaseColor, rolloverShadowColor, 0, 65);
    Color rolloverColor2 = blendTint(rolloverBaseColor, rolloverShadowColor, 10, 70);
    Color rolloverColor3 = blendTint(rolloverBaseColor, rolloverShadowColor, 45, 30);
    Color rolloverColor4 = blendTint(rolloverBaseColor, rolloverShadowColor, 55, 0);
    Color rolloverColor5 = blendTint(rolloverBaseColor, rolloverShadowColor, 100, 20);

    GradientStops rolloverStops = new FixedColorGradient(new Color[] {
            rolloverColor1,
            rolloverColor2,
            rolloverColor3,
            rolloverColor4,
            rolloverColor5}, new float[] {
            0.0f,
            0.1f,
            0.45f,
            0.45f,
            1.0f});
    this.highlightColor = new Gradient(rolloverBaseColor, rolloverStops);

    // The pressed ramp has six stops, with white tapering from 60 to 15 before rising again to 30
    // at color5.
    Color pressedColor1 = blendTint(lightBaseColor, shadowColor, 0, 60);
    Color pressedColor2 = blendTint(lightBaseColor, shadowColor, 10, 50);
    Color pressedColor3 = blendTint(lightBaseColor, shadowColor, 20, 27);
    Color pressedColor4 = blendTint(lightBaseColor, shadowColor, 30, 15);
    Color pressedColor5 = blendTint(lightBaseColor, shadowColor, 80, 30);
    Color pressedColor6 = blendTint(lightBaseColor, shadowColor, 100, 10);

    GradientStops pressedStops = new FixedColorGradient(new Color[] {
            pressedColor1,
            pressedColor2,
            pressedColor3,
            pressedColor4,
            pressedColor5,
            pressedColor6}, new float[] {
            0.0f,
            0.1f,
            0.15f,
            0.3f,
            0.8f,
            1.0f});

    // The pressed and disabled gradients share lightBaseColor with the normal gradient; only the
    // stop colors and positions differ.
    this.shadowColor = new Gradient(lightBaseColor, pressedStops);

    // The disabled ramp uses the same positions as the pressed ramp but smaller shadow amounts,
    // topping out at 80 instead of 100.
    Color disabledColor1 = blendTint(lightBaseColor, shadowColor, 0, 20);
    Color disabledColor2 = blendTint(lightBaseColor, shadowColor, 5, 40);
    Color disabledColor3 = blendTint(lightBaseColor, shadowColor, 15, 27);
    Color disabledColor4 = blendTint(lightBaseColor, shadowColor, 20, 15);
    Color disabledColor5 = blendTint(lightBaseColor, shadowColor, 60, 30);
    Color disabledColor6 = blendTint(lightBaseColor, shadowColor, 80, 0);

    GradientStops disabledStops = new FixedColorGradient(new Color[] {
            disabledColor1,
            disabledColor2,
            disabledColor3,
            disabledColor4,
            disabledColor5,
            disabledColor6}, new float[] {
            0.0f,
            0.1f,
            0.15f,
            0.3f,
            0.8f,
            1.0f});

    this.disabledColor = new Gradient(lightBaseColor, disabledStops);
    this.hoverColor = LazyCustomTheme.getDelegateThemeForTrackSelection(theme).getSelectedColor();
    // The check runs after every gradient is built, so it sees any flip of ControlFlags.toggled
    // made earlier by BedouinGradients or CustomColorTheme. LazyCustomTheme caches this object, so
    // for each LazyCustomTheme this runs at most once per cache fill.
    if (ControlFlags.toggled) {
      counter++;
      CustomColorTheme.themeCounter = counter;
    }
  }

  /**
   * This is the same two-step mix as in the other gradient classes, with alpha at 255*p/100
   * truncated; 15 gives 38.
   */
  private Color blendTint(Color baseColor, Color shadowColor, int maxAmount, int maxWhiteAmount) {
    Color mixedColor = ColorUtil.blendColorsAlpha(baseColor, shadowColor, 255 * maxAmount / 100);
    return ColorUtil.blendColorsAlpha(Color.white, mixedColor, 255 * maxWhiteAmount / 100);
  }

}
