/*
 * Runs the screen that shows a transfer QR code. It watches the view model's status code, location
 * and start-state live data, and turns each session status into a dialog or into closing the
 * screen. Transfers start only through confirmDialog, whose busy flag lets one TransferStartTask
 * launch at a time; leaving for location settings sets startPending so that onResume can retry the
 * start. The session lives in the view model's current field, so dialog and lifecycle callbacks
 * act on it rather than on activity fields. onResume registers the receiver and onPause
 * unregisters it, both through reflected calls, and dialog texts are rebuilt code point by code
 * point from key-derived offsets.
 */
package com.weltatro.bus.activities.transfer

import android.bluetooth.BluetoothManager
import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.MenuItem
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.weltatro.bus.activities.permission.bluetooth.NoBluetoothPermissionActivity
import com.weltatro.bus.application.BankIDActivity
import com.weltatro.bus.application.BankIDApplication
import com.weltatro.bus.fragments.transfer.TransferIdentityQRCodeUiFragment
import com.weltatro.bus.location.GeolocationListener
import app.ui.ActionSink
import app.ui.ActivityDecorator
import app.ui.Analytics
import app.ui.AnalyticsEvent
import app.ui.BiasKey
import app.ui.CodePointReader
import app.ui.ElapsedClock
import app.ui.FocusMessageHandler
import app.ui.GlyphCodec
import app.ui.LayoutIds
import app.ui.MaskKey
import app.ui.Metric
import app.ui.NonceKey
import app.ui.OffsetKey
import app.ui.PagingViewModel
import app.ui.PagingViewModelFactory
import app.ui.PlatformChecks
import app.ui.PepperKey
import app.ui.ResourceIds
import app.ui.SaltKey
import app.ui.ShiftKey
import app.ui.TextCipher
import app.ui.TextCodec
import app.ui.TextEncoding
import app.ui.TextKeys
import app.ui.TextMask
import app.ui.TextObfuscator
import app.ui.TextRotator
import app.ui.TextScrambler
import app.ui.TextShifter
import app.ui.TextTransform
import app.ui.TransferIdentityReceiver
import app.ui.TransferSession
import app.ui.TransferStartTask
import app.ui.TransferStateTask
import app.ui.TweakKey
import common.ScreenMarker
import core.DialogBuilder
import core.DialogHost
import core.DialogStyle
import core.ErrorCode
import kotlinx.coroutines.launch
import support.TextSource
import java.lang.reflect.InvocationTargetException
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.roundToInt

/**
 * Implements ActionSink and DialogHost, so dialog button clicks, dialog text requests
 * (notifyAction) and status callbacks (onCodeChanged) all come back to this class. Because the
 * class is open, a subclass can override any of these callbacks.
 */
@ScreenMarker
open class TransferIdentityQRCodeActivity : BankIDActivity(), ActionSink, DialogHost {

    /**
     * Dialog ids passed to createDialog and matched in the button handlers and in notifyAction.
     * The ids 133 (session error) and 178 (transfer unavailable or bluetooth error) are used as
     * bare literals next to these constants.
     */
    companion object {
        const val DIALOG_EXPIRED = 0
        const val DIALOG_REJECTED = 1
        const val DIALOG_TIMED_OUT = 2
        const val DIALOG_INTERRUPTED = 3
        const val DIALOG_BLUETOOTH_UNSUPPORTED = 4
        const val DIALOG_LOCATION = 5
        const val DIALOG_LOCATION_SETTINGS = 6
        const val DELAY_MILLIS = 500L
    }

    /**
     * Created on first access through ViewModelProvider, so the same instance is returned after a
     * configuration change. The factory gets the application's account, or null when the
     * application is not the app's application class.
     */
    internal val viewModel: PagingViewModel by lazy {
        val app = application as? BankIDApplication
        ViewModelProvider( this, PagingViewModelFactory( app?.account ) )
            .get( PagingViewModel::class.java )
    }
    /**
     * Looked up in onCreate and again after each configuration change. It is null when the
     * container holds no fragment of this type.
     */
    private var uiFragment : TransferIdentityQRCodeUiFragment? = null
    /**
     * A single instance for the activity's lifetime, so onPause unregisters exactly the object
     * that onResume registered.
     */
    private val receiver : BroadcastReceiver = TransferIdentityReceiver( this )
    /**
     * Assigned in onCreate and attached to the UI message queue on every onResume. Reading it
     * before onCreate has run throws, because it is lateinit.
     */
    private lateinit var handler : Handler


    /** Listener providing geolocation updates. */
    internal lateinit var locationListener : GeolocationListener

    /** Time when the activity was created or last resumed. */
    private var lastLocationTime = 0L

    /** Indicates whether a transfer task has been started. */
    internal var busy = AtomicBoolean( false )

    /** Holds the transfer's session ([PagingViewModel.current]), so that it outlives a configuration change. */
    internal val sessions: PagingViewModel get() = viewModel


