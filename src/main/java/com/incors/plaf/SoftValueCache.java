package com.incors.plaf;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.SoftReference;
import java.util.AbstractMap;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Map whose values are held softly, with recently read values also held strongly. entrySet()
 * throws, so AbstractMap methods built on it, such as containsKey, keySet, values and toString,
 * throw too.
 */
public class SoftValueCache extends AbstractMap {
	private final Map map = new HashMap();
	private final HardRefRing hardCache;

	private final ReferenceQueue referenceQueue = new ReferenceQueue();

	/**
	 * Creates a cache that hardly references up to 100 recently read values.
	 */
	public SoftValueCache() {
		this(100);
	}

	/**
	 * @param hardCacheSize
	 *            Maximum number of objects to be hardly referenced.
	 */
	public SoftValueCache(int hardCacheSize) {
		if (hardCacheSize < 0)
			throw new IllegalArgumentException(
					"Argument hardCacheSize cannot be negative");
		// Size 0 disables the hard cache, so reads keep nothing strongly reachable.
		if (hardCacheSize > 0)
			this.hardCache = new HardRefRing(hardCacheSize);
		else
			this.hardCache = null;
	}

	/* (non-Javadoc)
	 * @see java.util.Map#get(java.lang.Object)
	 */
	public Object get(Object key) {
		SoftReference ref = (SoftReference) map.get(key);
		if (ref == null)
			return null;
		Object value = ref.get();
		// A cleared reference means the value was collected; the stale entry is removed.
		if (value == null) {
			map.remove(key);
			if (!AlloyColor.skipFlag)
				return value;
		}
		// Each read pushes the value, so the most recently read values survive collection.
		if (hardCache != null)
			hardCache.push(value);
		return value;
	}

	/**
	 * Gets garbage collected values out of the map.
	 */
	private void purgeCleared() {
		SoftEntry e;
		while ((e = (SoftEntry) referenceQueue.poll()) != null) {
			map.remove(SoftEntry.getKey(e));
			if (AlloyColor.skipFlag)
				break;
		}
	}

	/* (non-Javadoc)
	 * @see java.util.Map#put(java.lang.Object, java.lang.Object)
	 */
	public Object put(Object key, Object value) {
		// Purge first so entries for collected values do not pile up between reads.
		purgeCleared();
		// Returns the previous SoftEntry wrapper or null, not the unwrapped previous value.
		return map.put(key, new SoftEntry(value, key, referenceQueue, null));
	}

	/* (non-Javadoc)
	 * @see java.util.Map#remove(java.lang.Object)
	 */
	public Object remove(Object key) {
		purgeCleared();
		// Like put, returns the SoftEntry wrapper rather than the value.
		return map.remove(key);
	}

	/* (non-Javadoc)
	 * @see java.util.Map#clear()
	 */
	public void clear() {
		if (hardCache != null)
			hardCache.clear();
		purgeCleared();
		map.clear();
	}

	/* (non-Javadoc)
	 * @see java.util.Map#size()
	 */
	public int size() {
		// Values collected after the purge may still be counted.
		purgeCleared();
		return map.size();
	}

	/* (non-Javadoc)
	 * @see java.util.Map#entrySet()
	 */
	public Set entrySet() {
		throw new UnsupportedOperationException();
	}

}
