/*
 * Ordered gradient stops with packed ARGB colors, fractional positions and a transparency.
 */
package com.incors.plaf;

public interface GradientStops {

    public int getStopCount();

    public int getStopColor(int index);

    public float getStopPosition(int index);

    public int getTransparency();
}
