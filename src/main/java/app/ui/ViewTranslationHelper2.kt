/*
 * Bridges Android view translation to the Compose semantics nodes held by an
 * AndroidContentCaptureManager. onCreateVirtualViewTranslationRequests turns each virtual id into
 * a ViewTranslationRequest that carries the node's text. translate takes the platform's responses
 * back and hands each translated string to an action looked up on the matching node. Both paths
 * find nodes in manager.translatedViews by the id cast to Int and skip any id that lacks a node,
 * key, value or text.
 */
package app.ui

import android.os.Build
import android.os.Looper
import android.util.LongSparseArray
import android.view.translation.TranslationRequestValue
import android.view.translation.ViewTranslationRequest
import android.view.translation.ViewTranslationResponse
import androidx.compose.ui.contentcapture.AndroidContentCaptureManager
import java.util.function.Consumer

internal object ViewTranslationHelper2 {
    fun translate(
        manager: AndroidContentCaptureManager,
        response: LongSparseArray<ViewTranslationResponse>,
    ) {
        // View translation APIs exist only from API level 31, so on older devices this returns
        // without doing anything.
        if (Build.VERSION.SDK_INT < 31) return
        val mainLooper = Looper.getMainLooper()
        // When already on the main thread the work runs immediately; otherwise it is posted to the
        // view, which runs it on the UI thread.
        if (mainLooper.thread == Thread.currentThread()) {
            doTranslation(manager, response)
        } else {
            manager.view.post { doTranslation(manager, response) }
        }
    }

    private fun doTranslation(
        manager: AndroidContentCaptureManager,
        response: LongSparseArray<ViewTranslationResponse>,
    ) {
        val size = response.size()
        for (index in 0 until size) {
            val virtualId = response.keyAt(index)
            // Every lookup uses continue, so a missing response, value, text or node skips only
            // that entry and the loop carries on.
            val resp = response[virtualId] ?: continue
            val value = PlatformApi.getTranslationValue(resp) ?: continue
            val text = value.text ?: continue
            val semanticsNode = manager.translatedViews[virtualId.toInt()] ?: continue
            val fakeSemanticsNode = semanticsNode.keyed() ?: continue
            val scope = fakeSemanticsNode.key()
            // The label found under the lookup key holds a function, which is called with the
            // translated text wrapped in RangeOption.
            val label = ScopedValueLookup.lookup(
                scope,
                LookupKeys.lookupKey()
            )
            label?.function()?.invoke(RangeOption(text.toString()))
        }
    }

    fun onCreateVirtualViewTranslationRequests(
        manager: AndroidContentCaptureManager,
        virtualIds: LongArray,
        supportedFormats: IntArray,
        requestsCollector: Consumer<ViewTranslationRequest>,
    ) {
        for (id in virtualIds) {
            val semanticsNode = manager.translatedViews[id.toInt()] ?: continue
            val fakeSemanticsNode = semanticsNode.keyed() ?: continue
            PlatformApi.noOp1()
            val request = PlatformApi.newTranslationRequest(
                manager.view.autofillId,
                fakeSemanticsNode.id()
            )
            val key = fakeSemanticsNode.key()
            // The node's looked-up text list is joined into one string with a separator, and an id
            // with no list gets no request.
            val labelText = ScopedValueLookup.lookup(
                key,
                KeyRegistry.lookupKeyList()
            )?.joinToString(
                separator = DigestHelper.digest(
                    "",
                    (SeedProvider.nextSeed() xor 0xffffe1e9.toInt()).toShort(),
                    (SeedProvider.nextSeed() xor 0xffffd407.toInt()).toShort()
                )
            ) ?: continue
            PlatformApi.setTranslationValue(
                request,
                TranslationRequestValue.forText(RangeOption(labelText))
            )
            // Only requests that were given a text value reach the collector.
            requestsCollector.accept(request.build())
        }
    }
}
