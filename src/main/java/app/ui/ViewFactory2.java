/*
 * Deprecated callback that builds a View from a parent, a view name, a context and XML attributes.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;

@Deprecated
public interface ViewFactory2 {
    View onCreateView(View parent, @NonNull String view, @NonNull Context context, @NonNull AttributeSet attrs);
}
