package app.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach

/**
 * Builds the coroutine block that opens a characteristic channel for [server],
 * subscribes to its notifications and collects the session's values until done.
 */
internal fun readCharacteristicBlock(server: BleServerAdapter): suspend CoroutineScope.() -> Unit = {
    val characteristicBuffer = CharacteristicBuffer(server.serviceUuid, server.scope())
    val channel = server.channelProvider.openChannel(channelSpecOf(characteristicBuffer))
    var handle: NotificationHandle? = null
    val session = async { server.openSession(channel) }
    // Stop the notification subscription once the session job finishes.
    session.invokeOnCompletion { handle?.stop() }
    handle = server.notifier.subscribe(characteristicBuffer.uuid())
    val characteristicSession = session.await()
    characteristicSession.values()
        .onEach { server.onCharacteristicValue(characteristicSession, it) }
        .onCompletion { characteristicSession.close() }
        .collect()
}
