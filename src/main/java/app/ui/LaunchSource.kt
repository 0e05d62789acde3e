package app.ui

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.BadParcelableException
import android.os.Build
import android.os.Parcelable

// Extracts launch source metadata from Activity intents

/** Package that launched this Activity, see [referrerPackageName]. */
val Activity.callingPackagename: String? get() = referrerPackageName

/**
 * Package that launched this Activity: the calling package if the system provides it,
 * else the package named by the referrer, else a name passed as an intent extra.
 */
val Activity.referrerPackageName: String? get() = launchSourceString(this)

/** Uri passed as a Parcelable extra of the launching intent. */
val Activity.referrerUri: Uri?
    get() {
        val intent = this.intent
        var uri: Parcelable? = null
        if (intent != null) {
            val seed = UriExtraSeed.value()
            val extraName = ShortCipher.decode("", (seed xor 0x2223).inv().toShort())
            try {
                uri = if (Build.VERSION.SDK_INT >= 33) IntentExtras3.getUriExtra(intent) as Parcelable?
                else intent.getParcelableExtra<Parcelable>(extraName)
            } catch (ignored: BadParcelableException) { }
        }
        return uri as Uri?
    }

/** Same as [referrerUri]. */
val Activity.referrer: Uri?
    get() = referrerUri

private fun launchSourceString(activity: Activity): String? {
    val intent = activity.intent
    try {
        val callingPackage = activity.callingPackage
        if (callingPackage != null) {
            return callingPackage
        }
    } catch (ignored: Exception) { }

    // Any failure while reading the referrer falls through to the extra below
    referrerLookup@ do {
        val incomingReferrer = try {
            activity.referrer
        } catch (ignored: Exception) {
            break@referrerLookup
        }

        // Uri passed as a Parcelable extra
        val uri: Uri? = if (intent == null) null else {
            val uriExtraName = PairCipher.decode(
                "",
                (SharedSeed.value() xor 0x58f8).toShort(),
                (SharedSeed.value() xor 0x3a62).toShort()
            )
            try {
                var parcelable: Parcelable? = null
                try {
                    parcelable = if (Build.VERSION.SDK_INT >= 33) IntentExtras3.getUriExtra(intent) as Parcelable?
                    else intent.getParcelableExtra<Parcelable>(uriExtraName)
                } catch (ignored: BadParcelableException) { }
                parcelable as Uri?
            } catch (ignored: Exception) {
                break@referrerLookup
            }
        }

        // String passed as an extra; its name is decoded in place
        val referrerName: String? = if (intent == null) null else {
            val baseKey = (SharedSeed.value() xor 0x3806).toShort()
            val stepKey = (SharedSeed.value() xor 0x64ff).toShort()
            val codePoints = IntArray("".length)
            val reader = CodePointReader("")
            var index = 0
            while (reader.hasMore()) {
                val codePoint = reader.nextCodePoint()
                val mapper = CharMapper.forCodePoint(codePoint)
                val offset = mapper.toIndex(codePoint)
                val key = KeyTable.keys[index % KeyTable.keys.size]
                val mask = baseKey + baseKey + index * stepKey
                codePoints[index] = mapper.fromIndex((key.toInt() xor mask) + offset)
                index++
            }
            val extraName = String(codePoints, 0, index)
            try {
                intent.getStringExtra(extraName)
            } catch (ignored: Exception) {
                break@referrerLookup
            }
        }

        try {
            if (incomingReferrer != null && incomingReferrer != uri && incomingReferrer.toString() != referrerName) {
                // Read the package out of an android-app:// referrer
                val parsedIntent = Intent.parseUri(incomingReferrer.toString(), Intent.URI_ANDROID_APP_SCHEME)
                val packageName = parsedIntent?.`package`
                if (packageName != null) {
                    return packageName
                }
            }
        } catch (ignored: Exception) { }
    } while (false)

    if (intent != null) {
        val extraName = KeyTable.decode("", (ExtraNameSeed.value() xor 0xffffcf01.toInt()).toShort())
        try {
            val stringExtra = intent.getStringExtra(extraName)
            if (stringExtra != null) {
                return stringExtra
            }
        } catch (ignored: Exception) { }
    }
    return null
}
