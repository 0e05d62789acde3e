/*
 * Version-branching helpers for reading typed values from an android.os.Parcel. From API 34, or 33
 * for readSerializable, each method hands off to ParcelCompatApi34 with the expected class. On
 * older releases it calls the untyped Parcel method, and most methods then ignore the class
 * argument. readTypedArray and readParcelable instead check the type themselves and throw
 * BadParcelableException on a mismatch. Below API 29 booleans are written as int 1 or 0, and
 * readBoolean treats any non-zero int as true.
 */
package app.ui;

import static android.os.Build.VERSION.SDK_INT;

import android.os.BadParcelableException;
import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.Serializable;
import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Helper for accessing features in {@link Parcel}. */
public final class ParcelSupport {

  /**
   * Reads one int, so writes from either branch of writeBoolean must occupy one int slot for reads
   * to stay aligned.
   */
  public static boolean readBoolean(@NonNull Parcel parcel) {
    return parcel.readInt() != 0;
  }

  public static void writeBoolean(@NonNull Parcel parcel, boolean value) {
    // Q is API 29; older releases have no native boolean write, so the value is stored as an int.
    if (SDK_INT >= Build.VERSION_CODES.Q) {
      ParcelShims.writeBoolean(parcel, value);
    } else {
      parcel.writeInt(value ? 1 : 0);
    }
  }

  /** Reads an array of Parcelables and casts each element to the given class. */
  @Deprecated
  @Nullable
  public static <T> T[] readTypedArray(
      @NonNull Parcel parcel,
      @Nullable ClassLoader loader,
      @NonNull Class<T> clazz) {
    // On API 34 and above the element type check is left to ParcelCompatApi34.
    if (SDK_INT >= 34) {
      return ParcelCompatApi34.readParcelableArray(parcel, loader, clazz);
    } else {
      Parcelable[] p = parcel.readParcelableArray(loader);
      // This is true when clazz is Parcelable itself or a supertype such as Object; then the raw
      // array already satisfies T[] and is returned without copying.
      if (clazz.isAssignableFrom(Parcelable.class)) {
        return (T[]) p;
      }
      // Array.newInstance creates an array whose runtime component type is clazz, so callers
      // receive a real T[] rather than an Object[] that would fail when assigned.
      T[] typed = (T[]) Array.newInstance(clazz, p.length);
      for (int i = 0; i < p.length; ++i) {
        try {
          // clazz.cast accepts null elements and throws only for a non-null element of the wrong
          // type. That failure is rethrown as BadParcelableException whose message includes the
          // element index i and the expected class name.
          typed[i] = clazz.cast(p[i]);
        } catch (ClassCastException e) {
          throw new BadParcelableException(
              IndexMessages.build(
                      i,
                      KeyedDecoder.decode("", (short) (ShortSeed.seedValue() ^ 0xc73)),
                      ShiftDecoder.decode("", (short) (MaskSource.seedValue() ^ 0xffff8268)))
                  .append(clazz.getName())
                  .append(OffsetDecoder.decode("", (short) (NoiseSource.seedValue() ^ 0x8e0)))
                  .toString());
        }
      }
      return typed;
    }
  }

