/*
 * Creates a Region2 from three values, always with null as the fourth argument.
 */
package app.ui

public class SeededRegion(j: Long, f: Int, i: Int) :
    Region2(j, f, i, null)
