/*
 * Builds a SavedStateHandle2 from the extras bundle, or from the saved state when extras is null;
 * if both are null it returns an empty handle.
 */
package app.ui

import android.os.Bundle

public object BundleParser {
    @JvmStatic
    public fun parse(extras: Bundle?, savedInstanceState: Bundle?): SavedStateHandle2 {
        val bundle: Bundle? = extras ?: savedInstanceState
        if (bundle == null) return SavedStateHandle2()
        val loader: ClassLoader = SavedStateHandle2::class.java.classLoader!!
        // The class loader is set before the bundle is read so that Parcelable values of app
        // classes can be unmarshalled.
        bundle.classLoader = loader
        val args: Map<String, Any?> = BundleReader.toMap(BundleReader.read(bundle))
        return SavedStateHandle2(args)
    }

    public fun isSeedNull(v: Any?): Boolean = BundleCheck.isNull(v)
}
