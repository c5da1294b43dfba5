/*
 * Holds a writable raster filled with bands of the stop colours that repeat every colours.length
 * pixels. It hands out views offset so the pattern lines up with the paint's origin. The
 * constructor converts the colours to the model's data elements once, and fillRaster paints them.
 * getShiftedRaster may grow and repaint the raster through ensureSize, which drops the cached
 * child views because they refer to the old raster.
 */
package com.incors.plaf.alloy.gradient;

import java.awt.image.ColorModel;
import java.awt.image.DataBuffer;
import java.awt.image.Raster;
import java.awt.image.WritableRaster;

class TiledRaster2 {
    private WritableRaster raster;
    private boolean horizontal;
    /**
     * Child views indexed by offset, created on first use and cleared whenever the raster is
     * replaced.
     */
    private Raster[] children;
    /**
     * The data elements of each stop in the raster's colour model, indexed by pixel position
     * modulo their count.
     */
    private Object[] pixels;

    /**
     * colors needs at least one entry. An empty array leaves pixels empty, and the modulo in
     * fillRaster and getShiftedRaster then throws ArithmeticException.
     */
    public TiledRaster2(int[] colors, ColorModel cm, int w, int h, boolean horizontal) {
        this.horizontal = horizontal;
        this.raster = cm.createCompatibleWritableRaster(w, h);
        this.pixels = this.toDataElements(colors, cm);
        this.fillRaster();
    }

    public Raster getShiftedRaster(int ax, int ay, int x, int y, int w, int h) {
        // The request's offset from the paint origin, reduced modulo the band period. Three stops,
        // origin y 10 and request y 17 give dy = 1.
        int dx = (x - ax) % this.pixels.length;
        int dy = (y - ay) % this.pixels.length;
        // The raster must be at least w + dx wide and h + dy high, so that a child starting at the
        // offset still covers the request.
        this.ensureSize(w + dx, h + dy);
        // Column bands vary along x and so use only dx; row bands use only dy. A zero offset
        // returns the whole raster.
        if (!this.horizontal) {
            if (dx == 0) {
                return this.raster;
            }
            if (this.children == null) {
                this.children = new Raster[this.pixels.length];
            }
            if (this.children[dx] == null) {
                // The child starts dx pixels in but is translated to 0,0, so its first column
                // shows band dx. dx = 1 makes the view start with the second colour.
                this.children[dx] = this.raster.createChild(dx, 0, this.raster.getWidth() - dx, this.raster.getHeight(), 0, 0, null);
            }
            return this.children[dx];
        }
        if (dy == 0) {
            return this.raster;
        }
        if (this.children == null) {
            this.children = new Raster[this.pixels.length];
        }
        if (this.children[dy] == null) {
            this.children[dy] = this.raster.createChild(0, dy, this.raster.getWidth(), this.raster.getHeight() - dy, 0, 0, null);
        }
        return this.children[dy];
    }

    private void ensureSize(int w, int h) {
        if (this.raster.getWidth() < w || this.raster.getHeight() < h) {
            // Cached children point into the raster being replaced, so they are dropped.
            this.children = null;
            int w2 = Math.max(w, this.raster.getWidth());
            int h2 = Math.max(h, this.raster.getHeight());
            // Neither dimension shrinks, so a cached tile only grows over its lifetime.
            this.raster = this.raster.createCompatibleWritableRaster(w2, h2);
            this.fillRaster();
        }
    }

    // Paints the color ramp: each row (horizontal) or column is filled with one color, repeating the colors
    private void fillRaster() {
        boolean enabled = ColorUtil.enabled;
        int transferType = this.raster.getTransferType();
        if (this.horizontal) {
            int w = this.raster.getWidth();
            int h = this.raster.getHeight();
            // Row y takes stop y modulo the count. With enabled false every pixel of each row is
            // written, and the method returns from inside the row loop once y reaches h.
            if (w <= 0) return;
            int y = 0;
            rows: do {
                if (y >= h) return;
                Object pixel = this.pixels[y % this.pixels.length];
                this.raster.setDataElements(0, y, pixel);
                fillRow: {
                    // int rasters: copy the samples of the first pixel across the row
                    if (transferType == DataBuffer.TYPE_INT) {
                        // For int rasters, the first pixel's samples are read back once and copied
                        // with setPixel. The break then skips the data-element loop, which other
                        // transfer types use instead.
                        int[] samples = this.raster.getPixel(0, y, (int[]) null);
                        int x = 1;
                        do {
                            if (x >= w) break fillRow;
                            this.raster.setPixel(x, y, samples);
                            ++x;
                            if (enabled) continue rows;
                        } while (!enabled);
                    }
                    int x = 1;
                    while (x < w) {
                        this.raster.setDataElements(x, y, pixel);
                        ++x;
                        if (enabled) continue rows;
                        if (enabled) break;
                    }
                }
                ++y;
            } while (!enabled);
        }
        // With enabled false this runs only for column bands: column x takes stop x modulo the
        // count, so three stops give columns 0, 1, 2, 0, 1, 2.
        int h = this.raster.getHeight();
        int w = this.raster.getWidth();
        if (h <= 0) return;
        int x = 0;
        columns: do {
            if (x >= w) return;
            Object pixel = this.pixels[x % this.pixels.length];
            this.raster.setDataElements(x, 0, pixel);
            fillColumn: {
                // int rasters: copy the samples of the first pixel down the column
                if (transferType == DataBuffer.TYPE_INT) {
                    int[] samples = this.raster.getPixel(x, 0, (int[]) null);
                    int y = 1;
                    do {
                        if (y >= h) break fillColumn;
                        this.raster.setPixel(x, y, samples);
                        ++y;
                        if (enabled) continue columns;
                    } while (!enabled);
                }
                int y = 1;
                while (y < h) {
                    this.raster.setDataElements(x, y, pixel);
                    ++y;
                    if (enabled) continue columns;
                    if (enabled) break;
                }
            }
            ++x;
        } while (!enabled);
    }

    /**
     * getDataElements converts each packed ARGB stop to the model's pixel form once, so the fill
     * can write it with no conversion per pixel.
     */
    private Object[] toDataElements(int[] colors, ColorModel cm) {
        boolean enabled = ColorUtil.enabled;
        Object[] pixels = new Object[colors.length];
        int i = 0;
        while (i < colors.length) {
            if (enabled) return pixels;
            pixels[i] = cm.getDataElements(colors[i], null);
            ++i;
            if (enabled) break;
        }
        return pixels;
    }
}
