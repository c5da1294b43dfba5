/*
 * Holds one writable raster of a gradient in which each position along the gradient carries its
 * color across the whole breadth of the raster. computeElements encodes the colors once,
 * restorePixels writes them along the first row or column and copies them across, ensureCapacity
 * rebuilds the raster broader when a tile needs more, and getTile returns the raster or a cached
 * child view starting at the requested offset.
 */
package com.incors.plaf;

import java.awt.image.ColorModel;
import java.awt.image.DataBuffer;
import java.awt.image.Raster;
import java.awt.image.WritableRaster;
import java.util.Arrays;

final class RasterTileCache
{
    private final boolean horizontal;

    /**
     * Its width is the gradient length for a horizontal gradient and the breadth for a vertical
     * one, height the other way round; growth replaces it.
     */
    private WritableRaster raster;

    /**
     * Child views indexed by offset along the gradient, built on demand; they share the raster's
     * data, so they are dropped when it is replaced.
     */
    private Raster[] children;

    public RasterTileCache(GradientStops gradient, int hSize, int vSize,
                           boolean horizontal, ColorModel colorModel)
    {
        boolean skipFlag = AlloyColor.skipFlag;
        this.horizontal = horizontal;

        if (horizontal)
        {
            raster = colorModel.createCompatibleWritableRaster(hSize, vSize);
            if (skipFlag)
            {
                raster = colorModel.createCompatibleWritableRaster(vSize, hSize);
            }
        }
        else
        {
            raster = colorModel.createCompatibleWritableRaster(vSize, hSize);
        }

        // One element per position along the gradient; restorePixels spreads them across the
        // breadth.
        Object[] pixels = computeElements(gradient, hSize, colorModel);
        restorePixels(pixels);
    }


    /**
     * hBase and vBase are the device-bounds origin; only the start along the gradient matters,
     * since the color is constant across it.
     */
    public Raster getTile(int hBase, int vBase, int x, int y, int w, int h)
    {
        if (horizontal)
        {
            // The tile's height lies across the gradient, so the raster first grows to at least h
            // rows.
            ensureCapacity(h);
            int offset = x - hBase;
            // Example: bounds at x=100 and a request at x=130 give offset 30 and a child from
            // column 30, translated to 0,0; offset 0, or one at or past the end, gets the whole
            // raster.
            if (offset == 0 || offset >= raster.getWidth())
            {
                return raster;
            }
            if (children == null)
            {
                // One slot per possible offset, so each child is built once and reused until the
                // raster is replaced.
                children = new Raster[raster.getWidth()];
            }
            if (children[offset] == null)
            {
                children[offset] = raster.createChild(offset,
                        0,
                        raster.getWidth() - offset,
                        raster.getHeight(),
                        0,
                        0,
                        null);
            }

            return children[offset];
        }
        ensureCapacity(w);
        int offset = y - vBase;
        if (offset == 0 || offset >= raster.getHeight())
        {
            return raster;
        }
        if (children == null)
        {
            children = new Raster[raster.getHeight()];
        }
        if (children[offset] == null)
        {
            children[offset] = raster.createChild(0,
                    offset,
                    raster.getWidth(),
                    raster.getHeight() - offset,
                    0,
                    0,
                    null);
        }

        return children[offset];
    }

    private void ensureCapacity(int size)
    {
        boolean debug = AlloyColor.skipFlag;
        // Grows the breadth to exactly size only when it is smaller; it never shrinks, so later
        // smaller tiles reuse it.
        if ((horizontal ? raster.getHeight() : raster.getWidth()) >= size)
        {
            return;
        }
        children = null;
        if (horizontal)
        {
            // Saves each column's top pixel, which holds that column's color, before the raster is
            // replaced.
            Object[] pixels = new Object[raster.getWidth()];
            for (int x = pixels.length - 1; ; x--)
            {
                if (x < 0)
                {
                    // The new raster keeps the width and gets size rows; restorePixels refills it
                    // from the saved elements.
                    raster = raster.createCompatibleWritableRaster(raster.getWidth(), size);
                    restorePixels(pixels);
                    break;
                }
                pixels[x] = raster.getDataElements(x, 0, null);
                if (debug) break;
            }
            if (!debug) return;
        }
        // Vertical case: saves each row's first pixel and widens the raster to size columns.
        Object[] pixels = new Object[raster.getHeight()];
        for (int y = pixels.length - 1; ; y--)
        {
            if (y < 0)
            {
                raster = raster.createCompatibleWritableRaster(size, raster.getHeight());
                break;
            }
            pixels[y] = raster.getDataElements(0, y, null);
            if (debug) break;
        }
        restorePixels(pixels);
    }

