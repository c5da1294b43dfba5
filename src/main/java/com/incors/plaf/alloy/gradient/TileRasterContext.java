/*
 * Supplies the PaintContext that ColorRampPaint hands to Java2D. Each getRaster call looks up a
 * TiledRaster2 built for the stop array and orientation, in one static cache that all instances
 * share. It builds the tile on a miss and returns a view shifted to the requested position. The
 * cache, its reusable lookup key and the colour model are static and set once in the static block.
 * createRaster is synchronized because every call refills that shared key.
 */
package com.incors.plaf.alloy.gradient;

import java.awt.PaintContext;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.Transparency;
import java.awt.image.ColorModel;
import java.awt.image.Raster;
import java.lang.ref.SoftReference;
import java.util.HashMap;

public class TileRasterContext implements PaintContext {
    private static final HashMap rasterCache;
    private static final CacheKey lookupKey;
    private static ColorModel colorModel;
    private int[] stops;
    private Rectangle bounds;
    private boolean horizontal;

    public TileRasterContext(Rectangle bounds, int[] stops, boolean horizontal) {
        this.bounds = bounds;
        this.stops = stops;
        this.horizontal = horizontal;
    }

    public void dispose() {
    }

    public ColorModel getColorModel() {
        return colorModel;
    }

    public Raster getRaster(int x, int y, int w, int h) {
        return TileRasterContext.createRaster(this.stops, colorModel, this.horizontal, this.bounds, x, y, w, h);
    }

    // Tiled rasters are cached per color array and orientation; softly referenced so they can be reclaimed
    private static synchronized Raster createRaster(int[] cols, ColorModel colorModel, boolean horizontal, Rectangle bounds, int x, int y, int w, int h) {
        TiledRaster2 raster = null;
        // The shared key is refilled instead of allocated, which holds only under the method's
        // lock. A clone is stored on a miss, so later refills cannot change keys already in the
        // map.
        lookupKey.setup(cols, horizontal);
        SoftReference cached = (SoftReference)rasterCache.get(lookupKey);
        if (cached != null) {
            raster = (TiledRaster2)cached.get();
        }
        if (raster == null) {
            // For horizontal ramps the tile takes the bounds' width and height; otherwise the two
            // are swapped. getShiftedRaster grows it when a request needs more.
            raster = new TiledRaster2(cols, colorModel, horizontal ? bounds.width : bounds.height, horizontal ? bounds.height : bounds.width, horizontal);
            rasterCache.put(lookupKey.clone(), new SoftReference<TiledRaster2>(raster));
        }
        // The paint's device origin is passed, so the stripes line up with it rather than with
        // each requested tile.
        return raster.getShiftedRaster(bounds.x, bounds.y, x, y, w, h);
    }

    static {
        ColorModel cm;
        rasterCache = new HashMap();
        lookupKey = new CacheKey(null, true);
        try {
            Toolkit toolkit = Toolkit.getDefaultToolkit();
            cm = toolkit.getColorModel();
        }
        catch (Exception x) {
            cm = ColorModel.getRGBdefault();
        }
        // use the screen model only when it is translucent
        if (cm.getTransparency() == Transparency.TRANSLUCENT) {
            colorModel = cm;
            if (ColorUtil.enabled) {
                colorModel = ColorModel.getRGBdefault();
            }
        } else {
            colorModel = ColorModel.getRGBdefault();
        }
    }
}
