/*
 * The identity saver returns values unchanged in both directions, and autoSaver reuses that single
 * instance for any type through an unchecked cast.
 */
package app.ui

public val saver: ObjectConverter<Any, Any> = createSaver(save = { _, value -> value }, restore = { it })

public fun <T> autoSaver(): ObjectConverter<T, Any> {
    @Suppress("UNCHECKED_CAST")
    return saver as ObjectConverter<T, Any>
}

public fun <Original, Saveable> createSaver(save: Function2<Matcher2,  in Original,  out Saveable>, restore: Function1<  in Saveable, Original>): ObjectConverter<Original, Saveable> = TwoWayTransform(save, restore)
