/*
 * Java2D Paint that fills with a GradientStops gradient along one axis; each fill gets a new
 * GradientPaintContext over the device bounds, which serves cached rasters in the color model
 * picked at construction.
 */
package com.incors.plaf;

import java.awt.Paint;
import java.awt.PaintContext;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.geom.AffineTransform;
import java.awt.geom.Rectangle2D;
import java.awt.image.ColorModel;

public class ColorGradientPaint implements Paint {

    private final GradientStops gradient;
    private final boolean horizontal;
    private final ColorModel colorModel;
    private int transparency;

    /** Creates a new instance of ColorGradientPaint */
    protected ColorGradientPaint(GradientStops gradient, boolean horizontal, ColorModel colorModel) {
        this.horizontal = horizontal;
        this.gradient = gradient;
        transparency = gradient.getTransparency();
        // A translucent gradient needs alpha, so a device model that is not translucent is
        // replaced by the default ARGB model.
        if ((transparency == java.awt.Transparency.TRANSLUCENT) &&
                (colorModel.getTransparency() != java.awt.Transparency.TRANSLUCENT))
            this.colorModel = ColorModel.getRGBdefault();
        else
            this.colorModel = colorModel;
    }

    public PaintContext createContext(
            ColorModel cm,
            Rectangle deviceBounds,
            Rectangle2D userBounds,
            AffineTransform xform,
            RenderingHints hints) {
        // The caller's color model, user bounds, transform and hints are unused; rasters line up
        // with deviceBounds only.
        return new GradientPaintContext(deviceBounds, gradient, horizontal, colorModel);
    }

    /**
     * gets Transparency
     */
    public int getTransparency() {
        return transparency;
    }
}
