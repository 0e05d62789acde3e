/*
 * Wraps an inflated item layout whose root view is itself the single TextView. Both rootView and
 * text1 therefore refer to the same view. The inflate methods create the view, and bind wraps an
 * existing one.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public final class ItemTextBinding implements ViewBinding {

    public final TextView rootView;

    public final TextView text1;

    public ItemTextBinding(TextView rootView, TextView text1) {
        this.rootView = rootView;
        this.text1 = text1;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * Returns rootView, which is the same object as text1.
     */
    public TextView getTextView() {
        return rootView;
    }

    public static ItemTextBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemTextBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated unattached, and the view is added to the parent by hand
        // only when asked. If attachToParent is true, parent must not be null.
        View root = inflater.inflate(LayoutIds9.resourceId056, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemTextBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException(CacheUtils.decodeString("", (short) (SeededRandom.nextValue() ^ 0xffff8822)));
        }

        // The root must be a TextView, or this cast throws ClassCastException.
        TextView text1 = (TextView) rootView;

        return new ItemTextBinding(text1, text1);
    }
}
