/*
 * Produces a blurred-alpha copy of an image. blur() wraps the source in a FilteredImageSource with
 * a fresh filter, and setDimensions allocates a width*height ARGB buffer. Each setPixels call
 * copies its rectangle into that buffer. imageComplete then computes every output pixel from a 3x3
 * window and sends the whole frame to the consumer in one setPixels call. setDimensions must
 * arrive before any setPixels, since it creates the buffer.
 */
package com.incors.plaf.alloy.gradient;

import java.awt.Image;
import java.awt.Toolkit;
import java.awt.image.ColorModel;
import java.awt.image.FilteredImageSource;
import java.awt.image.ImageFilter;
import java.awt.image.ImageProducer;

/**
 * The <code>AlphaBlurFilter</code> class
 */
public class AlphaBlurFilter extends ImageFilter {
    /**
     * With RADIUS 1 the window loops in imageComplete run from two rows and two columns before the
     * current pixel up to the pixel itself.
     */
    private static final int RADIUS = 1;

    private int width;
    private int height;
    private int[] pixels;

    /**
     * Private so that instances come only from blur(), which gives each image its own buffer.
     */
    private AlphaBlurFilter() {
    }

    /**
     * Creates an alpha blurred version of the given image
     */
    public static Image blur(Image image) {
        AlphaBlurFilter blurFilter = new AlphaBlurFilter();
        ImageProducer producer = new FilteredImageSource(image.getSource(), blurFilter);
        return Toolkit.getDefaultToolkit().createImage(producer);
    }

    /**
     * @see java.awt.image.ImageConsumer#setDimensions(int,int)
     */
    public void setDimensions(int w, int h) {
        width = w;
        height = h;
        pixels = new int[w * h];

        consumer.setDimensions(width, height);
    }

    /**
     * @see java.awt.image.ImageConsumer#setColorModel(java.awt.image.ColorModel)
     */
    public void setColorModel(ColorModel model) {
        // The source model is ignored because the pixels passed on are the ints collected in
        // pixels, already converted to default ARGB.
        consumer.setColorModel(ColorModel.getRGBdefault());
    }

    /**
     * @see java.awt.image.ImageConsumer#setPixels(int,int,int,int,java.awt.image.ColorModel,byte[],int,int)
     */
    public void setPixels(int x, int y, int w, int h, ColorModel model, byte pix[], int off, int scansize) {
        // dp is the row-major index of (x, y) in the full-size buffer; after each row sp skips the
        // rest of the source scanline and dp skips the rest of the buffer row. Example: with width
        // 10, a 4-wide block at (2, 1) starts at dp 12 and jumps by 6 to 22.
        int sp = off, dp = x + y * width;

        for (int h2 = 0; h2 < h; h2++) {
            for (int w2 = 0; w2 < w; w2++) {
                // The byte is masked to 0..255 so that palette indexes above 127 don't become
                // negative.
                pixels[dp++] = model.getRGB(pix[sp++] & 0xFF);
            }

            sp += scansize - w;
            dp += width - w;
        }
    }

    /**
     * @see java.awt.image.ImageConsumer#setPixels(int,int,int,int,java.awt.image.ColorModel,int[],int,int)
     */
    public void setPixels(int x, int y, int w, int h, ColorModel model, int pix[], int off, int scansize) {
        int sp = off, dp = x + y * width;

        for (int h2 = 0; h2 < h; h2++) {
            for (int w2 = 0; w2 < w; w2++) {
                pixels[dp++] = model.getRGB(pix[sp++]);
            }

            sp += scansize - w;
            dp += width - w;
        }
    }

    /**
     * @see java.awt.image.ImageConsumer#imageComplete(int)
     */
    public void imageComplete(int status) {
        // On error or abort the status is forwarded and no pixels are sent.
        if ((status == IMAGEERROR) || (status == IMAGEABORTED)) {
            consumer.imageComplete(status);

            return;
        }

        // Results go to a separate array so that later pixels still read unblurred neighbours.
        int[] p = new int[pixels.length];
        int pi = 0;

        for (int h1 = 0; h1 < height; h1++) {
            for (int w1 = 0; w1 < width; w1++) {
                int sum = 0;

                // 3x3 neighbourhood ending at the current pixel
                for (int h2 = (h1 - RADIUS) - RADIUS; h2 <= ((h1 + RADIUS) - RADIUS); h2++) {
                    for (int w2 = (w1 - RADIUS) - RADIUS; w2 <= ((w1 + RADIUS) - RADIUS); w2++) {
                        // Cells outside the image add nothing, yet the sum is still divided by 9,
                        // so the top and left border rows come out fainter; pixel (0,0) sees only
                        // itself.
                        if ((w2 >= 0) && (w2 < width) && (h2 >= 0) && (h2 < height)) {
                            sum += ColorUtil.scaleAlpha(pixels[w2 + (h2 * width)], 1.0f);
                        }
                    }
                }

                // Integer division comes before the 0.75 factor: a sum of 900 gives 100, then 75,
                // which is shifted into the alpha byte below.
                int a = Math.round((sum / 9) * 0.75f);
                p[pi] = ColorUtil.blendArgb(pixels[pi], a << 24);
                pi++;
            }
        }

        consumer.setPixels(0, 0, width, height, ColorModel.getRGBdefault(), p, 0, width);
        consumer.imageComplete(status);
    }
}
