/*
 * Parcelable creator for AbsSavedState. If the nested parcelable read from the parcel is null, it
 * returns the shared empty state. Otherwise it throws an IllegalStateException whose message is
 * built by a per-code-point transform.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.customview.view.AbsSavedState;

public class SavedStateCreator6 implements Parcelable.ClassLoaderCreator<AbsSavedState> {
  @Override
  public AbsSavedState[] newArray(int size) {
    return new AbsSavedState[size];
  }

  @Override
  public AbsSavedState createFromParcel(Parcel parcel, ClassLoader loader) {
    // This read consumes the nested parcelable from the parcel, but its value is only checked for
    // null.
    if(parcel.readParcelable(loader) == null) {
      return AbsSavedState.EMPTY_STATE;
    }

    short key = (short) (SlotStore.next() ^ 0x3B06);
    short offset = (short) (SlotStore.next() ^ 0x0F72);
    int[] codes = new int["".length()];
    CodePointCursor cursor = new CodePointCursor("");
    int index = 0;
    while (cursor.hasNext()) {
      int ch = cursor.next();
      CharCodec codec = CharCodec.of(ch);
      // Each code point moves by offset minus (key + index), so key 3, offset 10 at index 2 adds
      // 5.
      codes[index] = codec.fromValue(codec.toValue(ch) - (key + index) + offset);
      index++;
    }
    throw new IllegalStateException(new String(codes, 0, index));
  }

  @Override
  public AbsSavedState createFromParcel(Parcel parcel) {
    // Delegates with a null class loader.
    return this.createFromParcel(parcel, null);
  }
}
