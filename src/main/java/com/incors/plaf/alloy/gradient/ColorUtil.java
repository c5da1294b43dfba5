/*
 * Collects colour arithmetic on packed ARGB ints and Color objects: alpha compositing, weighted
 * mixing, alpha scaling, and a round trip through hue, saturation and lightness used to shift a
 * colour's components. Channels are taken out with shifts and masks, mixed with integer arithmetic
 * that divides by 256 through >> 8, and packed again. adjustHsb chains rgbToHsb, a shift and clamp
 * of each component, and hsbToRgb. The static enabled flag steers branches in several methods here
 * and in the other gradient classes, and rgbToHsbComponents may invert it.
 */
package com.incors.plaf.alloy.gradient;

import com.incors.plaf.alloy.AlloyDefaults;

import java.awt.Color;

public final class ColorUtil {
    /**
     * A shared static switch that methods copy into a local at entry, so a change takes effect
     * from their next call. rgbToHsbComponents can invert it when AlloyDefaults.toggleFlag is set.
     */
    public static boolean enabled;

    public static Color blendColors(Color c1, Color c2) {
        // c1's own alpha is the weight, so an opaque c1 is returned as is and a fully transparent
        // one yields c2. Any other result is opaque.
        return ColorUtil.blendColorsAlpha(c1, c2, c1.getAlpha());
    }

    // Composites c1 over c2 using the alpha of c1
    public static int blendArgb(int c1, int c2) {
        int a = c1 >> 24 & 255;
        if (a == 255) {
            return c1;
        }
        if (a == 0) {
            return c2;
        }
        int a2 = c2 >> 24 & 255;
        // The result alpha is a + a2*(255 - a)/256. For example, a = 128 over an opaque c2 gives
        // 128 + (255*127 >> 8) = 128 + 126 = 254.
        a2 = a + (a2 * (255 - a) >> 8);
        int r = c1 >> 16 & 255;
        int g = c1 >> 8 & 255;
        int b = c1 & 255;
        int r2 = c2 >> 16 & 255;
        int g2 = c2 >> 8 & 255;
        int b2 = c2 & 255;
        // Each channel is c1*a/256 + c2*(255 - a)/256. With a = 128, red 255 over red 0 gives
        // (255*128 >> 8) + 0 = 127.
        return a2 << 24 | (r * a >> 8) + (r2 * (255 - a) >> 8) << 16 | (g * a >> 8) + (g2 * (255 - a) >> 8) << 8 | (b * a >> 8) + (b2 * (255 - a) >> 8);
    }

    public static Color blendColorsAlpha(Color c1, Color c2, int a) {
        boolean enabled = ColorUtil.enabled;
        if (a == 255) {
            return c1;
        }
        if (a == 0) {
            return c2;
        }
        // With enabled false, a null colour adds 0 to the mix, and a non-null one adds its ARGB
        // value. A null c1 with a = 255 is returned before this point.
        int rgb1 = 0;
        if (c1 == null) {
            if (enabled) {
                rgb1 = c1.getRGB();
            }
        } else {
            rgb1 = c1.getRGB();
        }
        int rgb2 = 0;
        if (c2 == null) {
            if (enabled) {
                rgb2 = c2.getRGB();
            }
        } else {
            rgb2 = c2.getRGB();
        }
        int rgb = ColorUtil.blendRgbAlpha(rgb1, rgb2, a);
        // blendRgbAlpha already sets the alpha byte to 0xff, and new Color(int) treats the value
        // as opaque.
        return new Color(rgb);
    }

    // Mixes two colors by weight a (0..255); the result is opaque
    public static int blendRgbAlpha(int rgb1, int rgb2, int a) {
        if (a == 255) {
            return rgb1;
        }
        if (a == 0) {
            return rgb2;
        }
        // The weights a and 255 - a sum to 255, and each product is shifted right by 8. For
        // example, a = 64 mixing white into black gives 255*64 >> 8 = 63 per channel.
        int a2 = 255 - a;
        int r = rgb1 >> 16 & 255;
        int g = rgb1 >> 8 & 255;
        int b = rgb1 & 255;
        int r2 = rgb2 >> 16 & 255;
        int g2 = rgb2 >> 8 & 255;
        int b2 = rgb2 & 255;
        return 0xff000000 | (r * a >> 8) + (r2 * a2 >> 8) << 16 | (g * a >> 8) + (g2 * a2 >> 8) << 8 | (b * a >> 8) + (b2 * a2 >> 8);
    }

    public static Color withAlpha(Color c, int a) {
        if (a == 255) {
            return c;
        }
        int argb = c.getRGB();
        // The new alpha is a times the existing alpha, divided by 256. a = 128 on an opaque colour
        // gives 128*255 >> 8 = 127.
        argb = argb & 0xffffff | a * (argb >> 24 & 255) >> 8 << 24;
        return new Color(argb, true);
    }

