/*
 * Formats request times as text in the Context's locale. Each formatter picks a pattern and passes
 * it to formatDate. formatDate calls a method on the Context by reflection to get its Resources
 * and takes the first configured locale. It then formats with SimpleDateFormat, falling back to
 * Locale.US when that locale is null. formatTimestamp chooses between three patterns using request
 * flags 32 and 64. formatOverride and formatExpire return null when their condition does not hold.
 */
package app.ui

import android.content.Context
import android.content.res.Resources
import java.lang.reflect.InvocationTargetException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@ImmutableType
object DateFormatter {

    private fun formatDate(date: Date, pattern: String, context: Context): String {
        val classKey = (SeedGenerator2.key() xor 0x7433).toShort()
        val classCodes = IntArray("".length)
        val classCursor = CharCursor("")
        var classIndex = 0
        while (classCursor.hasNext()) {
            val ch = classCursor.next()
            val codec = CharCodec.forChar(ch)
            val code = codec.toCode(ch)
            val shift = classKey + classKey + classKey
            classCodes[classIndex] = codec.fromCode(shift + classIndex + code)
            classIndex++
        }
        // The class and method are looked up by name at runtime, so a bad name fails with
        // ClassNotFoundException or NoSuchMethodException when the code runs, not when it
        // compiles.
        val targetClass = Class.forName(String(classCodes, 0, classIndex))
        val method = targetClass.getMethod(
            StringDecoder.decodeIdentifier("", (SeedGenerator2.key() xor 0x28a7).toShort(), (SeedGenerator2.key() xor 0x362a).toShort())
        )
        // Rethrows the exception that the invoked method itself threw, so callers see it directly
        // rather than wrapped in InvocationTargetException.
        val methodResult = try {
            method.isAccessible = true
            method.invoke(context)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }
        // The cast throws ClassCastException if the method returns anything other than Resources.
        // Index 0 is the highest-priority locale in the configuration.
        val locale: Locale? = (methodResult as Resources).configuration.locales.get(0)
        return SimpleDateFormat(pattern, locale ?: Locale.US).format(date)
    }

    private fun formatTimestamp(request: NativeRequest, context: Context): String {
        val flag32 = request.hasFlag(32)
        val flag64 = request.hasFlag(64)
        // Both flags select the first pattern and flag 32 alone selects the second. Every other
        // case, including flag 64 alone, falls through to the third.
        val pattern = if (flag32 && flag64) {
            TextDecoder.decode("", (DeviceAuthStore.key() xor 0x2d65.inv()).toShort(), (DeviceAuthStore.key() xor 0xffffab7e.toInt()).toShort())
        } else if (flag32) {
            val key = (SeedSource2.key() xor 0x7eab).toShort()
            val codes = IntArray("".length)
            val cursor = CharCursor("")
            var index = 0
            while (cursor.hasNext()) {
                val ch = cursor.next()
                val codec = CharCodec.forChar(ch)
                val code = codec.toCode(ch)
                codes[index] = codec.fromCode(key + index + code)
                index++
            }
            String(codes, 0, index)
        } else {
            KeyedDecoder.decode("", (DeviceAuthStore.key() xor 0xffffa954.toInt()).toShort())
        }
        // The timestamp patterns are applied to timestampCalendar, whereas formatDateTime formats
        // calendar.
        return formatDate(request.timestampCalendar().time, pattern, context)
    }

    private fun formatDateTime(request: NativeRequest, context: Context): String {
        val date = request.calendar().time
        val mask = (KeySource.key() xor 0xffffcf0b.toInt()).toShort()
        val step = (KeySource.key() xor 0xffffd9c8.toInt()).toShort()
        val codes = IntArray("".length)
        val cursor = CharCursor("")
        var index = 0
        while (cursor.hasNext()) {
            val ch = cursor.next()
            val codec = CharCodec.forChar(ch)
            codes[index] = codec.fromCode(codec.toCode(ch) - ((index * step) xor mask.toInt()))
            index++
        }
        val pattern = String(codes, 0, index)
        return formatDate(date, pattern, context)
    }

    /**
     * Returns the looked-up property only when the request has an override, and null otherwise.
     */
    private fun formatOverride(request: NativeRequest): String? {
        return if (request.hasOverride()) {
            PropertyLoader.getProperty(StringDecoder.decodeText("", (SlotTable.key() xor 0xffff904a.toInt()).toShort(), (SlotTable.key() xor 0xffffa55f.toInt()).toShort()))
        } else {
            null
        }
    }

    private fun formatExpire(request: NativeRequest): String? {
        val baseTime = request.calendar()
        val tz = request.timeZoneId()
        // The calendar is formatted with the default pattern only when timeDistance is 60 or less.
        // A value of 61 or more gives null.
        return if (NativeRequest.timeDistance(baseTime, tz) <= 60) {
            DateHelper.format(baseTime, tz, DatePattern.DEFAULT)
        } else {
            null
        }
    }
}
