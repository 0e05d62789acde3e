package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

public class ParcelableCompat {
  
  public static Parcelable.Creator<?> readCreator(Parcel parcel, ClassLoader loader) {
    return parcel.readParcelableCreator(loader);
  }  
}