    /** Called on activity creation. */
    public override fun onCreate( savedInstanceState: Bundle? ) {
        super.onCreate( savedInstanceState )
        // The layout must be set before the fragment lookup below, since the fragment is found by
        // id inside it.
        setContentView( LayoutIds.CONTAINER )
        ActivityDecorator.decorate( this )

        uiFragment = supportFragmentManager.findFragmentById( ResourceIds.FRAGMENT ) as?
            TransferIdentityQRCodeUiFragment

        // Update the title when requested.
        viewModel.canLoadMore.observe( this ) {
            // On each emission the title is rebuilt, and the emitted value itself is ignored. seed
            // is TweakKey xor 0x5c25 (the form (~c and t) or (~t and c) equals t xor c), cut to 16
            // bits and sign-extended by toShort().toInt().
            val model = viewModel
            val tweak = TweakKey.value()
            val seed = ((23589.inv() and tweak) or (tweak.inv() and 0x5c25)).toShort().toInt()
            val text = run {
                val chars = IntArray( "".length )
                val reader = CodePointReader( "" )
                var length = 0
                while ( reader.hasNext() ) {
                    val codePoint = reader.next()
                    val codec = GlyphCodec.forCodePoint( codePoint )
                    val value = codec.decode( codePoint )
                    val key = TextKeys.TABLE[length % TextKeys.TABLE.size].toInt()
                    // (a and b) + (a or b) always equals a + b, so doubled is 2 * seed. The
                    // position offset is the table key xor (2 * seed + index), and the table wraps
                    // by index modulo its size.
                    val doubled = (seed and seed) + (seed or seed)
                    val offset = key xor ((doubled and length) + (doubled or length))
                    // Adds offset to the decoded value using the same identity. For example,
                    // offset 5 and value 3 give (5 and 3) + (5 or 3) = 1 + 7 = 8.
                    chars[length] = codec.encode( (offset and value) + (offset or value) )
                    // Increments length, which is both the write index and the position counter.
                    // For example, 2 becomes (2 and 1) + (2 or 1) = 0 + 3 = 3.
                    length = (length and 1) + (length or 1)
                }
                String( chars, 0, length )
            }
            setTitle( model.buildMessage( text ) )
        }

        // Setup geolocation.
        val listener = GeolocationListener( this )
        // The listener is bound to the lifecycle before it starts. lastLocationTime marks
        // creation, so the start metric below measures from here until onResume resets it.
        listener.bindTo( lifecycle )
        listener.startWithActivity( this )
        locationListener = listener
        lastLocationTime = ElapsedClock.now()

        locationListener.getLocationLive().observe( this ) { geolocation ->
            if ( geolocation.mHasData ) {
                sessions.current?.applyLocation( geolocation )
                viewModel.locationReceived = true
            }
        }

        // Record how long it took until the transfer started.
        viewModel.transferStarted().observe( this ) { started ->
            if ( started == true ) {
                // Converts the elapsed milliseconds to whole seconds by rounding. For example,
                // 2600 ms gives 2.6, which rounds to 3.
                val seconds = ((ElapsedClock.now() - lastLocationTime) / 1000.0).roundToInt()
                Analytics.record( Metric.TIME_UNTIL_STARTED, seconds )
            }
        }

        // Create the message handler on a looper obtained by reflection.
        val callback = FocusMessageHandler( this, this )
        val maskA = MaskKey.value()
        // shiftA is maskA xor -11137, because (a and m) or (~m and ~a) with a = 0x2b80 equals m
        // xor ~a. The result is cut to 16 bits. shiftB follows the same pattern with -23194.
        val shiftA = (((-11137).inv() and maskA) or (maskA.inv() and 0x2b80.inv())).toShort().toInt()
        val maskB = MaskKey.value()
        val shiftB = (((-23194).inv() and maskB) or (maskB.inv() and 0x5a99.inv())).toShort().toInt()
        val ownerName = run {
            val chars = IntArray( "".length )
            val reader = CodePointReader( "" )
            var length = 0
            while ( reader.hasNext() ) {
                val codePoint = reader.next()
                val codec = GlyphCodec.forCodePoint( codePoint )
                // Each code point is shifted down by shiftA + index + shiftB before it is
                // re-encoded.
                chars[length] = codec.encode( codec.decode( codePoint ) - (shiftA + length) - shiftB )
                length = (length and 1) + (length or 1)
            }
            String( chars, 0, length )
        }
        // Class.forName throws ClassNotFoundException when the rebuilt name matches no class.
        val owner = Class.forName( ownerName )
        val salt = SaltKey.value()
        // The seed is salt xor 0x3f1f, since (s or c) and (~s or ~c) equals s xor c. It is then
        // cut to 16 bits and sign-extended.
        val seed = ((salt or 0x3f1f) and (salt.inv() or 16159.inv())).toShort().toInt()
        val methodName = run {
            val chars = IntArray( "".length )
            val reader = CodePointReader( "" )
            var length = 0
            while ( reader.hasNext() ) {
                val codePoint = reader.next()
                val codec = GlyphCodec.forCodePoint( codePoint )
                val value = codec.decode( codePoint )
                // Each code point gets seed + index added to it, again through the (a and b) + (a
                // or b) identity.
                val offset = seed + length
                chars[length] = codec.encode( (offset and value) + (offset or value) )
                length++
            }
            String( chars, 0, length )
        }
        // Looks up a parameterless method declared on that class. Because it is invoked with a
        // null receiver, it must be static.
        val method = owner.getDeclaredMethod( methodName )
        // isAccessible is set first so that a non-public declared method can be called. An
        // exception thrown inside the method arrives wrapped in InvocationTargetException and is
        // rethrown unwrapped.
        val looper = try {
            method.isAccessible = true
            method.invoke( null )
        } catch ( e: InvocationTargetException ) {
            throw e.cause!!
        }
        // The cast throws ClassCastException if the reflected call returns anything but a Looper.
        // Messages on this handler go to the FocusMessageHandler callback.
        handler = Handler( looper as Looper, callback )

        // Launched in lifecycleScope, so the task is cancelled when the activity is destroyed.
        lifecycleScope.launch( block = TransferStateTask( this, null ) )

        // Ask for location access when requested.
        viewModel.locationRequests().observe( this ) { requested ->
            if ( requested ) {
                // After an earlier request, shouldAsk chooses between the in-app location dialog
                // and the dialog that leads to system settings. Without an earlier request, the
                // location dialog is shown directly.
                if ( locationListener.wasRequested() ) {
                    val bias = BiasKey.value()
                    // The key is bias xor 0xffffc3d9, using the same (k or c) and (~k or ~c)
                    // pattern, cut to a Short.
                    if ( !locationListener.shouldAsk( TextShifter.decode( "",
                            ((bias or 0xffffc3d9.toInt()) and (bias.inv() or (-15399).inv())).toShort() ) ) ) {
                        createDialog( DIALOG_LOCATION_SETTINGS ).style( DialogStyle.STANDARD )
                            .event( AnalyticsEvent.LOCATION_SETTINGS_DIALOG ).show( this )
                    } else {
                        createDialog( DIALOG_LOCATION ).style( DialogStyle.STANDARD )
                            .event( AnalyticsEvent.LOCATION_DIALOG ).show( this )
                    }
                } else {
                    createDialog( DIALOG_LOCATION ).style( DialogStyle.STANDARD )
                        .event( AnalyticsEvent.LOCATION_DIALOG ).show( this )
                }
            }
        }
    }


