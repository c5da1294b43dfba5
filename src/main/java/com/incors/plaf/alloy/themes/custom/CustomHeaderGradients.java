/*
 * Builds the gradient set that LazyCustomTheme uses for both its thumb and pressed gradients.
 * Unlike the other custom gradient classes, it starts from the wrapped theme's base color rather
 * than its primary color. It lightens that color, derives a shadow from the result, and uses
 * blendTint to fill three five-stop gradients. Normal goes to baseColor, rollover to
 * highlightColor and pressed to shadowColor. hoverColor is the wrapped theme's selected color. The
 * constructor reads only the wrapped theme.
 */
package com.incors.plaf.alloy.themes.custom;

import com.incors.plaf.AlloyColor;
import com.incors.plaf.FixedColorGradient;
import com.incors.plaf.Gradient;
import com.incors.plaf.GradientStops;
import com.incors.plaf.alloy.gradient.ColorUtil;

import java.awt.Color;

import javax.swing.plaf.ColorUIResource;

/**
 * Custom gradients returned by LazyCustomTheme as its thumb and pressed gradients.
 */
class CustomHeaderGradients extends AlloyColor {
  private final LazyCustomTheme theme;

  public CustomHeaderGradients(LazyCustomTheme theme) {
    super(LazyCustomTheme.getDelegateThemeForHeaderBase(theme).getPrimaryColor());
    this.theme = theme;

    ColorUIResource thumbColor = LazyCustomTheme.getDelegateThemeForHeaderColors(theme).getBaseColor();
    // thumbBaseColor is the start of the normal and pressed ramps and the base of both of those
    // gradients.
    Color thumbBaseColor = ColorUtil.adjustHsb(thumbColor, 0, 0, 0, 0.2f, 0, 0.5f);
    // This local shares its name with the inherited shadowColor field, which is why the assignment
    // near the end uses this.shadowColor.
    Color shadowColor = ColorUtil.adjustHsb(thumbBaseColor, 0, 0, 0, -0.3f, 0, -0.6f);

    // The white share drops from 65 to 0 while the shadow share grows from 0 to 90, so color1 is
    // the lightest stop and color5 the darkest.
    Color normalColor1 = blendTint(thumbBaseColor, shadowColor, 0, 65);
    Color normalColor2 = blendTint(thumbBaseColor, shadowColor, 10, 70);
    Color normalColor3 = blendTint(thumbBaseColor, shadowColor, 40, 20);
    Color normalColor4 = blendTint(thumbBaseColor, shadowColor, 40, 0);
    Color normalColor5 = blendTint(thumbBaseColor, shadowColor, 90, 0);

    // This ramp places colors 3 and 4 together at 0.45 and ends at 0.8 rather than 1.0; the
    // rollover stops below use the same positions.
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
            0.8f});
    this.baseColor = new Gradient(thumbBaseColor, normalStops);

    // The rollover base is derived from thumbColor directly with a larger last argument (0.6
    // instead of 0.5), not from thumbBaseColor.
    Color rolloverThumbBaseColor = ColorUtil.adjustHsb(thumbColor, 0, 0, 0, 0.2f, 0, 0.6f);
    Color rolloverShadowColor = ColorUtil.adjustHsb(rolloverThumbBaseColor, 0, 0, 0, -0.3f, 0, -0.5f);

    Color rolloverColor1 = blendTint(rolloverThumbBaseColor, rolloverShadowColor, 0, 65);
    Color rolloverColor2 = blendTint(rolloverThumbBaseColor, rolloverShadowColor, 10, 70);
    Color rolloverColor3 = blendTint(rolloverThumbBaseColor, rolloverShadowColor, 40, 20);
    Color rolloverColor4 = blendTint(rolloverThumbBaseColor, rolloverShadowColor, 40, 0);
    Color rolloverColor5 = blendTint(rolloverThumbBaseColor, rolloverShadowColor, 90, 0);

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
            0.8f});
    this.highlightColor = new Gradient(rolloverThumbBaseColor, rolloverStops);

    // The pressed ramp starts with more shadow and less white than the normal one (20/35 instead
    // of 0/65), so it begins darker.
    Color pressedColor1 = blendTint(thumbBaseColor, shadowColor, 20, 35);
    Color pressedColor2 = blendTint(thumbBaseColor, shadowColor, 35, 30);
    Color pressedColor3 = blendTint(thumbBaseColor, shadowColor, 50, 10);
    Color pressedColor4 = blendTint(thumbBaseColor, shadowColor, 50, 0);
    Color pressedColor5 = blendTint(thumbBaseColor, shadowColor, 90, 0);

    // Unlike the normal and rollover stops, the pressed stops share position 0.35 and end at 1.0.
    GradientStops pressedStops = new FixedColorGradient(new Color[] {
            pressedColor1,
            pressedColor2,
            pressedColor3,
            pressedColor4,
            pressedColor5}, new float[] {
            0.0f,
            0.1f,
            0.35f,
            0.35f,
            1.0f});

    // The pressed gradient reuses the normal ramp's thumbBaseColor and shadowColor pair and
    // differs only in its mixing amounts and stop positions.
    this.shadowColor = new Gradient(thumbBaseColor, pressedStops);
    this.hoverColor = LazyCustomTheme.getDelegateThemeForHeaderSelection(theme).getSelectedColor();
  }

  /**
   * This is the same two-step mix as in the other gradient classes. A percentage p becomes alpha
   * 255*p/100 with truncation, so 90 gives 229.
   */
  private Color blendTint(Color baseColor, Color shadowColor, int maxAmount, int maxWhiteAmount) {
    Color mixedColor = ColorUtil.blendColorsAlpha(baseColor, shadowColor, 255 * maxAmount / 100);
    return ColorUtil.blendColorsAlpha(Color.white, mixedColor, 255 * maxWhiteAmount / 100);
  }
}
