/*
 * Shows a screen that an account's pending order waits on while Bluetooth is off or its permission
 * is missing, and lets the user fix that or cancel. refreshState derives one StateValue from the
 * platform checks and stores it in the view model. onStateChanged logs each state, and
 * onPrimaryAction uses the state to pick the next step: return to the caller, launch a system
 * screen, request the permission or open settings. Each screen started with launchForResult passes
 * helpLauncher, so its return refreshes the state again. onCreate must run first, since it sets
 * uiFragment and messageHandler, which later callbacks use.
 */
package com.weltatro.bus.activities.permission.bluetooth

import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.MenuItem
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult as StartForResultContract
import androidx.annotation.Keep as ActivityEntry
import androidx.lifecycle.ViewModelProvider as ViewModelLocator
import com.weltatro.bus.activities.StartupActivity
import com.weltatro.bus.application.BankIDApplication
import com.weltatro.bus.application.BankIDActivity
import com.weltatro.bus.fragments.permission.bluetooth.NoBluetoothPermissionUiFragment
import com.weltatro.cava.UiMessageQueue
import core.ActionCrypt
import app.ui.Account
import app.ui.Analytics
import app.ui.AnalyticsEvent
import app.ui.BankIdBridge
import app.ui.BluetoothPermissionViewModel as BankIdLoginViewModel
import app.ui.BluetoothStateReceiver
import core.ClassNameCrypt
import app.ui.CodePointReader
import app.ui.DecodeSeed
import core.DialogBuilder
import core.DialogHost
import core.ErrorCode
import core.ErrorReporter
import androidx.fragment.app.FragmentManager as FragmentHost
import app.ui.GlyphCodec
import app.ui.LabelCrypt
import app.ui.LayoutIds
import app.ui.MaskSeed
import core.MenuCallbacks
import app.ui.ActivityHandler
import app.ui.NameCrypt
import app.ui.OffsetSeed
import app.ui.OrderType as OperationType
import app.ui.PackageInfoProvider
import app.ui.PadSeed
import core.PairCrypt
import core.PermissionCallbacks
import core.PermissionKind
import app.ui.PlatformChecks
import app.ui.ViewIds
import app.ui.SaltSeed
import app.ui.ActivityDecorator
import app.ui.ShiftSeed
import core.StateValue
import app.ui.StringCrypt
import app.ui.TextCrypt
import core.TypeCrypt
import app.ui.XorSeed
import java.lang.reflect.InvocationTargetException

@ActivityEntry
class NoBluetoothPermissionActivity : BankIDActivity(), PermissionCallbacks, MenuCallbacks, DialogHost {

    /** The account, whose order waits on Bluetooth (none where the application is not the app's own). */
    private val session: Account? get() = (application as? BankIDApplication)?.account

    /**
     * Asks activityRouter whether a rationale should be shown for the BLUETOOTH kind. True makes
     * onPrimaryAction request the permission in-app; false makes it open app settings instead.
     */
    private fun canRequestPermission(): Boolean {
        val manager = activityRouter
        val kind = PermissionKind.BLUETOOTH
        return manager.isShouldShowRationale(this, PackageInfoProvider(kind = kind))
    }

    /**
     * Logs the request, then dispatches a BLUETOOTH_CONNECT request and observes its result. Each
     * result refreshes the state. A result that the request does not count as done opens the help
     * screen, and its return refreshes the state once more.
     */
    private fun requestPermission() {
        trackRequestPermission()
        val kind = PermissionKind.BLUETOOTH_CONNECT
        val request = PackageInfoProvider(kind = kind)
        activityRouter.dispatch(this, request).observe(this) { result ->
            refreshState()
            if (!request.isDone(result)) {
                launchForResult(Intent(this, NoBluetoothPermissionHelpActivity::class.java), helpLauncher, onResultIntent())
            }
        }
    }

    /**
     * Checks in priority order: Bluetooth switched off wins over a missing permission, so with
     * Bluetooth off and the permission denied the state is BLUETOOTH_UNAVAILABLE. Only when both
     * checks pass is it READY.
     */
    private fun refreshState() {
        viewModel.setState(
            if (!PlatformChecks.isBluetoothEnabled(this)) StateValue.BLUETOOTH_UNAVAILABLE
            else if (!PlatformChecks.hasBluetoothPermission(this)) StateValue.PERMISSION_MISSING
            else StateValue.READY
        )
    }

