package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ScrollLayoutBinding4 implements RootViewBinding {
    public final Button button;
    public final Button button1;
    public final ScrollView layout;
    public final ConstraintLayout layout2;
    public final TextView messageView;
    public final TextView titleView;

    public ScrollLayoutBinding4(ScrollView rootView, ConstraintLayout layout, Button button, Button button1, TextView titleView, TextView messageView) {
        this.layout = rootView;
        this.layout2 = layout;
        this.button = button;
        this.button1 = button1;
        this.titleView = titleView;
        this.messageView = messageView;
    }

    @Override
    public View getRoot() {
        return (View) withColumn(58304);
    }

    public static ScrollLayoutBinding4 inflate(LayoutInflater inflater) {
        return (ScrollLayoutBinding4) dispatchStatic(617803, inflater);
    }

    public static ScrollLayoutBinding4 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return (ScrollLayoutBinding4) dispatchStatic(59792, inflater, parent, attachToParent);
    }

    public static ScrollLayoutBinding4 bind(View rootView) {
        return (ScrollLayoutBinding4) dispatchStatic(285652, rootView);
    }

    // Routes request codes to the bind and inflate implementations
    public static Object dispatchStatic(int request, Object... args) {
        ScrollLayoutBinding4 binding;
        switch (request % (0x866613cd ^ DispatchSeed.get())) {
            case 3:
                {
                    View rootView = (View) args[0];
                    int id = ResourceIds33.resLayout;
                    ConstraintLayout layout = (ConstraintLayout) ViewFinder.findView(rootView, id);
                    if (layout != null) {
                        id = ResourceIds33.resButton;
                        Button button = (Button) ViewFinder.findView(rootView, id);
                        if (button != null) {
                            id = ResourceIds33.resButton2;
                            Button button1 = (Button) ViewFinder.findView(rootView, id);
                            if (button1 != null) {
                                id = ResourceIds33.resTitle;
                                TextView titleView = (TextView) ViewFinder.findView(rootView, id);
                                if (titleView != null) {
                                    id = ResourceIds33.resMessage;
                                    TextView messageView = (TextView) ViewFinder.findView(rootView, id);
                                    if (messageView != null) {
                                        binding = new ScrollLayoutBinding4((ScrollView) rootView, layout, button, button1, titleView, messageView);
                                        break;
                                    }
                                }
                            }
                        }
                    }
                    String resourceName = rootView.getResources().getResourceName(id);
                    int key1;
                    int key2;
                    throw new NullPointerException(DigestHelper.decode("\u001c9DE<B<uI=JODNBB~VJGZ\u0004\\O[P\t3/&\r",
                            (short) (~28576 & (key1 = SeedGenerator2.nextValue()) | ~key1 & 0x6fa0),
                            (short) (~6937 & (key2 = SeedGenerator2.nextValue()) | ~key2 & 0x1b19)).concat(resourceName));
                }
            case 4:
                binding = inflate((LayoutInflater) args[0], null, false);
                break;
            case 5:
                {
                    LayoutInflater inflater = (LayoutInflater) args[0];
                    ViewGroup parent = (ViewGroup) args[1];
                    boolean attachToParent = (Boolean) args[2];
                    View root = inflater.inflate(LayoutIds9.scrollLayoutRes, parent, false);

                    if (attachToParent) {
                        parent.addView(root);
                    }

                    binding = bind(root);
                    break;
                }
            default:
                return null;
        }
        return binding;
    }

    private Object withColumn(int request, Object... args) {
        switch (request % (0x866613cd ^ DispatchSeed.get())) {
            case 1:
                return layout;
            case 5160:
                return getScrollView();
        }
        return null;
    }

    public ScrollView getScrollView() {
        return (ScrollView) withColumn(99646);
    }

    public Object dispatch(int request, Object... args) {
        return withColumn(request, args);
    }
}
