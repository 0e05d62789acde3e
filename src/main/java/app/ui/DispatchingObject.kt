package app.ui

import kotlinx.serialization.ExperimentalSerializationApi

/**
 * Base class whose hashCode and toString are resolved through a single
 * private dispatch selected by a code taken modulo a runtime seed.
 */
@ExperimentalSerializationApi
abstract class DispatchingObject {

    private fun dispatch(code: Int, vararg args: Any?): Any? {
        val seedBase = SeedSource.seed()
        val injection = 0x866613cd.toInt() xor seedBase
        return when (code % injection) {
            1175 -> {
                toString().hashCode()
            }
            2353 -> {
                val tmpResult = PropertyHelper.lookup(this::class.java).describe()!!
                tmpResult
            }
            else -> return null
        }
    }

    fun dispatchAny(code: Int, vararg args: Any?): Any? = dispatch(code, *args)

    override fun hashCode(): Int = dispatch(632260, *emptyArray<Any>()) as Int

    override fun toString(): String = dispatch(121927, *emptyArray<Any>()) as String
}