  /** Reads a Parcelable and checks that it is an instance of the given class. */
  @Nullable
  @SuppressWarnings("deprecation")
  public static <T extends Parcelable> T readParcelable(
      @NonNull Parcel parcel,
      @Nullable ClassLoader loader,
      @NonNull Class<T> clazz) {
    // On API 34 and above the instance check is delegated, and the manual check below is skipped.
    if (SDK_INT >= 34) {
      return ParcelCompatApi34.readParcelable(parcel, loader, clazz);
    }

    Parcelable derivedClass = parcel.readParcelable(loader);
    // A null read passes through and is returned as null; only a non-null value of the wrong class
    // is rejected.
    if (derivedClass != null && !clazz.isInstance(derivedClass)) {
      // Each of the three message pieces is decoded from its own literal using a different
      // seed-derived shift. The pieces surround the actual runtime class and the expected class
      // name.
      short prefixKey = (short) (SeedSource.seedValue() ^ 0xffffd229);
      int[] prefixCodes = new int["".length()];
      CodePointReader prefixReader = new CodePointReader("");
      int prefixLength = 0;
      while (prefixReader.hasNext()) {
        int codePoint = prefixReader.nextCodePoint();
        CharCodec codec = CharCodec.forChar(codePoint);
        prefixCodes[prefixLength] =
            codec.fromIndex(codec.toIndex(codePoint) - (prefixKey + prefixKey + prefixKey + prefixLength));
        prefixLength++;
      }
      StringBuilder message =
          new StringBuilder(new String(prefixCodes, 0, prefixLength)).append(derivedClass.getClass());

      short middleBase = (short) (ShortSeed.seedValue() ^ 0x6953);
      short middleStep = (short) (ShortSeed.seedValue() ^ 0x46f2);
      int[] middleCodes = new int["".length()];
      CodePointReader middleReader = new CodePointReader("");
      int middleLength = 0;
      while (middleReader.hasNext()) {
        int codePoint = middleReader.nextCodePoint();
        CharCodec codec = CharCodec.forChar(codePoint);
        middleCodes[middleLength] =
            codec.fromIndex(codec.toIndex(codePoint) - (middleLength * middleStep ^ middleBase));
        middleLength++;
      }
      message.append(new String(middleCodes, 0, middleLength)).append(clazz.getName());

      short suffixBase = (short) (NoiseSource.seedValue() ^ 0x7177);
      short suffixOffset = (short) (NoiseSource.seedValue() ^ 0x5066);
      int[] suffixCodes = new int["".length()];
      CodePointReader suffixReader = new CodePointReader("");
      int suffixLength = 0;
      while (suffixReader.hasNext()) {
        int codePoint = suffixReader.nextCodePoint();
        CharCodec codec = CharCodec.forChar(codePoint);
        suffixCodes[suffixLength] =
            codec.fromIndex(codec.toIndex(codePoint) - (suffixBase + suffixLength) + suffixOffset);
        suffixLength++;
      }
      throw new BadParcelableException(
          message.append(new String(suffixCodes, 0, suffixLength)).toString());
    }
    // The isInstance check above guarantees that any non-null value here is a T; the unchecked
    // cast erases to Parcelable.
    return (T) derivedClass;
  }

  /** Reads an array of Parcelables from a Parcel. */
  @NonNull
  @SuppressWarnings("deprecation")
  public static <T> Parcelable[] readParcelableArray(
      @NonNull Parcel parcel, @Nullable ClassLoader loader, @NonNull Class<T> clazz) {
    if (SDK_INT >= 34) {
      return (Parcelable[]) ParcelCompatApi34.readParcelableArray(parcel, loader, clazz);
    }

    // Below API 34 clazz is unused and the elements are not type-checked.
    return parcel.readParcelableArray(loader);
  }

  /** Reads a typed list from a Parcel into the given list. */
  @NonNull
  public static <T> List<T> readTypedList(
      @NonNull Parcel parcel,
      @NonNull List<T> list,
      @Nullable ClassLoader loader,
      @NonNull Class<T> clazz) {
    if (SDK_INT >= 34) {
      return ParcelCompatApi34.readTypedList(parcel, list, loader, clazz);
    }

    // Below API 34 the read goes through ParcelShims.readList and clazz is not used.
    return ParcelShims.readList(parcel, list, loader);
  }

  /** Reads a Parcelable.Creator instance from a Parcel and casts it to the given type. */
  @NonNull
  @SuppressWarnings("unchecked")
  public static <T> Parcelable.Creator<T> readCreator(
      @NonNull Parcel parcel,
      @Nullable ClassLoader loader,
      @NonNull Class<T> clazz) {
    if (SDK_INT >= 34) {
      return ParcelCompatApi34.readCreator(parcel, loader, clazz);
    }

    // The unchecked cast is not verified at runtime, so a creator of another type surfaces only
    // when the caller uses what it creates.
    return (Parcelable.Creator<T>) CreatorReader.readCreator(parcel, loader);
  }