    /** Called on activity resume. */
    public override fun onResume() {
        super.onResume()

        // Setup UI message queue handler.
        uiMessageQueue().attach( this, handler )

        // Re-dispatch the status of an ongoing session.
        val status = sessions.current?.readCode()

        // Replays the status of a session that survived in the view model, so its dialog is shown
        // again. onCodeChanged drops the replay when it equals the stored status code.
        if ( status != null ) {
            onCodeChanged( status )
        }

        // Register the receiver by reflection.
        val actionBase = (OffsetKey.value() xor 0xffffce4f.toInt()).toShort().toInt()
        // actionBase and actionStep are OffsetKey xor two constants, each cut to 16 bits. Each
        // code point of the action string gets (index * actionStep) xor actionBase added to it.
        val actionStep = (OffsetKey.value() xor 0xffffd8f9.toInt()).toShort().toInt()
        val action = run {
            val chars = IntArray( "".length )
            val reader = CodePointReader( "" )
            var length = 0
            while ( reader.hasNext() ) {
                val codePoint = reader.next()
                val codec = GlyphCodec.forCodePoint( codePoint )
                val value = codec.decode( codePoint )
                val product = length * actionStep
                // (p or b) and (~p or ~b) equals p xor b. For example, p 6 and b 3 give 7 and ~2 =
                // 5, which is 6 xor 3.
                val offset = (product or actionBase) and (product.inv() or actionBase.inv())
                chars[length] = codec.encode( (offset and value) + (offset or value) )
                // Adds 1 to length by ripple carry. For example, 3 gives sum 2 carry 2, then sum 0
                // carry 4, then sum 4 carry 0, so length becomes 4.
                var carry = 1
                while ( carry != 0 ) {
                    val sum = length xor carry
                    carry = (length and carry) shl 1
                    length = sum
                }
            }
            String( chars, 0, length )
        }
        // The filter matches only intents whose action equals the rebuilt string.
        val filter = IntentFilter( action )
        val saltA = SaltKey.value()
        val saltB = SaltKey.value()
        // The owner class name is decoded with two keys, saltA xor 0x59f5 and saltB xor 0x7a90.
        val owner = Class.forName( TextShifter.decodePair( "",
            ((saltA or 0x59f5) and (saltA.inv() or 23029.inv())).toShort(),
            ((31376.inv() and saltB) or (saltB.inv() and 0x7a90)).toShort() ) )
        val firstType = Class.forName( TextScrambler.decodeAlternate( "",
            (TweakKey.value() xor 0xba7).toShort() ) )
        // typeSeed is salt xor 0x1dd0. Each code point of the second parameter type's name is
        // shifted down by 3 * typeSeed + index.
        val typeSeed = (SaltKey.value() xor 0x1dd0).toShort().toInt()
        val secondTypeName = run {
            val chars = IntArray( "".length )
            val reader = CodePointReader( "" )
            var length = 0
            while ( reader.hasNext() ) {
                val codePoint = reader.next()
                val codec = GlyphCodec.forCodePoint( codePoint )
                val value = codec.decode( codePoint )
                // doubled is 2 * typeSeed and tripled is 3 * typeSeed, both by the (a and b) + (a
                // or b) = a + b identity.
                val doubled = (typeSeed and typeSeed) + (typeSeed or typeSeed)
                val tripled = (doubled and typeSeed) + (doubled or typeSeed)
                chars[length] = codec.encode( value - ((tripled and length) + (tripled or length)) )
                length = (length and 1) + (length or 1)
            }
            String( chars, 0, length )
        }
        // Types and arguments are paired in order: the receiver matches the first type and the
        // filter the second. getMethod finds only public methods, including inherited ones.
        val parameterTypes = arrayOf<Class<*>>( firstType, Class.forName( secondTypeName ) )
        val arguments = arrayOf<Any?>( receiver, filter )
        val shiftKey = ShiftKey.value()
        // nameBase is shiftKey xor 0x4ed7, and nameStep is ShiftKey xor 0x6e7d. Both are cut to 16
        // bits.
        val nameBase = ((shiftKey or 0x4ed7) and (shiftKey.inv() or 20183.inv())).toShort().toInt()
        val nameStep = (ShiftKey.value() xor 0x6e7d).toShort().toInt()
        val methodName = run {
            val chars = IntArray( "".length )
            val reader = CodePointReader( "" )
            var length = 0
            while ( reader.hasNext() ) {
                val codePoint = reader.next()
                val codec = GlyphCodec.forCodePoint( codePoint )
                // Infix xor binds looser than *, so the subtracted offset is (index * nameStep)
                // xor nameBase.
                chars[length] = codec.encode( codec.decode( codePoint ) - (length * nameStep xor nameBase) )
                length = (length and 1) + (length or 1)
            }
            String( chars, 0, length )
        }
        val method = owner.getMethod( methodName, *parameterTypes )
        try {
            method.isAccessible = true
            // Invoked on this activity with the receiver and the filter. onPause undoes the
            // registration using the same receiver object.
            method.invoke( this, *arguments )
        } catch ( e: InvocationTargetException ) {
            throw e.cause!!
        }

        // Restarts the start-time measurement on every resume, so the metric counts from the
        // latest return to the screen.
        lastLocationTime = ElapsedClock.now()

        // Start the transfer if that was deferred until now.
        if ( viewModel.startPending ) {
            // Cleared before the check, so a start deferred by the location-settings dialog is
            // tried at most once per return.
            viewModel.startPending = false
            val value = viewModel.statusCode.value
            val ready = TransferSession.statusReady

            // Starts only when the stored status is ready and the transfer has not started. A null
            // status or any other code drops the pending start.
            if ( value != null && value == ready && viewModel.transferStarted().value != true ) {
                confirmDialog()
            }
        }
    }


