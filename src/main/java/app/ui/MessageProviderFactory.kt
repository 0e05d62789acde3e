/*
 * Builds an ObjectConverter for SessionState from Objects2.EMPTY and an UpdateSaver that wraps the
 * given session scope and listener.
 */
package app.ui

class MessageProviderFactory {
    fun createConverter(
        updateSaver: TextFieldSessionScope,
        listenerProvider: UpdateListener,
    ): ObjectConverter<SessionState, Map<String, List<Any>>> {
        return StateSaverKt.saver(
            Objects2.EMPTY,
            UpdateSaver(updateSaver, listenerProvider),
        )
    }
}