    /**
     * Launches a system screen whose action is decoded from DecodeSeed. If no activity can handle
     * it, onFinish cancels the order or closes this screen instead of letting the exception
     * escape.
     */
    private fun showPermissionDialog() {
        trackShowPermissionDialog()
        val intent = Intent()
        val decodeSeed = DecodeSeed.value()
        // The key works out to DecodeSeed xor 0xffff9bf2, because 0xffff9bf2 and -25614 are the
        // same 32-bit value and (s | A) & (~s | ~A) reduces to s xor A. The result is narrowed to
        // Short.
        intent.action = StringCrypt.decodeLegacy(
            "",
            ((decodeSeed or 0xffff9bf2.toInt()) and (decodeSeed.inv() or (-25614).inv())).toShort()
        )
        intent.flags = 1082130432
        try {
            launchForResult(intent, helpLauncher, onResultIntent())
        } catch (ex: ActivityNotFoundException) {
            onFinish()
        }
    }

    /**
     * Builds an intent from three strings decoded in turn (action, scheme-specific part and
     * scheme), then launches it. If nothing handles the intent, it falls back to onFinish.
     */
    private fun openAppSettings() {
        trackOpenAppSettings()
        val intent = Intent()

        // Decodes the intent action.
        val actionKey = (MaskSeed.value() xor 0xfffff663.toInt()).toShort()
        val actionCodes = IntArray("".length)
        val actionReader = CodePointReader("")
        var actionLength = 0
        while (actionReader.hasNext()) {
            val codePoint = actionReader.next()
            val codec = GlyphCodec.of(codePoint)
            actionCodes[actionLength] = codec.encode(
                codec.decode(codePoint) -
                    ((actionLength.inv() and actionKey.toInt()) or (actionKey.toInt().inv() and actionLength))
            )
            // Adds one, since (a and b) + (a or b) equals a + b: for 2 this gives 0 + 3, which is
            // 3.
            actionLength = (actionLength and 1) + (actionLength or 1)
        }
        // Only the first actionLength slots are filled, so the string covers exactly the
        // characters written.
        intent.action = String(actionCodes, 0, actionLength)

        // Decodes the scheme-specific part of the data URI.
        val offsetSeed = OffsetSeed.value()
        // Equals OffsetSeed xor 0x3084, as 12420 is 0x3084.
        val partKey = ((offsetSeed or 0x3084) and (offsetSeed.inv() or 12420.inv())).toShort()
        val partCodes = IntArray("".length)
        val partReader = CodePointReader("")
        var partLength = 0
        while (partReader.hasNext()) {
            val codePoint = partReader.next()
            val codec = GlyphCodec.of(codePoint)
            val decoded = codec.decode(codePoint)
            // The xor-and-carry loop adds partKey to itself, so doubled ends as twice the key. For
            // 3, the first pass gives sum 0 and carry 6, and the second gives 6 with carry 0.
            var doubled = partKey.toInt()
            var carry = partKey.toInt()
            while (carry != 0) {
                val sum = doubled xor carry
                carry = (doubled and carry) shl 1
                doubled = sum
            }
            // shift is doubled plus the index, and the stored code point is shift plus the decoded
            // value. A character at index 1 with key 3 is therefore raised by 7.
            val shift = (doubled and partLength) + (doubled or partLength)
            partCodes[partLength] = codec.encode((shift and decoded) + (shift or decoded))
            partLength = (partLength and 1) + (partLength or 1)
        }
        val schemeSpecificPart = String(partCodes, 0, partLength)

        // Decodes the scheme of the data URI.
        val shiftSeed = ShiftSeed.value()
        // schemeKey is ShiftSeed xor 0xffffc714, which is the same value as -14572. schemeOffset
        // uses a different constant on a fresh ShiftSeed read.
        val schemeKey = ((shiftSeed or 0xffffc714.toInt()) and (shiftSeed.inv() or (-14572).inv())).toShort()
        val schemeOffset = (ShiftSeed.value() xor 0xffffd804.toInt()).toShort()
        val schemeCodes = IntArray("".length)
        val schemeReader = CodePointReader("")
        var schemeLength = 0
        while (schemeReader.hasNext()) {
            val codePoint = schemeReader.next()
            val codec = GlyphCodec.of(codePoint)
            val decoded = codec.decode(codePoint)
            // The carry loop adds the index to schemeKey, so each code point becomes decoded +
            // schemeKey + index + schemeOffset.
            var shift = schemeKey.toInt()
            var carry = schemeLength
            while (carry != 0) {
                val sum = shift xor carry
                carry = (shift and carry) shl 1
                shift = sum
            }
            schemeCodes[schemeLength] = codec.encode((shift and decoded) + (shift or decoded) + schemeOffset)
            // Adds one to schemeLength by carry propagation, ending when no carry remains.
            var increment = 1
            while (increment != 0) {
                val sum = schemeLength xor increment
                increment = (schemeLength and increment) shl 1
                schemeLength = sum
            }
        }
        // The fragment is null, so the URI carries only the decoded scheme and scheme-specific
        // part.
        intent.data = Uri.fromParts(String(schemeCodes, 0, schemeLength), schemeSpecificPart, null)
        intent.flags = 1082130432
        try {
            launchForResult(intent, helpLauncher, onResultIntent())
        } catch (ex: ActivityNotFoundException) {
            onFinish()
        }
    }

