/*
 * Binds a layout whose root is a ScrollView holding a Lottie animation view and a text view, and
 * exposes the three views as final fields. The public bind and inflate methods each call dispatch
 * with a fixed selector, and cast its untyped result back to this class. Inflating into a parent
 * inflates without attaching, adds the root only if asked, then runs the bind path. The bind path
 * looks up each child by id and throws if one is missing.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.weltatro.bus.R;

public final class AnimatedScrollBinding implements ViewBinding {
    public final ScrollView scrollView;

    public final LottieAnimationView animationView;

    public final TextView textView;

    public AnimatedScrollBinding(ScrollView scrollView,
                                 LottieAnimationView animationView, TextView
                                         textView) {
        this.scrollView = scrollView;
        this.animationView = animationView;
        this.textView = textView;
    }

    // The remainder of the selector picks the action: 3 binds, 4 inflates, 5 inflates into a parent.
    public static Object dispatch(int selector, Object... args) {
        AnimatedScrollBinding binding;
        // The divisor comes from SwitchKey.value() at run time, so that value decides which case a
        // selector reaches. Any remainder without a case gives null, and the static callers then
        // return null.
        switch (selector % (0x866613cd ^ SwitchKey.value())) {
            case 3: {
                View rootView = (View) args[0];
                int id;
                // The labelled block lets a failed lookup jump past construction straight to the
                // error path. id is reassigned before each lookup, so after a break it holds the
                // id of the view that was not found.
                missingId:
                {
                    id = R.id.animationView;
                    LottieAnimationView animationView = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
                    if (animationView == null) {
                        break missingId;
                    }

                    id = R.id.textView;
                    TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (textView == null) {
                        break missingId;
                    }

                    // The cast assumes the root itself is the ScrollView. Any other root type
                    // throws ClassCastException instead of the missing-view error.
                    ScrollView scrollView = (ScrollView) rootView;

                    binding = new AnimatedScrollBinding(
                            scrollView,
                            animationView,
                            textView
                    );
                    break;
                }
                // Joins a decoded message prefix with the missing view's resource name and throws
                // NullPointerException, so no partly filled binding is ever returned.
                String missingId = rootView.getResources().getResourceName(id);
                short key = (short) (PcgRandom.seed() ^ 0xFFFFBD9D);
                int[] codes = new int["".length()];
                CodePointReader reader = new CodePointReader("");
                int index = 0;
                while (reader.hasNext()) {
                    int codePoint = reader.next();
                    CharMapper mapper = CharMapper.of(codePoint);
                    codes[index] = mapper.fromCode(mapper.toCode(codePoint) - (key ^ index));
                    index++;
                }
                throw new NullPointerException(new String(codes, 0, index).concat(missingId));
            }
            case 4:
                // Delegates to the three-argument inflate with no parent and attaching turned off,
                // so the returned root is detached.
                binding = inflate((LayoutInflater) args[0], null, false);
                break;
            case 5: {
                LayoutInflater inflater = (LayoutInflater) args[0];
                ViewGroup parent = (ViewGroup) args[1];
                boolean attachToParent = (Boolean) args[2];
                // Passes false for attaching so that addView runs only when attachToParent is
                // true. bind then runs on the root whether or not it was added.
                View root = inflater.inflate(R.layout.animated_scroll_view, parent, false);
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

    public static AnimatedScrollBinding bind(View rootView) {
        return (AnimatedScrollBinding) dispatch(205936, rootView);
    }

    public static AnimatedScrollBinding inflate(LayoutInflater
                                                        inflater) {
        return (AnimatedScrollBinding) dispatch(405227, inflater);
    }

    /**
     * Returns the ScrollView root for its two cases and null for any other remainder. getRoot
     * calls it with a fixed selector, and invoke passes on the caller's selector unchanged.
     */
    private Object dispatchInstance(int selector, Object... args) {
        ScrollView view;
        switch (selector % (0x866613cd ^ SwitchKey.value())) {
            case 1:
                view = scrollView;
                break;
            case 5160:
                view = getRoot();
                break;
            default:
                return null;
        }
        return view;
    }

    public static AnimatedScrollBinding inflate(LayoutInflater
                                                        inflater, ViewGroup parent, boolean attachToParent) {
        return (AnimatedScrollBinding) dispatch(59792, inflater, parent, attachToParent);
    }

    @Override
    public ScrollView getRoot() {
        return (ScrollView) dispatchInstance(558013);
    }

    public Object invoke(int selector, Object... args) {
        return dispatchInstance(selector, args);
    }
}
