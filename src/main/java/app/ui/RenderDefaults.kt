/*
 * Supplies a default Int-keyed function and, by default, no override.
 */
package app.ui

interface RenderDefaults {

    fun getDefaultMap(): Function1<Int, Any> = NullIntFunction.value

    fun getOverrideMap(): Function1<Int, Any>? = null

}
