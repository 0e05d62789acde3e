/*
 * Registry contract for adding and removing nullable UpdateInfo consumer callbacks.
 */
package app.ui

interface SubscriberRegistry {
	fun removeCallback(
		callback: Consumer2<UpdateInfo>?,
	)
	fun addCallback(
		callback: Consumer2<UpdateInfo>?,
	)
}
