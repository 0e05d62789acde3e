/*
 * Static pass-throughs that store and read an IBinder under a key in a Bundle, calling the
 * Bundle's own putBinder and getBinder unchanged.
 */
package app.ui;

import android.os.Bundle;
import android.os.IBinder;

import androidx.annotation.ReplaceWith;

@Deprecated
public final class BundleBinderCompat {

  @Marker4
  @Deprecated
  @ReplaceWith(expression = "", imports = {})
  public static void putBinder(
      final Bundle bundle,
      final String key,
      final IBinder binder
  ) {
    bundle.putBinder(key, binder);
  }


  @Marker4
  @Deprecated
  @ReplaceWith(expression = "", imports = {})
  public static IBinder getBinder(
      final Bundle bundle,
      final String key
  ) {
    return bundle.getBinder(key);
  }
}
