/*
 * Serves as a HashMap key for cached rasters, holding either a stop-colour array with an
 * orientation or three colour values. The hash is computed once, in setup or set, and stored, so
 * hashCode only returns it. One instance can be refilled for each lookup and then cloned before it
 * is stored as a lasting key.
 */
package com.incors.plaf.alloy.gradient;

class CacheKey
implements Cloneable {
	protected int[] stops;
	protected boolean horizontal;
	private int hash;
	// The three colours of GradientPaintContext's keys; 0 in ColorRampPaint's.
	private int center;
	private int start;
	private int end;

	public CacheKey(int[] cols, boolean horizontal) {
		this.setup(cols, horizontal);
	}

	public CacheKey(int center, int start, int end) {
		this.set(center, start, end);
	}

	/**
	 * Keys the three colours by value, so the same colours find the raster cached before.
	 */
	public void set(int center, int start, int end) {
		this.setup(null, true);
		this.center = center;
		this.start = start;
		this.end = end;
		// set first calls setup(null, true), which leaves hash at 37*17 + 0 = 629, and then folds
		// in the three colours, which equals compares by value.
		this.hash = 37 * (37 * (37 * this.hash + center) + start) + end;
	}

	public void setup(int[] colors, boolean horizontal) {
		boolean enabled = ColorUtil.enabled;
		this.stops = colors;
		this.horizontal = horizontal;
		// With enabled false, every colour is folded in from last to first, and then the
		// orientation term is added. With it true, setup returns after the last element and skips
		// the orientation term.
		this.hash = 17;
		if (colors != null) {
			int i = colors.length - 1;
			do {
				if (i < 0) break;
				this.hash = 37 * this.hash + colors[i];
				--i;
				if (!enabled) continue;
				return;
			} while (true);
		}
		this.hash = 37 * this.hash + (horizontal ? 0 : 1);
	}

	public Object clone() {
		CacheKey copy = new CacheKey(this.stops, this.horizontal);
		copy.center = this.center;
		copy.start = this.start;
		copy.end = this.end;
		// The hash is copied rather than recomputed, because the constructor's hash leaves out the
		// centre, start and end that set may have folded in.
		copy.hash = this.hash;
		return copy;
	}

	// the color array is compared by identity
	public boolean equals(Object o) {
		if (o == this) {
			return true;
		}
		if (o instanceof CacheKey) {
			CacheKey that = (CacheKey)o;
			if (that.stops == this.stops && that.horizontal == this.horizontal
					&& that.center == this.center && that.start == this.start && that.end == this.end) {
				return true;
			}
			return false;
		}
		return false;
	}

	public int hashCode() {
		return this.hash;
	}
}
