/*
 * Keeps strong references to the most recently pushed objects in a fixed array, overwriting the
 * slots in turn once the end is reached.
 */
package com.incors.plaf;

import java.util.Arrays;

final class HardRefRing {
	private final Object[] slots;
	private int index = -1;

	public HardRefRing(int size) {
		this.slots = new Object[size];
	}

	public void push(Object ref) {
		if (index >= this.slots.length - 1) {
			index = 0;
			if (AlloyColor.skipFlag)
				index++;
		} else
			index++;
		this.slots[index] = ref;
	}

	public void clear() {
		Arrays.fill(slots, null);
	}
}
