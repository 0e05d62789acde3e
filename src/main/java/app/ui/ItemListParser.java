/*
 * Reads two resource ids from an XML element's styled attributes. It sets a flag when the main
 * id's resource type name equals a fixed string. It also keeps a list of bounds items that indexAt
 * hit-tests in the order they were added.
 */
package app.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.Xml;

import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;

public class ItemListParser {
    public ArrayList<BoundsConstraint> items = new ArrayList<BoundsConstraint>();
    /**
     * Stays -1 when the attribute is absent, because the current value is passed as the default to
     * getResourceId.
     */
    public int resourceId = -1;
    public int secondaryResId;
    public boolean resourceTypeMatches = false;

    public ItemListParser(Context ctx, XmlPullParser parser) {
        TypedArray stream = ctx.obtainStyledAttributes(Xml.asAttributeSet(parser), AttrIds12.STYLEABLE_ATTRS);
        int len = stream.getIndexCount();
        for (int i = 0; i < len; i++) {
            int attr = stream.getIndex(i);
            if (attr == AttrIds12.ATTR_SECONDARY_ID) {
                // The field's current value is the default, so a missing reference leaves it at 0.
                secondaryResId = stream.getResourceId(attr, secondaryResId);
            } else if (attr == AttrIds12.ATTR_ID) {
                resourceId = stream.getResourceId(attr, resourceId);
                // getResourceTypeName throws Resources.NotFoundException when resourceId names no
                // resource.
                String type = ctx.getResources().getResourceTypeName(resourceId);
                ctx.getResources().getResourceName(resourceId);
                if (DigestHelper.decodeString("", (short) (Djb2Hash.computeHash() ^ 0x1c96), (short) (Djb2Hash.computeHash() ^ 0x6bbc)).equals(type)) {
                    resourceTypeMatches = true;
                }
            }
        }
        // recycle hands the TypedArray back, so it must not be read after this line.
        stream.recycle();
    }

    /**
     * Returns the first item containing the point, so overlapping items resolve to the lowest
     * index. It returns -1 when no item matches or the list is empty.
     */
    public int indexAt(float x, float y) {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).contains(x, y)) {
                return i;
            }
        }
        return -1;
    }

    public void addItem(BoundsConstraint item) {
        items.add(item);
    }
}
