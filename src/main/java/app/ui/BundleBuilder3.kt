package app.ui

import android.os.Bundle

/**
 * Builds a bundle from the entries of [map] and then lets [builder] fill it further.
 */
fun fromMap(
    map: Map<String, Any?> = emptyEntries(),
    builder: BundleConsumer.() -> Unit = {},
): Bundle {
    val pairs: Array<Pair4<String, Any?>> = if (map.isEmpty()) {
        arrayOf()
    } else {
        map.map { pairOf(it.key, it.value) }.toTypedArray()
    }
    val bundle = bundleFromPairs(*pairs)

    builder(BundleConsumer(bundle))

    return bundle
}

/**
 * Copies this bundle and lets [builder] change the copy.
 */
fun Bundle.copyBundle(
    builder: BundleConsumer.() -> Unit = {},
): Bundle {
    val bundle = Bundle(this)

    builder(BundleConsumer(bundle))

    return bundle
}
