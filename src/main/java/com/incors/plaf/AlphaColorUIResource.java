package com.incors.plaf;

import java.awt.Color;

import javax.swing.plaf.ColorUIResource;

/**
 * A ColorUIResource that keeps the alpha of the colour it is made from.
 */
public class AlphaColorUIResource extends ColorUIResource
{

    /**
     * The alpha of color survives, so a translucent colour stays translucent as a UI resource.
     */
    public AlphaColorUIResource(Color color)
    {
        // ColorUIResource(Color) takes the colour's full ARGB value, alpha included.
        super(color);
    }
}
