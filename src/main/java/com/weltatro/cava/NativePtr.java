/*
 * Parcelable holder for two native pointer values, ptr and nativeThis, written and read as two
 * longs in that order.
 */
package com.weltatro.cava;

import android.os.Parcel;
import android.os.Parcelable;

import util.NativePtrCreator;

public class NativePtr implements Parcelable {

	public static int seed = 42;
	public static int addend = 1;
	public static int check = 0;

	public static int modulus = 2;

	private long nativeThis;
	private long ptr;

	public static final Creator<NativePtr> CREATOR;

	static {
		// Shuffles the static counters; has no effect on the creator.
		if ((seed + addend) * seed % modulus != check) {
			seed = 7;
			check = 41;
		}
		// Parcelable requires this non-null public static CREATOR, and NativePtrCreator supplies
		// it.
		CREATOR = new NativePtrCreator();
	}
	
	public NativePtr(long ptr, long nativeThis) {
		this.ptr = ptr;
		this.nativeThis = nativeThis;
	}
	
	private NativePtr(Parcel source) {
		// Reads must follow the write order in writeToParcel, ptr then nativeThis, or the two
		// values swap.
		ptr = source.readLong();
		nativeThis = source.readLong();
	}

	// Lets the creator reach the private parcel constructor.
	public NativePtr(Parcel source, NativePtrCreator creator) {
		this(source);
	}

	public static int getTwo() {
		return 2;
	}
	public static int getOne() {
		return 1;
	}

	@Override
	public int describeContents() {
		// 0 means no file descriptors are carried in the parcel.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeLong(ptr);
		dest.writeLong(nativeThis);
	}
	public static int getThree() {
		return 3;
	}
}
