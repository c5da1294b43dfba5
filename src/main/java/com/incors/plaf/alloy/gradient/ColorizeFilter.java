package com.incors.plaf.alloy.gradient;

import java.awt.Color;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.image.FilteredImageSource;
import java.awt.image.ImageProducer;
import java.awt.image.RGBImageFilter;

/**
 * The <code>ColorizeFilter</code> class
 */
public class ColorizeFilter extends RGBImageFilter {

  /**
   * Reused for every pixel to avoid a new array per call.
   */
  private float[] hsb = new float[3];
  
  private final float hue;
  private final float saturation;
  private final float threshold;
  
  /** 
   * Creates a new colorize filter with the hue of the given color. 
   */
  public ColorizeFilter(Color color) {
    this(color.getRGB());
  }  
    
  /** 
   * Creates a new colorize filter with the hue of the given RGB value. 
   */
  public ColorizeFilter(int rgb) {
    // Only hue and saturation of the colour are kept; its brightness sets the brightness scaling.
    // Alpha is ignored.
    hsb = ColorUtil.rgbToHsbComponents((rgb >> 16) & 0xff, (rgb >> 8) & 0xff, rgb & 0xff, hsb);
    hue = hsb[0];
    saturation = hsb[1];
    float b = hsb[2];
    // filterRGB divides by 1 - threshold = 0.5 / b, which multiplies pixel brightness by 2b. So b
    // = 0.75 gives 1.5, and b = 0.5 leaves it unchanged.
    threshold = (b - 0.5f) / b;        
  }
  
  public ColorizeFilter(float hue, float saturation, float brightness) {
    this.hue = hue;
    this.saturation = saturation;
    threshold = (brightness - 0.5f) / brightness;    
  }
  

  /** 
   * Filters an image by invoking filterRGB() on each pixel.
   */  
  synchronized public Image filterImage(Image image) {
    ImageProducer producer = new FilteredImageSource(image.getSource(), this);
    return Toolkit.getDefaultToolkit().createImage(producer);      
  }
  
  
  /**
   * Each instance that filters an image gets its own hsb array, so images produced at once don't
   * share it.
   */
  public Object clone() {
    ColorizeFilter filter = (ColorizeFilter) super.clone();
    filter.hsb = new float[3];
    return filter;
  }

  /**
   * @see RGBImageFilter#filterRGB(int,int,int)
   */
  public int filterRGB(int x, int y, int rgb) {        
    // Is pixel completely transparent?
    int a = rgb & 0xff000000;

    // Fully transparent pixels become 0.
    if (a == 0) return 0;

    hsb = ColorUtil.rgbToHsbComponents((rgb >> 16) & 0xff, (rgb >> 8) & 0xff, rgb & 0xff, hsb);
    float b = hsb[2] / (1 - threshold);
    
    // Clamp scaled brightness to 0..1.
    if (b > 1) {
    	b = 1;
    }

    if (b < 0) {
    	b = 0;
    }
    
    // Source alpha is kept; the colour comes from the fixed hue and saturation.
    return a | (ColorUtil.hsbToRgb(hue, saturation, b) & 0xffffff);
  }  

}
