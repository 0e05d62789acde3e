/*
 * A static factory that returns a new PathBuilder3 built from the fixed arguments 2, 3 and 0.
 */
package app.ui

public object ModifierFactory3 {
    @JvmStatic
    public fun create(): PathBuilder3 = PathBuilder3(2, 3, 0)
}