    /** Called to update UI when view is no longer visible. */
    public override fun onPause() {
        // Detach the UI message queue.
        uiMessageQueue().pause()

        // Unregister the receiver by reflection.
        val pepperA = PepperKey.value()
        // Mirrors onResume: resolves a class and a single-parameter method from rebuilt names,
        // then calls the method on this activity with the receiver. The class-name keys are
        // pepperA xor 0xffffee4a and PepperKey xor 0xffffa643.
        val owner = Class.forName( TextObfuscator.decodePair( "",
            ((pepperA or 0xffffee4a.toInt()) and (pepperA.inv() or (-4534).inv())).toShort(),
            (PepperKey.value() xor 0xffffa643.toInt()).toShort() ) )
        val pepperB = PepperKey.value()
        // The parameter type's key is pepperB xor -4460, from the form (a and p) or (~p and ~a)
        // with a = 0x116b.
        val parameterTypes = arrayOf<Class<*>>( Class.forName( TextMask.decode( "",
            (((-4460).inv() and pepperB) or (pepperB.inv() and 0x116b.inv())).toShort() ) ) )
        val arguments = arrayOf<Any?>( receiver )
        // base is PepperKey xor 0xfffff805, and step is pepperC xor 0xfffffd09. Each code point is
        // shifted down by table key xor (index * step + base).
        val base = (PepperKey.value() xor 0xfffff805.toInt()).toShort().toInt()
        val pepperC = PepperKey.value()
        val step = ((pepperC or 0xfffffd09.toInt()) and (pepperC.inv() or (-759).inv())).toShort().toInt()
        val methodName = run {
            val chars = IntArray( "".length )
            val reader = CodePointReader( "" )
            var length = 0
            while ( reader.hasNext() ) {
                val codePoint = reader.next()
                val codec = GlyphCodec.forCodePoint( codePoint )
                // Because xor binds looser than + and *, the offset is TABLE[index mod size] xor
                // (index * step + base). The table wraps, so with size 4, index 5 uses entry 1.
                chars[length] = codec.encode( codec.decode( codePoint )
                    - (TextKeys.TABLE[length % TextKeys.TABLE.size].toInt() xor length * step + base) )
                var carry = 1
                while ( carry != 0 ) {
                    val sum = length xor carry
                    carry = (length and carry) shl 1
                    length = sum
                }
            }
            String( chars, 0, length )
        }
        val method = owner.getMethod( methodName, *parameterTypes )
        try {
            method.isAccessible = true
            method.invoke( this, *arguments )
        } catch ( e: InvocationTargetException ) {
            throw e.cause!!
        }

        // super.onPause runs only after the receiver has been unregistered.
        super.onPause()
    }

