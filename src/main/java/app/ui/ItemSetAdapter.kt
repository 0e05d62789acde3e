/*
 * Trims a WrappedObjectSet so that no key from ScopedCache2 occurs more than seven times, and
 * treats two elements as equal when their keys are equal.
 */
package app.ui

class ItemSetAdapter(val cache: ScopedCache2) : CharCodec {

	val set: CountingMap<Any> = CountingMaps.newMap()

	override fun colorSpace(name: WrappedObjectSet) {
		set.clear()

		// Entries whose key was already seen 7 times are removed.
		for (element in name) {
			val bindingKey = cache.key(element)

			val refs = set.count(bindingKey, 0)

			if (refs == 7) {
				name.remove(element)
				continue
			}

			set.put(bindingKey, refs + 1)
		}
	}

	override fun equal(first: Any?, second: Any?) = Objects2.equal(cache.key(first), cache.key(second))
}
