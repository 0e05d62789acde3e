package app.ui;

import android.view.View;
import android.view.ViewGroup;

public class ViewFinder {
    public static <T extends View> T findView(final View view, final int id) {
        if (!(view instanceof ViewGroup)) {
            return null;
        }
        final ViewGroup viewGroup = (ViewGroup)view;
        for (int childCount = viewGroup.getChildCount(), i = 0; i < childCount; ++i) {
            final View viewById = viewGroup.getChildAt(i).findViewById(id);
            if (viewById != null) {
                return (T)viewById;
            }
        }
        return null;
    }

    public static <T extends View> T findViewById(final View view, final int id) {
        return findView(view, id);
    }

    public static <T extends View> T find(final View view, final int id) {
        return findView(view, id);
    }

    public static <T extends View> T findChildViewById(final View view, final int id) {
        return findView(view, id);
    }
}
