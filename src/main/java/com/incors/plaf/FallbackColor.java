/*
 * A Color with the base color's RGB that also supplies role colors, each getter falling back to
 * base when its own color is null. As a RectPainter it lets a base that can paint itself do the
 * painting, and otherwise fills with the Graphics' current color.
 */
package com.incors.plaf;

import java.awt.Color;
import java.awt.Graphics;

public class FallbackColor extends Color implements RectPainter, ColorProvider
{
    protected Color base;

    protected Color highlight;

    protected Color pressed;

    protected Color disabled;

    protected Color selected;

    protected Color focus;

    protected Color border;

    /**
     * Sets only base, so every getter returns base until a subclass fills in the role fields.
     */
    protected FallbackColor(Color base)
    {
        super(base.getRGB());
        this.base = base;
    }

    public FallbackColor(Color base, Color highlight, Color border)
    {
        super(base.getRGB());
        this.base = base;
        this.highlight = highlight;
        this.border = border;
    }

    public Color getBase()
    {
        return base;
    }

    public Color getHighlight()
    {
        return highlight != null ? highlight : base;
    }

    public Color getPressed()
    {
        // Pressed falls back to highlight before base.
        return pressed != null ? pressed : (highlight != null ? highlight : base);
    }

    public Color getSelected()
    {
        return selected != null ? selected : base;
    }

    public Color getFocus()
    {
        return focus != null ? focus : base;
    }

    public Color getDisabled()
    {
        return disabled != null ? disabled : base;
    }

    public Color getBorder()
    {
        return border != null ? border : base;
    }


    public void paintHorizontal(Graphics g, int x, int y, int w, int h)
    {
        // Unless AlloyColor.skipFlag is set, a self-painting base such as a Gradient ends the
        // call; the fillRect below never sets base on g.
        if (base instanceof RectPainter)
        {
            ((RectPainter) base).paintHorizontal(g, x, y, w, h);
            if (!AlloyColor.skipFlag) return;
        }
        if (base != null)
        {
            g.fillRect(x, y, w, h);
        }
    }

    public void paintVertical(Graphics g, int x, int y, int w, int h)
    {
        if (base instanceof RectPainter)
        {
            ((RectPainter) base).paintVertical(g, x, y, w, h);
            if (!AlloyColor.skipFlag) return;
        }
        if (base != null)
        {
            g.fillRect(x, y, w, h);
        }
    }
}
