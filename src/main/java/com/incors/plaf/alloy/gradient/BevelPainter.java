/*
 * Paints the bevel texture over a rectangle. paintPattern trims the area to whole cells and
 * centres it. It then either fills the area once with a ThreeColorPaint or stamps 3x3 cells with
 * paintCorner on a grid whose odd rows shift right by 3.
 */
package com.incors.plaf.alloy.gradient;

import com.incors.plaf.PlatformInfo;
import com.incors.plaf.alloy.AlloyDefaults;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GraphicsDevice;
import java.awt.Paint;
import java.awt.Rectangle;

/**
 * The <code>BevelPainter</code> class
 */
public class BevelPainter {
  public static void paintRect(Graphics g, Color edgeColor, Color innerColor, Color cornerColor, Rectangle bounds, boolean inverted) {
    paintPattern(g, edgeColor, innerColor, cornerColor, bounds.x, bounds.y, bounds.width, bounds.height, inverted);
  }
  
  public static void paintPattern(Graphics g, Color edgeColor, Color innerColor, Color cornerColor, int x, int y, int w, int h, boolean inverted) {
    if (!g.hitClip(x, y, w, h)) {
      return;
    }

    int origWidth = w;
    int origHeight = h;

    // Inverted mode keeps the longer side at 3 more than a multiple of 6; for example w 20 gives
    // (23 % 6) = 5 and becomes 15. Otherwise both sides become multiples of 3.
    if (inverted) {
      if (w >= h) {
        w = w - ((w + 3) % 6);
        h = h - (h % 3);
      } else {
        w = w - (w % 3);
        h = h - ((h + 3) % 6);
      }
    } else {
      w = w - (w % 3);
      h = h - (h % 3);
    }

    // The trimmed remainder is split, with the odd pixel going to the left or top: 5 spare columns
    // move x by 3.
    x = x + ((origWidth - w + 1) / 2);
    y = y + ((origHeight - h + 1) / 2);
    
    // The paint path is taken only for a Graphics2D drawing to a raster screen outside Mac OS;
    // other devices and Mac OS use the cell loop.
    if (!PlatformInfo.isMacOs && g instanceof Graphics2D && ((Graphics2D) g).getDeviceConfiguration().getDevice().getType() == GraphicsDevice.TYPE_RASTER_SCREEN) {
      Paint paint = new ThreeColorPaint(edgeColor, innerColor, cornerColor);
      ((Graphics2D) g).setPaint(paint);
      try {
        g.fillRect(x, y, w, h);
        return;
      } catch (InternalError e) {
        // An InternalError whose message starts with this text ends the call with nothing painted;
        // any other is rethrown.
        if (!e.getMessage().startsWith("MaskFill can only")) {
          throw e;
        }
        return;
      }
    }
    
    int rowCount = 0;
    for (int dy = y; dy <= y + h - 3; dy += 3) {
      for (int dx = (rowCount % 2 == 0 ? x : (x + 3)); dx <= x + w - 3; dx += 6) {
        paintCorner(g, innerColor, edgeColor, cornerColor, dx, dy);
      }
      rowCount++;
    }
  }	

  /** 
   * Paints one 3x3 bevel cell of the pattern.
   */
  public static void paintCorner(Graphics g, Color center, Color left, Color right, int x, int y) {
    // Check if paintable canvas
    if (!g.hitClip(x, y, 3, 3)) {
      return;
    }
        
    // The center fill is drawn first and mostly overwritten, leaving only (x+1, y+1) in it; (x+2,
    // y) and (x, y+2) are not painted at all.
    AlloyDefaults.fillRect(g, center, x, y, 2, 2);
    AlloyDefaults.fillRect(g, left, x, y, 2, 1);
    AlloyDefaults.fillRect(g, left, x, y + 1, 1, 1);
    AlloyDefaults.fillRect(g, right, x + 2, y + 1, 1, 1);
    AlloyDefaults.fillRect(g, right, x + 1, y + 2, 2, 1);
  }
}
