/*
 * Reflection Type plus a dispatch method that takes an integer code and any arguments.
 */
package app.ui

import java.lang.reflect.Type

interface TypedDispatch : Type {
    override fun getTypeName(): String
    fun dispatch(m : Int, vararg args: Any?): Any
}
