/*
 * PaintContext serving gradient rasters from a shared cache of RasterTileCache objects keyed by
 * gradient, length along the gradient, direction and color model. getRaster turns the device
 * bounds into that length and the breadth across it, and getCachedRaster looks up or builds the
 * cache under a class lock before asking it for a tile.
 */
package com.incors.plaf;

import java.awt.PaintContext;
import java.awt.Rectangle;
import java.awt.image.ColorModel;
import java.awt.image.Raster;
import java.util.Map;

public class GradientPaintContext implements PaintContext {

    private static final Map contextCache = new SoftValueCache(0);

    /**
     * Reused for every lookup instead of a new key; it changes only inside the synchronized
     * getCachedRaster.
     */
    private static final GradientCacheKey probeKey = new GradientCacheKey(null,
            0, true, null);

    private final GradientStops gradient;

    private final boolean horizontal;

    private final Rectangle bounds;

    private final ColorModel colorModel;

    /** Creates a new instance of GradientPaintContext */
    public GradientPaintContext(Rectangle rect, GradientStops gradient,
                                boolean horizontal, ColorModel colorModel) {
        bounds = rect;
        this.horizontal = horizontal;
        this.gradient = gradient;
        this.colorModel = colorModel;
    }

    /**
     * Nothing to release; rasters stay cached.
     */
    public void dispose() {

    }

    public ColorModel getColorModel() {
        return colorModel;
    }

    public Raster getRaster(int x, int y, int w, int h) {
        int hSize;
        int vSize;
        if (horizontal) {
            hSize = bounds.width;
            vSize = bounds.height;
        } else {
            hSize = bounds.height;
            vSize = bounds.width;
        }

        return getCachedRaster(gradient, hSize, vSize, horizontal, colorModel,
                bounds.x, bounds.y, x, y, w, h);
    }

    private static synchronized Raster getCachedRaster(GradientStops gradient,
                                                       int hSize, int vSize, boolean horizontal,
                                                       ColorModel colorModel, int hBase, int vBase,
                                                       int x, int y, int w, int h) {
        probeKey.init(gradient, hSize, horizontal, colorModel);

        RasterTileCache cache = (RasterTileCache) contextCache.get(probeKey);
        if (cache == null) {
            cache = new RasterTileCache(gradient, hSize, vSize, horizontal, colorModel);

            // Stored as a clone because the probe is re-initialised on the next lookup, which
            // would change a stored key's hash and fields.
            contextCache.put(probeKey.clone(), cache);
        }

        return cache.getTile(hBase, vBase, x, y, w, h);
    }
}
