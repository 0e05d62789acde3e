/*
 * Keeps a session state and seven texts and exposes each of them, plus a load action, through
 * dispatch, which picks a branch from the remainder of an opcode divided by a key-derived divisor.
 * All texts are built once, while the view model is constructed, in declaration order. Most walk
 * the code points of a stored string, shift each code by a key and its position, and pass the
 * result through StringPool. One of them also joins two earlier texts, so their declaration order
 * matters.
 */
package app.ui

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.weltatro.bus.application.BankIDApplication

/**
 * Holds the session state and a set of texts decoded when the model is created.
 */
public class SessionViewModel(
    application: Application,
) : BaseViewModel(application) {

    /**
     * Null when the application is not a BankIDApplication, because the as? cast yields null
     * there.
     */
    internal val account = (application as? BankIDApplication)?.account

    /**
     * Starts as IDLE; the mutable holder stays internal while callers get the read-only state
     * below.
     */
    internal val _state = MutableLiveData(SessionState.IDLE)

    private val state: LiveData<SessionState> = _state

    // Each text is decoded from its stored code points.
    private val text6: String = run {
        val key = (KeyMask.value() xor 0xffffc076.toInt()).toShort().toInt()
        val step = (KeyMask.value() xor 0x79f0.inv()).toShort().toInt()
        val codes = IntArray("".length)
        val reader = CodePointReader("")
        var n = 0
        while (reader.hasNext()) {
            val c = reader.next()
            val codec = CharCodec.of(c)
            // Kotlin's infix xor binds looser than multiplication, so each code drops by (n *
            // step) xor key.
            codes[n] = codec.fromCode(codec.toCode(c) - (n * step xor key))
            n++
        }
        StringPool.get(String(codes, 0, n))
    }

    private val text5: String = run {
        val key = (KeyBias.value() xor 0x5bd9).toShort().toInt()
        val offset = (KeyBias.value() xor 0x7f56).toShort().toInt()
        val codes = IntArray("".length)
        val reader = CodePointReader("")
        var n = 0
        while (reader.hasNext()) {
            val c = reader.next()
            val codec = CharCodec.of(c)
            // Each code is lowered by key plus its position and then raised by offset.
            codes[n] = codec.fromCode(codec.toCode(c) - (key + n) + offset)
            n++
        }
        StringPool.get(String(codes, 0, n))
    }

    private val text4: String = run {
        val key = (KeyShift.value() xor 0xffffc321.toInt()).toShort().toInt()
        val codes = IntArray("".length)
        val reader = CodePointReader("")
        var n = 0
        while (reader.hasNext()) {
            val c = reader.next()
            val codec = CharCodec.of(c)
            codes[n] = codec.fromCode(codec.toCode(c) - (key + n))
            n++
        }
        StringPool.get(String(codes, 0, n))
    }

    /**
     * Built by a single TextCipher call instead of a code point loop.
     */
    private val text2: String = StringPool.get(TextCipher.decode("", (KeySeed.value() xor 0x5718).toShort()))

    private val text3: String = run {
        val key = (KeyStep.value() xor 0x5b05).toShort().toInt()
        val codes = IntArray("".length)
        val reader = CodePointReader("")
        var n = 0
        while (reader.hasNext()) {
            val c = reader.next()
            val codec = CharCodec.of(c)
            // The mask cycles through KeyTable.values, using position n modulo the table size.
            val mask = KeyTable.values[n % KeyTable.values.size].toInt()
            codes[n] = codec.fromCode(codec.toCode(c) - (mask xor (key + n)))
            n++
        }
        // Reads text4 and text2, which must stay declared above this property, since Kotlin runs
        // property initializers top to bottom and an unset String field would still be null here.
        TextJoiner.join(text4, String(codes, 0, n), text2)
    }

    private val text1: String = run {
        val key = (KeyDelta.value() xor 0x5de8.inv()).toShort().toInt()
        val offset = (KeyDelta.value() xor 0xfffff440.toInt()).toShort().toInt()
        val codes = IntArray("".length)
        val reader = CodePointReader("")
        var n = 0
        while (reader.hasNext()) {
            val c = reader.next()
            val codec = CharCodec.of(c)
            // Each code is raised by key plus its position, minus offset.
            codes[n] = codec.fromCode(key + n + codec.toCode(c) - offset)
            n++
        }
        StringPool.get(String(codes, 0, n))
    }

    private val text7: String = run {
        val key = (KeyMask.value() xor 0xffffc131.toInt()).toShort().toInt()
        val step = (KeyMask.value() xor 0x4e9e.inv()).toShort().toInt()
        val codes = IntArray("".length)
        val reader = CodePointReader("")
        var n = 0
        while (reader.hasNext()) {
            val c = reader.next()
            val codec = CharCodec.of(c)
            val code = codec.toCode(c)
            val mask = KeyTable.values[n % KeyTable.values.size].toInt()
            // Unlike the other loops, the masked term is added to the code: (2 * key + n * step)
            // xor mask, plus code.
            codes[n] = codec.fromCode(((key + key + n * step) xor mask) + code)
            n++
        }
        StringPool.get(String(codes, 0, n))
    }

    /**
     * The branch is the remainder of op divided by 0x866613CD xor the KeySeed value; any remainder
     * without a branch returns null, which makes the casting accessors below throw.
     */
    public fun dispatch(op: Int, vararg args: Any?): Any? = when (op % (0x866613CD.toInt() xor KeySeed.value())) {
        8 -> {
            // The coroutine is launched and dispatch returns null right away, without waiting for
            // it.
            CoroutineLauncher.launch(viewModelScope, block = StateResetLambda2(this, null))
            null
        }

        9 -> text1
        10 -> text6
        11 -> text7
        12 -> text5
        13 -> text3
        14 -> text4
        15 -> text2
        16 -> state
        else -> null
    }

    /**
     * Each accessor passes a fixed opcode, and what it returns depends only on the branch its
     * remainder selects.
     */
    public fun text1Value(): String = dispatch(305587) as String

    public fun text2Value(): String = dispatch(591242) as String

    public fun text3Value(): String = dispatch(298948) as String

    /**
     * Unchecked generic cast; it only verifies that the result is a LiveData.
     */
    public fun stateValue(): LiveData<SessionState> =
        dispatch(139519) as LiveData<SessionState>

    public fun text4Value(): String = dispatch(378665) as String

    public fun text5Value(): String = dispatch(179373) as String

    public fun text6Value(): String = dispatch(19939) as String

    /** Launches [StateResetLambda2] in this view model's scope. */
    public fun load() {
        // The null returned by dispatch is discarded.
        dispatch(584592)
    }

    public fun text7Value(): String = dispatch(159443) as String
}
