/*
 * Wraps the device's density bucket, read through DeviceApiGate, in a Length value.
 */
package app.ui

import android.content.Context

internal object DensityBucketFactory {
    fun create(context: Context): Length = Length(DeviceApiGate.densityBucket(context))
}
