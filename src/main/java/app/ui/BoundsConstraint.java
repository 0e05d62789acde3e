/*
 * Reads optional min/max X and Y dimensions and a resource id from the XML element at the parser's
 * position, then tests points against those bounds. A bound left unset stays NaN and imposes no
 * limit. resourceTypeMatched records whether the referenced resource's type name equals a text
 * built with a KeySource key at parse time.
 */
package app.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;

public class BoundsConstraint {
        /**
         * NaN means the side is absent; containsPoint treats any NaN bound as passing.
         */
        public float minX = Float.NaN;
        public float minY = Float.NaN;
        public float maxX = Float.NaN;
        public float maxY = Float.NaN;
        /**
         * Stays -1 unless the resource id attribute is present in the XML.
         */
        public int resourceId = -1;
        public boolean resourceTypeMatched = false;

        public int flags;

        public BoundsConstraint(Context context, XmlPullParser parser) {
            TypedArray a;
            a = context.obtainStyledAttributes(Xml.asAttributeSet(parser),
                    AttrIds12.BOUNDS_ATTRS);
            // Only attributes actually present in the element are iterated, so every field not
            // listed there keeps its default.
            int N = a.getIndexCount();
            for (int i = 0; i < N; i++) {
                int attr = a.getIndex(i);
                if (attr == AttrIds12.RESOURCE_ID_ATTR) {
                    // The previous value is passed as the fallback, so a missing reference leaves
                    // resourceId unchanged.
                    resourceId = a.getResourceId(attr, resourceId);
                    String type = context.getResources()
                            .getResourceTypeName(resourceId);
                    context.getResources().getResourceName(resourceId);
                    short key = (short) (KeySource.nextValue() ^ 0xffffa024);
                    int[] codes = new int["".length()];
                    StringCursor cursor = new StringCursor("");
                    int count = 0;
                    while (cursor.hasNext()) {
                        int codePoint = cursor.nextCodePoint();
                        CharEntry entry = CharEntry.select(codePoint);
                        // Each code point is reduced by the key plus its position before being
                        // mapped back to a character.
                        codes[count] = entry.mapToChar(entry.rawValue(codePoint) - (key + count));
                        count++;
                    }
                    if (new String(codes, 0, count).equals(type)) {
                        resourceTypeMatched = true;
                    }
                } else if (attr == AttrIds12.MAX_Y_ATTR) {
                    maxY = a.getDimension(attr, maxY);
                } else if (attr == AttrIds12.MIN_Y_ATTR) {
                    minY = a.getDimension(attr, minY);
                } else if (attr == AttrIds12.MAX_X_ATTR) {
                    maxX = a.getDimension(attr, maxX);
                } else if ((attr == AttrIds12.MIN_X_ATTR)) {
                    minX = a.getDimension(attr, minX);
                }
            }
            // The TypedArray must be recycled once reading is done and cannot be used afterwards.
            a.recycle();
        }

        /**
         * Bounds are inclusive: with minX 10 and maxX 20, x of 10 and 20 pass but 20.5 fails.
         * Because each test is written as a negated comparison, a NaN x or y passes every bound.
         */
        public boolean containsPoint(float x, float y) {
            return (Float.isNaN(minX) || !(x < minX))
                    && (Float.isNaN(minY) || !(y < minY))
                    && (Float.isNaN(maxX) || !(x > maxX))
                    && (Float.isNaN(maxY) || !(y > maxY));
        }
    }
