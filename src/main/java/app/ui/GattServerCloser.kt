package app.ui

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/* Suspend block that closes the server once it is invoked with a collector and an optional failure. */
internal class GattServerCloser(
    @JvmField val server: GattServer,
    completion: Continuation<*>?,
  ) : SuspendBlock(3, completion),
    Function3<BinaryFunction2<in ServerEvent>, Throwable?, Continuation<Unit>, Any?> {

  @JvmField
  var label: Int = 0

  override fun invokeSuspend(_result: Any?): Any? {
    COROUTINE_SUSPENDED
    when (label) {
      0 -> {
        throwOnFailure(_result)
        server.close()
        return Unit
      }

      else -> throw IllegalStateException(
        decodeString(
          "",
          (SeedGenerator2.seed() xor 0x34c).toShort(),
          (SeedGenerator2.seed() xor 0x6703).toShort()
        )
      )
    }
  }

  override fun invoke(
    p1: BinaryFunction2<in ServerEvent>,
    p2: Throwable?,
    p3: Continuation<Unit>,
  ): Any? = GattServerCloser(server, p3).invokeSuspend(Unit)
}
