/*
 * Derives a complete ColorTheme palette from eight input colors, all in the constructor;
 * afterwards the object only serves fields through getters. For the primary, secondary and base
 * inputs, the constructor reads HSB brightness and builds translucent white and black overlays
 * whose alpha depends on that brightness. It also builds the blend of each overlay with its source
 * color. Getters that take a boolean return that blend when true and the bare overlay when false.
 * The frame and focus border colors choose between the inherited dark and light contrast colors,
 * based on brightness and on the static themeCounter. One of those branches also flips
 * ControlFlags.toggled.
 */
package com.incors.plaf.alloy.themes.custom;

import com.incors.plaf.AlphaColorUIResource;
import com.incors.plaf.alloy.ColorTheme;
import com.incors.plaf.alloy.ControlFlags;
import com.incors.plaf.alloy.gradient.ColorUtil;

import java.awt.Color;

import javax.swing.plaf.ColorUIResource;

/**
 * A theme whose colors are derived programmatically from a few supplied colors
 * (base, primary, secondary, track and four tint colors).
 */
public class CustomColorTheme extends ColorTheme {

  /**
   * Every field is final and set exactly once in the constructor, so the palette cannot change
   * after construction.
   */
  private final ColorUIResource baseColor;
  private final ColorUIResource baseShadowColor;
  private final ColorUIResource baseHighlightColor;
  private final ColorUIResource baseDarkColor;
  private final ColorUIResource baseDeepColor;
  private final ColorUIResource baseHighlightHighColor;
  private final ColorUIResource baseShadowBorderColor;
  private final ColorUIResource baseDeepBorderColor;
  private final ColorUIResource primaryColor;
  private final ColorUIResource primaryDarkColor;
  private final ColorUIResource primaryHighlightColor;
  private final ColorUIResource primaryShadowColor;
  private final ColorUIResource primaryDeepShadowColor;
  private final ColorUIResource primaryLightColor;
  private final ColorUIResource primaryMidColor;
  private final ColorUIResource primaryDeepColor;
  private final ColorUIResource blueAccentColor;
  private final ColorUIResource greenAccentColor;
  private final ColorUIResource yellowAccentColor;
  private final ColorUIResource redAccentColor;
  private final ColorUIResource secondaryColor;
  private final ColorUIResource secondaryDarkColor;
  private final ColorUIResource secondaryDarkerColor;
  private final ColorUIResource secondaryHighlightColor;
  private final ColorUIResource secondaryShadowColor;
  private final ColorUIResource secondaryDeepShadowColor;
  private final ColorUIResource secondaryLightColor;
  private final ColorUIResource secondaryMidColor;
  private final ColorUIResource secondaryDeepColor;
  private final ColorUIResource selectedColor;
  private final ColorUIResource pressedColor;
  private final ColorUIResource tintColor4;
  private final ColorUIResource tintColor5;
  private final ColorUIResource tintColor6;
  private final ColorUIResource tintColor7;
  private final ColorUIResource disabledColor;
  private final ColorUIResource frameBorderColor;
  private final ColorUIResource focusBorderColor;
  private final ColorUIResource trackColor;
  private final ColorUIResource trackDarkColor;
  private final ColorUIResource backgroundColor;

  /**
   * Black and white are the sources of every translucent shadow and highlight overlay.
   */
  private final Color blackColor = Color.black;
  private final Color whiteColor = Color.white;

    /**
     * The counter is static and shared by every instance. The constructor only reads it, and
     * CustomTrackGradients increments it when ControlFlags.toggled is set, so a later theme can
     * get different border colors than an earlier one.
     */
    public static int themeCounter = 0;