    // Cancels the running operation, or closes this screen when there is none.
    private fun cancelOperation() {
        // session re-reads the application on every access, so an application that is not a
        // BankIDApplication also leads to onCancel.
        val operation = session?.currentOrder()
        if (operation != null) {
            operation.cancel()
            return
        }
        onCancel()
    }

    /**
     * Dialog 177 is the one onCreate shows when Bluetooth is off during an order. Its positive
     * button cancels the order, and every other dialog id goes to the base class.
     */
    override fun onPositiveButtonClick(i: Int) {
        if (i != 177) {
            super.onPositiveButtonClick(i)
            return
        }
        cancelOperation()
    }

    /**
     * Set in onCreate and replaced in onConfigurationChanged. Each time, its actionHandler is
     * pointed back at this activity.
     */
    private lateinit var uiFragment: NoBluetoothPermissionUiFragment

    /**
     * Assigned only on the normal onCreate path, after the early return for an unready bridge.
     * onResume reads it when attaching the UI queue.
     */
    private lateinit var messageHandler: Handler

    // Re-evaluates the Bluetooth state whenever a launched screen returns.
    private val helpLauncher = registerForActivityResult(StartForResultContract()) { refreshState() }

    /**
     * The home (up) button routes to onFinish, so it cancels a running order rather than only
     * closing the screen.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId != android.R.id.home) {
            return super.onOptionsItemSelected(item)
        }
        onFinish()
        return true
    }

    /**
     * Rebuilds the layout in place. The old fragment is removed and pending transactions are
     * executed synchronously before the layout is set again, so the removal has taken effect when
     * the new fragment is looked up by id.
     */
    override fun onConfigurationChanged(configuration: Configuration) {
        applyConfig(configuration)
        val fragmentHost: FragmentHost = supportFragmentManager
        val transaction = fragmentHost.beginTransaction()
        transaction.remove(uiFragment).commit()
        fragmentHost.executePendingTransactions()
        super.onConfigurationChanged(configuration)
        setContentView(LayoutIds.noBluetoothPermission)
        uiFragment = fragmentHost.findFragmentById(ViewIds.noBluetoothPermissionFragment) as NoBluetoothPermissionUiFragment
        uiFragment.actionHandler = this
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // When the bridge is not ready, the screen reports result 0, hands an intent for
        // StartupActivity to a method found by reflection, and finishes without building its UI.
        if (!BankIdBridge.isReady()) {
            setResult(0)
            val intent = Intent(this, StartupActivity::class.java)
            intent.flags = 603979776
            // Hands the intent to a method resolved by reflection.
            val hostSeed = ShiftSeed.value()
            val hostClass = Class.forName(
                ClassNameCrypt.decodeSingle(
                    "",
                    ((hostSeed or 0xfffffe6e.toInt()) and (hostSeed.inv() or (-402).inv())).toShort()
                )
            )
            val parameterTypes = arrayOfNulls<Class<*>>(1)
            val firstSalt = SaltSeed.value()
            val secondSalt = SaltSeed.value()
            parameterTypes[0] = Class.forName(
                PairCrypt.decodeShifted(
                    "",
                    ((firstSalt or 0xffffcf84.toInt()) and (firstSalt.inv() or (-12412).inv())).toShort(),
                    ((secondSalt or 0xffffec1f.toInt()) and (secondSalt.inv() or (-5089).inv())).toShort()
                )
            )
            val arguments = arrayOf<Any?>(intent)
            val padSeed = PadSeed.value()
            val method = hostClass.getMethod(
                ClassNameCrypt.decodePair(
                    "",
                    ((153.inv() and padSeed) or (padSeed.inv() and 0x99)).toShort(),
                    (PadSeed.value() xor 0x3dcd).toShort()
                ),
                *parameterTypes
            )
            // InvocationTargetException is unwrapped so the exception thrown inside the invoked
            // method propagates as itself.
            try {
                method.isAccessible = true
                method.invoke(this, *arguments)
            } catch (e: InvocationTargetException) {
                throw e.cause!!
            }
            finish()
            return
        }
        // The dialog is shown only for a session with an order type. Without one, the screen
        // simply goes on to show its state.
        val isBluetoothOn = PlatformChecks.isBluetoothEnabled(this)
        if (!isBluetoothOn) {
            val operationType = session?.orderType()
            if (operationType != null) {
                // Dialog id 177 ties this dialog to onPositiveButtonClick and notifyAction, which
                // both handle that id specially.
                val request = createDialog(177)
                val errorCode = when (operationType) {
                    OperationType.AUTH -> ErrorCode.BLUETOOTH_OFF_AUTH
                    OperationType.SIGN -> ErrorCode.BLUETOOTH_OFF_SIGN
                }
                val requestWithCode = request.withErrorCode(errorCode)
                val event = when (operationType) {
                    OperationType.AUTH -> AnalyticsEvent.BLUETOOTH_OFF_DIALOG_AUTH
                    OperationType.SIGN -> AnalyticsEvent.BLUETOOTH_OFF_DIALOG_SIGN
                }
                requestWithCode.event(event).show(this)
            }
        }
        // refreshState is the first use of the lazy viewModel, so the view model is created here.
        refreshState()
        viewModel.title().observe(this) { text -> setTitle(text) }
        viewModel.closeRequested().observe(this) { close ->
            if (close) {
                onCancel()
            }
        }
        ActivityDecorator.attach(this)
        ActivityDecorator.decorate(this)
        setContentView(LayoutIds.noBluetoothPermission)
        uiFragment = fragmentHost().findFragmentById(ViewIds.noBluetoothPermissionFragment) as NoBluetoothPermissionUiFragment
        uiFragment.actionHandler = this
        // The callback is paired with a looper obtained below. The resulting handler is what
        // onResume attaches to the UI message queue.
        val callback = ActivityHandler(this)

        // Obtains the looper for the message handler by reflection.
        val saltSeed = SaltSeed.value()
        // looperKey reduces to SaltSeed xor ~0x2aeb, since ~(-10988) is 0x2aeb. Each code point is
        // then lowered by (index * looperStep) xor looperKey.
        val looperKey = (((-10988).inv() and saltSeed) or (saltSeed.inv() and 0x2aeb.inv())).toShort()
        val looperStep = (SaltSeed.value() xor 0xffffbe6a.toInt()).toShort()
        val looperCodes = IntArray("".length)
        val looperReader = CodePointReader("")
        var looperLength = 0
        while (looperReader.hasNext()) {
            val codePoint = looperReader.next()
            val codec = GlyphCodec.of(codePoint)
            val decoded = codec.decode(codePoint)
            val step = looperLength * looperStep.toInt()
            looperCodes[looperLength] = codec.encode(
                decoded - ((step or looperKey.toInt()) and (step.inv() or looperKey.toInt().inv()))
            )
            var increment = 1
            while (increment != 0) {
                val sum = looperLength xor increment
                increment = (looperLength and increment) shl 1
                looperLength = sum
            }
        }
        val looperClass = Class.forName(String(looperCodes, 0, looperLength))
        val decodeSeed = DecodeSeed.value()
        val declaredMethod = looperClass.getDeclaredMethod(
            PairCrypt.decodeMixed(
                "",
                (((-28774).inv() and decodeSeed) or (decodeSeed.inv() and 0x7065.inv())).toShort(),
                (DecodeSeed.value() xor 0xffff975d.toInt()).toShort()
            )
        )
        val looperResult: Any?
        try {
            declaredMethod.isAccessible = true
            // invoke(null) calls the method without a receiver, so the resolved method must be
            // static. Its result is cast to Looper, and a failed cast throws ClassCastException.
            looperResult = declaredMethod.invoke(null)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }
        val looper = looperResult as Looper
        messageHandler = Handler(looper, callback)
    }

