/*
 * Derives the selected-state gradients from the wrapped theme's primary color rather than from
 * fixed values. It first makes a lightened copy of that color and a shadow color derived from the
 * copy. blendTint then mixes each stop between those two colors and with white. The result is two
 * five-stop gradients: a normal one in baseColor and a slightly brighter rollover one in
 * highlightColor. hoverColor is the wrapped theme's selected color. LazyCustomTheme builds one
 * instance in getSelectedGradient and caches it.
 */
package com.incors.plaf.alloy.themes.custom;

import com.incors.plaf.AlloyColor;
import com.incors.plaf.FixedColorGradient;
import com.incors.plaf.Gradient;
import com.incors.plaf.GradientStops;
import com.incors.plaf.alloy.gradient.ColorUtil;

import java.awt.Color;

/**
 * Custom gradients returned by LazyCustomTheme as its selected gradient.
 */
class CustomButtonGradients extends AlloyColor {
  private final LazyCustomTheme theme;

  public CustomButtonGradients(LazyCustomTheme theme) {
    super(LazyCustomTheme.getDelegateThemeForButtonBase(theme).getPrimaryColor());
    this.theme = theme;

    Color baseColor = LazyCustomTheme.getDelegateThemeForButtonColors(theme).getPrimaryColor();
    // lightBaseColor is both the start of the mixing ramp and the base color of the normal
    // gradient.
    Color lightBaseColor = ColorUtil.adjustHsb(baseColor, 0, 0, 0, 0, 0, 0.6f);
    Color shadowColor = ColorUtil.adjustHsb(lightBaseColor, 0, 0, 0, -0.4f, 0, -0.3f);

    // The two numbers are percentages passed to blendTint. For example, (10, 75) mixes the shadow
    // color in at alpha 255*10/100 = 25 and white at 255*75/100 = 191.
    Color normalColor1 = blendTint(lightBaseColor, shadowColor, 0, 70);
    Color normalColor2 = blendTint(lightBaseColor, shadowColor, 10, 75);
    Color normalColor3 = blendTint(lightBaseColor, shadowColor, 35, 40);
    Color normalColor4 = blendTint(lightBaseColor, shadowColor, 40, 0);
    Color normalColor5 = blendTint(lightBaseColor, shadowColor, 100, 20);

    // Stops 3 and 4 share position 0.35, so the gradient jumps from the white-tinted color3 to the
    // untinted color4 at that point.
    GradientStops normalStops = new FixedColorGradient(new Color[] {
            normalColor1,
            normalColor2,
            normalColor3,
            normalColor4,
            normalColor5}, new float[] {
            0.0f,
            0.1f,
            0.35f,
            0.35f,
            1.0f});


    this.baseColor = new Gradient(lightBaseColor, normalStops);

    // The rollover pair is derived from lightBaseColor with one more small adjustment, and its
    // shadow comes from the rollover base instead of reusing shadowColor.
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
            0.35f,
            0.35f,
            1.0f});
    this.highlightColor = new Gradient(rolloverBaseColor, rolloverStops);

    this.hoverColor = LazyCustomTheme.getDelegateThemeForButtonSelection(theme).getSelectedColor();
  }

  /**
   * Mixes in two steps. First baseColor and shadowColor are blended at maxAmount percent of 255 as
   * alpha. Then white is blended over that result at maxWhiteAmount percent. Integer division
   * truncates: 35 gives 8925/100 = 89. All callers pass values from 0 to 100.
   */
  private Color blendTint(Color baseColor, Color shadowColor, int maxAmount, int maxWhiteAmount) {
    Color mixedColor = ColorUtil.blendColorsAlpha(baseColor, shadowColor, 255 * maxAmount / 100);
    return ColorUtil.blendColorsAlpha(Color.white, mixedColor, 255 * maxWhiteAmount / 100);
  }
}
