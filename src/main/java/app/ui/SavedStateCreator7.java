/*
 * Rebuilds ViewPager.SavedState instances from a Parcel. The one-argument form passes a null class
 * loader; newArray only allocates an empty array of the requested size.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.viewpager.widget.ViewPager;

public final class SavedStateCreator7 implements Parcelable.ClassLoaderCreator<ViewPager.SavedState> {

   @Override
   public ViewPager.SavedState[] newArray(int size) {
      return new ViewPager.SavedState[size];
   }

   @Override
   public ViewPager.SavedState createFromParcel(Parcel parcel, ClassLoader loader) {
      return new ViewPager.SavedState(parcel, loader);
   }

   @Override
   public ViewPager.SavedState createFromParcel(Parcel parcel) {
      return new ViewPager.SavedState(parcel, null);
   }
}
