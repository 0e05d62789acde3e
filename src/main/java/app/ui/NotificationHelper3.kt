/*
 * Checks a title and body against length limits and a regular expression built at runtime, then
 * builds and posts a notification with auto-cancel, big-text style, the default notification sound
 * and a combined ticker. The pattern is built once when the object initializes, so every later
 * call shares it. showNotification gets both the channel id and the notification manager by
 * reflection on the given Context, first assembling each class and method name with a loop that
 * shifts code points. Each notification takes its id from a shared atomic counter, so two
 * concurrent calls do not get the same id.
 */
package app.ui

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.media.RingtoneManager
import android.net.Uri
import java.lang.reflect.InvocationTargetException
import java.util.concurrent.atomic.AtomicInteger
import java.util.regex.Pattern
import kotlin.jvm.JvmStatic

object NotificationHelper3 {

    const val VERSION_CODE = 8

    /**
     * Both limits are inclusive and are measured in UTF-16 chars via String.length, so a 64-char
     * title passes and a 65-char title fails.
     */
    const val TITLE_MAX_LENGTH = 64
    const val BODY_MAX_LENGTH = 1024

    /**
     * The counter starts at 0 and incrementAndGet runs before each post, so the first notification
     * gets id 1.
     */
    @JvmField
    val notificationIds = AtomicInteger(0)

    // Pattern every title and body must match; the expression is decoded at runtime.
    @JvmField
    val TEXT_PATTERN: Pattern

    init {
        // Converting to Short and back to Int keeps only the low 16 bits with the sign extended,
        // so the key lies in -32768..32767.
        val key = (KeySource1.value() xor 0xffffe87c.toInt()).toShort().toInt()
        // The buffer is sized by the source's char count, and a string never has more code points
        // than chars, so index stays in bounds; String(chars, 0, index) then reads only the filled
        // slots.
        val chars = IntArray("".length)
        val cursor = StringCursor("")
        var index = 0
        while (cursor.hasNext()) {
            val codePoint = cursor.nextCodePoint()
            val codec = CharCodec.of(codePoint)
            // The shift is three times the key plus the position, so the same character at
            // different positions maps to different values; at index 2 the shift is 3*key+2.
            chars[index] = codec.charFor(codec.valueOf(codePoint) + key + key + key + index)
            index++
        }
        TEXT_PATTERN = Pattern.compile(String(chars, 0, index))
    }

    /**
     * All four conditions must hold, and && stops at a null title before the matcher is reached;
     * the pattern is tested before the length checks.
     */
    private fun isValidTitle(title: String?): Boolean {
        return title != null &&
           TEXT_PATTERN.matcher(title).matches() &&
           title.isNotEmpty() &&
           title.length <= TITLE_MAX_LENGTH
    }

    /**
     * Uses the same rules as titles, but allows up to 1024 chars.
     */
    private fun isValidBody(body: String?): Boolean {
        return body != null &&
           TEXT_PATTERN.matcher(body).matches() &&
           body.isNotEmpty() &&
           body.length <= BODY_MAX_LENGTH
    }

