package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class ListItemBinding implements ViewBinding {
    public final LinearLayout root;
    public final LinearLayout bodyLayout;
    public final TextView titleView;
    public final Button positiveButton;
    public final Button negativeButton;
    public final TextView messageView;
    public final ImageView iconView;

    public ListItemBinding(LinearLayout linearLayout, LinearLayout linearLayout2, TextView textView, Button button, Button button2, TextView textView2, ImageView imageView) {
        this.root = linearLayout;
        this.bodyLayout = linearLayout2;
        this.titleView = textView;
        this.positiveButton = button;
        this.negativeButton = button2;
        this.messageView = textView2;
        this.iconView = imageView;
    }

    // The remainder of the selector picks which member to run.
    private Object dispatch(int n, Object ... objectArray) {
        Object object = null;
        switch (n % (0x866613cd ^ SlotStore.current())) {
            default: {
                return null;
            }
            case 1: {
                object = this.root;
                return object;
            }
            case 5160: 
        }
        return this.getBodyLayout();
    }

    public static Object dispatchStatic(int n, Object ... objectArray) {
        switch (n % (0x866613cd ^ SlotStore.current())) {
            default: {
                return null;
            }
            case 5: {
                LayoutInflater layoutInflater = (LayoutInflater)objectArray[0];
                ViewGroup viewGroup = (ViewGroup)objectArray[1];
                boolean bl = (Boolean)objectArray[2];
                View view = layoutInflater.inflate(ResourceIds9.listItem, viewGroup, false);
                if (bl) {
                    viewGroup.addView(view);
                }
                return ListItemBinding.bind(view);
            }
            case 4: {
                return ListItemBinding.inflate((LayoutInflater)objectArray[0], null, false);
            }
            case 3: 
        }
        View view = (View)objectArray[0];
        int n2 = ResourceIds33.bodyLayoutId;
        LinearLayout linearLayout = (LinearLayout)ViewFinder.find(view, n2);
        if (linearLayout != null) {
            n2 = ResourceIds33.titleId;
            TextView textView = (TextView)ViewFinder.find(view, n2);
            if (textView != null) {
                n2 = ResourceIds33.positiveButtonId;
                Button button = (Button)ViewFinder.find(view, n2);
                if (button != null) {
                    n2 = ResourceIds33.negativeButtonId;
                    Button button2 = (Button)ViewFinder.find(view, n2);
                    if (button2 != null) {
                        n2 = ResourceIds33.messageId;
                        TextView textView2 = (TextView)ViewFinder.find(view, n2);
                        if (textView2 != null) {
                            n2 = ResourceIds33.iconId;
                            ImageView imageView = (ImageView)ViewFinder.find(view, n2);
                            if (imageView != null) {
                                return new ListItemBinding((LinearLayout)view, linearLayout, textView, button, button2, textView2, imageView);
                            }
                        }
                    }
                }
            }
        }
        // n2 holds the id of the first child view that was not found.
        String resourceName = view.getResources().getResourceName(n2);
        int seed;
        throw new NullPointerException(MessageDecoder.decode("", (short)(~-10825 & (seed = SeedSource.current()) | ~seed & ~0x2a48), (short)(SeedSource.current() ^ 0xffff86fd)).concat(resourceName));
    }

    public static ListItemBinding bind(View view) {
        return (ListItemBinding)ListItemBinding.dispatchStatic(564658, view);
    }

    public static ListItemBinding inflate(LayoutInflater layoutInflater) {
        return (ListItemBinding)ListItemBinding.dispatchStatic(511515, layoutInflater);
    }

    public static ListItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean bl) {
        return (ListItemBinding)ListItemBinding.dispatchStatic(166080, layoutInflater, viewGroup, bl);
    }

    public Object dispatchInstance(int n, Object ... objectArray) {
        return this.dispatch(n, objectArray);
    }

    public LinearLayout getBodyLayout() {
        return (LinearLayout)this.dispatch(352080, new Object[0]);
    }

    @Override
    public View getRoot() {
        return (View)this.dispatch(430312, new Object[0]);
    }
}
