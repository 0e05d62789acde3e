/*
 * Reads an XML resource into hotspot groups of view bounds and into constraint sets keyed by id,
 * then switches a ConstraintLayout between those sets as a point moves. The constructor parses at
 * once, so groups and states are filled before any query. needsUpdate and transitionTo share
 * currentId and currentIndex: the first asks whether a point would change the selected region, and
 * the second applies the matching constraint set and updates both fields. When a listener is set,
 * it is told before and after each apply.
 */
package app.ui;

import android.content.Context;
import android.util.SparseArray;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class ConstraintStateLoader {
    public static final boolean DEBUG = false;
    public static final String NAMESPACE;
    public final ConstraintLayout layout;

    /**
     * Starts at -1, so the first transitionTo call with any other group id takes the group-change
     * branch.
     */
    public int currentId = -1;
    /**
     * Index into the current group's items, or -1 when the point lies in none of them and a
     * default set applies.
     */
    public int currentIndex = -1;

    /**
     * Applied by the same-group branch of transitionTo when the point leaves every item; the
     * group-change branch uses the group's own defaultState instead.
     */
    public ConstraintSetBuilder defaultState;
    /**
     * Groups keyed by their id, added in document order as group tags are met.
     */
    public SparseArray<HotspotGroup> groups = new SparseArray<>();
    /**
     * Constraint sets keyed by the id found in parseConstraint; SparseArray.put makes a later set
     * with the same id replace an earlier one.
     */
    public SparseArray<ConstraintSetBuilder> states = new SparseArray<>();
    public RangeChangeListener listener = null;

    public ConstraintStateLoader(Context context, ConstraintLayout layout, int xmlResId) {
        this.layout = layout;

        parse(context, xmlResId);
    }

    /**
     * Walks the parser's events until END_DOCUMENT and acts only on start tags: group tags open a
     * new current group, bounds tags attach to the latest group, and constraint tags go to
     * parseConstraint.
     */
    private void parse(Context context, int xmlResId) {
        XmlPullParser parser = context.getResources().getXml(xmlResId);
        // An XML or IO error ends the loop, but groups and states stored before it stay in place.
        try {
            int eventType = parser.getEventType();
            // Holds the latest group across loop iterations; end tags never reset it, so bounds
            // tags keep attaching to it until another group tag appears.
            HotspotGroup currentGroup = null;

            while (eventType != XmlPullParser.END_DOCUMENT) {
                if (eventType == XmlPullParser.START_TAG) {
                    String name = parser.getName();
                    // tags are matched by hash first, then against the decoded tag name
                    switch (name.hashCode()) {
                        case 80204913: {
                            // Key and offset drive a per-character shift that builds the string
                            // compared with name.
                            short key = (short) (SeedSource.next() ^ 0xffff8295);
                            short offset = (short) (SeedSource.next() ^ 0xffffd2ce);
                            int[] codePoints = new int["".length()];
                            CodePointCursor cursor = new CodePointCursor("");
                            int n = 0;
                            while (cursor.hasNext()) {
                                int codePoint = cursor.next();
                                CharCodec codec = CharCodec.of(codePoint);
                                codePoints[n] = codec.fromValue(codec.toValue(codePoint) - (key + n) + offset);
                                n++;
                            }
                            if (name.equals(new String(codePoints, 0, n))) {
                                // The new group is built from the parser's current attributes and
                                // becomes the target for the bounds tags that follow.
                                currentGroup = new HotspotGroup(context, parser);
                                groups.put(currentGroup.id, currentGroup);
                            }
                            break;
                        }
                        case 1901439077: {
                            short key = (short) (SeedGenerator.next() ^ 0x7c6b);
                            int[] codePoints = new int["".length()];
                            CodePointCursor cursor = new CodePointCursor("");
                            int n = 0;
                            while (cursor.hasNext()) {
                                int codePoint = cursor.next();
                                CharCodec codec = CharCodec.of(codePoint);
                                codePoints[n] = codec.fromValue(key + n + codec.toValue(codePoint));
                                n++;
                            }
                            if (name.equals(new String(codePoints, 0, n))) {
                                // Bounds are built from the parser even when no group is open yet,
                                // and are then dropped.
                                ViewBounds m = new ViewBounds(context, parser);
                                if (currentGroup != null)
                                    currentGroup.addBounds(m);
                            }
                            break;
                        }
                        case -1349929691:
                            if (name.equals(StringKeys.decode("", (short) (RandomSource2.next() ^ 0xffffdf84)))) {
                                // parseConstraint reads only this tag's attributes and stores at
                                // most one set per tag.
                                parseConstraint(context, parser);
                            }
                            break;
                        case 1382829617: {
                            short key = (short) (SeededRandom.next() ^ 0xffffc57b);
                            short step = (short) (SeededRandom.next() ^ 0xffffae67);
                            int[] codePoints = new int["".length()];
                            CodePointCursor cursor = new CodePointCursor("");
                            int n = 0;
                            while (cursor.hasNext()) {
                                int codePoint = cursor.next();
                                CharCodec codec = CharCodec.of(codePoint);
                                codePoints[n] = codec.fromValue(codec.toValue(codePoint) - (n * step ^ key));
                                n++;
                            }
                            name.equals(new String(codePoints, 0, n));
                            break;
                        }
                        case 1657696882: {
                            short key = (short) (SeedGenerator2.next() ^ 0x7466);
                            int[] codePoints = new int["".length()];
                            CodePointCursor cursor = new CodePointCursor("");
                            int n = 0;
                            while (cursor.hasNext()) {
                                int codePoint = cursor.next();
                                CharCodec codec = CharCodec.of(codePoint);
                                codePoints[n] = codec.fromValue(codec.toValue(codePoint) - (key + key + key + n));
                                n++;
                            }
                            name.equals(new String(codePoints, 0, n));
                            break;
                        }
                        default:
                            break;
                    }
                }

                // Advancing for every event, including ones not acted on, keeps the loop moving
                // toward END_DOCUMENT.
                eventType = parser.next();
            }

        } catch(XmlPullParserException | IOException ex) {
            // parsing stops at the first error
        }
    }

    /**
     * Finds the attribute whose name equals identifier, resolves its value to an id, loads a
     * constraint set from the tag and stores it under that id. It returns after the first match,
     * so later attributes are ignored, and a tag with no matching attribute stores nothing.
     */
    private void parseConstraint(Context context, XmlPullParser parser) {
        ConstraintSetBuilder state = new ConstraintSetBuilder();

        int attributes = parser.getAttributeCount();
        for (int i = 0; i < attributes; i++) {
            String attr = parser.getAttributeName(i);
            String val = parser.getAttributeValue(i);

            // Skipping null names or values keeps the equals and contains calls below from
            // failing.
            if (attr == null || val == null)
                continue;

            // identifier is both the attribute name to match and the resource type passed to
            // getIdentifier.
            String identifier = ProcessUtils.decode("", (short) (SlotStore.next() ^ 0x10f9));

            if (!identifier.equals(attr))
                continue;

            short key = (short) (SeedSource.next() ^ 0xffffe63b);
            int[] codePoints = new int["".length()];
            CodePointCursor cursor = new CodePointCursor("");
            int n = 0;
            while (cursor.hasNext()) {
                int codePoint = cursor.next();
                CharCodec codec = CharCodec.of(codePoint);
                codePoints[n] = codec.fromValue(codec.toValue(codePoint)
                        - (StringKeys.keys[n % StringKeys.keys.length] ^ key + n));
                n++;
            }

            int id = -1;

            if (val.contains(new String(codePoints, 0, n))) {
                // The part after the first '/' is looked up as a resource name, so a value like
                // "prefix/name" yields "name"; with no '/', indexOf gives -1 and the whole value
                // is used.
                String v = val.substring(val.indexOf('/') + 1);
                // getIdentifier returns 0 for an unknown name, so a failed lookup leaves id at 0
                // and skips the numeric parse below.
                id = context.getResources().getIdentifier(v, identifier, context.getPackageName());
            }

            // Drops the first character and parses the rest as a decimal id, so "@12" gives 12; a
            // non-numeric rest throws NumberFormatException, which parse does not catch, so it
            // leaves the constructor.
            if (id == -1 && val.length() > 1) {
                id = Integer.parseInt(val.substring(1));
            }

            // build state
            state.load(context, parser);
            // A value of one character that matched no resource leaves id at -1, so the set is
            // stored under -1.
            states.put(id, state);
            return;
        }
    }

    /**
     * Returns true when groupId differs from currentId; otherwise false while the point stays in
     * the current item, and true only when indexAt picks a different index. groupId -1 means the
     * first stored group, as in transitionTo's same-group branch.
     */
    public boolean needsUpdate(int groupId, float x, float y) {
        if (currentId != groupId)
            return true;

        HotspotGroup group = (groupId == -1) ? groups.valueAt(0) : groups.get(currentId);
        // Checking the current bounds first lets a point inside overlapping items keep the current
        // item instead of whatever indexAt would pick.
        if (currentIndex != -1) {
            ViewBounds region = group.items.get(currentIndex);
            if (region.contains(x, y))
                return false;
        }

        return currentIndex != group.indexAt(x, y);
    }

    public void setListener(RangeChangeListener listener) {
        this.listener = listener;
    }

    /**
     * On a group change it records the new id, picks the item under the point or the group's
     * defaults, and applies it. If that state is null, currentId is already updated but
     * currentIndex is not, so the next call with the same id takes the same-group branch.
     */
    public void transitionTo(int groupId, float x, float y) {
        if (currentId != groupId) {
            currentId = groupId;

            // groupId must be a key in groups; get returns null otherwise and the next line
            // dereferences it.
            HotspotGroup group = groups.get(groupId);
            int index = group.indexAt(x, y);

            ConstraintSetBuilder state = (index == -1) ? group.defaultState : group.items.get(index).set;
            // next is the value reported to the listener: the item's transitionId, or the group's
            // defaultIndex when no item contains the point.
            int next = (index == -1) ? group.defaultIndex : group.items.get(index).transitionId;

            if (state == null)
                return;

            // currentIndex changes only once a non-null state is certain, so a skipped apply
            // leaves the old index.
            currentIndex = index;

            if (listener != null)
                listener.onStateChangeStart(groupId, next);

            // The start and end callbacks bracket applyTo with the same group id and next value.
            state.applyTo(layout);

            if (listener != null)
                listener.onStateChangeEnd(groupId, next);
        } else {
            // same group: switch only when the point has left the current variant
            HotspotGroup group = (groupId == -1) ? groups.valueAt(0) : groups.get(currentId);
            if (currentIndex != -1) {
                ViewBounds region = group.items.get(currentIndex);
                if (region.contains(x, y))
                    return;
            }

            // Example: with currentIndex 2, a point that leaves item 2 and lands in item 0 gives
            // index 0, so item 0's set is applied and currentIndex becomes 0.
            int index = group.indexAt(x, y);
            if (currentIndex != index) {
                ConstraintSetBuilder state = (index == -1) ? defaultState : group.items.get(index).set;
                int next = (index == -1) ? group.defaultIndex : group.items.get(index).transitionId;

                if (state != null) {
                    currentIndex = index;

                    // Callbacks in this branch report group -1 rather than groupId.
                    if (listener != null)
                        listener.onStateChangeStart(-1, next);

                    state.applyTo(layout);

                    if (listener != null)
                        listener.onStateChangeEnd(-1, next);
                }
            }
        }
    }

    static {
        // Computed once when the class is initialized, from two seed sources, before any instance
        // exists.
        NAMESPACE = StringCrypt.decode("", (short) (RandomSource2.next() ^ 0xe87a80d0 ^ SeedGenerator.next()),
                (short) (SeedGenerator.next() ^ 0x6d00));
    }
}
