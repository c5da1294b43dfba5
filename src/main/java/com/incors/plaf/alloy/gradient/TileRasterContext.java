package com.incors.plaf.alloy.gradient;

import java.awt.PaintContext;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.image.ColorModel;
import java.awt.image.Raster;
import java.lang.ref.SoftReference;
import java.util.HashMap;

/**
 * Hands out rasters from a static cache. dispose has nothing to release because the rasters
 * outlive the context.
 */
public class TileRasterContext implements PaintContext {
    private static final HashMap rasterCache;
    /**
     * One mutable key is reused for every lookup, so it is only touched inside the synchronized
     * createRaster.
     */
    private static final CacheKey lookupKey;
    private static ColorModel colorModel;
    private int[] stops;
    private Rectangle bounds;
    private boolean horizontal;

    public TileRasterContext(Rectangle bounds, int[] stops2, boolean horizontal) {
        this.bounds = bounds;
        this.stops = stops2;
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
        TiledRaster2 gr = null;
        lookupKey.setup(cols, horizontal);
        SoftReference caget = (SoftReference)rasterCache.get(lookupKey);
        if (caget != null) {
            gr = (TiledRaster2)caget.get();
        }
        if (gr == null) {
            // A horizontal ramp is sized bounds.width by bounds.height and a vertical one with the
            // two swapped. getShiftedRaster enlarges it when a request needs more.
            gr = new TiledRaster2(cols, colorModel, horizontal ? bounds.width : bounds.height, horizontal ? bounds.height : bounds.width, horizontal);
            // The lookup key is overwritten on the next call, so a copy is stored.
            rasterCache.put(lookupKey.clone(), new SoftReference<TiledRaster2>(gr));
        }
        // Offsets are taken from the bounds origin, so the color cycle stays anchored to the
        // painted area rather than to the requested tile.
        return gr.getShiftedRaster(bounds.x, bounds.y, x, y, w, h);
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
            // If the toolkit cannot supply a model, the default ARGB model is used.
            cm = ColorModel.getRGBdefault();
        }
        // use the screen model only when it is translucent
        if (cm.getTransparency() == 3) {
            colorModel = cm;
            if (ColorUtil.enabled) {
                colorModel = ColorModel.getRGBdefault();
            }
        } else {
            colorModel = ColorModel.getRGBdefault();
        }
    }
}
