/*
 * Handles one GATT server event as a suspend lambda. invoke makes a fresh copy holding the event
 * and runs its body once. For read events, the adapter builds a response that is handed to the
 * GATT server. Payload events are written through the adapter and notified when they ask for it.
 * dispatch maps integer codes onto create, invoke and invokeSuspend.
 */
package app.ui

import com.weltatro.cava.bluetooth.BluetoothLEServerReadResponse
import java.util.Objects

class ServerReadContinuation(
    val bleServerAdapter: BleServerAdapter,
    val gattServer: GattServer,
    continuation: Continuation2<Any?>?
) : SuspendLambdaBase(2, continuation), BinaryFunction2<ServerEvent, Continuation2<in Unit2>, Any?> {
    var label: Int = 0
    var event: Any? = null

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation2<*>): Continuation2<Unit2> {
        val continuation = ServerReadContinuation(bleServerAdapter, gattServer, completion as Continuation2<Any?>)
        continuation.event = value
        return continuation as Continuation2<Unit2>
    }

    override fun invokeSuspend(result: Any?): Any? {
        val notification = event as ServerEvent?
        CoroutineSingletons.COROUTINE_SUSPENDED()
        // A nonzero label means the body already ran, so it builds a message and throws
        // IllegalStateException.
        if (label != 0) {
            val seed = SeedGenerator2.next()
            // Both constants here are 5354, so this and/or mix equals seed xor 0x14ea.
            val seedA = (5354.inv() and seed or (seed.inv() and 0x14ea)).toShort()
            val seedB = (SeedGenerator2.next() xor 0x17c1).toShort()
            val codes = IntArray("".length)
            val cursor = StringCursor("")
            var index = 0
            while (cursor.hasNext()) {
                val codePoint = cursor.next()
                val decoder = CharDecoder.of(codePoint)
                var code = decoder.toCode(codePoint)
                // The key for each position is index times seedB, then xor seedA.
                var sum = index * seedB xor seedA.toInt()
                // Adds the code to the key bit by bit
                while (code != 0) {
                    // xor gives the carry-free sum and the shifted and gives the carries, repeated
                    // until no carry is left. For sum 5 and code 3 the steps give (6,2), (4,4),
                    // (0,8) and (8,0), so sum ends at 8.
                    val partial = sum xor code
                    code = (sum and code) shl 1
                    sum = partial
                }
                codes[index] = decoder.fromCode(sum)
                index++
            }
            throw IllegalStateException(String(codes, 0, index))
        }
        ResultKt2.throwOnFailure(result)
        Objects.toString(notification)
        // Read requests arrive as IndexedNode, and their request and length select the response
        // that is sent back.
        if (notification is IndexedNode) {
            val response: BluetoothLEServerReadResponse = bleServerAdapter.readResponse(
                notification.request(),
                notification.length()
            )
            gattServer.onReadResponse(notification, response)
        } else {
            // Any other type, including a null event, ends in ContinuationException.
            if (notification !is PayloadHolder) {
                throw ContinuationException()
            }
            bleServerAdapter.write(
                notification.source(),
                notification.data(),
                notification.length()
            )
            if (notification.isNotify()) {
                gattServer.notify(notification, true)
            }
        }
        return Unit2
    }

    override fun invoke(serverEvent: ServerEvent, completion: Continuation2<in Unit2>): Any? =
        (create(serverEvent, completion) as ServerReadContinuation).invokeSuspend(Unit2)

    @Suppress("UNCHECKED_CAST")
    override fun dispatch(i: Int, vararg args: Any?): Any? {
        val code = i % (0x866613cd.toInt() xor Constants.seed())
        return when (code) {
            // Code 1 builds and runs a copy like invoke does, 3 only creates, 6 resumes, and 1226
            // calls invoke.
            1 -> (create(args[0] as ServerEvent, args[1] as Continuation2<*>) as ServerReadContinuation)
                .invokeSuspend(Unit2)
            3 -> create(args[0], args[1] as Continuation2<*>)
            6 -> invokeSuspend(args[0])
            1226 -> invoke(args[0] as ServerEvent, args[1] as Continuation2<in Unit2>)
            else -> super.dispatch(code, *args)
        }
    }
}