    /**
     * Pauses the UI queue first, hands bluetoothReceiver to a reflectively resolved method, and
     * only then calls super.onPause. onResume passes the same receiver instance.
     */
    override fun onPause() {
        uiMessageQueue().pause()
        val receiver = bluetoothReceiver
        // Passes the receiver to a method resolved by reflection.
        val hostClass = Class.forName(NameCrypt.decode("", (MaskSeed.value() xor 0xffffda78.toInt()).toShort()))
        val parameterTypes = arrayOfNulls<Class<*>>(1)
        val firstSalt = SaltSeed.value()
        val typeKey = ((firstSalt or 0xffffdaf4.toInt()) and (firstSalt.inv() or (-9484).inv())).toShort()
        val secondSalt = SaltSeed.value()
        // typeKey is SaltSeed xor 0xffffdaf4 and typeOffset is SaltSeed xor 0xfffff8e8, each taken
        // from its own seed read.
        val typeOffset = ((secondSalt or 0xfffff8e8.toInt()) and (secondSalt.inv() or (-1816).inv())).toShort()
        val typeCodes = IntArray("".length)
        val typeReader = CodePointReader("")
        var typeLength = 0
        while (typeReader.hasNext()) {
            val codePoint = typeReader.next()
            val codec = GlyphCodec.of(codePoint)
            val decoded = codec.decode(codePoint)
            // The carry loop adds the index to typeKey, so each code point becomes decoded +
            // typeKey + index - typeOffset.
            var shift = typeKey.toInt()
            var carry = typeLength
            while (carry != 0) {
                val sum = shift xor carry
                carry = (shift and carry) shl 1
                shift = sum
            }
            typeCodes[typeLength] = codec.encode(shift + decoded - typeOffset)
            typeLength++
        }
        parameterTypes[0] = Class.forName(String(typeCodes, 0, typeLength))
        val arguments = arrayOf<Any?>(receiver)
        val method = hostClass.getMethod(
            TextCrypt.decodeWithPair(
                "",
                (PadSeed.value() xor 0x2ca6).toShort(),
                (PadSeed.value() xor 0x1964).toShort()
            ),
            *parameterTypes
        )
        try {
            method.isAccessible = true
            method.invoke(this, *arguments)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }
        super.onPause()
    }

