/*
 * Recolors an image pixel by pixel. The constructor validates six hue, saturation and brightness
 * parameters, and filterImage runs the image through this filter. filterRGB maps each component c
 * to c * scale + offset, clamps it to 0..1 and rebuilds the RGB with the original alpha.
 */
package com.incors.plaf.alloy.gradient;

import java.awt.Color;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.image.FilteredImageSource;
import java.awt.image.ImageProducer;
import java.awt.image.RGBImageFilter;

/** 
 * <code>HsbFilter</code> transforms the HSB values of each pixel.
 */
public class HsbFilter extends RGBImageFilter {

  /**
   * Scratch buffer that Color.RGBtoHSB fills on every filterRGB call; it is reused rather than
   * allocated per pixel.
   */
  private float[] hsb = new float[3];
  
  private float hueOffset;
  private float saturationOffset;
  private float brightnessOffset;
  private float hueScale;
  private float saturationScale;
  private float brightnessScale;
  
  public HsbFilter(float hueOffset, float hueScale, float saturationOffset, float saturationScale, float brightnessOffset, float brightnessScale) {
    // Lets RGBImageFilter convert an indexed image by filtering its palette once; since filterRGB
    // ignores the pixel position, the result is the same.
    canFilterIndexColorModel = true;
    
    // Offsets must lie in 0..1 and scales must not be negative.
    if (hueOffset < 0 || hueOffset > 1) throw new IllegalArgumentException("Parameter value must be between 0.0 and 1.0");
    if (hueScale < 0) throw new IllegalArgumentException("Parameter value must be between 0.0 and 1.0");
    if (saturationOffset < 0 || saturationOffset > 1) throw new IllegalArgumentException("Parameter value must be between 0.0 and 1.0");
    if (saturationScale < 0) throw new IllegalArgumentException("Parameter value must be between 0.0 and 1.0");
    if (brightnessOffset < 0 || brightnessOffset > 1) throw new IllegalArgumentException("Parameter value must be between 0.0 and 1.0");
    if (brightnessScale < 0) throw new IllegalArgumentException("Parameter value must be between 0.0 and 1.0");
    
    this.hueScale = hueScale;
    this.saturationScale = saturationScale;
    this.brightnessScale = brightnessScale;
    this.hueOffset = hueOffset;
    this.saturationOffset = saturationOffset;
    this.brightnessOffset = brightnessOffset;
    
  }  
  
  
  synchronized public Image filterImage(Image image) {
    ImageProducer producer = new FilteredImageSource(image.getSource(), this);
    return Toolkit.getDefaultToolkit().createImage(producer);
      
  }
    

  
  /**
   * Each instance that filters an image gets its own hsb array, so images produced at once don't
   * share it.
   */
  public Object clone() {
    HsbFilter filter = (HsbFilter) super.clone();
    filter.hsb = new float[3];
    return filter;
  }

  /**
   * @see RGBImageFilter#filterRGB(int, int, int)
   */
  public int filterRGB(int x, int y, int rgb) {
    // fully transparent pixels stay transparent
    int a = rgb & 0xff000000;

    if (a == 0) return 0;

    hsb = Color.RGBtoHSB((rgb >> 16) & 0xff, (rgb >> 8) & 0xff, rgb & 0xff, hsb);    
    // Example: brightness 0.8 with scale 1.5 and offset 0.1 gives 1.3, which is clamped to 1
    // below.
    hsb[0] = (hsb[0]*hueScale)+hueOffset;   //hue
    hsb[1] = (hsb[1]*saturationScale)+saturationOffset;  //saturation
    hsb[2] = (hsb[2]*brightnessScale)+brightnessOffset;  //brightness
    // Hue is clamped rather than wrapped, so every value above 1 lands on hue 1.
    if (hsb[0] > 1) {
    	hsb[0] = 1;
    }
    if (hsb[0] < 0) {
    	hsb[0] = 0; 
    }

    if (hsb[1] > 1) {
    	hsb[1] = 1;
    }
    if (hsb[1] < 0) {
    	hsb[1] = 0; 
    }
    
    if (hsb[2] > 1) {
    	hsb[2] = 1;
    }

    if (hsb[2] < 0) {
    	hsb[2] = 0; 
    }

    
    // The original alpha byte is put back over the RGB from HSBtoRGB, whose own alpha is masked
    // off.
    return a | (Color.HSBtoRGB(hsb[0], hsb[1], hsb[2]) & 0xffffff);
  }


}
