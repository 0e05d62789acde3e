/*
 * Walks an AttributeSet2 by position, from index 0 up to its size(), and returns each element of
 * its getRetryCount list as a JsonKeyValue.
 */
package app.ui;

import java.util.Iterator;

public class ItemIterator implements Iterator<JsonKeyValue> {
    public AttributeSet2 attributeSet;
    public int index = 0;


    public ItemIterator(AttributeSet2 attributeSet) {
        this.attributeSet = attributeSet;
    }

    @Override
    public boolean hasNext() {
        return index < this.attributeSet.size();
    }

    @Override
    public JsonKeyValue next() {
        // The cast throws ClassCastException if the element at this position is not a
        // JsonKeyValue.
        JsonKeyValue item = (JsonKeyValue) this.attributeSet.getRetryCount.get(index);
        index += 1;
        return item;
    }

}
