@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package com.weltatro.bus.activities.preferences.history

import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message

import com.weltatro.bus.R
import com.weltatro.bus.application.BasicMessageHandlingActivity
import com.weltatro.cava.BisaIdentityObserver

import app.ui.AnalyticsEvent
import app.ui.AppThemeKt
import app.ui.ClassSeed
import app.ui.CodePointReader
import app.ui.ComposableLambdas
import app.ui.ContentSeed
import app.ui.EventCipher
import app.ui.EventContextFactory
import app.ui.EventQueue
import app.ui.ExtraSeed
import app.ui.GlyphCodec
import app.ui.HistoryDetailsHandler
import app.ui.HistoryDetailsContentKt
import app.ui.HistoryDetailsViewModel
import app.ui.KeyTable
import app.ui.LayoutSeed
import app.ui.LiveDataStates
import app.ui.MessageKind
import app.ui.MethodSeed
import app.ui.NameCipher
import app.ui.NavigationHost
import app.ui.ObserverFactory
import app.ui.OperationStateOwner
import app.ui.PrimarySeed
import app.ui.ScreenScaffoldKt
import app.ui.SourceCipher
import app.ui.TraceCipher
import app.ui.TraceSeed

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer as UiComposer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.sourceInformation
import androidx.compose.runtime.sourceInformationMarkerEnd
import androidx.compose.runtime.sourceInformationMarkerStart
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider as ScreenModelProvider

import support.ComposeLambdas
import support.ContentHost

import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method

import kotlin.reflect.KFunction0

class HistoryDetailsActivity : BasicMessageHandlingActivity(), NavigationHost, OperationStateOwner {

    private val viewModel by lazy { ScreenModelProvider(this).get(HistoryDetailsViewModel::class.java) }

    override var historyProcessingOperation: Int = 0

    lateinit var messageHandler: Handler

    lateinit var identityObserver: BisaIdentityObserver

    private var needsFinish = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val extraMask = (ExtraSeed.get() xor 0x1649).toShort()
        val extraReader = CodePointReader("")
        val extraName = IntArray("".length)
        var extraLength = 0
        while (extraReader.hasNext()) {
            val codePoint = extraReader.next()
            val codec = GlyphCodec.forCodePoint(codePoint)
            val key = KeyTable.KEYS[extraLength % KeyTable.KEYS.size].toInt()
            extraName[extraLength] =
                codec.encode((key.toInt() xor (extraMask + extraMask + extraLength)) + codec.decode(codePoint))
            extraLength++
        }
        val action = intent.getIntExtra(String(extraName, 0, extraLength), -1)
        viewModel.setAction(action)
        viewModel.show(getString(R.string.history_title), intent.getStringExtra(HistoryActivity.EXTRA_DETAIL))

        val classMask = (ClassSeed.get() xor 0x3c55).toShort()
        val classStep = (ClassSeed.get() xor 0x195).toShort()
        val classReader = CodePointReader("")
        val className = IntArray("".length)
        var classLength = 0
        while (classReader.hasNext()) {
            val codePoint = classReader.next()
            val codec = GlyphCodec.forCodePoint(codePoint)
            val key = KeyTable.KEYS[classLength % KeyTable.KEYS.size].toInt()
            className[classLength] =
                codec.encode(codec.decode(codePoint) - (key.toInt() xor (classLength * classStep + classMask)))
            classLength++
        }
        // The looper for the message handler is resolved reflectively.
        val looperMethod: Method = Class.forName(String(className, 0, classLength))
            .getDeclaredMethod(NameCipher.decode("", (MethodSeed.get() xor 0x7108).toShort()))
        val looper: Any? = try {
            looperMethod.isAccessible = true
            looperMethod.invoke(null)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }

        messageHandler =
            Handler(looper as Looper, HistoryDetailsHandler(this, this, this))

