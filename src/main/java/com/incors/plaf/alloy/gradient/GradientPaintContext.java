/*
 * Supplies rasters for a three-colour bevel paint. init picks a color model and the three ARGB
 * values. getRaster looks up a TiledRaster in a static soft-value cache keyed by those values and
 * returns a tile aligned to the bounds origin. dispose parks the instance so that takeCached can
 * hand it back for reuse.
 */
package com.incors.plaf.alloy.gradient;

import com.incors.plaf.SoftValueCache;

import java.awt.Color;
import java.awt.PaintContext;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.Transparency;
import java.awt.image.ColorModel;
import java.awt.image.Raster;
import java.util.Map;

public class GradientPaintContext implements PaintContext {
  /**
   * Single slot: dispose overwrites it and takeCached empties it, so at most one instance waits
   * for reuse.
   */
  private static GradientPaintContext cached;
  private static final Map cache = new SoftValueCache(0);
  /**
   * The lookup key is mutated on every call, which is why cachedRaster is synchronized and why it
   * stores key.clone() in the map rather than this object.
   */
  private static final CacheKey key = new CacheKey(0, 0, 0);
  private static final ColorModel toolkitModel;
  private static ColorModel translucentModel;
  
  private int centerRgb;
  private int startRgb;
  private int endRgb;
  private ColorModel colorModel;
  private Rectangle bounds;
  
  static {
    // If the toolkit model can't be obtained, the default ARGB model is used; translucent paints
    // also fall back to the default ARGB model when the toolkit model isn't translucent.
    ColorModel model;    
    try {
      model = Toolkit.getDefaultToolkit().getColorModel();
    } catch (Exception e) {
      model = ColorModel.getRGBdefault();
    }
    toolkitModel = model;
    
    if (model.getTransparency() == Transparency.TRANSLUCENT) {
      translucentModel = model;
    } else {
      translucentModel = ColorModel.getRGBdefault();
    }
  }

  public GradientPaintContext(Rectangle bounds, Color centerColor, Color edgeColor, Color cornerColor, int transparency) {
    init(bounds, centerColor, edgeColor, cornerColor, transparency);
  }

  public void init(Rectangle bounds, Color centerColor, Color edgeColor, Color cornerColor, int transparency) {
    if (transparency == Transparency.TRANSLUCENT) {
      colorModel = translucentModel;
    } else {
      colorModel = toolkitModel;
    }

    this.bounds = bounds;

    // With a center color, the edge and corner values are each combined with it by
    // ColorUtil.blendArgb; with none, center is 0 and the edge and corner colors are used as
    // given. The edge and corner colors must be non-null either way.
    if (centerColor != null) {      
      centerRgb = centerColor.getRGB();    
      startRgb = ColorUtil.blendArgb(edgeColor.getRGB(), centerRgb);
      endRgb = ColorUtil.blendArgb(cornerColor.getRGB(), centerRgb);
    } else {
      centerRgb = 0;
      startRgb = edgeColor.getRGB();
      endRgb = cornerColor.getRGB();          
    }
  }

  public void dispose() {
    GradientPaintContext.cached = this;
  }

  public static GradientPaintContext takeCached() {
    GradientPaintContext temp = GradientPaintContext.cached;
    GradientPaintContext.cached = null;

    return temp;
  }

  public ColorModel getColorModel() {
    return colorModel;
  }

  public Raster getRaster(int x, int y, int width, int height) {
    return cachedRaster(centerRgb, startRgb, endRgb, colorModel, bounds, x, y, width, height);
  }

  private static synchronized Raster cachedRaster(int centerRgb, int startRgb, int endRgb, ColorModel model, Rectangle bounds, int x, int y, int width, int height) {    
    key.set(centerRgb, startRgb, endRgb);

    TiledRaster raster = (TiledRaster)GradientPaintContext.cache.get(key);

    if (raster == null) {
      // A new raster is sized to the bounds of the first request for these colors; later requests
      // may grow it inside getTile.
      raster = new TiledRaster(centerRgb, startRgb, endRgb, model, bounds.width, bounds.height);
      
      GradientPaintContext.cache.put(key.clone(), raster);
    }
    // Passing the bounds origin keeps the pattern anchored to the painted shape rather than to the
    // device area asked for.
    return raster.getTile(bounds.x, bounds.y, x, y, width, height);
  }
}
