/*
 * Declares an empty public class with no members.
 */
package com.incors.plaf;

public class EmptyHolder
{
}
