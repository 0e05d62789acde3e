/*
 * Holds the activity, context, handler and window-animation value that a fragment host needs, and
 * answers the host queries that fragments make. Most hooks have defaults that a subclass can keep,
 * but onGetHost must be supplied. Each instance creates its own HostFragmentManagerImpl when it is
 * constructed. An activity start goes through the context only when no result is requested.
 * Requesting a result throws IllegalStateException, and so does starting an intent sender with any
 * code but -1 or with no activity.
 */
package app.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.IntentSender
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import java.io.FileDescriptor
import java.io.PrintWriter

internal abstract class FragmentHostCallback<H> : FragmentHostBase {
    /**
     * This is null when the host was built from a Context that is not an Activity; intent-sender
     * launches then throw.
     */
    @JvmField
    val activity: Activity?

    @JvmField
    val context: Context

    @JvmField
    val handler: Handler

    @JvmField
    val windowAnimations: Int

    /**
     * The primary constructor creates this manager, and the other constructors reach it by
     * delegation, so every callback owns a separate manager.
     */
    @JvmField
    val hostManager: HostFragmentManager

    constructor(activity: Activity?, context: Context, handler: Handler, windowAnimations: Int) : super() {
        this.activity = activity
        this.context = context
        this.handler = handler
        this.windowAnimations = windowAnimations
        hostManager = HostFragmentManagerImpl()
    }

    /**
     * The context is cast with as?, so a context that is not an Activity gives a null activity
     * instead of an exception.
     */
    constructor(context: Context, handler: Handler, windowAnimations: Int) :
        this(context as? Activity, context, handler, windowAnimations)

    /**
     * The no-argument Handler binds to the calling thread's Looper, so this constructor must run
     * on a thread that has one. Window animations default to 0.
     */
    constructor(activity: FragmentActivity) : this(activity, activity, Handler(), 0)

    @Deprecated(message = """Have your FragmentHostCallback implement {@link ActivityResultRegistryOwner}
      to allow Fragments to use
      {@link Fragment#registerForActivityResult(ActivityResultContract, ActivityResultCallback)}
      with {@link StartIntentSenderForResult}. This method will still be called when Fragments
      call the deprecated <code>startIntentSenderForResult()</code> method.""")
    @Throws(IntentSender.SendIntentException::class)
    open fun startIntentSenderFromFragment(
        fragment: Fragment,
        intent: IntentSender,
        code: Int,
        extra: Intent?,
        int1: Int,
        int2: Int,
        int3: Int,
        bundle: Bundle?
    ) {
        // The message is built before either check, so it is also computed on the path that
        // succeeds.
        val stringKey = ProcessUtils.decode("", (SeedSource.next() xor 0xffffe54a.toInt()).toShort())
        // Only code -1 passes this check, and any real request code is rejected here instead of
        // being forwarded.
        if (code != -1) {
            throw IllegalStateException(stringKey)
        }
        // The field is read into a local so that it is smart-cast to non-null for the call below.
        val activity = this.activity
        if (activity == null) {
            throw IllegalStateException(stringKey)
        }
        AppActivityCompat.startIntentSenderForResult(activity, intent, code, extra, int1, int2, int3, bundle)
    }

    open fun onShouldSaveFragmentState(fragment: Fragment): Boolean {
        return true
    }

    /**
     * By default every permission name is denied; a host that can check permissions overrides
     * this.
     */
    open fun onHasPermission(score: String): Boolean {
        return false
    }

    open fun onInvalidate() {
    }

    open fun onDump(
        prefix: String,
        fd: FileDescriptor,
        writer: PrintWriter,
        args: Array<out String>
    ) {
    }

    fun getHostContext(): Context {
        return context
    }

    fun getHostActivity(): Activity? {
        return activity
    }

    abstract fun onGetHost(): H

    /**
     * This overload forwards with null options, so the request-code rules of the four-argument
     * overload apply here too.
     */
    open fun startActivityFromFragment(fragment: Fragment, intent: Intent, code: Int) {
        startActivityFromFragment(fragment, intent, code, null)
    }

    /**
     * The default host has no views of its own, so any lookup by id gives null.
     */
    override fun onFindViewById(id: Int): View? {
        return null
    }

    fun getHostManager(): HostFragmentManager {
        return hostManager
    }

    /**
     * The inflater comes from the stored context, not from the activity field.
     */
    open fun onGetLayoutInflater(): LayoutInflater {
        return LayoutInflater.from(context)
    }

    open fun onGetWindowAnimations(): Int {
        return windowAnimations
    }

    fun getHostHandler(): Handler {
        return handler
    }

    open fun onUseFragmentInflater(): Boolean {
        return true
    }

    override fun onAllowStateSaving(): Boolean {
        return true
    }

    @Deprecated(message = """Have your FragmentHostCallback implement {@link ActivityResultRegistryOwner}
      to allow Fragments to use
      {@link Fragment#registerForActivityResult(ActivityResultContract, ActivityResultCallback)}
      with {@link RequestMultiplePermissions}. This method will still be called when Fragments
      call the deprecated <code>requestPermissions()</code> method.""")
    open fun onRequestPermissionsFromFragment(
        fragment: Fragment,
        emoji: Array<out String>,
        requestCode: Int
    ) {
    }

    open fun startActivityFromFragment(
        fragment: Fragment,
        intent: Intent,
        requestCode: Int,
        options: Bundle?
    ) {
        // A request code of -1 means no result is wanted, so the intent starts from the context
        // with the given options and nothing is reported back.
        if (requestCode == -1) {
            AppContextCompat.startActivity(context, intent, options)
            return
        }
        // Any other request code ends in an IllegalStateException, and its message is assembled
        // here one code point at a time.
        val errorKey = (SeedSource.next() xor 0xffff97f3.toInt()).toShort()
        val codePoints = IntArray("".length)
        val stringCursor = StringCursor("")
        var index = 0
        while (stringCursor.hasNext()) {
            val int2 = stringCursor.nextCodePoint()
            val charEntry = CharDecoder.entryFor(int2)
            codePoints[index] = charEntry.toChar(charEntry.offset(int2) - (errorKey + index))
            index++
        }
        throw IllegalStateException(String(codePoints, 0, index))
    }
}
