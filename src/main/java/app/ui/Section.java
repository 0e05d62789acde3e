/*
 * Keeps an ordered list of NamedValue6 entries, a parent and an order, and copies each change into
 * the inherited string map so the map matches the fields. The two-argument constructor rebuilds
 * the map and reloads values from it. addValue appends a value and rewrites the stored label from
 * the whole list; setParent stores the parent's label, and assignOrder stores the order as text.
 */
package app.ui;

import java.util.ArrayList;
import java.util.Map;

public class Section extends Registry3 {

    public AttributeSet2 parent = null;
    /**
     * Integer.MIN_VALUE means no order has been assigned yet.
     */
    public int order = Integer.MIN_VALUE;
    public ArrayList<NamedValue6> values = new ArrayList<>();

    public Section(String key) {
        super(key, new LabelHolder3(Registry3.registry.get(RegistryKeys.SECTION)));
    }

    /**
     * An empty list gives an empty string; otherwise the label is a decoded prefix, each value's
     * toString in insertion order, then a decoded suffix.
     */
    public String buildLabel() {
        if (values.isEmpty()) {
            return "";
        }
        // Decode the label prefix.
        short seed = (short) (SlotStore.nextValue() ^ 15690);
        int[] codes = new int["".length()];
        StringCursor cursor = new StringCursor("");
        int index = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.next();
            CharDecoder decoder = CharDecoder.of(codePoint);
            codes[index] = decoder.toChar(decoder.toCode(codePoint) - (seed + index));
            index++;
        }
        StringBuilder builder = new StringBuilder(new String(codes, 0, index));
        // Values are joined with no separator between them.
        for (NamedValue6 value : values) {
            builder.append(value.toString());
        }
        builder.append(ProcessUtils.reveal("", (short) (SeedGenerator2.nextValue() ^ 9293)));
        return builder.toString();
    }

    public AttributeSet2 getParent() {
        return parent;
    }

    public Section(String key, String title) {
        super(key, new LabelHolder3(Registry3.registry.get(RegistryKeys.SECTION)), title);
        // createMap must run before the lookup so map holds this section's stored entries; if the
        // key is absent, values stays empty.
        map = createMap();
        String valuesKey = AppInitializer.makeKey("", (short) (SlotStore.nextValue() ^ 846), (short) (SlotStore.nextValue() ^ 7063));
        if (map.containsKey(valuesKey)) {
            NamedValue6.parseList(map.get(valuesKey), values);
        }
    }

    public void setParent(AttributeSet2 attributeSet) {
        parent = attributeSet;
        Map<String, String> map = this.map;
        // The map stores the parent's label from labels, not the object itself, and the field is
        // set before the map entry is written.
        String label = labels.get(attributeSet);
        map.put(CryptoUtils.decode("", (short) (SeedGenerator.nextValue() ^ 34809)), label);
    }

    /**
     * Parses the string with NamedValue6.of and hands it to the other overload, so both overloads
     * update the map.
     */
    public Section addValue(String s) {
        return addValue(NamedValue6.of(s));
    }

    public void assignOrder(int i) {
        order = i;
        Map<String, String> map = this.map;
        // Decode the key under which the order is stored.
        short seed = (short) (SeedGenerator2.nextValue() ^ 18504);
        short offset = (short) (SeedGenerator2.nextValue() ^ 3247);
        int[] codes = new int["".length()];
        StringCursor cursor = new StringCursor("");
        int index = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.next();
            CharDecoder decoder = CharDecoder.of(codePoint);
            codes[index] = decoder.toChar(seed + index + decoder.toCode(codePoint) - offset);
            index++;
        }
        // The order is stored as decimal text, e.g. 3 becomes "3"; assigning again overwrites the
        // same key.
        map.put(new String(codes, 0, index), String.valueOf(i));
    }

    public int getOrder() {
        return order;
    }

    public Section addValue(NamedValue6 d) {
        values.add(d);
        // The label is rebuilt from the whole list on every add; returning this lets calls to
        // addValue be chained.
        map.put(DigestHelper.hash("", (short) (Seeds.nextValue() ^ 39415), (short) (Seeds.nextValue() ^ 41254)), buildLabel());
        return this;
    }
}