        ContentHost.setContent(
            this,
            ComposeLambdas.create(-179137479, true) { composer: UiComposer, changed: Int ->
                val infoMask = (ContentSeed.get() xor 0xffffdf9a.toInt()).toShort()
                val infoReader = CodePointReader("")
                val info = IntArray("".length)
                var infoLength = 0
                while (infoReader.hasNext()) {
                    val codePoint = infoReader.next()
                    val codec = GlyphCodec.forCodePoint(codePoint)
                    info[infoLength] = codec.encode((infoLength xor infoMask.toInt()) + codec.decode(codePoint))
                    infoLength++
                }
                sourceInformation(composer, String(info, 0, infoLength))
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -179137479, changed, -1,
                            TraceCipher.decode("", (TraceSeed.get() xor -25124).toShort())
                        )
                    }
                    val titleState = LiveDataStates.observeAsState(viewModel.getTitle(), composer, 0)
                    val detailsState = LiveDataStates.observeAsState(viewModel.getDetails(), composer, 0)
                    AppThemeKt.AppTheme(
                        false,
                        false,
                        ComposableLambdas.wrap(
                            -1577603756,
                            true,
                            { screenComposer: UiComposer, screenChanged: Int ->
                                val screenInfoBase = (PrimarySeed.get() xor 0xffffc6fd.toInt()).toShort()
                                val screenInfoOffset = (PrimarySeed.get() xor 0xffffc9aa.toInt()).toShort()
                                val screenInfoReader = CodePointReader("")
                                val screenInfo = IntArray("".length)
                                var screenInfoLength = 0
                                while (screenInfoReader.hasNext()) {
                                    val codePoint = screenInfoReader.next()
                                    val codec = GlyphCodec.forCodePoint(codePoint)
                                    screenInfo[screenInfoLength] = codec.encode(
                                        screenInfoBase + screenInfoLength + codec.decode(codePoint) - screenInfoOffset
                                    )
                                    screenInfoLength++
                                }
                                sourceInformation(screenComposer, String(screenInfo, 0, screenInfoLength))
                                if (screenComposer.shouldExecute((screenChanged and 3) != 2, screenChanged and 1)) {
                                    if (isTraceInProgress()) {
                                        val traceBase = (PrimarySeed.get() xor 0xffffef2f.toInt()).toShort()
                                        val traceStep = (PrimarySeed.get() xor 0xffff9b8d.toInt()).toShort()
                                        val traceReader = CodePointReader("")
                                        val traceName = IntArray("".length)
                                        var traceLength = 0
                                        while (traceReader.hasNext()) {
                                            val codePoint = traceReader.next()
                                            val codec = GlyphCodec.forCodePoint(codePoint)
                                            val key = KeyTable.KEYS[traceLength % KeyTable.KEYS.size].toInt()
                                            traceName[traceLength] = codec.encode(
                                                (key.toInt() xor (traceBase + traceBase + traceLength * traceStep)) +
                                                    codec.decode(codePoint)
                                            )
                                            traceLength++
                                        }
                                        traceEventStart(
                                            -1577603756, screenChanged, -1, String(traceName, 0, traceLength)
                                        )
                                    }
                                    val title = titleState.value
                                    val markerBase = (PrimarySeed.get() xor 0xffffb41f.toInt()).toShort()
                                    val markerReader = CodePointReader("")
                                    val markerInfo = IntArray("".length)
                                    var markerLength = 0
                                    while (markerReader.hasNext()) {
                                        val codePoint = markerReader.next()
                                        val codec = GlyphCodec.forCodePoint(codePoint)
                                        markerInfo[markerLength] = codec.encode(
                                            codec.decode(codePoint) - (markerBase + markerBase + markerLength)
                                        )
                                        markerLength++
                                    }
                                    sourceInformationMarkerStart(
                                        screenComposer, 46252233, String(markerInfo, 0, markerLength)
                                    )
                                    val activityChanged = screenComposer.changedInstance(this@HistoryDetailsActivity)
                                    var onBack: Any? = screenComposer.rememberedValue()
                                    if (activityChanged || onBack === UiComposer.Empty) {
                                        onBack = this@HistoryDetailsActivity::finish
                                        screenComposer.updateRememberedValue(onBack)
                                    }
                                    sourceInformationMarkerEnd(screenComposer)
                                    ScreenScaffoldKt.ScreenScaffold(
                                        true, title, true, null, onBack as KFunction0<Unit>, false, false,
                                        null, null, null, null, null,
                                        PaddingValues(start = 0.dp),
                                        ComposableLambdas.wrap(
                                            2036758469,
                                            true,
                                            { padding: PaddingValues, contentComposer: UiComposer, contentChangedArg: Int ->
                                                var contentChanged = contentChangedArg
                                                sourceInformation(
                                                    contentComposer,
                                                    SourceCipher.decode(
                                                        "", (LayoutSeed.get() xor 0xffffd4d9.toInt()).toShort()
                                                    )
                                                )
                                                if ((contentChanged and 6) == 0) {
                                                    contentChanged =
                                                        contentChanged or if (contentComposer.changed(padding)) 4 else 2
                                                }
                                                if (contentComposer.shouldExecute(
                                                        (contentChanged and 19) != 18, contentChanged and 1
                                                    )
                                                ) {
                                                    if (isTraceInProgress()) {
                                                        traceEventStart(
                                                            2036758469, contentChanged, -1,
                                                            EventCipher.decode(
                                                                "", (TraceSeed.get() xor 0xffffef21.toInt()).toShort()
                                                            )
                                                        )
                                                    }
                                                    HistoryDetailsContentKt.HistoryDetailsContent(
                                                        detailsState.value,
                                                        Modifier.fillMaxSize().padding(padding),
                                                        contentComposer, 0, 0
                                                    )
                                                    if (isTraceInProgress()) {
                                                        traceEventEnd()
                                                    }
                                                } else {
                                                    contentComposer.skipToGroupEnd()
                                                }
                                            },
                                            screenComposer,
                                            54
                                        ),
                                        screenComposer, 196998, 3072, 4040
                                    )
                                    if (isTraceInProgress()) {
                                        traceEventEnd()
                                    }
                                } else {
                                    screenComposer.skipToGroupEnd()
                                }
                            },
                            composer,
                            54
                        ),
                        composer, 384, 3
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
        )
        identityObserver = ObserverFactory.create { _, event ->
            messageHandler.sendMessage(Message.obtain(null, MessageKind.IDENTITY_EVENT.what, event))
        }!!
    }

    override fun onStart() {
        super.onStart()
        EventQueue.postKey(AnalyticsEvent.HISTORY_DETAILS, EventContextFactory.NONE)
    }

    override fun onStop() {
        super.onStop()
        if (isFlagSet() && !needsFinish) {
            state.setPendingMessage(null)
            if (!isFinishing) finish()
        }
    }

    override fun onResume() {
        super.onResume()
        historyProcessingOperation = 1
        messageQueue().attach(this, messageHandler)
        identityObserver.register()
    }

    override fun onPause() {
        super.onPause()
        identityObserver.deregister()
        messageQueue().pause()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 0) {
            if (resultCode == RESULT_OK) {
                findFlow(lastErrorCode).start(this)
            }
            getNavigator().reset()
            connection?.setPending(false)
        }
    }

    override fun onPositiveButtonClick(which: Int) {
        if (which == 133) {
            state.currentMessage()?.let {
                it.setMode(1)
                state.setMessage(null)
            }
            getNavigator().reset()
        } else super.onPositiveButtonClick(which)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        applyConfig(newConfig)
        super.onConfigurationChanged(newConfig)
    }

    override fun onNavigateAway() {
        needsFinish = true
        navigateTo(defaultDestination())
    }

    private fun isFlagSet(): Boolean = connection?.isPending() != true && state.currentHolder() == null

    companion object {
        @JvmField
        val EMPTY: String

        init {
            val mask = (PrimarySeed.get() xor 0xffff8d44.toInt()).toShort()
            val reader = CodePointReader("")
            val chars = IntArray("".length)
            var length = 0
            while (reader.hasNext()) {
                val codePoint = reader.next()
                val codec = GlyphCodec.forCodePoint(codePoint)
                chars[length] = codec.encode(codec.decode(codePoint) - (mask + length))
                length++
            }
            EMPTY = String(chars, 0, length)
        }
    }
}
