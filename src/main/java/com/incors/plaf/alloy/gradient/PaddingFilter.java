/*
 * Produces a copy of an image on a larger transparent canvas. pad() attaches a filter holding the
 * rectangle (x, y, w, h), and setProperties adds that rectangle as "resizerect". setDimensions
 * reports the enlarged size while buffering at the source size, and setPixels copies incoming
 * rectangles into that buffer. imageComplete emits the enlarged frame in one call. Negative rectX
 * and rectY add that many transparent columns on the left and rows on top, and rectWidth and
 * rectHeight give how much the canvas grows.
 */
package com.incors.plaf.alloy.gradient;

import java.awt.Image;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.image.ColorModel;
import java.awt.image.FilteredImageSource;
import java.awt.image.ImageFilter;
import java.awt.image.ImageProducer;
import java.util.Hashtable;

/**
 * The <code>PaddingFilter</code> class
 */
public class PaddingFilter extends ImageFilter {
  private int width;
  private int height;

  private int[] pixels;

  private final int rectX;
  private final int rectY;
  private final int rectWidth;
  private final int rectHeight;
  
  private PaddingFilter(int x, int y, int w, int h) {
    rectX = x;
    rectY = y;
    rectWidth = w;
    rectHeight = h;
  }

  /**
   * Creates a padded version of the given image
   */
  public static Image pad(Image image, int x, int y, int w, int h) {
    PaddingFilter paddingFilter = new PaddingFilter(x, y, w, h);
    ImageProducer producer = new FilteredImageSource(image.getSource(), paddingFilter);
    return Toolkit.getDefaultToolkit().createImage(producer);
  }

  /**
   * @see java.awt.image.ImageConsumer#setProperties(java.util.Hashtable)
   */
  public void setProperties(Hashtable properties) {
    // The key is added to a copy rather than to the table the producer passed in.
    Hashtable props = (Hashtable) properties.clone();
    props.put("resizerect", new Rectangle(rectX, rectY, rectWidth, rectHeight));
    super.setProperties(props);
  }

  /**
   * @see java.awt.image.ImageConsumer#setDimensions(int,int)
   */
  public void setDimensions(int w, int h) {
    width = w;
    height = h;
    pixels = new int[w * h];

    // The consumer sees the enlarged size, while the buffer keeps the source size that setPixels
    // indexes into.
    consumer.setDimensions(width + rectWidth, height + rectHeight);
  }

  /**
   * @see java.awt.image.ImageConsumer#setColorModel(java.awt.image.ColorModel)
   */
  public void setColorModel(ColorModel model) {
    // Output is the default-ARGB ints built in imageComplete, whatever the source model.
    consumer.setColorModel(ColorModel.getRGBdefault());
  }

  /**
   * @see java.awt.image.ImageConsumer#setPixels(int,int,int,int,java.awt.image.ColorModel,byte[],int,int)
   */
  public void setPixels(int x, int y, int w, int h, ColorModel model, byte pix[], int off, int scansize) {
    // Same copying as the blur filter: dp is the row-major index of (x, y) in the source-size
    // buffer, and both indexes skip to the next row start after w pixels.
    int sp = off, dp = x + y * width;

    for (int h2 = 0; h2 < h; h2++) {
      for (int w2 = 0; w2 < w; w2++) {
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
    // Errors and aborts are forwarded without pixels.
    if ((status == IMAGEERROR) || (status == IMAGEABORTED)) {
      consumer.imageComplete(status);

      return;
    }

    // Example: pad(image, -2, -2, 4, 4) on a 10x10 image gives a 14x14 canvas. It has 2 empty rows
    // on top, then rows 0..9, each with 2 empty pixels, 10 source pixels and 2 (rectX + rectWidth)
    // empty pixels. Then come 2 (rectHeight + rectY) empty rows, filling all 196 entries.
    int newWidth = width + rectWidth;
    int newHeight = height + rectHeight;
    // A fresh array is all 0, fully transparent, so the zero writes below only advance pi.
    int[] p = new int[newWidth * newHeight];
    int pi = 0;

    // firstRow..endRow and firstColumn..endColumn are the source rows and columns that land on the
    // canvas; a positive rectX or rectY starts the copy that far inside the source.
    final int firstRow = (rectY < 0) ? 0 : rectY; 
    final int endRow = (newHeight + rectY < height) ? (newHeight + rectY) : height; 
    final int firstColumn = (rectX < 0) ? 0 : rectX; 
    final int endColumn = (newWidth + rectX < width) ? (newWidth + rectX) : width; 
   
    // empty rows above the image
    for (int h1 = rectY; h1 < 0; h1++) {
      for (int w1 = 0; w1 < newWidth; w1++) {
        p[pi] = 0;
        pi++;
      }
    }

    // image rows with empty pixels to the left and right
    for (int h1 = firstRow; h1 < endRow; h1++) {
      for (int w1 = rectX; w1 < 0; w1++) {
        p[pi] = 0;
        pi++;
      }      
      for (int w1 = firstColumn; w1 < endColumn; w1++) {
        p[pi] = pixels[h1 * width + w1];
        pi++;
      }
      for (int w1 = 0; w1 < rectX + rectWidth; w1++) {
        p[pi] = 0;
        pi++;
      }
    }

    // empty rows below the image
    for (int h1 = 0; h1 < rectHeight + rectY; h1++) {
      for (int w1 = 0; w1 < newWidth; w1++) {
        p[pi] = 0;
        pi++;
      }
    }

    // The whole canvas is sent in one call with scan width newWidth.
    consumer.setPixels(0, 0, newWidth, newHeight, ColorModel.getRGBdefault(), p, 0, newWidth);
    consumer.imageComplete(status);
  }
}
