package app.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.Xml;

import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;

/**
 * Represents the concept about a group of hotspots.
 */
public class HotspotGroup {
    public int backgroundId;
    public ArrayList<ViewBounds2> items = new ArrayList<>();
    public ConstraintSetBuilder childHotspot;
    public int hotspotId = -1;

    /**
     * Parses the resource to load {@link HotspotGroup}.
     *
     * @param context The context to load the resource.
     * @param parser  The pull parser to read resource.
     */
    public HotspotGroup(Context context, XmlPullParser parser) {
        AttributeSet attributeSet = Xml.asAttributeSet(parser);
        TypedArray array = context.obtainStyledAttributes(attributeSet,
                styleable.STYLEABLE_HOTSPOT);
        for (int i = 0, count = array.getIndexCount(); i < count; i++) {
            int attr = array.getIndex(i);
            if (attr == styleable.ATTR_BACKGROUND) {
                backgroundId = array.getResourceId(attr, backgroundId);
            } else if (attr == styleable.ATTR_HOTSPOT) {
                hotspotId = array.getResourceId(attr, hotspotId);
                String resourceTypeName = context.getResources().getResourceTypeName(hotspotId);
                context.getResources().getResourceName(hotspotId);
                short key = (short) (RandomSource2.nextValue() ^ 2272);
                int[] chars = new int["".length()];
                CodePointReader reader = new CodePointReader("");
                int length = 0;
                while (reader.hasNext()) {
                    int codePoint = reader.next();
                    CharShifter shifter = CharShifter.of(codePoint);
                    chars[length] = shifter.toChar(key + key + key + length + shifter.toValue(codePoint));
                    length++;
                }
                if (new String(chars, 0, length).equals(resourceTypeName)) {
                    childHotspot = new ConstraintSetBuilder();
                    childHotspot.load(context, hotspotId);
                }
            }
        }
        array.recycle();
    }

    /**
     * Searches from {@link #items}.
     *
     * @param x The x-coordinate of the point to test.
     * @param y The y-coordinate of the point to test.
     * @return The index if found, otherwise -1.
     */
    public int indexAt(float x, float y) {
        for (int i = 0; i < items.size(); i++)
            if (items.get(i).contains(x, y))
                return i;
        return -1;
    }

    /**
     * Adds a new {@code view} to {@link #items}.
     *
     * @param view The view to be added.
     */
    public void addItem(ViewBounds2 view) {
        items.add(view);
    }
}