    public static int scaleAlpha(int rgb, float a) {
        // Returns only the scaled alpha byte, not a colour: alpha 200 with a = 0.5f gives 100.
        return (int)(a * (rgb >> 24 & 255));
    }

    public static Color adjustHsb(Color color, float newHue, float hf, float newSaturation, float sf, float newBrightness, float bf) {
        boolean enabled = ColorUtil.enabled;
        // With enabled false, a positive factor f moves each component towards 1 as v*(1 - f) + f,
        // and a negative one scales it towards 0 as v*(1 + f). The matching new value is then
        // added, and the result is clamped to 0..1. For example, lightness 0.4 with bf = 0.5 and
        // newBrightness 0 gives 0.4*0.5 + 0.5 = 0.7.
        float[] hsb = ColorUtil.rgbToHsb(color.getRGB(), null);
        if (hf < 0.0f) {
            hsb[0] = hsb[0] * (1.0f + hf) + newHue;
            if (enabled) {
                // With enabled true, this path also inverts AlloyDefaults.toggleFlag, which
                // rgbToHsbComponents reads before it can invert enabled.
                AlloyDefaults.toggleFlag = !AlloyDefaults.toggleFlag;
                hsb[0] = hsb[0] * (1.0f - hf) + hf + newHue;
            }
        } else {
            hsb[0] = hsb[0] * (1.0f - hf) + hf + newHue;
        }
        clampHue: {
            if (hsb[0] > 1.0f) {
                // Clamping keeps the values in the 0..1 range that hsbToRgb works in. A hue of
                // exactly 1 is mapped to 0 there.
                hsb[0] = 1.0f;
                if (!enabled) {
                    break clampHue;
                }
            }
            if (hsb[0] < 0.0f) {
                hsb[0] = 0.0f;
            }
        }
        if (sf < 0.0f) {
            hsb[1] = hsb[1] * (1.0f + sf) + newSaturation;
            if (enabled) {
                hsb[1] = hsb[1] * (1.0f - sf) + sf + newSaturation;
            }
        } else {
            hsb[1] = hsb[1] * (1.0f - sf) + sf + newSaturation;
        }
        clampSaturation: {
            if (hsb[1] > 1.0f) {
                hsb[1] = 1.0f;
                if (!enabled) {
                    break clampSaturation;
                }
            }
            if (hsb[1] < 0.0f) {
                hsb[1] = 0.0f;
            }
        }
        if (bf < 0.0f) {
            hsb[2] = hsb[2] * (1.0f + bf) + newBrightness;
            if (enabled) {
                hsb[2] = hsb[2] * (1.0f - bf) + bf + newBrightness;
            }
        } else {
            hsb[2] = hsb[2] * (1.0f - bf) + bf + newBrightness;
        }
        clampBrightness: {
            if (hsb[2] > 1.0f) {
                hsb[2] = 1.0f;
                if (!enabled) {
                    break clampBrightness;
                }
            }
            if (hsb[2] < 0.0f) {
                hsb[2] = 0.0f;
            }
        }
        int rgb = ColorUtil.hsbToRgb(hsb[0], hsb[1], hsb[2]);
        return new Color(rgb);
    }

    public static float[] rgbToHsb(int rgb, float[] hsbvals) {
        return ColorUtil.rgbToHsbComponents((rgb & 0xff0000) >> 16, (rgb & 0xff00) >> 8, rgb & 255, hsbvals);
    }

