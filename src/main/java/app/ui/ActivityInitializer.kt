package app.ui

import android.os.Build
import android.os.Handler
import android.os.Looper
import androidx.activity.ComponentActivity

class ActivityInitializer(
    val activity: ComponentActivity
) : LambdaBase<DisposableOwner>(0), ValueProducer<DisposableOwner> {
    override fun invoke(): DisposableOwner {
        val handler2 = RetainedSessionHandler(activity, 0)
        val handler = DisposableOwner(handler2)
        val activity = activity
        val version = Build.VERSION.SDK_INT
        if (version >= 33) {
            val looper = Looper.myLooper()
            val mainLooper = Looper.getMainLooper()
            // Comparing loopers tests whether this is the main thread; a thread without a looper
            // gets null here and takes the posting branch.
            if (looper == mainLooper) {
                ComponentActivity.`_᫜`(activity, handler)
            } else {
                val mainLooper1 = Looper.getMainLooper()
                val mainHandler = Handler(mainLooper1)
                mainHandler.post { postResult(activity, handler) }
            }
        }
        return handler
    }

    companion object {
        @JvmStatic
        fun postResult(component: ComponentActivity, occurrence: DisposableOwner) {
            ComponentActivity.`_᫜`(component, occurrence)
        }

        // Only the two failures whose message matches the expected text are swallowed
        @JvmStatic
        fun prepare(component: ComponentActivity) {
            try {
                ComponentActivity.`ࡠ`(component)
                // On success this returns straight away; exception types other than the two caught
                // below propagate untouched.
                return
            } catch (e: IllegalStateException) {
                if (e.message != MessageDecoder.decode(
                        "",
                        (MessageSeed.value() xor 0xffffcdbf.toInt()).toShort()
                    )
                ) {
                    throw e
                }
            } catch (e: NullPointerException) {
                if (e.message != CryptoUtils.decodeKeyed(
                        "",
                        (SeedGenerator2.value() xor 0x4396).toShort(),
                        (SeedGenerator2.value() xor 0x37a).toShort()
                    )
                ) {
                    throw e
                }
            }
        }

        @JvmStatic
        fun runPrepare(component: ComponentActivity) {
            prepare(component)
        }
    }
}
