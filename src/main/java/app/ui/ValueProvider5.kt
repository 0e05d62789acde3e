package app.ui

/**
 * Provides a value read from [ActivityMessageHandler3].
 */
class ValueProvider5 {
	fun resolve(): Int = ActivityMessageHandler3.currentValue()
}
