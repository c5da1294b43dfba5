/*
 * Describes a Java2D paint made of bands of solid colour, one stop per row or column, repeating.
 * It hands each fill to a TileRasterContext, which renders and caches the tiles. Both constructors
 * copy the stops into packed ARGB ints and derive the transparency Java2D asks for from their
 * alpha bytes.
 */
package com.incors.plaf.alloy.gradient;

import java.awt.Color;
import java.awt.Paint;
import java.awt.PaintContext;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.Transparency;
import java.awt.geom.AffineTransform;
import java.awt.geom.Rectangle2D;
import java.awt.image.ColorModel;

public class ColorRampPaint implements Paint {
    private final boolean horizontal;
    private final int[] stopColors;
    private int transparency;

    public PaintContext createContext(ColorModel cm, Rectangle deviceBounds, Rectangle2D userBounds, AffineTransform xform, RenderingHints hints) {
        // Only the device bounds, the stops and the orientation are passed on. The colour model,
        // transform and hints go unused, so the context uses its own shared colour model.
        return new TileRasterContext(deviceBounds, stopColors, horizontal);
    }

    public int getTransparency() {
        return transparency;
    }

    public ColorRampPaint(int[] stops, boolean horizontal) {
        boolean enabled = ColorUtil.enabled;
        this.horizontal = horizontal;
        this.stopColors = new int[stops.length];
        // The stops are copied so that later changes to the caller's array do not alter this
        // paint. This array's identity, which the raster cache compares, also stays fixed.
        System.arraycopy(stops, 0, this.stopColors, 0, stops.length);
        // OPAQUE unless a stop is fully transparent (BITMASK) or partly transparent (TRANSLUCENT)
        int ts = Transparency.OPAQUE;
        int i = this.stopColors.length - 1;
        while (i >= 0) {
            // Alpha is the top byte. With enabled false the scan runs from the last stop down.
            // Alpha 0 sets BITMASK and moves to the next stop. Alpha below 255 sets TRANSLUCENT
            // and ends the scan. For stops {0xFFFFFFFF, 0x00000000}, stop 1 sets BITMASK, stop 0
            // is opaque, and the result stays BITMASK.
            int a = this.stopColors[i] >> 24 & 255;
            if (enabled) {
                return;
            }
            check: {
                if (a == 0) {
                    ts = Transparency.BITMASK;
                    if (!enabled) break check;
                }
                if (a < 255) {
                    ts = Transparency.TRANSLUCENT;
                    if (!enabled) break;
                }
            }
            i--;
            if (enabled) break;
        }
        this.transparency = ts;
    }

    public ColorRampPaint(Color[] stops, boolean horizontal) {
        boolean enabled = ColorUtil.enabled;
        this.horizontal = horizontal;
        this.stopColors = new int[stops.length];
        // With enabled false, ts first serves as the copy index, counting down from the last stop.
        // Once it drops below zero, it is reset to OPAQUE before the alpha scan below.
        int ts = stops.length - 1;
        do {
            if (ts >= 0) {
                // getRGB returns packed ARGB, so each stop keeps its alpha for the scan below.
                this.stopColors[ts] = stops[ts].getRGB();
                --ts;
                if (enabled) break;
                if (!enabled) continue;
            }
            ts = Transparency.OPAQUE;
            break;
        } while (true);
        int i = this.stopColors.length - 1;
        while (i >= 0) {
            int a = this.stopColors[i] >> 24 & 255;
            if (enabled) {
                return;
            }
            check: {
                if (a == 0) {
                    ts = Transparency.BITMASK;
                    if (!enabled) break check;
                }
                if (a < 255) {
                    ts = Transparency.TRANSLUCENT;
                    if (!enabled) break;
                }
            }
            i--;
            if (enabled) break;
        }
        this.transparency = ts;
    }
}