    /** Called when app is made visible. */
    public override fun onStart() {
        // Runs on every onStart, so coming back from settings or from another screen logs the
        // event again.
        super.onStart()

        // Log event.
        Analytics.log( AnalyticsEvent.QR_CODE_SHOWN )
    }


    /** Called when the activity is to be closed. */
    override fun onFinish() {
        // With a live session, this only logs the close and clears the session. Only when there is
        // no session does it navigate to defaultDestination.
        val session = sessions.current

        if ( session != null ) {
            Analytics.log( AnalyticsEvent.QR_CODE_CLOSED )
            session.clearSession()
        } else {
            navigateTo( defaultDestination() )
        }
    }


    /** Called on configuration change. */
    public override fun onConfigurationChanged( cfg : Configuration ) {
        // Update configuration.
        applyConfig( cfg )

        // Remove the current fragment before the layout is recreated.
        val ma = supportFragmentManager
        // The old fragment is removed, and executePendingTransactions finishes the removal at
        // once. Without it, setContentView and the lookup below could still find the stale
        // instance.
        val fr = uiFragment

        if ( fr != null ) {
            ma.beginTransaction().remove(fr).commit()
            ma.executePendingTransactions()
        }

        // Recreate fragment.
        super.onConfigurationChanged( cfg )

        // The layout is inflated again and the fragment is looked up anew. uiFragment may become
        // null if the new layout holds none.
        setContentView( LayoutIds.CONTAINER )

        uiFragment = ma.findFragmentById( ResourceIds.FRAGMENT ) as?
            TransferIdentityQRCodeUiFragment
    }


    /** Called when a menu item is selected. */
    override fun onOptionsItemSelected( item : MenuItem ): Boolean {
        // Handle event and return.
        return when ( item.itemId ) {
            // The home (up) button closes through onFinish instead of the default up navigation,
            // and the event is consumed.
            android.R.id.home -> {
                // Close activity.
                onFinish()

                // Consume event.
                true
            }

            else -> super.onOptionsItemSelected( item )
        }
    }


    /** Called when user presses an alternative option in a dialog. */
    override fun onNegativeButtonClick( dialog : Int ) {
        // Declining either location dialog clears the current session, or calls onFinish when
        // there is none. Other ids except 133 are ignored.
        when ( dialog ) {
            DIALOG_LOCATION -> {
                Analytics.log( AnalyticsEvent.LOCATION_DIALOG_DECLINED )
                val session = sessions.current

                if ( session != null ) {
                    session.clearSession()
                } else {
                    onFinish()
                }
            }

            DIALOG_LOCATION_SETTINGS -> {
                Analytics.log( AnalyticsEvent.LOCATION_SETTINGS_DIALOG_DECLINED )
                val session = sessions.current

                if ( session != null ) {
                    session.clearSession()
                } else {
                    onFinish()
                }
            }

            // Declining dialog 133, the session-error dialog shown on statusFailed, stops the
            // session and closes the screen.
            133 -> showPermissionDialog()
        }
    }


    /** Called on positive button click. */
    override fun onPositiveButtonClick( dialog : Int ) {
        // For dialog 133 the positive button resets the session to retry. The four status dialogs
        // stop and close. 178 and the bluetooth-unsupported dialog close. The location dialogs
        // clear busy before trying to start.
        when ( dialog ) {
            133 -> {
                val session = sessions.current

                if ( session != null ) {
                    session.resetSession()
                } else {
                    onFinish()
                }
            }

            178 -> onFinish()

            DIALOG_EXPIRED, DIALOG_REJECTED, DIALOG_TIMED_OUT, DIALOG_INTERRUPTED -> showPermissionDialog()

            DIALOG_BLUETOOTH_UNSUPPORTED -> onFinish()

            DIALOG_LOCATION -> {
                // busy is cleared so that confirmDialog can launch again. The start only happens
                // when transferStarted is exactly false, so a null value skips it.
                viewModel.isLoading = false
                busy.set( false )
                if ( viewModel.transferStarted().value == false ) {
                    Analytics.log( AnalyticsEvent.LOCATION_DIALOG_ACCEPTED )
                    confirmDialog()
                }
            }

            DIALOG_LOCATION_SETTINGS -> {
                viewModel.isLoading = false
                busy.set( false )
                if ( viewModel.transferStarted().value == false ) {
                    Analytics.log( AnalyticsEvent.LOCATION_SETTINGS_DIALOG_ACCEPTED )
                    // If the settings screen opens, the start is deferred to onResume through
                    // startPending. If no activity handles the intent, the transfer starts now.
                    if ( openLocationSettings() ) {
                        viewModel.startPending = true
                    } else {
                        confirmDialog()
                    }
                }
            }

            else -> super.onPositiveButtonClick( dialog )
        }
    }


