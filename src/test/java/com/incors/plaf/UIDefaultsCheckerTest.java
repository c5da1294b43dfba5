/*
 * Checks the two console reports of UIDefaultsChecker: values that are not UIResources, and keys
 * whose values are equal in two tables. It does this by capturing System.out while each check
 * runs.
 */
package com.incors.plaf;

import static org.junit.Assert.assertEquals;

import java.awt.Color;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import javax.swing.UIDefaults;
import javax.swing.plaf.ColorUIResource;

import org.junit.Test;

public class UIDefaultsCheckerTest {

    /**
     * Swaps System.out for a byte buffer and restores the original in finally, even if the check
     * throws. Returns the captured text trimmed.
     */
    private static String output(Runnable check) {
        PrintStream out = System.out;
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        System.setOut(new PrintStream(bytes, true));
        try {
            check.run();
        } finally {
            System.setOut(out);
        }
        return bytes.toString().trim();
    }

    @Test
    public void reportsValuesThatAreNotUIResourcesAndValuesEqualInBothTables() {
        // Of the three values, only the plain Color is reported. The ColorUIResource and the
        // String "x" produce no line.
        final UIDefaults first = new UIDefaults(new Object[] {
                "plain", Color.red, "resource", new ColorUIResource(Color.red), "text", "x"});
        assertEquals("plain is not an instance of UIResource", output(new Runnable() {
            public void run() {
                UIDefaultsChecker.checkUIResources(first);
            }
        }));
        // Both tables hold an equal red under "plain", while "resource" differs (blue against
        // red), so only "plain" is reported.
        final UIDefaults second = new UIDefaults(new Object[] {"plain", Color.red, "resource", Color.blue});
        assertEquals("Value for plain is the same in both UIDefaults tables.", output(new Runnable() {
            public void run() {
                UIDefaultsChecker.checkSameValues(first, second);
            }
        }));
    }
}