  public CustomColorTheme(Color baseColor, Color primaryColor, Color secondaryColor,
           Color trackBaseColor, Color tintColor4, Color tintColor5, Color tintColor6,
           Color tintColor7) {
    // The counter is captured once so that both border-color decisions below see the same value.
    int counter = themeCounter;
    this.baseColor = new ColorUIResource(baseColor);
    this.primaryColor = new ColorUIResource(primaryColor);
    this.secondaryColor = new ColorUIResource(secondaryColor);
    this.tintColor4 = new ColorUIResource(tintColor4);
    this.tintColor5 = new ColorUIResource(tintColor5);
    this.tintColor6 = new ColorUIResource(tintColor6);
    this.tintColor7 = new ColorUIResource(tintColor7);

    // create primary colors
    float[] primaryHSB = ColorUtil.rgbToHsb(primaryColor.getRGB(), null);
    // The primary, secondary and base groups follow one pattern. Each takes an adjusted dark
    // color, then white and black overlays with alpha computed from the input's brightness (HSB
    // index 2, from 0 to 1), then blends of those overlays with the input.
    this.primaryDarkColor = new ColorUIResource(ColorUtil.adjustHsb(primaryColor, 0.0f, 0.0f, 0.0f, -0.7f, 0.f, -0.6f));
    // The alpha is 10 + 100*brightness, truncated by the int cast. Brightness 0 gives 10, 0.8
    // gives 90 and 1 gives 110.
    this.primaryHighlightColor = new AlphaColorUIResource(ColorUtil.withAlpha(whiteColor, (int) (10.0f + 100.0f * primaryHSB[2])));
    this.primaryLightColor = new ColorUIResource(ColorUtil.blendColors(primaryHighlightColor, primaryColor));
    // The alpha is 128 - 104*brightness, so darker primaries get a heavier shadow. Brightness 0
    // gives 128, 0.5 gives 76 and 1 gives 24.
    this.primaryShadowColor = new AlphaColorUIResource(ColorUtil.withAlpha(blackColor, (int) (128.0f - 104.0f * primaryHSB[2])));
    this.primaryMidColor = new ColorUIResource(ColorUtil.blendColors(primaryShadowColor, primaryColor));
    // The deep shadow is always 32 alpha units stronger than the shadow above. Brightness 0.5
    // gives 160 - 52 = 108.
    this.primaryDeepShadowColor = new AlphaColorUIResource(ColorUtil.withAlpha(blackColor, (int) (160.0f - 104.0f * primaryHSB[2])));
    this.primaryDeepColor = new ColorUIResource(ColorUtil.blendColors(primaryDeepShadowColor, primaryColor));

    // create secondary colors
    float[] secondaryHSB = ColorUtil.rgbToHsb(secondaryColor.getRGB(), null);
    // The dark and darker secondaries differ only in the last adjustment argument, -0.65 versus
    // -0.6.
    this.secondaryDarkColor = new ColorUIResource(ColorUtil.adjustHsb(secondaryColor, 0.0f, 0.0f, 0.0f, -0.7f, 0, -0.65f));
    this.secondaryDarkerColor = new ColorUIResource(ColorUtil.adjustHsb(secondaryColor, 0.0f, 0.0f, 0.0f, -0.7f, 0, -0.6f));
    this.secondaryHighlightColor = new AlphaColorUIResource(ColorUtil.withAlpha(whiteColor, (int) (10.0f + 100.0f * secondaryHSB[2])));
    this.secondaryLightColor = new ColorUIResource(ColorUtil.blendColors(secondaryHighlightColor, secondaryColor));
    // The secondary shadow alpha is 128 - 96*brightness (from 128 down to 32). The deep shadow
    // below is 160 - 112*brightness (from 160 down to 48).
    this.secondaryShadowColor = new AlphaColorUIResource(ColorUtil.withAlpha(blackColor, (int) (128.0f - 96.0f * secondaryHSB[2])));
    this.secondaryMidColor = new ColorUIResource(ColorUtil.blendColors(secondaryShadowColor, secondaryColor));
    this.secondaryDeepShadowColor = new AlphaColorUIResource(ColorUtil.withAlpha(blackColor, (int) (160.0f - 112.0f * secondaryHSB[2])));
    this.secondaryDeepColor = new ColorUIResource(ColorUtil.blendColors(secondaryDeepShadowColor, secondaryColor));

    // create base colors
    float[] baseHSB = ColorUtil.rgbToHsb(baseColor.getRGB(), null);
    // Unlike the other base colors, baseShadowColor is a direct HSB adjustment of the input rather
    // than an overlay.
    this.baseShadowColor = new ColorUIResource(ColorUtil.adjustHsb(baseColor, 0.0f, 0.0f, 0.0f, -0.8f, 0.0f, -0.4f));
    this.baseHighlightColor = new AlphaColorUIResource(ColorUtil.withAlpha(whiteColor, (int) (10.0f + 100.0f * baseHSB[2])));
    this.baseHighlightHighColor = new ColorUIResource(ColorUtil.blendColors(baseHighlightColor, baseColor));
    // The alpha is 110 - 100*brightness. Brightness 1 gives 10 and brightness 0 gives 110.
    this.baseDarkColor = new AlphaColorUIResource(ColorUtil.withAlpha(blackColor, (int) (110.0f - 100.0f * baseHSB[2])));
    this.baseShadowBorderColor = new ColorUIResource(ColorUtil.blendColors(baseDarkColor, baseColor));
    this.baseDeepColor = new AlphaColorUIResource(ColorUtil.withAlpha(blackColor, (int) (160.0f - 112.0f * baseHSB[2])));
    this.baseDeepBorderColor = new ColorUIResource(ColorUtil.blendColors(baseDeepColor, baseColor));

    // other colors
    this.selectedColor = this.primaryColor;
    // The pressed color comes from primaryColor alone; the secondary and base derivations play no
    // part in it.
    this.pressedColor = new ColorUIResource(ColorUtil.adjustHsb(primaryColor, 0.0f, 0.0f, 0.0f, -0.5f, -0.1f, -0.3f));
    // tintColor7 drives both the disabled color and, below, the frame border choice.
    this.disabledColor = new ColorUIResource(ColorUtil.adjustHsb(tintColor7, 0.0f, 0.0f, 0.0f, -0.3f, 0f, -0.4f));
    float[] frameBorderHSB = ColorUtil.rgbToHsb(tintColor7.getRGB(), null);
    // Three cases decide the frame border color. If tint7 brightness is 0.5 or more, it gets
    // darkContrastColor. If brightness is below 0.5 and the counter is 0, it gets
    // lightContrastColor. If brightness is below 0.5 and the counter is nonzero, it gets
    // darkContrastColor, and ControlFlags.toggled is flipped.
    if (frameBorderHSB[2] < 0.5f) {
      if (counter != 0) {
        ControlFlags.toggled = !ControlFlags.toggled;
        this.frameBorderColor = darkContrastColor;
      }
      else {
        this.frameBorderColor = lightContrastColor;
      }
    }
    else {
      this.frameBorderColor = darkContrastColor;
    }
    // Both track colors come from trackBaseColor with different adjustments. trackColor, the
    // lighter variant, also drives the focus border below.
    this.trackColor = new ColorUIResource(ColorUtil.adjustHsb(trackBaseColor, 0.0f, 0.0f, 0.0f, 0f, 0f, 0.2f));
    this.trackDarkColor = new ColorUIResource(ColorUtil.adjustHsb(trackBaseColor, 0.0f, 0.0f, 0.0f, -0.4f, 0f, 0.5f));

    float[] focusBorderHSB = ColorUtil.rgbToHsb(trackColor.getRGB(), null);
    // The focus border is chosen from trackColor brightness. At 0.5 or below it gets
    // lightContrastColor. Above 0.5 it gets darkContrastColor when the counter is 0 and
    // lightContrastColor otherwise.
    if (focusBorderHSB[2] > 0.5f) {
      if (counter != 0) {
        this.focusBorderColor = lightContrastColor;
      }
      else {
        this.focusBorderColor = darkContrastColor;
      }
    }
    else {
      this.focusBorderColor = lightContrastColor;
    }
    // This goes through the overridable getPrimaryColor() rather than the field, so a subclass
    // that overrides that getter also changes the background.
    this.backgroundColor = new ColorUIResource(ColorUtil.adjustHsb(getPrimaryColor(), 0.0f, 0.0f, 0.0f, 0.0f, 0.02f, 0.2f));

    // The four accent colors are constants and do not depend on any constructor argument.
    blueAccentColor = new ColorUIResource(0x0099FF);
    greenAccentColor = new ColorUIResource(0x66CC33);
    yellowAccentColor = new ColorUIResource(0xFFCC00);
    redAccentColor = new ColorUIResource(0xFF3300);
  }