    // Converts 0..255 components to hue, saturation and lightness, each in 0..1
    public static float[] rgbToHsbComponents(int r, int g, int b, float[] hsbvals) {
        boolean enabled = ColorUtil.enabled;
        checkArray: {
            if (hsbvals == null) {
                hsbvals = new float[3];
                if (!enabled) break checkArray;
            }
            if (hsbvals.length != 3) {
                throw new IllegalArgumentException("Array must be of length 3");
            }
        }
        // Works on the 0..255 values as floats. The third value is lightness, (max + min)/2 scaled
        // to 0..1, so 200, 100, 50 gives 250/510 ≈ 0.49.
        float max = r >= g ? r : g;
        max = max >= b ? max : b;
        float min = r < g ? r : g;
        min = min < b ? min : b;
        float l = (max + min) / 2.0f / 255.0f;
        // Black returns zeros early, which also keeps the max + min divisor below from being 0.
        if (l == 0.0f) {
            hsbvals[0] = 0.0f;
            hsbvals[1] = 0.0f;
            hsbvals[2] = 0.0f;
            return hsbvals;
        }
        float delta = max - min;
        if (delta > 0.0f) {
            saturation: {
                if (l <= 0.5f) {
                    // With enabled false, saturation is delta/(max + min) when lightness is at
                    // most 0.5, and the break skips the other formula, delta/(510 - max - min),
                    // used above 0.5. For 200, 100, 50 this gives 150/250 = 0.6.
                    delta /= max + min;
                    if (!enabled) {
                        break saturation;
                    }
                }
                delta /= 510.0f - max - min;
                if (enabled) {
                    hsbvals[0] = 0.0f;
                    hsbvals[1] = 0.0f;
                    hsbvals[2] = l;
                    return hsbvals;
                }
            }
            float h;
            hue: {
                // The hue comes from which channel is largest and which is smallest, giving a
                // value in 0..6 that is divided by 6 below. For 200, 100, 50, red is the maximum
                // and green is not the minimum, so h = 1 - 100/150 ≈ 0.333, and the hue ≈ 0.056.
                if (r == max) {
                    if (g == min) {
                        h = 5.0f + (max - b) / (max - min);
                        if (!enabled) break hue;
                    }
                    h = 1.0f - (max - g) / (max - min);
                    if (!enabled) break hue;
                }
                if (g == max) {
                    if (b == min) {
                        h = 1.0f + (max - r) / (max - min);
                        if (!enabled) break hue;
                    }
                    h = 3.0f - (max - b) / (max - min);
                    if (!enabled) break hue;
                }
                if (r == min) {
                    h = 3.0f + (max - g) / (max - min);
                    if (enabled) {
                        h = 5.0f - (max - r) / (max - min);
                    }
                } else {
                    h = 5.0f - (max - r) / (max - min);
                }
            }
            h /= 6.0f;
            hsbvals[0] = h;
            hsbvals[1] = delta;
            hsbvals[2] = l;
            // While AlloyDefaults.toggleFlag is set, each conversion of a non-grey colour inverts
            // the shared enabled flag, which changes how later calls in this package branch.
            if (AlloyDefaults.toggleFlag) {
                ColorUtil.enabled = !enabled;
            }
            return hsbvals;
        }
        // Greys, where max equals min, get no hue or saturation; only lightness is kept.
        hsbvals[0] = 0.0f;
        hsbvals[1] = 0.0f;
        hsbvals[2] = l;
        return hsbvals;
    }

    // Converts hue, saturation and lightness (each 0..1) to an opaque RGB value
    public static int hsbToRgb(float h, float s, float b) {
        float min;
        float r = 0.0f;
        float g = 0.0f;
        float blue = 0.0f;
        float dmax;
        boolean enabled = ColorUtil.enabled;
        // max is the largest channel in 0..1, derived from lightness and saturation, and min = 2L
        // - max. L = 0.49 with S = 0.6 gives max = 0.49*1.6 = 0.784 and min = 0.196, about 199 and
        // 49 out of 255.
        float max = b <= 0.5f ? b * (1.0f + s) : b + s - b * s;
        if (max <= 0.0f) {
            // Zero lightness gives opaque black and keeps the division by max below from seeing 0.
            return 0xff000000;
        }
        min = 2.0f * b - max;
        dmax = (max - min) / max;
        h *= 6.0f;
        // Hue 1 maps to sextant 0, so the switch index stays within 0..5 for hues in 0..1.
        if (h == 6.0f) {
            h = 0.0f;
        }
        int sextant = (int)h;
        float fract = h - sextant;
        // max*dmax equals max - min, so vsf is (max - min)*fract. mid1 rises from min and mid2
        // falls from max across a sextant. For hue 0.056, h = 0.333 and green = 0.196 +
        // 0.588*0.333 ≈ 0.392, about 100.
        float vsf = max * dmax * fract;
        float mid1 = min + vsf;
        float mid2 = max - vsf;
        switch (sextant) {
            // With enabled false, each case breaks after setting its three channels. An index
            // outside 0..5 leaves them all 0, which gives black.
            case 0:
                r = max;
                g = mid1;
                blue = min;
                if (!enabled) break;
            case 1:
                r = mid2;
                g = max;
                blue = min;
                if (!enabled) break;
            case 2:
                r = min;
                g = max;
                blue = mid1;
                if (!enabled) break;
            case 3:
                r = min;
                g = mid2;
                blue = max;
                if (!enabled) break;
            case 4:
                r = mid1;
                g = min;
                blue = max;
                if (!enabled) break;
            case 5:
                r = max;
                g = min;
                blue = mid2;
                break;
            default:
                break;
        }
        // Each channel is truncated rather than rounded, then masked and packed with full alpha.
        return 0xff000000 | (int)(255.0f * r) << 16 & 0xff0000 | (int)(255.0f * g) << 8 & 0xff00 | (int)(255.0f * blue) & 0xff;
    }

}