    /** Called on code change event. */
    override fun onCodeChanged( code : Int ) {
        // Ignore if the state code is unchanged.
        if ( viewModel.statusCode.value?.run { this == code } == true ) {
            // A repeated code is ignored, so a status replayed by onResume or delivered twice
            // shows its dialog only once. A null stored status never matches.
            return
        }

        // Update shown state.
        viewModel.setStatusCode( code )

        // React to the new state code.
        val c = TransferSession
        // Branches are checked in order. Completed and cancelled both stop the session and close.
        // Codes that match no branch only update the stored status.
        when {
            code == c.statusCompleted || code == c.statusCancelled -> {
                showPermissionDialog()
            }

            code == c.statusFailed -> {
                createDialog( 133 ).style( DialogStyle.STANDARD )
                    .event( AnalyticsEvent.SESSION_ERROR_DIALOG ).show( this )
            }

            code == c.statusExpired -> {
                createDialog( DIALOG_EXPIRED ).withErrorCode( ErrorCode.EXPIRED )
                    .event( AnalyticsEvent.EXPIRED_DIALOG ).show( this )
            }

            code == c.statusRejected -> {
                createDialog( DIALOG_REJECTED ).withErrorCode( ErrorCode.REJECTED )
                    .event( AnalyticsEvent.REJECTED_DIALOG ).show( this )
            }

            code == c.statusTimedOut -> {
                createDialog( DIALOG_TIMED_OUT ).withErrorCode( ErrorCode.TIMED_OUT )
                    .event( AnalyticsEvent.TIMED_OUT_DIALOG ).show( this )
            }

            code == c.statusInterrupted -> {
                createDialog( DIALOG_INTERRUPTED ).withErrorCode( ErrorCode.INTERRUPTED )
                    .event( AnalyticsEvent.INTERRUPTED_DIALOG ).show( this )
            }

            // Starts the transfer through confirmDialog, which does nothing while a start is
            // already running.
            code == c.statusReady -> {
                Analytics.log( AnalyticsEvent.SESSION_READY )
                confirmDialog()
            }
        }
    }