  public ColorUIResource getBaseShadowColor() {
    return baseShadowColor;
  }
  public ColorUIResource getBaseColor() {
    return baseColor;
  }
  /**
   * This returns the inherited darkContrastColor, the same value getFrameEdgeColor returns.
   */
  public ColorUIResource getBaseEdgeColor() {
      return darkContrastColor;
    }
  /**
   * This is the pattern for every boolean getter here: true returns the blended color, false
   * returns the translucent overlay it was made from.
   */
  public ColorUIResource getHighlightColor(boolean highlight) {
    if (highlight) return baseHighlightHighColor;
    return baseHighlightColor;
  }
  public ColorUIResource getDarkBorderColor(boolean highlight) {
    if (highlight) return baseShadowBorderColor;
    return baseDarkColor;
  }
  public ColorUIResource getDeepBorderColor(boolean highlight) {
    if (highlight) return baseDeepBorderColor;
    return baseDeepColor;
  }

  public ColorUIResource getPrimaryDarkColor() {
    return primaryDarkColor;
  }
  public ColorUIResource getPrimaryColor() {
    return primaryColor;
  }
  public ColorUIResource getFrameEdgeColor() {
    return darkContrastColor;
  }
  public ColorUIResource getPrimaryHighlightColor(boolean highlight) {
    if (highlight) return primaryLightColor;
    return primaryHighlightColor;
  }
  public ColorUIResource getPrimaryShadowColor(boolean highlight) {
    if (highlight) return primaryMidColor;
    return primaryShadowColor;
  }
  public ColorUIResource getPrimaryDeepShadowColor(boolean highlight) {
    if (highlight) return primaryDeepColor;
    return primaryDeepShadowColor;
  }

