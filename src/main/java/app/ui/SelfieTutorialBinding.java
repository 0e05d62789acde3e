/*
 * Binds the selfie tutorial layout to typed view references. The inflate methods create the layout
 * and then pass its root to bind. bind looks up the button and the two text views by id. If all
 * three are found, it returns a binding whose root is also used as the scroll view. If any is
 * missing, it throws an exception naming that view's resource.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

public final class SelfieTutorialBinding implements ViewBinding {
    public final ScrollView rootView;

    public final Button nextButton;

    public final TextView subtitleText;

    public final TextView titleText;

    public final ScrollView scrollView;

    public SelfieTutorialBinding(ScrollView rootView,
            Button nextButton,
            TextView subtitleText,
            TextView titleText,
            ScrollView scrollView) {
        this.rootView = rootView;
        this.nextButton = nextButton;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
        this.scrollView = scrollView;
    }

    @Override
    public View getRoot() {
        return getRootScrollView();
    }

    public ScrollView getRootScrollView() {
        return rootView;
    }

    /**
     * Creates the layout without a parent and without attaching it.
     */
    public static SelfieTutorialBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SelfieTutorialBinding inflate(LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attach set to false makes inflate return the new root rather than the
        // parent, so bind gets the layout itself. Attaching is then done by hand. A true flag with
        // a null parent fails at addView.
        View root = inflater.inflate(LayoutIds9.layoutResId, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SelfieTutorialBinding bind(View rootView) {
        int id;
        // Every lookup sets id before it searches, so when a break leaves this block, id still
        // holds the id of the first view that was not found.
        missingId: {
            id = ResourceIds33.nextButtonId;
            Button nextButton = ViewBindings.findChildViewById(rootView, id);
            if (nextButton == null) {
                break missingId;
            }
            id = ResourceIds33.resId2131362175;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }
            id = ResourceIds33.resId2131362181;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // The root view itself is cast to ScrollView, so rootView and scrollView point to the
            // same object.
            ScrollView scrollView = (ScrollView) rootView;

            return new SelfieTutorialBinding((ScrollView) rootView, nextButton, subtitleText,
                    titleText, scrollView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Decode the obfuscated prefix of the exception message.
        short seed = (short) (SeedGenerator3.value() ^ 0xFFFFEEFD);
        short step = (short) (SeedGenerator3.value() ^ 0xFFFFBEC4);
        // Each character is decoded by its codec, shifted by a key taken from StringCrypt.keys in
        // turn and by the offset 2*seed + index*step, and then re-encoded. For example, position 3
        // uses keys[3 % keys.length] and the offset seed+seed+3*step.
        int[] codePoints = new int["".length()];
        CharIterator iterator = new CharIterator("");
        int index = 0;
        while (iterator.hasNext()) {
            int current = iterator.next();
            CharCodec codec = CharCodec.of(current);
            int decoded = codec.decode(current);
            short key = StringCrypt.keys[index % StringCrypt.keys.length];
            int offset = seed + seed + index * step;
            codePoints[index] = codec.encode((key ^ offset) + decoded);
            index++;
        }
        // The rebuilt prefix is joined to the missing view's resource name, and the result becomes
        // the exception message.
        throw new NullPointerException(new String(codePoints, 0, index).concat(missingId));
    }
}