    /**
     * Fills dialog 177 with a label and a details value; other ids go to the base class. A missing
     * error code falls back to GENERIC, which is also what ErrorReporter records.
     */
    override fun notifyAction(dialog: DialogBuilder, i: Int) {
        if (i != 177) {
            super.notifyAction(dialog, i)
            return
        }
        val errorCode = dialog.errorCode() ?: ErrorCode.GENERIC
        ErrorReporter.record(errorCode)
        // A null reference becomes an empty prefix, so for error code 42 the details are the
        // separator followed by 42.
        val referenceId = stateHolder.getReference()
        val code = errorCode.code.toString()

        // Decodes the separator placed between reference and code.
        val maskSeed = MaskSeed.value()
        // labelKey is MaskSeed xor 0xffff99be, which is the same value as -26178. The carry loop
        // then adds the index, so each code point is lowered by labelKey + index.
        val labelKey = ((maskSeed or 0xffff99be.toInt()) and (maskSeed.inv() or (-26178).inv())).toShort()
        val labelCodes = IntArray("".length)
        val labelReader = CodePointReader("")
        var labelLength = 0
        while (labelReader.hasNext()) {
            val codePoint = labelReader.next()
            val codec = GlyphCodec.of(codePoint)
            val decoded = codec.decode(codePoint)
            var shift = labelKey.toInt()
            var carry = labelLength
            while (carry != 0) {
                val sum = shift xor carry
                carry = (shift and carry) shl 1
                shift = sum
            }
            labelCodes[labelLength] = codec.encode(decoded - shift)
            labelLength = (labelLength and 1) + (labelLength or 1)
        }
        val details = "${referenceId.orEmpty()}${String(labelCodes, 0, labelLength)}$code"

        // Decodes the dialog label text.
        val textKey = (DecodeSeed.value() xor 0xffffce54.toInt()).toShort()
        val textCodes = IntArray("".length)
        val textReader = CodePointReader("")
        var textLength = 0
        while (textReader.hasNext()) {
            val codePoint = textReader.next()
            val codec = GlyphCodec.of(codePoint)
            var carry = codec.decode(codePoint)
            // sum starts as index xor textKey, and the loop adds the decoded value to it. Each
            // code point therefore becomes decoded + (index xor textKey).
            var sum = (textLength.inv() and textKey.toInt()) or (textKey.toInt().inv() and textLength)
            while (carry != 0) {
                val partial = sum xor carry
                carry = (sum and carry) shl 1
                sum = partial
            }
            textCodes[textLength] = codec.encode(sum)
            textLength = (textLength and 1) + (textLength or 1)
        }
        dialog.withLabel(String(textCodes, 0, textLength)).withValue(details)
    }

