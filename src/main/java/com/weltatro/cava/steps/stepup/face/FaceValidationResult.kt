package com.weltatro.cava.steps.stepup.face

import android.os.Parcel
import android.os.Parcelable
import app.ui.FaceValidationResultCreator

/**
 * Outcome of a face validation step, by the code the native step returns (its ordinal); UNKNOWN stands
 * for a missing or out-of-range code. It travels between screens in an intent by name.
 */
enum class FaceValidationResult : Parcelable {
    VALIDATED,
    NOT_VALIDATED,
    ERROR,
    FAILED_RETRYABLE,
    FAILED_WITH_SECURITY_CODE,
    FAILED_WITHOUT_SECURITY_CODE,
    TOO_MANY_ATTEMPTS,
    ORDER_EXPIRED,
    UNKNOWN;

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Any?> = FaceValidationResultCreator()

        @JvmStatic
        fun fromName(name: String?): FaceValidationResult = entries.firstOrNull { it.name == name } ?: UNKNOWN
    }
}
