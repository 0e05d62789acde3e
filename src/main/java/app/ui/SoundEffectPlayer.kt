/*
 * Plays three sounds through one SoundPool: a press sound when start runs, a release sound from
 * tick, and a looping sound with volume fades. start hands tickRunnable to the handler with a 500
 * ms delay, so a hold that lasts that long runs playLoop, which starts the loop and its fade-in.
 * tick cancels a pending playLoop and switches a running loop to fade-out. Fade steps are handler
 * messages on a reflectively obtained Looper, sent every 33 ms, and they share the volume and
 * loopSoundId fields. releaseAll must come last because it frees the pool.
 */
package app.ui

import android.content.Context
import android.media.AudioAttributes
import android.media.SoundPool
import android.os.Handler
import android.os.Looper

import java.lang.reflect.InvocationTargetException

class SoundEffectPlayer @Throws(Throwable::class) constructor(
    context: Context,
) {
    private var lastPlayTime = 0L
    /**
     * Stream id of the running loop. 0 means no loop, which is also what SoundPool.play returns on
     * failure, so playLoop tries again on its next run.
     */
    private var loopSoundId = 0
    /**
     * Moves by 0.06 per fade step and is held between 0 and 1.
     */
    private var volume = 0f

    private val audioAttributes: AudioAttributes

    private val soundPool: SoundPool

    private val soundIdA: Int
    private val soundIdB: Int
    private val soundIdC: Int

    private val handler: Handler

    private val tickRunnable: Runnable

    init {
        audioAttributes = AudioAttributes.Builder()
            .setUsage(AudioAttributes.USAGE_NOTIFICATION_EVENT)
            .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
            .build()

        soundPool = SoundPool.Builder()
            .setMaxStreams(5)
            .setAudioAttributes(audioAttributes)
            .build()

        // The looper comes from a reflective static call.
        val looperSeed = CipherSeed.value()
        val looperClass = Class.forName(
            SingleKeyCipher.decode("", ((looperSeed or 0x448b) and (looperSeed.inv() or 17547.inv())).toShort())
        )
        val getterSeed = MethodSeed.value()
        val looperGetter = looperClass.getDeclaredMethod(
            OffsetCipher.decode("", (((-9932).inv() and getterSeed) or (getterSeed.inv() and 0x26cb.inv())).toShort())
        )
        // The getter is invoked with a null receiver, so it must be static; the getter's own
        // exception is rethrown instead of the reflective wrapper.
        val looperResult = try {
            looperGetter.isAccessible = true
            looperGetter.invoke(null)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }
        // Throws ClassCastException if the call returns anything but a Looper.
        val looper = looperResult as Looper

        // Returning true marks a message as handled; any other what value returns false and falls
        // through to the Handler's own handling.
        handler = Handler(looper) { msg ->
            when (msg.what) {
                STATE_IDLE -> {
                    fadeInStep()
                    true
                }
                STATE_PLAYING -> {
                    fadeOutStep()
                    true
                }
                else -> false
            }
        }

        // One instance is kept so that removeCallbacks in start and tick cancel exactly this
        // pending runnable.
        tickRunnable = Runnable { playLoop() }

        soundIdA = soundPool.load(context, SoundRes.press, 1)
        soundIdB = soundPool.load(context, SoundRes.release, 1)
        soundIdC = soundPool.load(context, SoundRes.loop, 1)
    }

    fun fadeIn() = start()

    fun releaseAll() = release()

    private fun release() {
        // Pending runnables and fade messages are dropped first, so no step touches the pool after
        // it is released.
        handler.removeCallbacksAndMessages(null)
        soundPool.release()
    }

    private fun start() {
        soundPool.play(soundIdA, 1.0f, 1.0f, 0, 0, 1.0f)

        lastPlayTime = ElapsedClock.now()
        // Cancels an earlier scheduled playLoop, so repeated start calls restart the 500 ms wait
        // instead of queuing several runs.
        handler.removeCallbacks(tickRunnable)

        // Hands tickRunnable and a 500 ms delay to the handler through reflection.
        val target = handler
        val runnable = tickRunnable
        val classKey = (MethodSeed.value() xor 0xffffff9e.toInt()).toShort()
        val classSeed = MethodSeed.value()
        val classStep = (((-18035).inv() and classSeed) or (classSeed.inv() and 0x4672.inv())).toShort()
        // One slot per source char is enough because each char yields at most one code point; only
        // the first classLength slots are used.
        val classCodes = IntArray("".length)
        val classCursor = StringCursor("")
        var classLength = 0
        while (classCursor.hasNext()) {
            val code = classCursor.next()
            val decoder = CharDecoder.of(code)
            val decoded = decoder.toCode(code)
            val offset = classLength * classStep
            classCodes[classLength] =
                decoder.fromCode(decoded - ((classKey.toInt().inv() and offset) or (offset.inv() and classKey.toInt())))
            classLength++
        }
        val handlerClass = Class.forName(String(classCodes, 0, classLength))
        val typeSeed = LabelSeed.value()
        val parameterTypes = arrayOf<Class<*>>(
            Class.forName(
                DualKeyCipher.decodeAlternate(
                    "",
                    ((16882.inv() and typeSeed) or (typeSeed.inv() and 0x41f2)).toShort(),
                    (LabelSeed.value() xor 0x709b).toShort()
                )
            ),
            java.lang.Long.TYPE
        )
        val args = arrayOf<Any?>(runnable, 500L)
        val nameSeed = NameSeed.value()
        val nameKey = ((nameSeed or 0xffffa480.toInt()) and (nameSeed.inv() or (-23424).inv())).toShort()
        val nameCodes = IntArray("".length)
        val nameCursor = StringCursor("")
        var nameLength = 0
        while (nameCursor.hasNext()) {
            val code = nameCursor.next()
            val decoder = CharDecoder.of(code)
            nameCodes[nameLength] =
                decoder.fromCode(decoder.toCode(code) - ((nameKey.toInt() and nameLength) + (nameKey.toInt() or nameLength)))
            // The same identity makes this nameLength + 1; for example, 2 gives (2 and 1) + (2 or
            // 1) = 0 + 3 = 3.
            nameLength = (nameLength and 1) + (nameLength or 1)
        }
        val method = handlerClass.getMethod(String(nameCodes, 0, nameLength), *parameterTypes)
        try {
            method.isAccessible = true
            method.invoke(target, *args)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }
    }

    fun tick() {
        val elapsed = ElapsedClock.now() - lastPlayTime
        // If 300 or fewer ElapsedClock units have passed since start, no release sound plays.
        if (elapsed > 300) {
            soundPool.play(soundIdB, 1.0f, 1.0f, 0, 0, 1.0f)
        }

        // Pending fade-in messages are removed before the fade-out is queued, so the two
        // directions do not alternate.
        if (loopSoundId != 0) {
            handler.removeMessages(STATE_IDLE)
            handler.sendMessageDelayed(handler.obtainMessage(STATE_PLAYING), 0x21L)
        }
        // If tick arrives within the 500 ms, the loop never starts.
        handler.removeCallbacks(tickRunnable)
    }

    private fun fadeOutStep() {
        // From full volume, about 17 steps of 33 ms take the volume below zero; the stream is then
        // stopped and the state reset.
        volume -= 0.06f
        if (volume < 0.0f) {
            soundPool.stop(loopSoundId)
            loopSoundId = 0
            volume = 0.0f
        } else {
            handler.sendMessageDelayed(handler.obtainMessage(STATE_PLAYING), 0x21L)
            soundPool.setVolume(loopSoundId, volume, volume)
        }
    }

    private fun fadeInStep() {
        volume += 0.06f
        // From 0, about 17 steps pass 1.0. The clamp ends the fade by not queuing another message,
        // but the clamped volume is still applied.
        if (volume > 1.0f) {
            volume = 1.0f
        } else {
            handler.sendMessageDelayed(handler.obtainMessage(STATE_IDLE), 0x21L)
        }
        soundPool.setVolume(loopSoundId, volume, volume)
    }

    private fun playLoop() {
        if (loopSoundId == 0) {
            // Loop count -1 makes SoundPool repeat the sound until it is stopped. The stream
            // starts at the current volume, and an existing stream is reused rather than stacked.
            loopSoundId = soundPool.play(soundIdC, volume, volume, 0, -1, 1.0f)
        }
        handler.sendMessageDelayed(handler.obtainMessage(STATE_IDLE), 0x21L)
    }

    companion object {
        const val FRAME_DELAY_MS = 33L
        const val MIN_HOLD_MS = 300
        const val HOLD_DELAY_MS = 500L

        const val STATE_IDLE = 0
        const val STATE_PLAYING = 1

        const val FADE_STEP = 0.06f
    }
}
