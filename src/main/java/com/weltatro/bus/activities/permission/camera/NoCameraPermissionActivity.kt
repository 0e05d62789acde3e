package com.weltatro.bus.activities.permission.camera

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import app.ui.ActivityHandler
import shared.ActivityState
import app.ui.BaseSeed
import app.ui.CameraActivityRouter
import app.ui.CameraViewModel
import app.ui.CharDecoder
import app.ui.DualKeyDecoder
import app.ui.EventContextFactory
import app.ui.EventKey
import shared.EventType
import shared.IntentSeed
import app.ui.LayoutIds9
import app.ui.LookupSeed
import app.ui.MethodSeed
import shared.PermissionUiListener
import shared.PrimaryDecoder
import app.ui.ResourceIds33
import app.ui.PermissionMode
import shared.SecondaryDecoder
import app.ui.StringCrypt
import app.ui.StringCursor
import shared.TertiaryDecoder
import app.ui.StringIndexMap
import com.weltatro.bus.application.BankIDActivity
import com.weltatro.bus.fragments.permission.camera.NoCameraPermissionUiFragment
import java.lang.reflect.InvocationTargetException

/**
 * Activity shown while the camera permission is missing.
 * Hosts [NoCameraPermissionUiFragment] and either continues with the pending state
 * or launches an intent through [startActivityLauncher].
 */
class NoCameraPermissionActivity : BankIDActivity(), PermissionUiListener {

    private lateinit var fragment: NoCameraPermissionUiFragment

    private lateinit var handler: Handler

    private val viewModel: CameraViewModel by lazy {
        ViewModelProvider(this)[CameraViewModel::class.java]
    }

    private val startActivityLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { _: ActivityResult ->
        // Argument, class, parameter type and method name are decoded at runtime.
        val argumentOffset = (BaseSeed.value() xor 5355).toShort()
        val argumentShift = (BaseSeed.value() xor 11726).toShort()
        val argumentCodes = IntArray("".length)
        val argumentCursor = StringCursor("")
        var argumentLength = 0
        while (argumentCursor.hasNext()) {
            val codePoint = argumentCursor.next()
            val decoder = CharDecoder.of(codePoint)
            val sum = argumentOffset + argumentLength + decoder.decode(codePoint)
            argumentCodes[argumentLength] = decoder.encode(sum + argumentShift)
            argumentLength++
        }
        val argument = String(argumentCodes, 0, argumentLength)

        val targetClass = Class.forName(
            PrimaryDecoder.decode("", (LookupSeed.value() xor 8870).toShort())
        )

        val typeOffset = (LookupSeed.value() xor 22892).toShort()
        val typeStep = (LookupSeed.value() xor 0x400b).toShort()
        val typeCodes = IntArray("".length)
        val typeCursor = StringCursor("")
        var typeLength = 0
        while (typeCursor.hasNext()) {
            val codePoint = typeCursor.next()
            val decoder = CharDecoder.of(codePoint)
            val value = decoder.decode(codePoint)
            val key = StringCrypt.keys[typeLength % StringCrypt.keys.size].toInt()
            val mask = typeLength * typeStep + typeOffset
            typeCodes[typeLength] = decoder.encode(value - (mask xor key.toInt()))
            typeLength++
        }
        val parameterType = Class.forName(String(typeCodes, 0, typeLength))

        val nameOffset = (MethodSeed.value() xor -21917).toShort()
        val nameCodes = IntArray("".length)
        val nameCursor = StringCursor("")
        var nameLength = 0
        while (nameCursor.hasNext()) {
            val codePoint = nameCursor.next()
            val decoder = CharDecoder.of(codePoint)
            val value = decoder.decode(codePoint)
            nameCodes[nameLength] = decoder.encode(nameOffset * 3 + nameLength + value)
            nameLength++
        }
        val method = targetClass.getMethod(String(nameCodes, 0, nameLength), parameterType)

        val result = try {
            method.isAccessible = true
            method.invoke(this, argument)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }
        when (result as Int) {
            -1 -> onFinish()
            0 -> startTarget()
        }
    }