  public ColorUIResource getBlueAccentColor() {
    return blueAccentColor;
  }
  public ColorUIResource getGreenAccentColor() {
    return greenAccentColor;
  }
  public ColorUIResource getYellowAccentColor() {
    return yellowAccentColor;
  }
  public ColorUIResource getRedAccentColor() {
    return redAccentColor;
  }
  public ColorUIResource getSecondaryDarkerColor() {
    return secondaryDarkerColor;
  }
  public ColorUIResource getSecondaryColor() {
    return secondaryColor;
  }
  public ColorUIResource getSecondaryDarkColor() {
    return secondaryDarkColor;
  }
  public ColorUIResource getSecondaryHighlightColor(boolean highlight) {
    if (highlight) return secondaryLightColor;
    return secondaryHighlightColor;
  }
  public ColorUIResource getSecondaryShadowColor(boolean highlight) {
    if (highlight) return secondaryMidColor;
    return secondaryShadowColor;
  }
  public ColorUIResource getSecondaryDeepShadowColor(boolean highlight) {
    if (highlight) return secondaryDeepColor;
    return secondaryDeepShadowColor;
  }


  public ColorUIResource getPressedColor() {
    return pressedColor;
  }
  /**
   * selectedColor is the same object as primaryColor, assigned in the constructor.
   */
  public ColorUIResource getSelectedColor() {
    return selectedColor;
  }
  /**
   * This delegates instead of reading the field, so an override of getPressedColor affects both
   * getters.
   */
  public ColorUIResource getPressedColorAlias() {
    return getPressedColor();
  }
  public ColorUIResource getTintColor6() {
    return tintColor6;
  }
  public ColorUIResource getTintColor5() {
    return tintColor5;
  }
  public ColorUIResource getTintColor4() {
    return tintColor4;
  }
  public ColorUIResource getTintColor7() {
    return tintColor7;
  }
  public ColorUIResource getDisabledColor() {
    return disabledColor;
  }
  public ColorUIResource getFrameBorderColor() {
    return frameBorderColor;
  }
  public ColorUIResource getFocusBorderColor() {
    return focusBorderColor;
  }
  public ColorUIResource getTrackColor() {
    return trackColor;
  }
  public ColorUIResource getTrackDarkColor() {
    return trackDarkColor;
  }

  public ColorUIResource getBackgroundColor() {
    return backgroundColor;
  }
}