    /**
     * Refreshes first so a change made while paused shows at once. It then attaches the queue to
     * messageHandler and passes bluetoothReceiver, with a filter for one decoded action, to a
     * reflectively resolved method.
     */
    override fun onResume() {
        super.onResume()
        refreshState()
        val queue: UiMessageQueue = uiMessageQueue()
        queue.attach(this, messageHandler)
        val receiver = bluetoothReceiver
        val action = ActionCrypt.decode("", (DecodeSeed.value() xor 0xffffef6f.toInt()).toShort())
        val filter = IntentFilter(action)
        // Passes the receiver and filter to a method resolved by reflection.
        val shiftSeed = ShiftSeed.value()
        // The key reduces to ShiftSeed xor ~0xea8, since ~(-3753) is 0xea8.
        val hostClass = Class.forName(
            TextCrypt.decodeName("", (((-3753).inv() and shiftSeed) or (shiftSeed.inv() and 0xea8.inv())).toShort())
        )
        val parameterTypes = arrayOfNulls<Class<*>>(2)
        val receiverKey = (XorSeed.value() xor 0xffffb1c1.toInt()).toShort()
        val xorSeed = XorSeed.value()
        parameterTypes[0] = Class.forName(
            TypeCrypt.decode(
                "",
                receiverKey,
                ((xorSeed or 0xffffeac7.toInt()) and (xorSeed.inv() or (-5433).inv())).toShort()
            )
        )
        val offsetSeed = OffsetSeed.value()
        parameterTypes[1] = Class.forName(
            LabelCrypt.decode("", ((25378.inv() and offsetSeed) or (offsetSeed.inv() and 0x6322)).toShort())
        )
        val arguments = arrayOf<Any?>(receiver, filter)
        val nameOffset = (DecodeSeed.value() xor 0xffff8c7b.toInt()).toShort()
        val decodeSeed = DecodeSeed.value()
        val nameStep = (((-13999).inv() and decodeSeed) or (decodeSeed.inv() and 0x36ae.inv())).toShort()
        val nameCodes = IntArray("".length)
        val nameReader = CodePointReader("")
        var nameLength = 0
        while (nameReader.hasNext()) {
            val codePoint = nameReader.next()
            val codec = GlyphCodec.of(codePoint)
            val decoded = codec.decode(codePoint)
            // The table index wraps with the position: for a table of 4 entries, position 5 reads
            // entry 1. Each code point is lowered by that entry xor (position * nameStep +
            // nameOffset).
            val tableValue = StringCrypt.table[nameLength % StringCrypt.table.size].toInt()
            val step = nameLength * nameStep.toInt()
            nameCodes[nameLength] = codec.encode(
                decoded - (tableValue.toInt() xor ((step and nameOffset.toInt()) + (step or nameOffset.toInt())))
            )
            var increment = 1
            while (increment != 0) {
                val sum = nameLength xor increment
                increment = (nameLength and increment) shl 1
                nameLength = sum
            }
        }
        val method = hostClass.getMethod(String(nameCodes, 0, nameLength), *parameterTypes)
        try {
            method.isAccessible = true
            method.invoke(this, *arguments)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }
    }

    override fun onStart() {
        super.onStart()
        // Each state the view model emits while the activity is started is passed to
        // onStateChanged, which logs it under the order's type.
        viewModel.state().observe(this) { state -> onStateChanged(state) }
    }

    /**
     * Both the up button and a failed launch end here, so they cancel the order when there is one.
     */
    override fun onFinish() {
        cancelOperation()
    }

