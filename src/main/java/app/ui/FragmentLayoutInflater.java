/*
 * Acts as a LayoutInflater factory that turns fragment tags in inflated XML into live fragments
 * managed by a FragmentHost. The three-argument onCreateView delegates to the four-argument one
 * with no parent. That method builds a FragmentContainerView for that class name, returns null for
 * any name other than the fragment tag, and otherwise reads the class name, id and tag from the
 * attributes. It then reuses an existing fragment or instantiates a new one, runs onInflate,
 * executes a host transactor and returns the fragment's view, throwing when identifiers are
 * missing, a reused fragment is already in layout, or no view is produced.
 */
package app.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentContainerView;

public class FragmentLayoutInflater implements LayoutInflater.Factory2 {

    public static final String TAG;

    /**
     * Host used for every lookup, fragment construction and transactor this factory needs.
     */
    public final FragmentHost host;

    static {
        int seed = Seeds.value();
        int mixed = ~1747732762 & seed | ~seed & 0x682c491a;
        int otherSeed = SeedTable.value();
        TAG = MaskDecoder.decode("", (short) (~mixed & otherSeed | ~otherSeed & mixed));
    }

    public FragmentLayoutInflater(FragmentHost fragmentHost) {
        this.host = fragmentHost;
    }

    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        // With a null parent the four-argument overload uses container id 0 and passes a null
        // container to the fragment.
        return this.onCreateView(null, name, context, attrs);
    }

    @Override
    public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
        // A FragmentContainerView tag gets its own view built with the host and never enters the
        // fragment path below.
        if (FragmentContainerView.class.getName().equals(name)) {
            return new FragmentContainerView(context, attrs, this.host);
        }
        boolean isFragmentTag = KeyTable.decodeLegacy("", (short) (Seeds.value() ^ 0xffffd62b)).equals(name);
        Fragment fragment = null;
        if (!isFragmentTag) {
            // Returning null lets the LayoutInflater fall back to its normal view creation for
            // this tag.
            return null;
        }
        // The plain class attribute takes precedence; the styled name attribute is read only when
        // it is absent.
        String className = attrs.getAttributeValue(null, StringDecoder3.decodeWithShifts("",
                (short) (SeedSource.value() ^ 0xffff9740), (short) (SeedSource.value() ^ 0xffff8b72)));
        // The styled array is recycled as soon as name, id and tag are read, so it must not be
        // touched after that.
        TypedArray array = context.obtainStyledAttributes(attrs, AttrIds.STYLEABLE);
        if (className == null) {
            className = array.getString(AttrIds.ATTR_NAME);
        }
        int resourceId = array.getResourceId(AttrIds.ATTR_ID, -1);
        String tag = array.getString(AttrIds.DEFAULT_MODE);
        array.recycle();
        // Runs only when a class name was found and WindowButtons.adjustExpectedVersion returns
        // true for it; otherwise the method ends by returning null.
        if (className != null && WindowButtons.adjustExpectedVersion(context.getClassLoader(), className)) {
            int containerId;
            if (parent != null) {
                containerId = parent.getId();
            } else {
                containerId = 0;
            }
            // A fragment needs at least one identifier; with no parent the container id is 0, not
            // -1, so this check fails only when a parent with id -1 is given and the XML supplies
            // neither id nor tag.
            if (containerId == -1 && resourceId == -1 && tag == null) {
                String message = attrs.getPositionDescription()
                        + OffsetDecoder.decode("",
                        (short) (SeedGenerator2.value() ^ 0xb27), (short) (SeedGenerator2.value() ^ 0x13ea))
                        + className;
                throw new IllegalArgumentException(message);
            }
            // Look for an existing fragment by id, then by tag, then by container id
            if (resourceId != -1) {
                fragment = this.host.findFragmentById(resourceId);
            }
            if (fragment == null && tag != null) {
                fragment = this.host.findFragmentByTag(tag);
            }
            // The container lookup is skipped only when the parent's id is -1; a null parent looks
            // up id 0.
            if (fragment == null && containerId != -1) {
                fragment = this.host.findFragmentById(containerId);
            }
            FragmentTransactor transactor;
            if (fragment == null) {
                // New fragments are marked as from layout and in layout, so inflating the same id
                // or tag again finds this fragment and hits the duplicate error below.
                fragment = this.host.getFragmentFactory().instantiate(context.getClassLoader(), className);
                fragment.mFromLayout = true;
                fragment.mFragmentId = resourceId != 0 ? resourceId : containerId;
                fragment.mContainerId = containerId;
                fragment.mTag = tag;
                fragment.mInLayout = true;
                fragment.mFragmentManager = this.host;
                fragment.mHost = this.host.getHostHelper();
                fragment.onInflate(this.host.getHostHelper().getContext(), attrs, fragment.mSavedFragmentState);
                // New fragments get an add transactor, while reused ones get an attach transactor
                // instead.
                transactor = this.host.createAddTransactor(fragment);
                if (FragmentHost.isLoggable(2)) {
                    fragment.toString();
                    Integer.toHexString(resourceId);
                }
            } else {
                // A found fragment already marked in layout means the XML declares a duplicate, so
                // inflation fails with a message naming the position, resource id, tag, container
                // id and class.
                if (fragment.mInLayout) {
                    StringBuilder builder = new StringBuilder().append(attrs.getPositionDescription())
                            .append(StringEncoder1.encode("",
                            (short) (SeedCache.value() ^ 0xffffafb5))).append(Integer.toHexString(resourceId))
                            .append(ShiftDecoder.decode("", (short) (SeedGenerator2.value() ^ 0x3733),
                            (short) (SeedGenerator2.value() ^ 0x7095))).append(tag);
                    short key = (short) (Seeds.value() ^ 0xffffec18);
                    short step = (short) (Seeds.value() ^ 0xffff93b8);
                    int[] codes = new int["".length()];
                    StringCursor cursor = new StringCursor("");
                    int i = 0;
                    while (cursor.hasMore()) {
                        int codePoint = cursor.nextCodePoint();
                        CharCodec codec = CharCodec.of(codePoint);
                        int decoded = codec.decode(codePoint);
                        codes[i] = codec.encode((KeyTable.keys[i % KeyTable.keys.length]
                                ^ key + key + i * step) + decoded);
                        i++;
                    }
                    String message = builder.append(new String(codes, 0, i)).append(Integer.toHexString(containerId))
                            .append(KeyTable.decode("",
                            (short) (SeedState.value() ^ 0xffff9f01))).append(className).toString();
                    throw new IllegalArgumentException(message);
                }
                // An existing fragment that is not yet in layout is re-marked and re-bound to this
                // host before its onInflate runs.
                fragment.mInLayout = true;
                fragment.mFragmentManager = this.host;
                fragment.mHost = this.host.getHostHelper();
                fragment.onInflate(this.host.getHostHelper().getContext(), attrs, fragment.mSavedFragmentState);
                transactor = this.host.createAttachTransactor(fragment);
                if (FragmentHost.isLoggable(2)) {
                    fragment.toString();
                    Integer.toHexString(resourceId);
                }
            }
            // The parent is cast without a check, so a non-null parent must be a ViewGroup or a
            // ClassCastException follows; a null parent gives a null container.
            ViewGroup container = (ViewGroup) parent;
            FragmentAttacher.attach(fragment, container);
            fragment.mContainer = container;
            // Both transactor steps run before mView is read, so the view checked below reflects
            // their effects.
            transactor.executePending();
            transactor.commitNow();
            View view = fragment.mView;
            if (view != null) {
                if (resourceId != 0) {
                    view.setId(resourceId);
                }
                // A tag the fragment already set on its view is kept; the XML tag only fills an
                // empty slot.
                if (fragment.mView.getTag() == null) {
                    fragment.mView.setTag(tag);
                }
                // The listener holds the transactor so it can act when the view's attach state
                // changes.
                fragment.mView.addOnAttachStateChangeListener(new FragmentLayoutInflater_1(this, transactor));
                return fragment.mView;
            }
            // Reaching this point means the fragment produced no view, which is an error; the
            // message joins a prefix, the class name and a suffix.
            short prefixKey = (short) (Seeds.value() ^ 0xfffff9ea);
            int[] prefixCodes = new int["".length()];
            StringCursor prefixCursor = new StringCursor("");
            int i = 0;
            while (prefixCursor.hasMore()) {
                int codePoint = prefixCursor.nextCodePoint();
                CharCodec codec = CharCodec.of(codePoint);
                prefixCodes[i] = codec.encode(codec.decode(codePoint) - (prefixKey + i));
                i++;
            }
            String prefix = new String(prefixCodes, 0, i);
            short suffixKey = (short) (SeedSource.value() ^ 0xffffad11);
            int[] suffixCodes = new int["".length()];
            StringCursor suffixCursor = new StringCursor("");
            int j = 0;
            while (suffixCursor.hasMore()) {
                int codePoint = suffixCursor.nextCodePoint();
                CharCodec codec = CharCodec.of(codePoint);
                suffixCodes[j] = codec.encode((suffixKey ^ j) + codec.decode(codePoint));
                j++;
            }
            String message = StringHelper.concatThree(prefix, className, new String(suffixCodes, 0, j));
            throw new IllegalStateException(message);
        }
        // Also reached when no class name was found or the class check failed, leaving the tag to
        // default inflation.
        return null;
    }
}
