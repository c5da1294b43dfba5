/*
 * Checks FontWidthCache's glyph width against the font's own glyph bounds, and PlatformInfo's
 * flags against the system properties and component orientation.
 */
package com.incors.plaf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.ComponentOrientation;
import java.awt.Font;
import java.awt.font.FontRenderContext;

import javax.swing.JLabel;

import org.junit.Test;

public class PlatformTest {

    @Test
    public void glyphWidthIsTheWidthOfW() {
        Font font = new Font("Dialog", Font.PLAIN, 12);
        // The reference width comes from the pixel bounds of "W", with an identity transform and
        // neither antialiasing nor fractional metrics.
        int expected = font.createGlyphVector(new FontRenderContext(null, false, false), "W")
                .getGlyphPixelBounds(0, null, 0f, 0f).width;
        assertTrue(expected > 0);
        assertEquals(expected, FontWidthCache.getGlyphWidth(font, 'W'));
        // A second lookup of the same font and character must return the same width. For 'i' the
        // test expects 0.
        assertEquals(expected, FontWidthCache.getGlyphWidth(font, 'W'));
        assertEquals(0, FontWidthCache.getGlyphWidth(font, 'i'));
    }

    @Test
    public void platformFactsMatchTheRunningJava() {
        String version = System.getProperty("java.version");
        assertEquals(version, PlatformInfo.javaVersion);
        // The version flags are prefix tests on java.version. The Mac flag compares os.name
        // without regard to case.
        assertEquals(version.startsWith("1.4"), PlatformInfo.isJava14);
        assertEquals(version.startsWith("1.6"), PlatformInfo.isJava16);
        assertEquals(System.getProperty("os.name").equalsIgnoreCase("Mac OS X"), PlatformInfo.isMacOs);
        JLabel label = new JLabel();
        // A new JLabel counts as left-to-right; after RIGHT_TO_LEFT is set, it does not.
        assertTrue(PlatformInfo.isLeftToRight(label));
        label.setComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
        assertFalse(PlatformInfo.isLeftToRight(label));
    }
}