    /** Asks the system whether a permission rationale should be shown. */
    private val canUseCamera: Boolean
        get() {
            val offset = (LookupSeed.value() xor 8117).toShort()
            val step = (LookupSeed.value() xor 19411).toShort()
            val codes = IntArray("".length)
            val cursor = StringCursor("")
            var length = 0
            while (cursor.hasNext()) {
                val codePoint = cursor.next()
                val decoder = CharDecoder.of(codePoint)
                val value = decoder.decode(codePoint)
                val key = StringCrypt.keys[length % StringCrypt.keys.size].toInt()
                val mask = offset + offset + length * step
                codes[length] = decoder.encode((mask xor key.toInt()) + value)
                length++
            }
            return shouldShowRequestPermissionRationale(String(codes, 0, length))
        }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel.setPermission(canUseCamera)

        setContentView(LayoutIds9.ROOT)

        fragment = supportFragmentManager.findFragmentById(
            ResourceIds33.FRAGMENT_SLOT
        ) as NoCameraPermissionUiFragment
        fragment.attach(this)

        // The looper is obtained reflectively from runtime-decoded names.
        val classOffset = (MethodSeed.value() xor -5423).toShort()
        val classStep = (MethodSeed.value() xor -20556).toShort()
        val classCodes = IntArray("".length)
        val classCursor = StringCursor("")
        var classLength = 0
        while (classCursor.hasNext()) {
            val codePoint = classCursor.next()
            val decoder = CharDecoder.of(codePoint)
            val value = decoder.decode(codePoint)
            classCodes[classLength] = decoder.encode(value - (classOffset.toInt() xor classLength * classStep))
            classLength++
        }
        val looperGetter = Class.forName(String(classCodes, 0, classLength)).getDeclaredMethod(
            DualKeyDecoder.decode(
                "",
                (BaseSeed.value() xor 0x38ec).toShort(),
                (BaseSeed.value() xor 0x46fc).toShort()
            )
        )
        val looper = try {
            looperGetter.isAccessible = true
            looperGetter.invoke(null)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }
        handler = Handler(looper as android.os.Looper, ActivityHandler(this))
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        applyConfig(newConfig)

        val fragManager = supportFragmentManager

        // Remove the current fragment before the layout is inflated again
        fragManager.beginTransaction().remove(fragment).commit()

        fragManager.executePendingTransactions()

        super.onConfigurationChanged(newConfig)
        setContentView(LayoutIds9.ROOT)

        fragment = fragManager.findFragmentById(
            ResourceIds33.FRAGMENT_SLOT
        ) as NoCameraPermissionUiFragment
        fragment.attach(this)
    }

    override fun onPause() {
        uiMessageQueue().pause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        uiMessageQueue().attach(this, handler)
    }

    override fun onStart() {
        super.onStart()
        if (stateHolder.currentState == ActivityState.READY) {
            EventKey.post(
                EventType.TAG,
                EventContextFactory.AUTH.route(stateHolder)
            )
        }
    }

    // ── Callback ──────────────────────────────────────────────

    override fun onRefresh() {
        val currentState = stateHolder.currentState ?: return onFinish()

        if (canUseCamera) {
            handleState(currentState)
        } else {
            requestPermission()
        }
    }

    /**
     * Builds an intent from runtime-decoded parts and launches it through
     * [startActivityLauncher]; cancels when no activity can handle it.
     */
    private fun requestPermission() {
        val intent = Intent()
        intent.action = StringCrypt.decode("", (IntentSeed.value() xor -5871).toShort())
        val schemeSpecificPart = SecondaryDecoder.decode("", (IntentSeed.value() xor -2050).toShort())
        intent.data = Uri.fromParts(
            TertiaryDecoder.decode("", (BaseSeed.value() xor 32203).toShort()),
            schemeSpecificPart,
            null
        )
        try {
            launchForResult(intent, startActivityLauncher, onResultIntent())
        } catch (e: ActivityNotFoundException) {
            e.toString()
            onFinish()
        }
    }

    private fun handleState(state: ActivityState) {
        val router = CameraActivityRouter(state, mode = PermissionMode.ALTERNATE)
        activityRouter.dispatch(this, router)
            .observe(this) { result -> onEvent(router, result) }
    }

    private fun startTarget() {
        val state = stateHolder.currentState
        if (state != null) {
            val target = state.activityClass()
            if (target != null) {
                navigateTo(Intent(this, target))
            }
        }
    }

    override fun onFinish() {
        stateHolder.clearA(null)
        stateHolder.clearB(null)
        setResult(Activity.RESULT_CANCELED)
        finishWith(onResultIntent())
    }

    private fun onEvent(router: CameraActivityRouter, state: StringIndexMap) {
        if (router.isDone(state)) {
            startTarget()
            return
        }
        viewModel.setPermission(canUseCamera)
    }
}
