/*
 * Cache key matching on gradient and color model identity plus length and direction. The hash is
 * computed once in init, so one instance can serve as a re-initialised lookup probe and be cloned
 * into a fixed key when an entry is stored.
 */
package com.incors.plaf;

import com.incors.plaf.alloy.AlloyDefaults;

import java.awt.image.ColorModel;

final class GradientCacheKey {

    private int hash;

    private boolean horizontal;

    private int size;

    private GradientStops gradient;

    private ColorModel colorModel;

    public GradientCacheKey(GradientStops gradient, int size, boolean horizontal,
                            ColorModel colorModel)
    {
        init(gradient, size, horizontal, colorModel);
    }

    public void init(GradientStops gradient, int size, boolean horizontal, ColorModel colorModel)
    {
        boolean mainFlag = AlloyColor.skipFlag;
        this.gradient = gradient;
        this.size = size;
        this.horizontal = horizontal;
        this.colorModel = colorModel;

        hash = 17;
        // Standard 17/37 combining; horizontal adds 0, vertical 1, and a null gradient or model
        // adds nothing.
        hash = 37 * hash + size;
        hash = 37 * hash + (horizontal ? 0 : 1);
        if (this.gradient != null)
        {
            hash = 37 * hash + this.gradient.hashCode();
        }
        if (this.colorModel != null)
        {
            hash = 37 * hash + this.colorModel.hashCode();
        }
        if (AlloyDefaults.toggleSkipFlag) AlloyColor.skipFlag = !mainFlag;
    }

    public Object clone()
    {
        return new GradientCacheKey(gradient, size, horizontal, colorModel);
    }

    public boolean equals(Object object)
    {
        if (object == this)
        {
            return true;
        }
        // The stored hash acts as a quick filter before the fields are compared, gradient and
        // colorModel by reference rather than with equals.
        if ((hash == object.hashCode()) && (object instanceof GradientCacheKey))
        {
            GradientCacheKey k = (GradientCacheKey) object;
            if (k.size != size || k.gradient != gradient ||
                    k.horizontal != horizontal || k.colorModel != colorModel) return false;
            return true;
        }
        return false;
    }

    public int hashCode()
    {
        return hash;
    }
}
