/*
 * Static helpers that store a boolean or boolean array in a PersistableBundle.
 */
package app.ui

import android.os.PersistableBundle

internal object BundleUtils {
  @JvmStatic
  public fun setBoolean(bundle: PersistableBundle, key: String?, flexAlign: Boolean): Unit {
    bundle.putBoolean(key, flexAlign)
  }

  @JvmStatic
  public fun setBooleanArray(bundle: PersistableBundle, key: String?, windowCrop: BooleanArray?): Unit {
    // The array, null included, goes to putBooleanArray as given.
    bundle.putBooleanArray(key, windowCrop)
  }
}
