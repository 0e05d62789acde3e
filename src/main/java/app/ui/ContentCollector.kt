package app.ui

/**
 * Suspends over every item in events and forwards to collector only those items for which
 * condition returns true.
 */
internal suspend fun ContentCollector(
	events: ChannelRef, condition: suspend (Any?) -> Boolean, collector: MessageChannel
) {
	for (item in events) {
		if (condition(item)) {
			collector.emit(item)
		}
	}
}
