package com.incors.plaf;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.SoftReference;

// Soft reference to a cached value that remembers its key, so the map entry
// can be removed once the value has been garbage collected.
class SoftEntry extends SoftReference {
	private final Object key;

	private SoftEntry(Object value, Object key, ReferenceQueue q) {
		super(value, q);
		this.key = key;
	}

	/**
	 * The key stays readable after the referent is cleared, which removing the map entry requires.
	 */
	static Object getKey(SoftEntry e) {
		return e.key;
	}

	/**
	 * The tag argument is ignored; SoftValueCache passes null.
	 */
	SoftEntry(Object value, Object key, ReferenceQueue q, AccessTag tag) {
		this(value, key, q);
	}
}
