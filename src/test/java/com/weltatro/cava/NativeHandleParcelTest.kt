/*
 * Writes NativeObject, NativePtr and FaceValidationResult into Parcels and reads them back with
 * their CREATORs. A Parcel is read by position, so each read must follow the write order, and
 * setDataPosition(0) rewinds before reading. NativePtr's layout is pinned by writing the read-back
 * copy again and reading two raw longs. They come back in constructor order: 42, then 0x55.
 */
package com.weltatro.cava

import android.os.Parcel
import com.weltatro.cava.steps.stepup.face.FaceValidationResult
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import android.app.Application

/** Native handles cross process and screen boundaries in parcels; they must come back as they went. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NativeHandleParcelTest {
    @Test
    fun nativeObjectAndNativePtrSurviveAParcel() {
        val obj = NativeObject(0x1234_5678_9abcL, 77L)
        // released is set to retained so the round trip shows that the state field is written too,
        // not only the two longs.
        obj.released = NativeObject.STATE_RETAINED
        val ptr = NativePtr(42L, 0x55L)
        val parcel = Parcel.obtain()
        obj.writeToParcel(parcel, 0)
        ptr.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        // Reads follow the write order: the NativeObject first, then the NativePtr.
        val objBack = NativeObject.CREATOR.createFromParcel(parcel)
        val ptrBack = NativePtr.CREATOR.createFromParcel(parcel)
        parcel.recycle()

        // A describeContents of 0 means the written data holds no file descriptors.
        assertEquals(0, obj.describeContents())
        assertEquals(0x1234_5678_9abcL, objBack.nativeThis)
        assertEquals(77L, objBack.nativeTypeHash)
        assertEquals(NativeObject.STATE_RETAINED, objBack.released)
        val again = Parcel.obtain()
        ptrBack.writeToParcel(again, 0)
        again.setDataPosition(0)
        assertEquals(42L, again.readLong())
        assertEquals(0x55L, again.readLong())
        again.recycle()
    }

    /** The face result goes to the result screen in an intent; it must come back as the same entry. */
    @Test
    fun faceResultSurvivesAParcel() {
        val parcel = Parcel.obtain()
        FaceValidationResult.TOO_MANY_ATTEMPTS.writeToParcel(parcel, 0)
        // A name that matches no entry is written after the real one. The second read must map it
        // to UNKNOWN.
        parcel.writeString("NO_SUCH_RESULT")
        parcel.setDataPosition(0)
        assertEquals(FaceValidationResult.TOO_MANY_ATTEMPTS, FaceValidationResult.CREATOR.createFromParcel(parcel))
        assertEquals(FaceValidationResult.UNKNOWN, FaceValidationResult.CREATOR.createFromParcel(parcel))
        parcel.recycle()
    }
}