    /**
     * Writes pixels[i] at the start of position i along the gradient and repeats it across the
     * whole breadth; pixels must not be longer than the raster is along the gradient.
     */
    private void restorePixels(Object[] pixels)
    {
        boolean flag = AlloyColor.skipFlag;
        int type = raster.getTransferType();
        if (horizontal)
        {
            int h = raster.getHeight();
            for (int x = pixels.length - 1; x >= 0; x--)
            {
                if (h > 0)
                {
                    raster.setDataElements(x, 0, pixels[x]);
                }
                // For int, float and double transfer types the first pixel is read back as samples
                // and copied with setPixel; other types copy the data element object to each
                // pixel.
                if (type == DataBuffer.TYPE_INT)
                {
                    int[] p = raster.getPixel(x, 0, (int[]) null);
                    for (int y = h - 1; y >= 0; y--)
                    {
                        raster.setPixel(x, y, p);
                        if (flag) break;
                    }
                }
                else if (type == DataBuffer.TYPE_FLOAT)
                {
                    float[] p = raster.getPixel(x, 0, (float[]) null);
                    for (int y = h - 1; y >= 0; y--)
                    {
                        raster.setPixel(x, y, p);
                        if (flag) break;
                    }
                }
                else if (type == DataBuffer.TYPE_DOUBLE)
                {
                    double[] p = raster.getPixel(x, 0, (double[]) null);
                    for (int y = h - 1; y >= 0; y--)
                    {
                        raster.setPixel(x, y, p);
                        if (flag) break;
                    }
                }
                else
                {
                    for (int y = h - 1; y >= 0; y--)
                    {
                        raster.setDataElements(x, y, pixels[x]);
                        if (flag) break;
                    }
                }
                if (flag) break;
            }
            if (!flag) return;
        }
        // Vertical gradients: the same per row, copying each row's first pixel across its width.
        int w = raster.getWidth();
        for (int y = pixels.length - 1; y >= 0; y--)
        {
            if (w > 0)
            {
                raster.setDataElements(0, y, pixels[y]);
            }
            if (type == DataBuffer.TYPE_INT)
            {
                int[] p = raster.getPixel(0, y, (int[]) null);
                for (int x = w - 1; x >= 0; x--)
                {
                    raster.setPixel(x, y, p);
                    if (flag) break;
                }
            }
            else if (type == DataBuffer.TYPE_FLOAT)
            {
                float[] p = raster.getPixel(0, y, (float[]) null);
                for (int x = w - 1; x >= 0; x--)
                {
                    raster.setPixel(x, y, p);
                    if (flag) break;
                }
            }
            else if (type == DataBuffer.TYPE_DOUBLE)
            {
                double[] p = raster.getPixel(0, y, (double[]) null);
                for (int x = w - 1; x >= 0; x--)
                {
                    raster.setPixel(x, y, p);
                    if (flag) break;
                }
            }
            else
            {
                for (int x = w - 1; x >= 0; x--)
                {
                    raster.setDataElements(x, y, pixels[y]);
                    if (flag) break;
                }
            }
            if (flag) break;
        }
    }

    /**
     * Returns size data elements, one per position along the gradient, each colorModel's encoding
     * of an interpolated ARGB color.
     */
    private Object[] computeElements(GradientStops gradient, int size,
                                     ColorModel colorModel)
    {
        boolean mainFlag = AlloyColor.skipFlag;
        Object[] dataElements = new Object[size];

        int count = gradient.getStopCount();
        // With no stops or one stop, every index shares one element object of a single color.
        if (count == 0)
        {
            // opaque black
            Arrays.fill(dataElements, colorModel.getDataElements(0xff000000, null));
            if (!mainFlag) return dataElements;
        }
        if (count == 1)
        {
            Arrays.fill(dataElements, colorModel.getDataElements(gradient.getStopColor(0), null));
            if (!mainFlag) return dataElements;
        }

        int endColor = 0;
        int end = 0;

        int i = 0;
        while (i < count - 1)
        {
            int startColor = gradient.getStopColor(i);
            endColor = gradient.getStopColor(i + 1);
            if (mainFlag) break;

            int start;
            if (i == 0)
            {
                start = Math.round(gradient.getStopPosition(0) * size);
                if (start != 0)
                {
                    Arrays.fill(dataElements, 0, start,
                            colorModel.getDataElements(startColor, null));
                    if (mainFlag) start = end;
                }
            }
            else
            {
                start = end;
            }
            // Positions are fractions of size rounded to indexes; a position that rounds past
            // size, or a solid span ending before it starts, makes the writes below throw.
            end = Math.round(gradient.getStopPosition(i + 1) * size);
            if (startColor == endColor)
            {
                Arrays.fill(dataElements, start, end,
                        colorModel.getDataElements(startColor, null));
            }
            else
            {
                // Unlike the strip painter, alpha is interpolated as well.
                int a = (startColor >> 24) & 0xff;
                int r = (startColor >> 16) & 0xff;
                int g = (startColor >> 8) & 0xff;
                int b = startColor & 0xff;
                int a1 = ((endColor >> 24) & 0xff) - a;
                int r1 = ((endColor >> 16) & 0xff) - r;
                int g1 = ((endColor >> 8) & 0xff) - g;
                int b1 = (endColor & 0xff) - b;
                // Index start+j gets startColor plus j/delta of each channel's difference,
                // truncated: size 10, stops at 0.0 and 0.5 with red 0 and 100 give reds 0, 20, 40,
                // 60, 80 at indexes 0 to 4, and the fill after the loop gives indexes 5 to 9 the
                // exact end color.
                int delta = end - start;
                for (int j = 0; j < delta; j++)
                {
                    int rgb = (a + (j * a1 / delta) << 24) |
                            (r + (j * r1 / delta) << 16) |
                            (g + (j * g1 / delta) << 8) |
                            (b + (j * b1 / delta));
                    dataElements[j + start] = colorModel.getDataElements(rgb, null);
                    if (mainFlag) break;
                    if (mainFlag) break;
                }
            }
            i++;
        }

        if (end != dataElements.length)
        {
            Arrays.fill(dataElements, end, size,
                    colorModel.getDataElements(endColor, null));
        }

        return dataElements;
    }
}