    @Suppress("DEPRECATION")
    @JvmStatic
    fun showNotification(context: Context, title: String?, body: String?) {
        // Bad input returns here, so nothing is posted and no reflection runs.
        if (!isValidTitle(title) || !isValidBody(body)) {
            // Ignore empty, invalid, or excessively long inputs.
            return
        }

        val sound: Uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        // The Notification.Builder(Context) constructor is deprecated, which is why the
        // suppression is there; the ticker is the title, the string from TextDecoder.decode, then
        // the body.
        val builder: Notification.Builder = Notification.Builder(context)
            .setSmallIcon(CachedIntegers.SMALL_ICON)
            .setAutoCancel(true)
            .setContentText(body)
            .setStyle(Notification.BigTextStyle().bigText(body))
            .setContentTitle(title)
            .setTicker(
                title + TextDecoder.decode(
                    "\u000C",
                    (KeySource3.value() xor 0xffff8cba.toInt()).toShort(),
                    (KeySource3.value() xor 0x205e).inv().toShort()
                ) + body
            )
            .setSound(sound)

        // The channel id is looked up through reflection; class and method names are decoded at runtime.
        val channelResId = ChannelIds.DEFAULT_CHANNEL_ID
        val ownerKey = (KeySource4.value() xor 0xffff95a3.toInt()).toShort().toInt()
        val ownerOffset = (KeySource4.value() xor 0xffffc624.toInt()).toShort().toInt()
        val ownerChars = IntArray("".length)
        val ownerCursor = StringCursor("")
        var ownerIndex = 0
        while (ownerCursor.hasNext()) {
            val codePoint = ownerCursor.nextCodePoint()
            val codec = CharCodec.of(codePoint)
            // Each code point moves down by the key plus its position, then down again by the
            // offset.
            ownerChars[ownerIndex] = codec.charFor(codec.valueOf(codePoint) - (ownerKey + ownerIndex) - ownerOffset)
            ownerIndex++
        }
        // If no class has this name, Class.forName throws ClassNotFoundException, which propagates
        // out of showNotification.
        val channelOwner = Class.forName(String(ownerChars, 0, ownerIndex))

        val nameKey = (KeySource2.value() xor 0x4cb2).toShort().toInt()
        val nameChars = IntArray("".length)
        val nameCursor = StringCursor("")
        var nameIndex = 0
        while (nameCursor.hasNext()) {
            val codePoint = nameCursor.nextCodePoint()
            val codec = CharCodec.of(codePoint)
            nameChars[nameIndex] = codec.charFor(nameKey + nameIndex + codec.valueOf(codePoint))
            nameIndex++
        }
        // getMethod finds only public methods, and this one must take a single primitive int;
        // otherwise NoSuchMethodException propagates.
        val channelMethod = channelOwner.getMethod(String(nameChars, 0, nameIndex), Int::class.javaPrimitiveType)
        val channelId: Any? = try {
            channelMethod.isAccessible = true
            // The method is called with the context as receiver; the catch rethrows the underlying
            // cause, so callers see the original exception rather than the reflection wrapper.
            channelMethod.invoke(context, channelResId)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }

        builder.setChannelId(channelId as String?)
            .setColor(AppContextCompat.getColor(context, ResourceIds34.NOTIFICATION_COLOR))

        // The notification manager is fetched through reflection as well.
        val serviceKey = (KeySource5.value() xor 0x2233).toShort().toInt()
        val serviceChars = IntArray("".length)
        val serviceCursor = StringCursor("")
        var serviceIndex = 0
        while (serviceCursor.hasNext()) {
            val codePoint = serviceCursor.nextCodePoint()
            val codec = CharCodec.of(codePoint)
            // This loop shifts by three times the key plus the position, the same shape as the
            // pattern loop but subtracted.
            serviceChars[serviceIndex] = codec.charFor(codec.valueOf(codePoint) - (serviceKey + serviceKey + serviceKey + serviceIndex))
            serviceIndex++
        }
        val serviceName = String(serviceChars, 0, serviceIndex)

        val contextKey = (KeySource5.value() xor 0x6761).toShort().toInt()
        val contextStep = (KeySource5.value() xor 0x37a5).toShort().toInt()
        val contextChars = IntArray("".length)
        val contextCursor = StringCursor("")
        var contextIndex = 0
        while (contextCursor.hasNext()) {
            val codePoint = contextCursor.nextCodePoint()
            val codec = CharCodec.of(codePoint)
            // The shift is the position times the step, XORed with the key; for step 2, key 5 and
            // index 3 that is 6 xor 5 = 3.
            contextChars[contextIndex] = codec.charFor(codec.valueOf(codePoint) - ((contextIndex * contextStep) xor contextKey))
            contextIndex++
        }
        val serviceOwner = Class.forName(String(contextChars, 0, contextIndex))
        // This single slot is filled at the assignment below before the getter lookup uses it.
        val serviceParamTypes = arrayOfNulls<Class<*>>(1)

        val paramKey = (KeySource3.value() xor 0xffff8956.toInt()).toShort().toInt()
        val paramOffset = (KeySource3.value() xor 0x12dd).inv().toShort().toInt()
        val paramChars = IntArray("".length)
        val paramCursor = StringCursor("")
        var paramIndex = 0
        while (paramCursor.hasNext()) {
            val codePoint = paramCursor.nextCodePoint()
            val codec = CharCodec.of(codePoint)
            // Subtracts the key plus the position and then adds the offset back.
            paramChars[paramIndex] = codec.charFor(codec.valueOf(codePoint) - (paramKey + paramIndex) + paramOffset)
            paramIndex++
        }
        serviceParamTypes[0] = Class.forName(String(paramChars, 0, paramIndex))

        val getterKey = (KeySource1.value() xor 0x2cb3).inv().toShort().toInt()
        val getterChars = IntArray("".length)
        val getterCursor = StringCursor("")
        var getterIndex = 0
        while (getterCursor.hasNext()) {
            val codePoint = getterCursor.nextCodePoint()
            val codec = CharCodec.of(codePoint)
            getterChars[getterIndex] = codec.charFor(codec.valueOf(codePoint) - (getterKey + getterIndex))
            getterIndex++
        }
        val serviceGetter = serviceOwner.getMethod(String(getterChars, 0, getterIndex), *serviceParamTypes)
        val service: Any? = try {
            serviceGetter.isAccessible = true
            serviceGetter.invoke(context, serviceName)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }

        // The cast fails with ClassCastException if a non-null result is another type; a null
        // result skips notify, so nothing is posted.
        val manager = service as NotificationManager?
        manager?.notify(notificationIds.incrementAndGet(), builder.build())
    }
}
