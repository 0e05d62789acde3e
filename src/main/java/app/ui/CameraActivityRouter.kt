package app.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import com.weltatro.bus.activities.permission.camera.NoCameraPermissionActivity
import common.TextResolver
import core.CharCodec
import com.weltatro.bus.application.BankIDActivity
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method

class CameraActivityRouter @JvmOverloads constructor(
    private val config: ActivityConfig,
    resId: Int = 7531,
    private val mode: PermissionMode = PermissionMode.DEFAULT,
    private val source: PermissionSource = PermissionSource.DEFAULT,
) : DialogHost(resId) {
    private val tokens: Array<String>
    private val text: String

    init {
        val seed = BaseKey.value()
        val label = TextCipher.unmask("", ((seed or 0x905) and (seed.inv() or 2309.inv())).toShort())
        tokens = arrayOf(label)
        text = label
    }

    override fun dialogContent(activity: Activity): ResourceEntry {
        val title = TextResolver.resolve(
            PairCipher.decode(
                "",
                (ShiftKey.value() xor 0x36be).toShort(),
                (ShiftKey.value() xor 0x30b5).toShort(),
            )
        )
        val reader = ResourceEntry.packageReader
        val readMode = ReadMode.DEFAULT
        val firstKey = MaskKey.value()
        val secondKey = MaskKey.value()
        val ownerClass = Class.forName(
            DualKeyCipher.decode(
                "",
                (((-18721).inv() and firstKey) or (firstKey.inv() and 0x4920.inv())).toShort(),
                (((-31061).inv() and secondKey) or (secondKey.inv() and 0x7954.inv())).toShort(),
            )
        )
        val saltKey = SaltKey.value()
        val method: Method = ownerClass.getMethod(
            TextCipher.unscramble("", (((-7489).inv() and saltKey) or (saltKey.inv() and 0x1d40.inv())).toShort())
        )
        // The reflectively invoked accessor yields the activity's PackageManager.
        val result = try {
            method.isAccessible = true
            method.invoke(activity)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }
        val manager = result as PackageManager

        val maskKey = MaskKey.value()
        val mask = (((-10012).inv() and maskKey) or (maskKey.inv() and 0x271b.inv())).toShort()
        val masked = ""
        val codes = IntArray(masked.length)
        val cursor = CharCursor(masked)
        var index = 0
        // Unmasks the text character by character, keyed by position.
        while (cursor.hasNext()) {
            val c = cursor.next()
            val codec = CharCodec.forChar(c)
            val code = codec.toCode(c)
            codes[index] = codec.fromCode((index xor mask.toInt()) + code)
            index++
        }
        val packageValue = reader.read(
            String(codes, 0, index),
            SingleKeyCipher.decode("", (OffsetKey.value() xor 0xffffda43.toInt()).toShort()),
            readMode,
            manager,
        )
        val lowKey = ShiftKey.value()
        val highKey = ShiftKey.value()
        val detail = TextResolver.resolve(
            TwinKeyCipher.decode(
                "",
                ((11594.inv() and lowKey) or (lowKey.inv() and 0x2d4a)).toShort(),
                ((highKey or 0x1825) and (highKey.inv() or 6181.inv())).toShort(),
            )
        )
        return ResourceEntry(title, packageValue, detail)
    }

    override fun source(): PermissionSource = source

    override fun classNames(): Array<String> = tokens

    fun loadConfig(): ActivityConfig = config

    /** The intent that opens the screen [activityFor] names for the [map] of grants. */
    fun buildIntent(context: Context, map: StringIndexMap): Intent = Intent(context, activityFor(map))

    fun activityFor(map: StringIndexMap): Class<out BankIDActivity> {
        return if (isDone(map)) {
            config.activityClass()
        } else {
            NoCameraPermissionActivity::class.java
        }
    }

    override fun mode(): PermissionMode = mode

    override fun getTag(): String = text
}
