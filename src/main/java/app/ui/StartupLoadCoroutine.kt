/*
 * A suspend state machine that asks the activity's navigator to load modules with LoadRequest(1)
 * and then collects the result. The label records whether collection has started. Any label other
 * than 0 or 1 throws. The companion records each module's key in ModuleRegistry.
 */
package app.ui

import com.weltatro.bus.activities.StartupActivity

public class StartupLoadCoroutine(
  private val navigator: StartupActivity,
  completion: Continuation<Unit>?,
) : SuspendLambda(value = 2, completion), Function2<CoroutineScope, Continuation<Unit>?, Any?> {
  /**
   * 0 means not started and 1 means resumed after collect. No other value is assigned.
   */
  private var label: Int = 0

  public override fun create(value: Any?, completion: Continuation<*>?): Continuation<Unit> {
    // Each run gets a fresh instance, so label state is never shared between invocations.
    return StartupLoadCoroutine(navigator, completion as Continuation<Unit>?) as Continuation<Unit>
  }

  public override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>?): Any? =
      (create(scope, completion) as StartupLoadCoroutine).invokeSuspend(Unit)

  public override fun invokeSuspend(result: Any?): Any? {
    val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
    when (label) {
      0 -> {
        ResultChecks.throwOnFailure(result)
        val modules = navigator.getNavigator().load(LoadRequest(1))
        // The label is set before collect, so a resumption after suspension enters branch 1. That
        // branch only rethrows a failed result and then returns Unit.
        label = 1
        if (modules.collect(this) === suspended) return suspended
      }

      1 -> ResultChecks.throwOnFailure(result)
      else -> {
        // The message is decoded at runtime from an encoded literal.
        val key = (StartupKey.value() xor 0xf05).toShort().toInt()
        val reader = CodePointReader("")
        val codes = IntArray("".length)
        var count = 0
        while (reader.hasNext()) {
          val c = reader.next()
          val table = CharTable.of(c)
          // Each code point is shifted back by three times the key plus its position.
          codes[count] = table.fromIndex(table.toIndex(c) - (key + key + key + count))
          count++
        }
        throw IllegalStateException(String(codes, 0, count))
      }
    }

    return Unit
  }

  public companion object {
    @JvmStatic
    public fun registerAll(modules: Set<StartupModule>) {
      // Adds every module's key in set iteration order. Whether a repeated key is stored twice
      // depends on ModuleRegistry.
      for (module in modules) {
        ModuleRegistry.add(module.getKey())
      }
    }

    @JvmStatic
    public fun register(modules: Set<StartupModule>) {
      registerAll(modules)
    }
  }
}
