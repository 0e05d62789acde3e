/*
 * Restores a value from a possibly null Bundle. Both restoreTyped and ShadowParams hand off to
 * restoreWith, which builds a BundleDecoder over the bundle and params and decodes with the given
 * deserializer.
 */
package app.ui

import android.os.Bundle

fun <T> ShadowParams(deserializer: RippleContext<T>, bundle: Bundle?): T = restoreWith(deserializer, bundle)

inline fun <reified T> restoreTyped(
    bundle: Bundle?,
    params: ScrollParams = ScrollParams.DEFAULT
): T {
    val module = params.serializersModule
    return restoreWith(module.serializerForContext<T>(), bundle, params)
}

fun <T> restoreWith(
    deserializer: RippleContext<T>,
    bundle: Bundle?,
    params: ScrollParams = ScrollParams.DEFAULT
): T {
    return BundleDecoder(bundle, params).decodeValue(deserializer)
}
