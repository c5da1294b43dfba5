/*
 * Builds the gradient set for the Bedouin theme from fixed RGB stops instead of colors computed
 * from the theme. Three five-stop gradients, named normal, pressed and rollover, go into the
 * inherited baseColor, shadowColor and highlightColor fields. All three share the same stop
 * positions (0, 0.2, 0.5, 0.8, 1.0) and use one base color, the primary color of the
 * gradient-colors delegate. hoverColor comes from a delegate's selected color. The constructor
 * reads the static BedouinTheme.themeCounter first and, if that value was nonzero, flips the
 * shared ControlFlags.toggled flag as its last step.
 */
package com.incors.plaf.alloy.themes.bedouin;

import com.incors.plaf.AlloyColor;
import com.incors.plaf.FixedColorGradient;
import com.incors.plaf.Gradient;
import com.incors.plaf.GradientStops;
import com.incors.plaf.alloy.ControlFlags;

import java.awt.Color;

import javax.swing.plaf.ColorUIResource;

class BedouinGradients extends AlloyColor {
	private final BedouinTheme theme;

	public BedouinGradients(BedouinTheme theme) {
		super(BedouinTheme.getDelegateThemeForGradientBase(theme).getPrimaryColor());
		// The counter is captured before any gradient is built, and only this snapshot decides
		// whether the flag is flipped at the end.
		int counter = BedouinTheme.themeCounter;
		this.theme = theme;
		// This local shares its name with the inherited baseColor field, so the field assignment
		// below needs the explicit this. qualifier.
		ColorUIResource baseColor = BedouinTheme.getDelegateThemeForGradientColors(theme).getPrimaryColor();
		Color normalColor1 = new Color(187, 197, 204);
		Color normalColor2 = new Color(190, 200, 204);
		Color normalColor3 = new Color(180, 188, 190);
		Color normalColor4 = new Color(171, 177, 176);
		Color normalColor5 = new Color(161, 165, 161);
		GradientStops normalStops = new FixedColorGradient(new Color[] { 
			normalColor1,
			normalColor2,
			normalColor3,
			normalColor4,
			normalColor5 }, new float[] {
			0.0f,
			0.2f,
			0.5f,
			0.8f,
			1.0f });
		// Each Gradient pairs the same delegate-derived base color with its own stop set; only the
		// stop colors differ between the three gradients.
		this.baseColor = new Gradient(baseColor, normalStops);
		
		Color pressedColor1 = new Color(175, 180, 179);
		Color pressedColor2 = new Color(181, 188, 189);
		Color pressedColor3 = new Color(186, 193, 195);
		Color pressedColor4 = new Color(191, 199, 202);
		Color pressedColor5 = new Color(197, 206, 211);
		GradientStops pressedStops = new FixedColorGradient(new Color[] { 
			pressedColor1,
			pressedColor2,
			pressedColor3,
			pressedColor4,
			pressedColor5 }, new float[] {
			0.0f,
			0.2f,
			0.5f,
			0.8f,
			1.0f });
		shadowColor = new Gradient(baseColor, pressedStops);
		
		Color rolloverColor1 = new Color(195, 205, 212);
		Color rolloverColor2 = new Color(198, 207, 213);
		Color rolloverColor3 = new Color(185, 192, 194);
		Color rolloverColor4 = new Color(174, 179, 178);
		Color rolloverColor5 = new Color(165, 168, 163);
		GradientStops rolloverStops = new FixedColorGradient(new Color[] { 
			rolloverColor1,
			rolloverColor2,
			rolloverColor3,
			rolloverColor4,
			rolloverColor5 }, new float[] {
			0.0f,
			0.2f,
			0.5f,
			0.8f,
			1.0f });
		highlightColor = new Gradient(baseColor, rolloverStops);
		
		this.hoverColor = BedouinTheme.getDelegateThemeForGradientSelection(theme).getSelectedColor();
		// This inverts ControlFlags.toggled instead of setting it, so two constructions that both
		// see a nonzero counter leave the flag where it started. CustomTrackGradients reads this
		// flag to decide whether to bump CustomColorTheme.themeCounter.
		if (counter != 0) ControlFlags.toggled = !ControlFlags.toggled;
	}

}
