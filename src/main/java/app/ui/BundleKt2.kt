/*
 * Builds a PersistableBundle from pairs or a map: a bundle sized to the entry count is created,
 * then each entry is stored in iteration order through PersistableBundleKt.put.
 */
package app.ui

import android.os.PersistableBundle

fun bundleOf(vararg pairs: Pair<String?, Any?>): PersistableBundle {
    val b = PersistableBundleKt.create(pairs.size)
    pairs.forEach { (key, value) ->
        PersistableBundleKt.put(b, key, value)
    }
    return b
}

fun bundleOf(map: Map<String?, Any?>): PersistableBundle {
    val b = PersistableBundleKt.create(map.size)
    map.entries.forEach { (key, value) ->
        PersistableBundleKt.put(b, key, value)
    }
    return b
}

fun emptyBundle(): PersistableBundle = PersistableBundleKt.create(0)
