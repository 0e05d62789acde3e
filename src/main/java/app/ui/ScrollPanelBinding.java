package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import com.weltatro.bus.R;

public final class ScrollPanelBinding implements ViewBinding {
    public final ScrollView scrollView;
    public final Button button;
    public final TextView textView;

    public ScrollPanelBinding(ScrollView scrollView, Button button, TextView textView) {
        this.scrollView = scrollView;
        this.button = button;
        this.textView = textView;
    }

    public static ScrollPanelBinding bind(View view) {
        return (ScrollPanelBinding) dispatch(112934, view);
    }

    public static ScrollPanelBinding inflate(LayoutInflater layoutInflater) {
        return (ScrollPanelBinding) dispatch(458371, layoutInflater);
    }

    public static ScrollPanelBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        return (ScrollPanelBinding) dispatch(637733, layoutInflater, viewGroup, Boolean.valueOf(z));
    }

    // The operation is selected by the code reduced modulo a runtime key.
    public static Object dispatch(int i, Object... objArr) {
        View view;
        switch (i % (0x866613cd ^ SlotStore.nextInt())) {
            case 3:
                View view2 = (View) objArr[0];
                int i2 = R.id.button;
                Button button = (Button) ViewFinder.findView(view2, i2);
                if (button != null) {
                    i2 = R.id.textView;
                    TextView textView = (TextView) ViewFinder.findView(view2, i2);
                    if (textView != null) {
                        ScrollView scrollView = (ScrollView) view2;
                        return new ScrollPanelBinding(scrollView, button, textView);
                    }
                }
                String resourceName = view2.getResources().getResourceName(i2);
                int seed = SeedSource.nextInt();
                throw new NullPointerException(StringCrypt.decodeLegacy("", (short) (0x5150 & seed | ~seed & ~0x5150)).concat(resourceName));
            case 4:
                return inflate((LayoutInflater) objArr[0], null, false);
            case 5:
                LayoutInflater layoutInflater = (LayoutInflater) objArr[0];
                ViewGroup viewGroup = (ViewGroup) objArr[1];
                boolean booleanValue = ((Boolean) objArr[2]).booleanValue();
                view = layoutInflater.inflate(R.layout.scroll_panel, viewGroup, false);
                if (booleanValue) {
                    viewGroup.addView(view);
                }
                return bind(view);
        }
        return null;
    }

    private Object dispatchInstance(int i, Object... objArr) {
        switch (i % (0x866613cd ^ SlotStore.nextInt())) {
            case 1:
                return this.scrollView;
            case 5160:
                return getScrollView();
            default:
                return null;
        }
    }

    public ScrollView getScrollView() {
        return (ScrollView) dispatchInstance(352080, new Object[0]);
    }

    @Override
    public View getRoot() {
        return (View) dispatchInstance(184521, new Object[0]);
    }

    public Object invoke(int i, Object... objArr) {
        return dispatchInstance(i, objArr);
    }
}
