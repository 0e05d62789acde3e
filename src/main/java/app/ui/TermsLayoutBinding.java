/*
 * View binding for a terms screen rooted at a ScrollView, holding its layout, button and
 * TextViews. The bind, inflate and inflateWithParent factories and the instance getters all route
 * through keyed dispatch methods, so which branch runs depends on a runtime slot key. The binding
 * branch looks up each child by id and throws NullPointerException naming the first one absent.
 * The inflating branches inflate the layout and then bind its root.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

public final class TermsLayoutBinding implements ViewBinding {
    public final ScrollView scrollView;
    public final LinearLayout layout;
    public final ScrollView rootView;
    public final Button nextButton;
    public final TextView titleText;
    public final TextView bodyText;
    public final TextView subtitleText;
    public final TextView footerText;
    public final TextView linkText;
    public final TextView linkLabel;
    public final TextView captionText;

    // Routes the static factory calls by key; the modulus depends on a runtime value.
    public static Object dispatch(int i, Object... listArray) {
        TermsLayoutBinding binding;
        // Case 3 binds an existing view, case 4 inflates without a parent, case 5 inflates into an
        // optional parent; any other remainder returns null.
        switch (i % (0x866613cd ^ SlotStore.slotKey())) {
            case 3: {
                View out = (View) listArray[0];
                LinearLayout layout = (LinearLayout) ViewFinder.find(out, ResourceIds33.resIdLayout);
                // The view passed in must itself be a ScrollView, or this cast throws
                // ClassCastException; it becomes both scrollView and rootView.
                ScrollView root = (ScrollView) out;
                // id is set before each lookup so that, when one returns null, it still holds the
                // id of the missing view for the error below.
                int id = ResourceIds33.resIdButton;
                Button button = (Button) ViewFinder.find(out, id);
                if (button != null) {
                    id = ResourceIds33.resIdTitle;
                    TextView titleText = (TextView) ViewFinder.find(out, id);
                    if (titleText != null) {
                        id = ResourceIds33.resIdText3;
                        TextView text3 = (TextView) ViewFinder.find(out, id);
                        if (text3 != null) {
                            id = ResourceIds33.resIdText4;
                            TextView text4 = (TextView) ViewFinder.find(out, id);
                            if (text4 != null) {
                                id = ResourceIds33.resIdText5;
                                TextView text5 = (TextView) ViewFinder.find(out, id);
                                if (text5 != null) {
                                    id = ResourceIds33.resIdLinkText;
                                    TextView linkText = (TextView) ViewFinder.find(out, id);
                                    if (linkText != null) {
                                        id = ResourceIds33.resIdText7;
                                        TextView text7 = (TextView) ViewFinder.find(out, id);
                                        if (text7 != null) {
                                            id = ResourceIds33.resIdCaptionText;
                                            TextView descriptionText = (TextView) ViewFinder.find(out, id);
                                            if (descriptionText != null) {
                                                // Constructor order maps lookups to fields:
                                                // resIdText3 to bodyText, resIdText4 to
                                                // subtitleText, resIdText5 to footerText,
                                                // resIdLinkText to linkText, resIdText7 to linkLabel
                                                // and resIdCaptionText to captionText.
                                                binding = new TermsLayoutBinding(root, layout, root, button,
                                                        titleText, text3, text4,
                                                        text5, linkText, text7, descriptionText);
                                                break;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                // Reached only when some lookup returned null; the resource name of that id is
                // appended to a prefix built below.
                String resourceName = out.getResources().getResourceName(id);
                // The prefix is built code point by code point, each shifted by a key from
                // nextRandom combined with its position.
                int seed = AppInitializer.nextRandom();
                short key = (short) (seed ^ 0x7528);
                int[] codePoints = new int["".length()];
                CryptoUtil1 cryptoUtil11 = new CryptoUtil1("");
                int n1 = 0;
                while (cryptoUtil11.hasNext()) {
                    int next1 = cryptoUtil11.nextCodePoint();
                    TwoWayStream codec = TwoWayStream.blockHash(next1);
                    codePoints[n1] = codec.encode(codec.decode(next1) + (key ^ n1));
                    n1++;
                }
                String message = new String(codePoints, 0, n1);
                // Binding fails outright here; no partially filled binding is returned.
                throw new NullPointerException(message.concat(resourceName));
            }
            case 4:
                LayoutInflater inflater0 = (LayoutInflater) listArray[0];
                // Same as inflating with a null parent and no attachment.
                binding = inflateWithParent(inflater0, null, false);
                break;
            case 5: {
                LayoutInflater layoutInflater = (LayoutInflater) listArray[0];
                ViewGroup parent = (ViewGroup) listArray[1];
                boolean attachToParent = (Boolean) listArray[2];
                // Inflates without attaching so the returned view is the layout's own root, then
                // attaches by hand; inflating with attach true would return the parent instead.
                // parent must be non-null when attachToParent is true.
                View root = layoutInflater.inflate(LayoutIds9.termsLayout, parent, false);
                if (attachToParent) {
                    parent.addView(root);
                }
                // Binding the fresh root applies the same lookups and missing-view checks as
                // binding an existing view.
                binding = bind(root);
                break;
            }
            default:
                return null;
        }
        return binding;
    }

    public static TermsLayoutBinding bind(View view) {
        // Each factory passes a fixed key that the runtime modulus maps to a branch; a null from
        // an unmatched key passes through the cast as null.
        return (TermsLayoutBinding) dispatch(491585, view);
    }

    public static TermsLayoutBinding inflate(LayoutInflater layoutInflater) {
        return (TermsLayoutBinding) dispatch(365369, layoutInflater);
    }

    public static TermsLayoutBinding inflateWithParent(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean bl) {
        return (TermsLayoutBinding) dispatch(398585, layoutInflater, viewGroup, bl);
    }

    /**
     * scrollView and rootView receive the same root view from the binding branch; all fields are
     * final and set only here.
     */
    public TermsLayoutBinding(ScrollView scrollView, LinearLayout linearLayout, ScrollView scrollView2, Button button, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6, TextView textView7) {
        this.scrollView = scrollView;
        this.layout = linearLayout;
        this.rootView = scrollView2;
        this.nextButton = button;
        this.titleText = textView;
        this.bodyText = textView2;
        this.subtitleText = textView3;
        this.footerText = textView4;
        this.linkText = textView5;
        this.linkLabel = textView6;
        this.captionText = textView7;
    }

    // Routes the instance calls by key; the modulus depends on a runtime value.
    private Object dispatchOnInstance(int key, Object... params) {
        ScrollView view;
        // Case 1 returns the scrollView field; case 5160 goes back through getScrollView, which
        // dispatches again with key 172719; other remainders return null.
        switch (key % (0x866613cd ^ SlotStore.slotKey())) {
            case 1:
                view = this.scrollView;
                break;
            case 5160:
                view = getScrollView();
                break;
            default:
                return null;
        }
        return view;
    }

    @Override
    public View getRoot() {
        // Whatever branch key 523314 reaches decides the root returned.
        return (View) dispatchOnInstance(523314);
    }

    /**
     * Public entry to the instance dispatcher; params are accepted but no branch reads them.
     */
    public Object invokeDispatch(int key, Object... params) {
        return dispatchOnInstance(key, params);
    }

    public ScrollView getScrollView() {
        return (ScrollView) dispatchOnInstance(172719);
    }
}
