/*
 * Decorates another TransformationMethod, which may be null, adding a second pass through
 * InputService when its mode is 1; focus changes are forwarded to the wrapped method.
 */
package app.ui;

import android.graphics.Rect;
import android.text.method.TransformationMethod;
import android.view.View;

public class TextTransformWrapper implements TransformationMethod {

    public final TransformationMethod wrapped;

    public TextTransformWrapper(TransformationMethod wrapped) {
        this.wrapped = wrapped;
    }

    // First apply the wrapped transformation, then run that text through the mode transformation
    @Override
    public CharSequence getTransformation(CharSequence source, View view) {
        // In a design tool preview the text is returned untransformed, skipping both the wrapped
        // method and InputService.
        if (view.isInEditMode()) {
            return source;
        }

        CharSequence toReturn = wrapped != null ? wrapped.getTransformation(source, view) : source;
        // A null result from the wrapped method is returned as is, without reaching InputService.
        if (toReturn != null && InputService.getInstance().getMode() == 1) {
            toReturn = InputService.getInstance().transform(toReturn);
        }

        return toReturn;
    }


    @Override
    public void onFocusChanged(View view,
                               CharSequence sourceText,
                               boolean focused,
                               int direction,
                               Rect previouslyFocusedRect) {
        // With no wrapped method, focus changes are ignored.
        if (wrapped != null) {
            wrapped.onFocusChanged(view, sourceText, focused,
                    direction, previouslyFocusedRect);
        }
    }

    public TransformationMethod getWrapped() {
        return wrapped;
    }
}
