package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

public class ParcelableCompat {
  
  /** The result extra [key] of a screen's start intent, as its own type (Android 13's form). */
  public static Object getParcelableExtra(android.content.Intent intent, String key, Class<? extends Parcelable> type) {
    return intent.getParcelableExtra(key, type);
  }

  public static Parcelable.Creator<?> readCreator(Parcel parcel, ClassLoader loader) {
    return parcel.readParcelableCreator(loader);
  }  
}
