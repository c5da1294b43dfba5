/*
 * Reads the java.version and os.name system properties once, during class initialisation, into
 * constants for the running Java release and for Mac OS X, and offers a check of a component's
 * orientation.
 */
package com.incors.plaf;

import java.awt.Component;

public class PlatformInfo
{

    /**
     * is MacOSX
     */
    public static final boolean isMacOs;

    public static final boolean isJava13;

    public static final boolean isJava14;

    public static final boolean isJava15;

    public static final boolean isJava16;

    public static final String javaVersion;

    public static final String osName;

    static
    {
        boolean skip = AlloyColor.skipFlag;
        boolean java13 = false;
        boolean java14 = false;
        boolean java15 = false;
        boolean java16 = false;
        javaVersion = System.getProperty("java.version");
        // The prefixes exclude each other, so at most one flag is set; a version matching none,
        // such as 1.8 or 11, leaves all four false.
        check:
        {
            if (javaVersion.startsWith("1.3"))
            {
                java13 = true;
                if (!skip) break check;
            }
            if (javaVersion.startsWith("1.4"))
            {
                java14 = true;
                if (!skip) break check;
            }
            if (javaVersion.startsWith("1.5"))
            {
                java15 = true;
                if (!skip) break check;
            }
            if (javaVersion.startsWith("1.6"))
            {
                java16 = true;
            }
        }
        isJava13 = java13;
        isJava14 = java14;
        isJava15 = java15;
        isJava16 = java16;
    }

    static
    {
        osName = System.getProperty("os.name");
        // Only the whole name, ignoring case, counts.
        isMacOs = "Mac OS X".equalsIgnoreCase(osName);
    }



    public static boolean isLeftToRight(Component component)
    {
        // Depends only on the component's ComponentOrientation, not on the platform.
        return component.getComponentOrientation().isLeftToRight();
    }

}