    /** Fills in the texts of a dialog. */
    override fun notifyAction( content : DialogBuilder, dialog : Int ) {
        // Every dialog except 133 gets its texts built here. Dialog 133 takes the base class texts
        // and then has its message replaced below.
        if ( dialog != 133 ) {
            val pepper = PepperKey.value()
            // The key is pepper xor -20189, from the form (a and k) or (~k and ~a) with a =
            // 0x4edc.
            val dismissText = TextKeys.decode( "",
                (((-20189).inv() and pepper) or (pepper.inv() and 0x4edc.inv())).toShort() )
            val tweakA = TweakKey.value()
            // alternateTitle uses the keys tweakA xor 0x6d57 and TweakKey xor 0x3014. messageKey
            // uses tweakB xor 0x7b82 and TweakKey xor 0x5958.
            val alternateTitle = TextRotator.decodePair( "",
                ((27991.inv() and tweakA) or (tweakA.inv() and 0x6d57)).toShort(),
                (TweakKey.value() xor 0x3014).toShort() )
            val tweakB = TweakKey.value()
            val messageKey = TextTransform.decodePair( "",
                ((tweakB or 0x7b82) and (tweakB.inv() or 31618.inv())).toShort(),
                (TweakKey.value() xor 0x5958).toShort() )
            val nonce = NonceKey.value()
            // titleSeed is nonce xor -17466, cut to 16 bits.
            val titleSeed = (((-17466).inv() and nonce) or (nonce.inv() and 0x4439.inv())).toShort().toInt()
            val defaultTitle = run {
                val chars = IntArray( "".length )
                val reader = CodePointReader( "" )
                var length = 0
                while ( reader.hasNext() ) {
                    val codePoint = reader.next()
                    val codec = GlyphCodec.forCodePoint( codePoint )
                    val value = codec.decode( codePoint )
                    var offset = titleSeed
                    var carry = length
                    // Adds length to offset by ripple carry, so each code point is shifted down by
                    // titleSeed + index. For example, titleSeed 10 at index 3 subtracts 13.
                    while ( carry != 0 ) {
                        val sum = offset xor carry
                        carry = (offset and carry) shl 1
                        offset = sum
                    }
                    chars[length] = codec.encode( value - offset )
                    length = (length and 1) + (length or 1)
                }
                String( chars, 0, length )
            }

            when ( dialog ) {
                DIALOG_EXPIRED -> {
                    // All branches use defaultTitle except the two location dialogs, which use
                    // alternateTitle.
                    val titled = content.title( TextSource.of( defaultTitle ) )
                    val tweak = TweakKey.value()
                    // seed is tweak xor 0x7007. Each code point of the message is shifted down by
                    // seed xor index.
                    val seed = ((tweak or 0x7007) and (tweak.inv() or 28679.inv())).toShort().toInt()
                    val message = run {
                        val chars = IntArray( "".length )
                        val reader = CodePointReader( "" )
                        var length = 0
                        while ( reader.hasNext() ) {
                            val codePoint = reader.next()
                            val codec = GlyphCodec.forCodePoint( codePoint )
                            chars[length] = codec.encode( codec.decode( codePoint ) - (seed xor length) )
                            var carry = 1
                            while ( carry != 0 ) {
                                val sum = length xor carry
                                carry = (length and carry) shl 1
                                length = sum
                            }
                        }
                        String( chars, 0, length )
                    }
                    titled.message( TextSource.of( message ) )
                }

                // These three dialogs share one message, built by the view model from messageKey.
                DIALOG_REJECTED, DIALOG_TIMED_OUT, DIALOG_INTERRUPTED -> {
                    content.title( TextSource.of( defaultTitle ) )
                        .setMessage( viewModel.buildMessage( messageKey ) )
                }

                DIALOG_BLUETOOTH_UNSUPPORTED -> {
                    content.title( TextSource.of( defaultTitle ) )
                        .setMessage( viewModel.buildMessage( TextKeys.decodeAlternate( "",
                            (OffsetKey.value() xor 0xffff8980.toInt()).toShort() ) ) )
                }

                DIALOG_LOCATION -> {
                    val titled = content.title( TextSource.of( alternateTitle ) )
                    val offsetKey = OffsetKey.value()
                    // seed is offsetKey xor 0xffffb7e1, and bias is OffsetKey xor 0xffffaacd. Both
                    // are cut to 16 bits.
                    val seed = ((offsetKey or 0xffffb7e1.toInt()) and (offsetKey.inv() or (-18463).inv())).toShort().toInt()
                    val bias = (OffsetKey.value() xor 0xffffaacd.toInt()).toShort().toInt()
                    val message = run {
                        val chars = IntArray( "".length )
                        val reader = CodePointReader( "" )
                        var length = 0
                        while ( reader.hasNext() ) {
                            val codePoint = reader.next()
                            val codec = GlyphCodec.forCodePoint( codePoint )
                            val value = codec.decode( codePoint )
                            var offset = seed
                            var carry = length
                            while ( carry != 0 ) {
                                val sum = offset xor carry
                                carry = (offset and carry) shl 1
                                offset = sum
                            }
                            // Adds seed + index, then subtracts bias. For example, seed 4, index
                            // 2, bias 1 and value 100 give 105.
                            chars[length] = codec.encode( (offset and value) + (offset or value) - bias )
                            length++
                        }
                        String( chars, 0, length )
                    }
                    titled.message( TextSource.of( message ) )
                        .positiveButton( TextSource.of( TextScrambler.decodePair( "",
                            (ShiftKey.value() xor 0x4680).toShort(),
                            (ShiftKey.value() xor 0x63ee).toShort() ) ) )
                        .negativeButton( TextSource.of( dismissText ) )
                }

                DIALOG_LOCATION_SETTINGS -> {
                    val titled = content.title( TextSource.of( alternateTitle ) )
                    val pepperKey = PepperKey.value()
                    // The message key is pepperKey xor -3563, and the positive button's key is
                    // shiftKey xor 0x7ba9. The negative button reuses dismissText.
                    val described = titled.message( TextSource.of( TextEncoding.decode( "",
                        (((-3563).inv() and pepperKey) or (pepperKey.inv() and 0xdea.inv())).toShort() ) ) )
                    val shiftKey = ShiftKey.value()
                    described.positiveButton( TextSource.of( TextCodec.decode( "",
                        ((shiftKey or 0x7ba9) and (shiftKey.inv() or 31657.inv())).toShort() ) ) )
                        .negativeButton( TextSource.of( dismissText ) )
                }

                else -> super.notifyAction( content, dialog )
            }
            // Returning here keeps the dialog-133 handling below from running for other dialogs.
            return
        }

        // For dialog 133 the base class fills the dialog first, and then the message is
        // overwritten. seed is nonce xor -32563.
        super.notifyAction( content, dialog )
        val nonce = NonceKey.value()
        val seed = (((-32563).inv() and nonce) or (nonce.inv() and 0x7f32.inv())).toShort().toInt()
        val message = run {
            val chars = IntArray( "".length )
            val reader = CodePointReader( "" )
            var length = 0
            while ( reader.hasNext() ) {
                val codePoint = reader.next()
                val codec = GlyphCodec.forCodePoint( codePoint )
                val value = codec.decode( codePoint )
                // offset starts at seed + seed by ripple carry and then has the index added, so
                // each code point gets 2 * seed + index. For example, seed 3 at index 4 adds 10.
                var offset = seed
                var carry = seed
                while ( carry != 0 ) {
                    val sum = offset xor carry
                    carry = (offset and carry) shl 1
                    offset = sum
                }
                var remaining = length
                while ( remaining != 0 ) {
                    val sum = offset xor remaining
                    remaining = (offset and remaining) shl 1
                    offset = sum
                }
                chars[length] = codec.encode( offset + value )
                length++
            }
            String( chars, 0, length )
        }
        content.message( TextSource.of( message ) )
    }


