package com.incors.plaf.alloy.gradient;

import java.awt.Color;
import java.awt.Paint;
import java.awt.PaintContext;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.geom.AffineTransform;
import java.awt.geom.Rectangle2D;
import java.awt.image.ColorModel;

/**
 * Paint for the bevel pattern of BevelPainter: edge, inner and corner colours laid out by the
 * tiled rasters of GradientPaintContext.
 */
public class ThreeColorPaint implements Paint {
  private final Color edgeColor;
  private final Color innerColor;
  private final Color cornerColor;
  /**
   * Computed once in the constructor, since it depends only on the final colours.
   */
  private final int transparency;

  public ThreeColorPaint(Color edgeColor, Color innerColor, Color cornerColor) {
    this.edgeColor = edgeColor;
    this.innerColor = innerColor;
    this.cornerColor = cornerColor;
    // The least opaque of the three colours: OPAQUE < BITMASK < TRANSLUCENT.
    transparency = Math.max(edgeColor.getTransparency(), Math.max(innerColor.getTransparency(), cornerColor.getTransparency()));
  }

  /**
   * Only deviceBounds is used. The context that dispose parked is reused when there is one.
   */
  public PaintContext createContext(ColorModel cm, Rectangle deviceBounds, Rectangle2D userBounds, AffineTransform xform, RenderingHints hints) {
    // Returns a context parked by dispose, or null; it may come from a paint with other colours.
    GradientPaintContext context = GradientPaintContext.takeCached();
    if (context == null) {
      // GradientPaintContext takes the inner colour before the edge colour, the reverse of this
      // constructor's order.
      return new GradientPaintContext(deviceBounds, innerColor, edgeColor, cornerColor, transparency);
    }
    // The parked context still holds the bounds and colours of its last user, so all of them are
    // overwritten here.
    context.init(deviceBounds, innerColor, edgeColor, cornerColor, transparency);
    return context;
  }

  public int getTransparency() {
    return transparency;
  }
}
