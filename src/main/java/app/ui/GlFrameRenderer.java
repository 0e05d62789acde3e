/*
 * Composites two SurfaceTexture-fed layers onto a target window surface with OpenGL ES and EGL.
 * configure allocates the two texture ids, which hold -1 until then and again after reset. render
 * makes the EGL context current, then finds or creates a cached window holder for the target. It
 * clears to opaque black, draws the primary layer and then the secondary layer with alpha
 * blending, and presents the frame with the given timestamp. Each layer is scaled and offset by
 * its ColorTransform through computeTransform.
 */
package app.ui;

import android.graphics.SurfaceTexture;
import android.opengl.EGL14;
import android.opengl.EGLExt;
import android.opengl.GLES20;
import android.opengl.Matrix;
import android.util.Size;
import android.view.Surface;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Map;

public final class GlFrameRenderer extends BaseRenderer {

    /**
     * Set once in the static initializer by a per-code-point transform keyed by runtime-seed
     * values.
     */
    public static final String LABEL;

    public final ColorTransform primaryLayer;
    public final ColorTransform secondaryLayer;

    /**
     * Assigned through GLUtil.nextKey in configure and put back to -1 in reset.
     */
    public int primaryTexture = -1;
    public int secondaryTexture = -1;

    static {
        // Decode the label from its encoded form.
        int mask = 0x1bf0b756 ^ 0x3487edf2;
        int base = RuntimeSeed.value() ^ 0x866618ff;
        short key = (short) (RuntimeSeed.value() ^ (~796328400 & mask | ~mask & 0x2f7701d0));
        int seed = RuntimeSeed.value();
        short offset = (short) (~base & seed | ~seed & base);
        int[] codePoints = new int["".length()];
        CodePointIterator iterator = new CodePointIterator("");
        int index = 0;
        while (iterator.hasNext()) {
            int codePoint = iterator.nextCodePoint();
            CharCodec codec = CharCodec.of(codePoint);
            // Each code point is shifted inside the codec chosen for it, by key plus its position
            // minus offset, so the same character gives different output at different positions.
            codePoints[index] = codec.toCodePoint(key + index + codec.toOrdinal(codePoint) - offset);
            index++;
        }
        LABEL = new String(codePoints, 0, index);
    }

    public GlFrameRenderer(ColorTransform primaryLayer, ColorTransform secondaryLayer) {
        this.primaryLayer = primaryLayer;
        this.secondaryLayer = secondaryLayer;
    }

    private void drawLayer(@NonNull EglSurfaceHolder needsWindow, @NonNull ResourceHandle textureTransform,
                           @NonNull SurfaceTexture stMatrix,
                           @NonNull ColorTransform layer, int textureId, boolean shouldDraw) {
        // Binds this layer's texture, then sets the viewport and scissor to cover the whole window
        // holder.
        setActiveTexture(textureId);
        GLES20.glViewport(0, 0, needsWindow.width(), needsWindow.height());
        GLES20.glScissor(0, 0, needsWindow.width(), needsWindow.height());
        // The SurfaceTexture's 4x4 transform is copied out first. applyFlip then writes the
        // flipped or unflipped result into a separate array, so the copied matrix is only read.
        float[] stMatrixCopy = new float[16];
        stMatrix.getTransformMatrix(stMatrixCopy);
        float[] transformedMatrix = new float[16];
        textureTransform.applyFlip(transformedMatrix, stMatrixCopy, shouldDraw);
        ShaderProgram program = Checks.requireValid(programRef);
        // Only a TextureShaderProgram accepts a texture matrix. Any program still receives the
        // layer transform and opacity.
        if (program instanceof TextureShaderProgram) {
            TextureShaderProgram textureShaderProgram = (TextureShaderProgram) program;
            textureShaderProgram.setTextureMatrix(transformedMatrix);
        }

        // The layer size is the window size times the layer's scale factors, truncated to int. For
        // a 1080x1920 window with scales 0.5 and 0.25 this gives 540x480.
        Size layerSize = new Size((int) (needsWindow.width() * layer.widthScale()),
                (int) (needsWindow.height() * layer.heightScale()));
        Size windowSize = new Size(needsWindow.width(), needsWindow.height());
        program.setTransform(computeTransform(layerSize, windowSize, layer));
        program.setOpacity(layer.opacity());

        // Color blends by source alpha, and alpha becomes source alpha plus destination alpha
        // times one minus source alpha, so a later layer covers earlier ones by its opacity.
        // Blending is switched off again after the draw.
        GLES20.glEnable(GLES20.GL_BLEND);
        GLES20.glBlendFuncSeparate(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA,
                GLES20.GL_ONE, GLES20.GL_ONE_MINUS_SRC_ALPHA);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        GLUtil.reportError(PairKeyDecoder.decode("", (short) (BuildSeed.value() ^ 0xfffff71b),
                (short) (BuildSeed.value() ^ 0xffffdf31)));
        GLES20.glDisable(GLES20.GL_BLEND);
    }