    /**
     * A null state value is neither READY nor BLUETOOTH_UNAVAILABLE, so it takes the permission
     * branch just like PERMISSION_MISSING.
     */
    override fun onPrimaryAction() {
        val state = viewModel.state().value
        when (state) {
            StateValue.READY -> {
                when (session?.orderType()) {
                    OperationType.AUTH -> Analytics.track(AnalyticsEvent.CONTINUE_AUTH)
                    OperationType.SIGN -> Analytics.track(AnalyticsEvent.CONTINUE_SIGN)
                    else -> {}
                }
                returnToCaller()
            }
            StateValue.BLUETOOTH_UNAVAILABLE -> showPermissionDialog()
            else -> if (canRequestPermission()) {
                requestPermission()
            } else {
                openAppSettings()
            }
        }
    }

    override fun onCancel() {
        // Clears the session's pending item and callback before finishing with result 0. With no
        // session, these calls are skipped.
        session?.setPending(null)
        session?.setCallback(null)
        setResult(0)
        finishWith(onResultIntent())
    }

    override fun onReadMore() {
        // Uses helpLauncher like the other launches, so returning from the read-more screen
        // refreshes the state.
        launchForResult(Intent().setClassName(this, NO_BLUETOOTH_PERMISSION_READ_MORE_ACTIVITY), helpLauncher, onResultIntent())
    }

    /**
     * Nothing happens when stateHolder has no current state or that state has no activity class.
     * Otherwise navigateTo opens that class.
     */
    private fun returnToCaller() {
        val target = stateHolder.currentState
        if (target != null) {
            val activityClass = target.activityClass()
            if (activityClass != null) {
                navigateTo(Intent(this, activityClass))
            }
        }
    }

    /**
     * Maps every StateValue to an AUTH or SIGN event pair, and trackForOperation picks the half
     * that matches the order.
     */
    private fun onStateChanged(state: StateValue) {
        when (state) {
            StateValue.READY ->
                trackForOperation(AnalyticsEvent.STATE_READY_AUTH, AnalyticsEvent.STATE_READY_SIGN)
            StateValue.PERMISSION_MISSING ->
                trackForOperation(AnalyticsEvent.STATE_PERMISSION_MISSING_AUTH, AnalyticsEvent.STATE_PERMISSION_MISSING_SIGN)
            StateValue.BLUETOOTH_UNAVAILABLE ->
                trackForOperation(AnalyticsEvent.STATE_BLUETOOTH_UNAVAILABLE_AUTH, AnalyticsEvent.STATE_BLUETOOTH_UNAVAILABLE_SIGN)
        }
    }

    private fun trackShowPermissionDialog() {
        trackForOperation(AnalyticsEvent.SHOW_PERMISSION_DIALOG_AUTH, AnalyticsEvent.SHOW_PERMISSION_DIALOG_SIGN)
    }

    private fun trackOpenAppSettings() {
        trackForOperation(AnalyticsEvent.OPEN_APP_SETTINGS_AUTH, AnalyticsEvent.OPEN_APP_SETTINGS_SIGN)
    }

    private fun trackRequestPermission() {
        trackForOperation(AnalyticsEvent.REQUEST_PERMISSION_AUTH, AnalyticsEvent.REQUEST_PERMISSION_SIGN)
    }

    // Tracks the event matching the type of the running operation, if any.
    private fun trackForOperation(authEvent: AnalyticsEvent, signEvent: AnalyticsEvent) {
        // With no session or no order type, nothing is logged.
        when (session?.orderType()) {
            OperationType.AUTH -> Analytics.track(authEvent)
            OperationType.SIGN -> Analytics.track(signEvent)
            else -> {}
        }
    }

    /**
     * Created with the activity at construction, so onResume and onPause always pass the same
     * instance.
     */
    private val bluetoothReceiver: BroadcastReceiver = BluetoothStateReceiver(this)

    /**
     * Resolved lazily on first access, from a provider built on this activity.
     */
    private val viewModel by lazy { ViewModelLocator(this).get(BankIdLoginViewModel::class.java) }

    companion object {
        /** The Bluetooth state changed ([BluetoothStateReceiver]): the screen shows the state it finds. */
        @JvmStatic
        fun onReturnFromSettings(activity: NoBluetoothPermissionActivity) = activity.refreshState()

        // The screen it opens by name until its class is in the build.
        const val NO_BLUETOOTH_PERMISSION_READ_MORE_ACTIVITY = "com.weltatro.bus.activities.permission.bluetooth.NoBluetoothPermissionReadMoreActivity"
    }
}
