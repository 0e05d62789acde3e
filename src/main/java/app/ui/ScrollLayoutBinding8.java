/*
 * Holds seven views of a scrolling layout, with a ScrollView as its root. The static inflate and
 * bind methods call the static dispatcher with fixed indices. One case inflates the layout,
 * optionally attaches it, and then binds it. Another looks up six children by id and builds the
 * binding only when every one is found; otherwise it throws a NullPointerException naming the
 * missing resource. The instance getters go through a separate dispatcher that returns the root
 * ScrollView or null.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ScrollLayoutBinding8 implements ViewBinding {

    /**
     * The root view that bind received, cast to ScrollView.
     */
    public final ScrollView scrollView;

    public final TextView title;

    public final TextView subtitle;

    public final TextView caption;

    public final LinearLayout container;

    public final ImageView icon;

    public final ConstraintLayout rootLayout;

    public ScrollLayoutBinding8(
            ScrollView scrollView,
            TextView title,
            TextView subtitle,
            TextView caption,
            LinearLayout container,
            ImageView icon,
            ConstraintLayout rootLayout) {
        this.scrollView = scrollView;
        this.title = title;
        this.subtitle = subtitle;
        this.caption = caption;
        this.container = container;
        this.icon = icon;
        this.rootLayout = rootLayout;
    }

    @Override
    public View getRoot() {
        return (View) invokeInstance(490099);
    }

    public ScrollView getRootScrollView() {
        // The slot reached depends on SlotStore.size(); one case calls getRootScrollView again, so
        // which case this index hits decides whether the call returns the root directly.
        return (ScrollView) invokeInstance(186005);
    }

    public Object dispatch(int methodIndex, Object... args) {
        return invokeInstance(methodIndex, args);
    }

    private Object invokeInstance(int methodIndex, Object... args) {
        // Instance dispatcher: one slot returns the root ScrollView, another calls
        // getRootScrollView, and all other slots return null.
        switch (methodIndex % (0x866613cd ^ SlotStore.size())) {
            case 1:
                return scrollView;
            case 5160:
                return getRootScrollView();
            default:
                return null;
        }
    }

    public static ScrollLayoutBinding8 inflate(LayoutInflater layoutInflater) {
        return (ScrollLayoutBinding8) invoke(305582, layoutInflater);
    }

    public static ScrollLayoutBinding8 inflate(
            LayoutInflater layoutInflater,
            ViewGroup parent,
            boolean attachToParent) {
        return (ScrollLayoutBinding8) invoke(19934, layoutInflater, parent, attachToParent);
    }

    public static ScrollLayoutBinding8 bind(View view) {
        return (ScrollLayoutBinding8) invoke(591230, view);
    }

    public static Object invoke(int methodIndex, Object... args) {
        switch (methodIndex % (0x866613cd ^ SlotStore.size())) {
            // inflate(LayoutInflater)
            case 4:
                // The null parent and false flag mean the view is inflated detached and never
                // added to a parent.
                return inflate((LayoutInflater) args[0], null, false);

            // inflate(LayoutInflater, ViewGroup, boolean)
            case 5: {
                LayoutInflater inflater = (LayoutInflater) args[0];
                ViewGroup parent = (ViewGroup) args[1];
                boolean attachToParent = (Boolean) args[2];
                // Inflating with attachToRoot false makes the call return the inflated view itself
                // rather than the parent, so it can be bound; attaching is done by hand
                // afterwards.
                View root = inflater.inflate(LayoutIds9.resourceId007, parent, false);
                if (attachToParent) {
                    parent.addView(root);
                }
                // Binding runs whether or not the view was attached.
                return bind(root);
            }

            // bind(View)
            case 3: {
                View rootView = (View) args[0];
                // id is reassigned before each lookup, so after a failure it holds the id of the
                // first missing view. Example: if title and subtitle are found but caption is not,
                // id is resIdCaption and the message names that resource.
                int id = ResourceIds33.resIdTitle;
                TextView title = (TextView) ViewLookup.findChild(rootView, id);
                if (title != null) {
                    id = ResourceIds33.resIdSubtitle;
                    TextView subtitle = (TextView) ViewLookup.findChild(rootView, id);
                    if (subtitle != null) {
                        id = ResourceIds33.resIdCaption;
                        TextView caption = (TextView) ViewLookup.findChild(rootView, id);
                        if (caption != null) {
                            id = ResourceIds33.resIdContainer;
                            LinearLayout container = (LinearLayout) ViewLookup.findChild(rootView, id);
                            if (container != null) {
                                id = ResourceIds33.resIdIcon;
                                ImageView icon = (ImageView) ViewLookup.findChild(rootView, id);
                                if (icon != null) {
                                    id = ResourceIds33.resIdRoot;
                                    ConstraintLayout rootLayout = (ConstraintLayout) ViewLookup.findChild(rootView, id);
                                    if (rootLayout != null) {
                                        // The inflated root itself must be a ScrollView, or this
                                        // cast throws ClassCastException.
                                        return new ScrollLayoutBinding8(
                                                (ScrollView) rootView,
                                                title,
                                                subtitle,
                                                caption,
                                                container,
                                                icon,
                                                rootLayout);
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when a lookup returned null; getResourceName turns the stored id
                // into its resource name for the message.
                String missingResourceName = rootView.getResources().getResourceName(id);
                int nextSeed = Seeds.nextSeed();
                // The message is the text from StringDecoder.decode followed by the missing view's
                // resource name.
                throw new NullPointerException(StringDecoder.decode("",
                        (short) ((nextSeed | 0xFFFFA9AD) & (~nextSeed | ~-22099))).concat(missingResourceName));
            }
        }
        // An unmatched slot returns null, which the static callers return as a null binding.
        return null;
    }
}
