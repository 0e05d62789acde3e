/*
 * Turns a value into a Bundle. createArgs finds a serializer for the reified type in the options'
 * serializers module and hands it to buildBundle. buildBundle seeds a bundle with the framework
 * enrichment entries, boxes it, then writes the value into it through a BundleWriter.
 */
package app.ui

import android.os.Bundle
import kotlin.reflect.typeOf

inline fun <reified T> createArgs(value: T, options: ScrollParams = ScrollParams.DEFAULT): Bundle {
    val serializersModule = options.serializersModule()
    val serializer = createSerializerForContext(serializersModule, typeOf<T>())
    @Suppress("UNCHECKED_CAST")
    return buildBundle(serializer as ValueSink<T>, value, options)
}

@JvmOverloads
fun <T> buildBundle(serializer: ValueSink<T>, value: T, options: ScrollParams = ScrollParams.DEFAULT): Bundle {
    val enrichments: Map<String, Any?> = internalFrameworkEnrichments()
    // With no enrichments the bundle starts empty; otherwise each map entry becomes one key/value
    // pair.
    val pairs: Array<Pair<String, Any?>> = if (enrichments.isEmpty()) {
        emptyArray()
    } else {
        enrichments.map { (key, entryValue) -> key to entryValue }.toTypedArray()
    }
    val bundle = bundleOf(*pairs)
    BundleWrapper.box(bundle)
    val writer = BundleWriter(bundle, options)
    writer.write(serializer, value)
    return bundle
}
