package app.ui

import android.app.Application
import android.os.Build

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.weltatro.bus.application.BankIDApplication

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import java.io.File
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method

@Marker4
class StorageViewModel(application: android.app.Application) : BaseViewModel(application) {

    val application: Application = application
    private val sessionHolder: Account? = (application as? BankIDApplication)?.account()
    private val preferenceStore: FlagStore? = (application as? BankIDApplication)?.flagStore()

    // The texts below are decoded at construction time from masked literals.
    val headerText: String = run {
        val key = (SeedGenerator.next() xor 0x323a).toShort().toInt()
        val output = IntArray("".length)
        val reader = CodePointReader("")
        var count = 0
        while (reader.hasNext()) {
            val codePoint = reader.next()
            val codec = CharCodec.forChar(codePoint)
            val value = codec.toValue(codePoint)
            val tableKey = KeyTable.KEYS[count % KeyTable.KEYS.size].toInt()
            output[count] = codec.fromValue(value - (tableKey xor (key + count)))
            count++
        }
        TextResolver.resolve(String(output, 0, count))
    }

    val titleText: String = run {
        val first = (Seeds.next() xor 0xdaed).toShort().toInt()
        val second = (Seeds.next() xor 0xd707).toShort().toInt()
        val output = IntArray("".length)
        val reader = CodePointReader("")
        var count = 0
        while (reader.hasNext()) {
            val codePoint = reader.next()
            val codec = CharCodec.forChar(codePoint)
            val value = codec.toValue(codePoint)
            output[count] = codec.fromValue(first + count + value - second)
            count++
        }
        TextResolver.resolve(String(output, 0, count))
    }

    val subtitleText: String = run {
        val first = (PcgRandom.next() xor 0x3e34).inv().toShort().toInt()
        val step = (PcgRandom.next() xor 0xd19c).toShort().toInt()
        val output = IntArray("".length)
        val reader = CodePointReader("")
        var count = 0
        while (reader.hasNext()) {
            val codePoint = reader.next()
            val codec = CharCodec.forChar(codePoint)
            val value = codec.toValue(codePoint)
            val tableKey = KeyTable.KEYS[count % KeyTable.KEYS.size].toInt()
            output[count] = codec.fromValue((tableKey xor (first + first + count * step)) + value)
            count++
        }
        TextResolver.resolve(String(output, 0, count))
    }

    val descriptionText: String =
        TextResolver.resolve(KeyTable.decode("", (SlotStore.next() xor 0x16d).toShort()))

    private val enabledState = MutableLiveData(preferenceStore?.isEnabled() ?: false)
    val enabled: LiveData<Boolean> = enabledState

    internal val fileState = MutableLiveData<File?>(null)
    val file: LiveData<File?> = fileState

    val infoText: String = run {
        val key = (SeedGenerator.next() xor 0x2005).toShort().toInt()
        val output = IntArray("".length)
        val reader = CodePointReader("")
        var count = 0
        while (reader.hasNext()) {
            val codePoint = reader.next()
            val codec = CharCodec.forChar(codePoint)
            output[count] = codec.fromValue(codec.toValue(codePoint) - (key xor count))
            count++
        }
        TextResolver.resolve(String(output, 0, count))
    }

    val detailText: String = run {
        val key = (SeedGenerator.next() xor 0x4a57).toShort().toInt()
        val output = IntArray("".length)
        val reader = CodePointReader("")
        var count = 0
        while (reader.hasNext()) {
            val codePoint = reader.next()
            val codec = CharCodec.forChar(codePoint)
            val value = codec.toValue(codePoint)
            output[count] = codec.fromValue(key + key + count + value)
            count++
        }
        TextResolver.resolve(String(output, 0, count))
    }

    val noteText: String = run {
        val first = (Seeds.next() xor 0xee8d).toShort().toInt()
        val second = (Seeds.next() xor 0xb4b8).toShort().toInt()
        val output = IntArray("".length)
        val reader = CodePointReader("")
        var count = 0
        while (reader.hasNext()) {
            val codePoint = reader.next()
            val codec = CharCodec.forChar(codePoint)
            val value = codec.toValue(codePoint)
            output[count] = codec.fromValue(first + count + value + second)
            count++
        }
        TextResolver.resolve(String(output, 0, count))
    }

    val hintText: String =
        TextResolver.resolve(StringCipher.decode("", (Seeds.next() xor 0x5f0d).inv().toShort()))

    val footerText: String = run {
        val first = SeedGenerator.next()
        val second = SeedGenerator.next()
        TextResolver.resolve(
            TextCipher.decodePair("", (first xor 0x68d9).toShort(), (second xor 0x25a5).toShort())
        )
    }

    val captionText: String = run {
        val key = (SlotStore.next() xor 0x67f5).toShort().toInt()
        val output = IntArray("".length)
        val reader = CodePointReader("")
        var count = 0
        while (reader.hasNext()) {
            val codePoint = reader.next()
            val codec = CharCodec.forChar(codePoint)
            val value = codec.toValue(codePoint)
            output[count] = codec.fromValue(key + key + key + count + value)
            count++
        }
        TextResolver.resolve(String(output, 0, count))
    }

