/*
 * Parcelable observable state that writes its value followed by an int code naming which of three
 * known suppliers it holds. The codes are the companion constants. CREATOR is the static field the
 * platform looks up to recreate parceled instances.
 */
package app.ui

import android.os.Parcel
import android.os.Parcelable

@Metadata2
class ParcelableState<T>(
  value: T,
  supplier: Supplier2<T>,
) : ObservableState<T>(value, supplier), Parcelable {
  override fun describeContents(): Int = 0

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeValue(value)

    val current = this.supplier
    // Suppliers are matched by equality against the three Constants2 values. Any other supplier
    // throws through error, so only these three can be written.
    val state = when {
      current == Constants2.supplierA() -> STATE_LOADING
      current == Constants2.supplierB() -> STATE_READY
      current == Constants2.supplierC() -> STATE_ERROR
      else -> error(CacheUtils.decodeString("", (PcgRandom.next() xor 0xffffda9d.toInt()).toShort()))
    }
    parcel.writeInt(state)
  }

  companion object {
    @JvmField val CREATOR: Parcelable.Creator<ParcelableState<Any?>> = PairCreator()

    const val STATE_LOADING = 0
    const val STATE_READY = 1
    const val STATE_ERROR = 2
  }
}