    /**
     * Builds a scale matrix from the layer-to-window size ratio and a translation of the offset
     * divided by the layer scale, then returns scale times translation. The translation therefore
     * acts before scaling, and the net shift equals the raw offset. Example: scale 0.5 with
     * offsetX 0.2 gives a translation of 0.4, which moves the quad by 0.5 × 0.4 = 0.2.
     */
    public static @NonNull
    float[] computeTransform(@NonNull Size layerSize, @NonNull Size windowSize,
                             @NonNull ColorTransform layer) {
        float[] scale = GLUtil.newMatrix();
        float[] translation = GLUtil.newMatrix();
        float[] output = GLUtil.newMatrix();
        Matrix.scaleM(scale, 0, (float) layerSize.getWidth() / windowSize.getWidth(),
                (float) layerSize.getHeight() / windowSize.getHeight(), 1f);
        Matrix.translateM(translation, 0, layer.offsetX() / layer.widthScale(),
                layer.offsetY() / layer.heightScale(), 0f);
        Matrix.multiplyMM(output, 0, scale, 0, translation, 0);
        return output;
    }

    /**
     * Makes the EGL context current and validates the config first. It returns the primary id for
     * true and the secondary id otherwise.
     */
    public int getTextureId(boolean shouldDraw) {
        GLUtil.updateCurrent(eglContext, true);
        GLUtil.validateConfig(eglConfig);
        return shouldDraw ? primaryTexture : secondaryTexture;
    }

    @Override
    public void reset() {
        super.reset();

        primaryTexture = -1;
        secondaryTexture = -1;
    }

    @Override
    @NonNull
    public MenuEntryBuilder configure(@NonNull ColorRange range,
                                      @NonNull Map<ResourceKey, ResourceValue> dynamicResources) {
        MenuEntryBuilder output = super.configure(range, dynamicResources);

        // Both ids come from successive nextKey calls made after the base configure has run, and
        // the base result is returned unchanged.
        primaryTexture = GLUtil.nextKey();
        secondaryTexture = GLUtil.nextKey();

        return output;
    }

    public void render(long timestampNs, @Nullable Surface targetSurface,
                       @NonNull ResourceHandle textureTransform,
                       @NonNull SurfaceTexture primaryStMatrix,
                       @NonNull SurfaceTexture secondaryStMatrix) {
        GLUtil.updateCurrent(eglContext, true);
        GLUtil.validateConfig(eglConfig);
        // Holders are cached per target surface. If none exists, one is created and stored in
        // holders; if creation returns null, the frame is dropped without drawing.
        EglSurfaceHolder needsWindow = findHolder(targetSurface);
        if (needsWindow == GLUtil.NO_SURFACE) {
            needsWindow = createHolder(targetSurface);
            if (needsWindow == null) {
                return;
            }
            holders.put(targetSurface, needsWindow);
        }
        // The EGL surface is made current only when the target differs from the last one, so
        // repeated frames to the same surface skip the switch.
        if (targetSurface != lastSurface) {
            makeCurrent(needsWindow.eglSurface());
            lastSurface = targetSurface;
        }
        // Clearing to opaque black first leaves any area that neither layer covers black.
        GLES20.glClearColor(0.0f, 0.0f, 0.0f, 1.0f);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);

        // The primary layer is drawn first so the secondary layer blends over it.
        drawLayer(needsWindow, textureTransform, primaryStMatrix, primaryLayer, primaryTexture,
                true);
        drawLayer(needsWindow, textureTransform, secondaryStMatrix, secondaryLayer,
                secondaryTexture, true);
        // The presentation time is set before the swap so that it applies to this frame.
        EGLExt.eglPresentationTimeANDROID(eglDisplay, needsWindow.eglSurface(), timestampNs);
        // When the swap fails, a warning is logged with the EGL error code in hex, and
        // releaseSurface is called for the target with false.
        if (!EGL14.eglSwapBuffers(eglDisplay, needsWindow.eglSurface())) {
            // Decode the message prefix.
            short messageKey = (short) (ClassSeed.value() ^ 0xffffd9b3);
            int[] messageCodePoints = new int["".length()];
            CodePointIterator messageIterator = new CodePointIterator("");
            int messageLength = 0;
            while (messageIterator.hasNext()) {
                int codePoint = messageIterator.nextCodePoint();
                CharCodec codec = CharCodec.of(codePoint);
                messageCodePoints[messageLength] = codec.toCodePoint(
                        codec.toOrdinal(codePoint) - (messageKey + messageKey + messageLength));
                messageLength++;
            }
            String prefix = new String(messageCodePoints, 0, messageLength);
            String message = new StringBuilder(prefix).append(Integer.toHexString(EGL14.eglGetError())).toString();
            // Decode the log tag.
            short tagKey = (short) (ClassSeed.value() ^ 0xffffeed2);
            int[] tagCodePoints = new int["".length()];
            CodePointIterator tagIterator = new CodePointIterator("");
            int tagLength = 0;
            while (tagIterator.hasNext()) {
                int codePoint = tagIterator.nextCodePoint();
                CharCodec codec = CharCodec.of(codePoint);
                tagCodePoints[tagLength] = codec.toCodePoint(codec.toOrdinal(codePoint) - (tagKey ^ tagLength));
                tagLength++;
            }
            LogWriter.warn(new String(tagCodePoints, 0, tagLength), message);
            releaseSurface(targetSurface, false);
        }
    }
}
