package com.incors.plaf.alloy.gradient;

class CacheKey
implements Cloneable {
	protected int[] stops;
	protected boolean horizontal;
	private int hash;

	public CacheKey(int[] cols, boolean horizontal) {
		this.setup(cols, horizontal);
	}

	/**
	 * The hash runs over the colors from last to first, then the orientation. For stops {1, 2}
	 * horizontal it goes 17, 631, 23348, 863876, and overflow only wraps it. The hash is fixed
	 * here, so the array must not change while the key is in the map.
	 */
	public void setup(int[] colors, boolean horizontal) {
		boolean enabled = ColorUtil.enabled;
		this.stops = colors;
		this.horizontal = horizontal;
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

	/**
	 * The copy shares the same array reference, which equals depends on.
	 */
	public Object clone() {
		return new CacheKey(this.stops, this.horizontal);
	}

	// the color array is compared by identity
	public boolean equals(Object o) {
		if (o == this) {
			return true;
		}
		if (o instanceof CacheKey) {
			CacheKey that = (CacheKey)o;
			if (that.stops == this.stops && that.horizontal == this.horizontal) {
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
