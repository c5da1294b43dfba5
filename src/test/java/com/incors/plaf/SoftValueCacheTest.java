/*
 * Checks SoftValueCache's map behaviour: put, get, remove, clear and size. Also checks that a
 * value reclaimed by the collector disappears, and that a negative size and entrySet are rejected.
 */
package com.incors.plaf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import java.lang.ref.SoftReference;
import java.lang.reflect.Field;
import java.util.Map;

import org.junit.Test;

public class SoftValueCacheTest {

    @Test
    public void holdsRemovesAndClearsValues() {
        // The argument 2 does not cap the entries here: after three puts, all are retrievable and
        // size is 3.
        SoftValueCache cache = new SoftValueCache(2);
        Object a = new Object();
        Object b = new Object();
        cache.put("a", a);
        cache.put("b", b);
        cache.put("c", new Object());
        assertSame(a, cache.get("a"));
        // Repeated gets return the same object.
        assertSame(a, cache.get("a"));
        assertSame(b, cache.get("b"));
        assertEquals(3, cache.size());
        // After remove, the key reads as null and the size drops by one.
        cache.remove("a");
        assertNull(cache.get("a"));
        assertEquals(2, cache.size());
        cache.clear();
        assertEquals(0, cache.size());
        assertNull(cache.get("b"));
    }

    @Test
    public void rejectsNegativeSizeDropsCollectedValuesAndHasNoEntrySet() throws Exception {
        try {
            // A negative size throws IllegalArgumentException.
            new SoftValueCache(-1);
            fail();
        } catch (IllegalArgumentException expected) {
        }
        SoftValueCache cache = new SoftValueCache();
        cache.put("a", new Object());
        // Reads the private map field, whose values the test treats as SoftReferences.
        Field field = SoftValueCache.class.getDeclaredField("map");
        field.setAccessible(true);
        // What the collector does to a value it reclaims.
        ((SoftReference) ((Map) field.get(cache)).get("a")).clear();
        // Once its reference is cleared, the value reads as null and the entry no longer counts in
        // size.
        assertNull(cache.get("a"));
        assertEquals(0, cache.size());
        try {
            // entrySet throws UnsupportedOperationException.
            cache.entrySet();
            fail();
        } catch (UnsupportedOperationException expected) {
        }
    }
}
