package com.incors.plaf;

import java.awt.Color;

/**
 * Simple Interface supplying named access to a set of colors.
 */
public interface ColorProvider {

    /**
     * Each getter returns one named colour; FallbackColor returns base for unset ones.
     */
    public Color getBase();
    public Color getHighlight();
    public Color getPressed();
    public Color getDisabled();
    public Color getSelected();
    public Color getFocus();
    public Color getBorder();

}
