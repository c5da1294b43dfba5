/*
 * Empty type that SoftEntry's four-argument constructor takes; SoftValueCache passes null for it.
 */
package com.incors.plaf;

class AccessTag {
}
