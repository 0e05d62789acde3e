/*
 * Checks that the barcode analyzer takes a single frame until that frame is done with, and that
 * after an error it closes any frame it is handed instead of working on it. The frames are dynamic
 * proxies that only count calls to close.
 */
package app.ui

import android.app.Application
import androidx.camera.core.ImageProxy
import com.google.mlkit.common.sdkinternal.MlKitContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BarcodeAnalyzerTest {

    private var closed = 0

    /**
     * Every ImageProxy call returns null, and each close call adds one to closed.
     */
    private fun frame(): ImageProxy = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ImageProxy::class.java)) { _, method, _ ->
        if (method.name == "close") closed++
        null
    } as ImageProxy

    @Test
    fun takesOneFrameAtATimeAndNoneOnceClosed() {
        // Set up ML Kit's context before the analyzer is built.
        MlKitContext.initializeIfNeeded(RuntimeEnvironment.getApplication())
        val analyzer = BarcodeAnalyzer { }
        assertNotNull(analyzer.createInput(CameraFrame(frame())))
        // A second frame, offered while the first is still held, gets null.
        assertNull(analyzer.createInput(CameraFrame(frame())))

        val closing = BarcodeAnalyzer { }
        // After reportError the analyzer takes no more frames, so analyze only closes this one and
        // closed goes from 0 to 1.
        closing.reportError()
        closing.analyze(frame())
        assertEquals("a refused frame is given back", 1, closed)
    }
}
