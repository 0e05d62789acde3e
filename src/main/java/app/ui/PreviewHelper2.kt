/*
 * Routes mode numbers to handler id lookups. Instances resolve a branch from the mode modulo a
 * SlotStore-derived divisor; companion calls use a router whose branches all return null.
 */
package app.ui

import kotlin.jvm.JvmStatic

class PreviewHelper2 {
  private fun select(mode: Int, vararg args: Any?): Any? = when (mode % keyMod()) {
    1 -> SettingsMessageHandler.getHandlerId()
    2 -> SettingsMessageHandler.getHandlerIdFallback()
    else -> null
  }

  /**
   * A mode matching neither branch yields null, which fails the Int cast and throws.
   */
  fun readFirst(): Int = select(292294) as Int

  fun readSecond(): Int = select(205934) as Int

  fun dispatch(mode: Int, vararg args: Any?): Any? = select(mode, *args)

  companion object {
    @JvmStatic
    fun warmUp(): Unit {
      // staticRoute returns null for every mode, so this call does nothing beyond evaluating the
      // divisor.
      staticRoute(146151)
    }

    @JvmStatic
    fun warmDown(): Unit {
      staticRoute(192653)
    }

    @JvmStatic
    fun staticRoute(mode: Int, vararg args: Any?): Any? = when (mode % keyMod()) {
      5, 6 -> null
      else -> null
    }
  }
}

/**
 * Private to this file and computed the same way as the divisor in Dispatcher27, read fresh on
 * every call.
 */
private fun keyMod(): Int = 0x866613cd.toInt() xor SlotStore.current()
