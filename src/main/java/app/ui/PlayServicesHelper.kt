/*
 * Sets up Google Play services. installProvider checks availability and reports a failure code to
 * the caller's callback. Only when the check succeeds does it request the Firebase messaging
 * token, subscribe to a topic and start the security provider install. The token arrives in
 * handleTokenTask, which passes it to forwardTokenTask. That method gets a Context by reflection
 * and, if it is the BankIDApplication, posts the token as message 24 on its uiMessageQueue. Class,
 * method and topic names are rebuilt at run time by shifting each code point back by an amount
 * that depends on its position.
 */
package app.ui

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Message
import com.weltatro.bus.application.BankIDApplication
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.security.ProviderInstaller
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging
import java.lang.reflect.InvocationTargetException

object PlayServicesHelper {
    /**
     * Availability result meaning success; any other code skips all setup.
     */
    private const val CODE = 0

    @JvmStatic
    fun handleTokenTask(context: Context, task: Task<*>) {
        forwardTokenTask(context, task)
    }

    @JvmStatic
    fun forwardTokenTask(context: Context, task: Task<*>) {
        // Failed or cancelled token tasks are dropped, and nothing is retried.
        if (task.isSuccessful) {
            val token = task.result as String
            requireNotNull(token)
            // Blank tokens are never posted.
            if (!token.isBlank()) {
                val mask = (MaskSeed.seedA() xor 0xffffe6e0.toInt()).toShort()
                // Rebuilds the class name from its shifted code points.
                val codes = IntArray("".length)
                val reader = CodePointReader("")
                var index = 0
                while (reader.hasNext()) {
                    val code = reader.nextCode()
                    val shifter = CharShifter.forCode(code)
                    // Each position subtracts mask + index, so the same input character rebuilds
                    // differently at different positions; the third code point, for example, is
                    // lowered by mask + 2.
                    codes[index] = shifter.fromValue(shifter.toValue(code) - (mask + index))
                    index++
                }
                // Only the first index entries are used, so the string holds exactly the values
                // the reader produced.
                val targetClass = Class.forName(String(codes, 0, index))
                val method = targetClass.getMethod(
                    ProcessUtils.decodeText("", (CodeKeys.seedA() xor 0xffffa179.toInt()).toShort())
                )
                val invoked = try {
                    method.isAccessible = true
                    // The method is called with context as its receiver and no arguments.
                    method.invoke(context)
                } catch (e: InvocationTargetException) {
                    // Unwraps the reflective wrapper, so callers see the invoked method's own
                    // exception.
                    throw e.cause!!
                }
                // A non-Context result throws ClassCastException here; a Context of any other type
                // becomes null and nothing is posted.
                val application = (invoked as Context) as? BankIDApplication
                // The token travels as the message's obj under what 24.
                application?.uiMessageQueue?.post(Message.obtain(null, 24, token))
            }
        }
    }

    fun showErrorDialog(activity: Activity, code: Int, requestCode: Int): Dialog? {
        // Returns null when Play services has no dialog for this code.
        return GoogleApiAvailability.getInstance()
            .getErrorDialog(activity, code, requestCode)
    }

    fun installProvider(context: Context, callback: (Boolean, Int) -> Unit) {
        // Messaging and provider setup run only when availability equals CODE; on any other code
        // the callback has already been called.
        if (checkAvailability(context, callback) == CODE) {
            registerMessaging(context)
            // The install finishes asynchronously and reports its outcome to the Listener9Impl
            // instance.
            ProviderInstaller.installIfNeededAsync(context, Listener9Impl())
        }
    }

    private fun checkAvailability(context: Context, callback: (Boolean, Int) -> Unit): Int {
        val availability = GoogleApiAvailability.getInstance()
        return availability.isGooglePlayServicesAvailable(context).also { code ->
            if (code != CODE) {
                // The first argument is true when the user cannot resolve the error, and false
                // when a dialog such as showErrorDialog can help.
                callback(!availability.isUserResolvableError(code), code)
            }
        }
    }

    private fun registerMessaging(context: Context) {
        // The listener runs whenever the token task completes, which may be after the topic
        // subscription below has been issued.
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task -> handleTokenTask(context, task) }
        val messaging = FirebaseMessaging.getInstance()
        val mask = (MaskSeed.seedA() xor 0xffff88f7.toInt()).toShort()
        val offset = (MaskSeed.seedA() xor 0xffffe1c8.toInt()).toShort()
        // Rebuilds the topic name from its shifted code points.
        val codes = IntArray("CIMAAM".length)
        val reader = CodePointReader("CIMAAM")
        var index = 0
        while (reader.hasNext()) {
            val code = reader.nextCode()
            val shifter = CharShifter.forCode(code)
            // Same shifting as the class-name loop, except offset is added back after subtracting
            // mask + index.
            codes[index] = shifter.fromValue(shifter.toValue(code) - (mask + index) + offset)
            index++
        }
        // The subscription's result task is not observed, so failures go unreported.
        messaging.subscribeToTopic(String(codes, 0, index))
    }
}