  /** Reads an `ArrayList` from a Parcel. */
  @NonNull
  @SuppressWarnings("deprecation")
  public static <T> ArrayList<T> readArrayList(
      @NonNull Parcel parcel,
      @Nullable ClassLoader loader,
      @NonNull Class<? extends T> clazz) {
    if (SDK_INT >= 34) {
      return ParcelCompatApi34.readArrayList(parcel, loader, clazz);
    }

    // Below API 34 the list elements are not checked against clazz.
    return parcel.readArrayList(loader);
  }

  /** Reads a list from a Parcel into the given list. */
  public static <T> void readList(
      @NonNull Parcel parcel,
      @NonNull List<? super T> list,
      @Nullable ClassLoader loader,
      @NonNull Class<T> clazz) {
    if (SDK_INT >= 34) {
      ParcelCompatApi34.readList(parcel, list, loader, clazz);
      return;
    }

    // Entries are appended to the caller's list and are not checked against clazz.
    parcel.readList(list, loader);
  }

  /** Reads a `HashMap` from a Parcel. */
  @NonNull
  @SuppressWarnings("deprecation")
  public static <K, V> HashMap<K, V> readHashMap(
      @NonNull Parcel parcel,
      @Nullable ClassLoader loader,
      @NonNull Class<? extends K> keyClazz,
      @NonNull Class<? extends V> valueClazz) {
    if (SDK_INT >= 34) {
      return ParcelCompatApi34.readHashMap(parcel, loader, keyClazz, valueClazz);
    }

    // Below API 34 neither the keys nor the values are checked against keyClazz or valueClazz.
    return parcel.readHashMap(loader);
  }

  /** Reads entries from a Parcel into the given map. */
  public static <K, V> void readMap(
      @NonNull Parcel parcel,
      @NonNull Map<? super K, ? super V> map,
      @Nullable ClassLoader loader,
      @NonNull Class<K> keyClazz,
      @NonNull Class<V> valueClazz) {
    if (SDK_INT >= 34) {
      ParcelCompatApi34.readMap(parcel, map, loader, keyClazz, valueClazz);
      return;
    }

    // Entries go into the caller's map unchecked below API 34.
    parcel.readMap(map, loader);
  }

  /** Reads a `SparseArray` from a `Parcel`. */
  @NonNull
  public static <T> SparseArray<T> readSparseArray(
      @NonNull Parcel parcel,
      @Nullable ClassLoader loader,
      @NonNull Class<? extends T> clazz) {
    if (SDK_INT >= 34) {
      return ParcelCompatApi34.readSparseArray(parcel, loader, clazz);
    }

    // Below API 34 the element types are not checked.
    return parcel.readSparseArray(loader);
  }

  /** Reads a Serializable from a Parcel as the specified type. */
  @Nullable
  @SuppressWarnings("deprecation")
  public static <T extends Serializable> T readSerializable(
      @NonNull Parcel parcel,
      @Nullable ClassLoader loader,
      @NonNull Class<T> clazz) {
    // The threshold here is 33, not 34 as in the other methods, so API 33 also takes the typed
    // path.
    if (SDK_INT >= 33) {
      return ParcelCompatApi34.readSerializable(parcel, loader, clazz);
    }

    // The cast to T erases to Serializable, so no class check happens here; a wrong type fails
    // later, where the caller uses the value as T.
    return (T) parcel.readSerializable();
  }

  /** Reads an array of objects from a parcel. */
  @NonNull
  @SuppressWarnings({"deprecation", "unchecked"})
  public static <T> Object[] readObjectArray(
      @NonNull Parcel parcel,
      @Nullable ClassLoader loader,
      @NonNull Class<T> clazz) {
    if (SDK_INT >= 34) {
      return ParcelCompatApi34.readObjectArray(parcel, loader, clazz);
    } else {
      // Below API 34 clazz is ignored and the array is read with the loader alone.
      return parcel.readArray(loader);
    }
  }
}