    /** Shows the dialog telling that the transfer is unavailable. */
    internal fun onAlternate() {
        // Dialog 178's positive button closes the screen through onFinish.
        createDialog( 178 ).withErrorCode( ErrorCode.TRANSFER_UNAVAILABLE )
            .event( AnalyticsEvent.TRANSFER_UNAVAILABLE_DIALOG ).show( this )
    }


    /** Stops the current session and closes the activity. */
    private fun showPermissionDialog() {
        // Forgets the session before calling onFinish, so onFinish finds no session and navigates
        // to defaultDestination instead of clearing it.
        sessions.current?.stop()
        sessions.current = null

        onFinish()
    }

    /** Opens the view asking for bluetooth permission. */
    internal fun showBluetoothOffDialog() {
        try {
            // If no activity handles the request, the screen closes instead.
            openActivity( NoBluetoothPermissionActivity::class.java )
        } catch ( e: ActivityNotFoundException ) {
            onFinish()
        }
    }


    /** Opens the device's location settings; false when no screen takes them. */
    private fun openLocationSettings(): Boolean = try {
        // Returns true once the settings intent is started, and false only when no activity can
        // handle it.
        startActivity( Intent( Settings.ACTION_LOCATION_SOURCE_SETTINGS ) )
        true
    } catch ( e: ActivityNotFoundException ) {
        false
    }


    /** Starts the transfer task unless it is already running. */
    private fun confirmDialog() {
        // getAndSet checks and sets in one atomic step, so two callers, such as a ready status and
        // a dialog click, launch only one TransferStartTask. In this class, busy is cleared only
        // by a location dialog's positive button.
        if ( !busy.getAndSet( true ) ) {
            lifecycleScope.launch( block = TransferStartTask( this, null ) )
        }
    }


    /** Shows the bluetooth error matching the given code. */
    internal fun showError( code: Int ) {
        // Permission is read first, because the unsupported and permission-screen outcomes below
        // depend on it.
        val granted = PlatformChecks.hasBluetoothPermission( this )

        // Look up the bluetooth manager by reflection.
        val owner = Class.forName( TextCipher.decode( "",
            (MaskKey.value() xor 0xffffc3f7.toInt()).toShort() ) )
        // The parameter type's key is SaltKey xor 0x5d2d.
        val parameterTypes = arrayOf<Class<*>>( Class.forName( TextScrambler.decode( "",
            (SaltKey.value() xor 0x5d2d).toShort() ) ) )
        // The single argument is the BluetoothManager class object, and the result is cast to
        // BluetoothManager.
        val arguments = arrayOf<Any?>( BluetoothManager::class.java )
        val maskA = MaskKey.value()
        val maskB = MaskKey.value()
        // The method name's keys are maskA xor -13987 and maskB xor -18075, using the same
        // complement pattern as above.
        val method = owner.getMethod( TextObfuscator.decodePair( "",
            (((-13987).inv() and maskA) or (maskA.inv() and 0x36a2.inv())).toShort(),
            (((-18075).inv() and maskB) or (maskB.inv() and 0x469a.inv())).toShort() ), *parameterTypes )
        val result = try {
            method.isAccessible = true
            method.invoke( this, *arguments )
        } catch ( e: InvocationTargetException ) {
            throw e.cause!!
        }
        // adapter can be null, and it is checked for null only in the code 2 condition.
        val adapter = (result as BluetoothManager).adapter

        // && binds tighter than ||, so the unsupported dialog shows for code 5 with permission
        // granted, or for code 2 with an adapter that lacks multiple advertisement support. Code 2
        // with a null adapter falls through.
        if ( code == 5 && granted
                || code == 2 && adapter != null && !adapter.isMultipleAdvertisementSupported ) {
            createDialog( DIALOG_BLUETOOTH_UNSUPPORTED ).withErrorCode( ErrorCode.BLUETOOTH_UNSUPPORTED )
                .event( AnalyticsEvent.BLUETOOTH_UNSUPPORTED_DIALOG ).show( this )
            return
        }

        // Without permission, any code not caught above opens the permission screen. For example,
        // code 5 without permission ends up here.
        if ( !granted ) {
            showBluetoothOffDialog()
            return
        }

        // Any other code with permission granted shows the generic bluetooth error under id 178,
        // whose positive button closes the screen.
        createDialog( 178 ).withErrorCode( ErrorCode.BLUETOOTH_ERROR )
            .event( AnalyticsEvent.BLUETOOTH_ERROR_DIALOG ).show( this )
    }

}
