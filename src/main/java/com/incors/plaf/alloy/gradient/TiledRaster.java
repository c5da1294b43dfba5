/*
 * Holds one writable raster filled with a 6x6 repeating pattern of three pixel values and hands
 * out views of it. getTile grows the raster when a request is larger. It then returns either the
 * raster itself or a cached child whose origin is shifted by the request's offset modulo 6, so the
 * pattern stays aligned to the base point.
 */
package com.incors.plaf.alloy.gradient;

import java.awt.image.ColorModel;
import java.awt.image.Raster;
import java.awt.image.WritableRaster;

class TiledRaster {

  /**
   * Pixel values already converted by the color model's getDataElements into its own layout, so
   * fillTile can store them directly.
   */
  private final Object innerPixel;
  private final Object edgePixel;
  private final Object cornerPixel;
  private WritableRaster tile;
  /**
   * Lazily built 6x6 table of children indexed by x and y offset; it is dropped whenever the tile
   * is replaced.
   */
  private Raster[][] childCache;

  public TiledRaster(int centerPixel, int edgePixel, int cornerPixel, ColorModel model, int width, int height) {
    innerPixel = model.getDataElements(centerPixel, null);
    this.edgePixel = model.getDataElements(edgePixel, null);
    this.cornerPixel = model.getDataElements(cornerPixel, null);
    tile = model.createCompatibleWritableRaster(width, height);
    fillTile();
  }

  public Raster getTile(int baseX, int baseY, int x, int y, int width, int height) {
    // Six spare pixels per side ensure that a child shifted by up to 5 still covers the request:
    // the tile is at least width + 6 wide, so the child is at least width + 1 wide.
    ensureCapacity(width + 6, height + 6);

    try {
      // A request at the base point needs no shift.
      if ((x - baseX) == 0 && (y - baseY) == 0) {
        return tile;
      }
  
      if (childCache == null) {
        childCache = new Raster[6][6];
      }
      
      final int offX = (x - baseX) % 6;
      final int offY = (y - baseY) % 6;
      
      if (childCache[offX][offY] == null) {
        // createChild shares the tile's data and moves the view's origin to 0,0, so the child's
        // (0,0) reads tile pixel (offX, offY). Example: base 10 and x 23 give offset 1.
        childCache[offX][offY] = tile.createChild(offX, offY, tile.getWidth() - offX, tile.getHeight() - offY, 0, 0, null);
      }
  
      return childCache[offX][offY];
    } catch (Exception e) {
    	return null;
    }
  }

  private void ensureCapacity(int width, int height) {
    if (width > tile.getWidth() || height > tile.getHeight()) {
      childCache = null;

      // Growth keeps the larger value of each dimension: a 20x20 tile asked for 36x16 becomes
      // 36x20, and it is refilled because the new raster starts empty.
      int newWidth = Math.max(width, tile.getWidth());
      int newHeight = Math.max(height, tile.getHeight());
      tile = tile.createCompatibleWritableRaster(newWidth, newHeight);
      fillTile();
    }
  }

  // Fills the tile with a repeating 6x6 pattern of inner, edge and corner pixels
  private void fillTile() {
    // Each 6x6 block holds two staggered 3x3 cells, at (0,0) and (3,3), in the shape paintCorner
    // draws. Edge goes on the top row's first two pixels and the middle row's first pixel. Corner
    // goes on the middle row's last pixel and the bottom row's last two. Inner fills the rest.
    for (int y=tile.getHeight()-1; y>=0; y--) {
      for (int x=tile.getWidth()-1; x>=0; x--) {
        int xi = x%6;
        int yi = y%6;
        switch (yi) {
          case 4:
            if (xi == 3) {
              tile.setDataElements(x, y, edgePixel);
              break;
            } else if (xi == 5) {
              tile.setDataElements(x, y, cornerPixel);
              break;
            } else {
              tile.setDataElements(x, y, innerPixel);
              break;
            }
          case 5:
            if (xi == 4 || xi == 5) {
              tile.setDataElements(x, y, cornerPixel);
            } else {
              tile.setDataElements(x, y, innerPixel);
            }
            break;
          case 3:
            if (xi == 3 || xi == 4) {
              tile.setDataElements(x, y, edgePixel);
              break;
            } else {
              tile.setDataElements(x, y, innerPixel);
              break;
            }
          case 2:
            if (xi == 1 || xi == 2) {
              tile.setDataElements(x, y, cornerPixel);
              break;
            } else {
              tile.setDataElements(x, y, innerPixel);
              break;
            }
          case 1:
            if (xi == 0) {
              tile.setDataElements(x, y, edgePixel);
              break;
            } else if (xi == 2) {
              tile.setDataElements(x, y, cornerPixel);
              break;
            } else {
              tile.setDataElements(x, y, innerPixel);
              break;
            }
          case 0:
            if (xi == 0 || xi == 1) {
              tile.setDataElements(x, y, edgePixel);
              break;
            } else {
              tile.setDataElements(x, y, innerPixel);
              break;
            }
          default:
        }
      }
    }
  }	

}