    val summaryText: String = run {
        val first = (SeedGenerator.next() xor 0x2f49).toShort()
        val second = SeedGenerator.next()
        TextResolver.resolve(LabelCipher.decodePair("", first, (second xor 0x71a1).toShort()))
    }

    val promptText: String = run {
        val first = SaltSource.next()
        val second = SaltSource.next()
        TextResolver.resolve(
            KeyCipher.decodePair("", (first xor 0x4ea9).inv().toShort(), (second xor 0x84c1).toShort())
        )
    }

    val statusCode: String = run {
        val key = (Seeds.next() xor 0xe5d6).toShort().toInt()
        val output = IntArray("".length)
        val reader = CodePointReader("")
        var count = 0
        while (reader.hasNext()) {
            val codePoint = reader.next()
            val codec = CharCodec.forChar(codePoint)
            val value = codec.toValue(codePoint)
            output[count] = codec.fromValue(key + count + value)
            count++
        }
        TextResolver.resolve(String(output, 0, count))
    }

    val labelText: String = run {
        val key = (MixSource.next() xor 0xc59f).toShort().toInt()
        val output = IntArray("".length)
        val reader = CodePointReader("")
        var count = 0
        while (reader.hasNext()) {
            val codePoint = reader.next()
            val codec = CharCodec.forChar(codePoint)
            val value = codec.toValue(codePoint)
            output[count] = codec.fromValue(value - (key + key + key + count))
            count++
        }
        TextResolver.resolve(String(output, 0, count))
    }

    private val messageState = MutableLiveData("")
    val message: LiveData<String> = messageState

    val sessionIdValue: String = run {
        val first = (SlotStore.next() xor 0x2721).toShort().toInt()
        val step = (SlotStore.next() xor 0x129a).toShort().toInt()
        val output = IntArray("".length)
        val reader = CodePointReader("")
        var count = 0
        while (reader.hasNext()) {
            val codePoint = reader.next()
            val codec = CharCodec.forChar(codePoint)
            val value = codec.toValue(codePoint)
            output[count] = codec.fromValue(value - ((count * step) xor first))
            count++
        }
        TextResolver.resolve(String(output, 0, count))
    }

    private val statusState = MutableLiveData("")
    val status: LiveData<String> = statusState

    // Only present on API level 30 and above.
    val retryCount: String? = if (Build.VERSION.SDK_INT >= 30) {
        val first = (SaltSource.next() xor 0xac45).toShort().toInt()
        val second = (SaltSource.next() xor 0xb7d1).toShort().toInt()
        val output = IntArray("".length)
        val reader = CodePointReader("")
        var count = 0
        while (reader.hasNext()) {
            val codePoint = reader.next()
            val codec = CharCodec.forChar(codePoint)
            val value = codec.toValue(codePoint) - (first + count)
            output[count] = codec.fromValue(value + second)
            count++
        }
        TextResolver.resolve(String(output, 0, count))
    } else {
        null
    }

    val accountValue: String = sessionHolder?.info()?.let { it.primaryValue().toString() } ?: ""

    fun refreshStatus() {
        val info = sessionHolder?.info()
        val value = if (info != null) {
            info.secondaryValue().toString()
        } else {
            val first = (SeedGenerator.next() xor 0x1e1).toShort()
            val second = SeedGenerator.next()
            StringCipher.decodePair("", first, (second xor 0x5ef6).toShort())
        }
        statusState.value = value
    }

    fun resetPending() {
        messageState.value = TextProvider.currentText()
    }

    fun markPending(value: Boolean) {
        preferenceStore?.setEnabled(value)
        enabledState.value = value
    }

    // Looks up a directory getter on the application by reflection and prepares a subfolder in it.
    fun startFlow() {
        val application = application
        val type = Class.forName(KeyTable.unmask("", (SeedGenerator.next() xor 0x7c18).toShort()))
        val parameterTypes = arrayOf<Class<*>>()
        val arguments = arrayOf<Any?>()
        val key = (SaltSource.next() xor 0xff11).toShort().toInt()
        val output = IntArray("".length)
        val reader = CodePointReader("")
        var count = 0
        while (reader.hasNext()) {
            val codePoint = reader.next()
            val codec = CharCodec.forChar(codePoint)
            output[count] = codec.fromValue((key xor count) + codec.toValue(codePoint))
            count++
        }
        val method: Method = type.getMethod(String(output, 0, count), *parameterTypes)
        val result = try {
            method.isAccessible = true
            method.invoke(application, *arguments)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }
        val absolutePath = (result as File).absolutePath
        val folderName = TextCipher.decode("", (SeedGenerator.next() xor 0x46d3).toShort())
        val target = File(absolutePath, folderName)
        if (target.exists() && target.isDirectory || target.mkdir()) {
            viewModelScope.launch(Dispatchers.IO, block = SaveFileTask(target, this))
        }
    }
}
