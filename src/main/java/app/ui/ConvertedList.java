/*
 * Gives a read-only view of another list and converts each element when it is read; size and
 * indexing follow the backing list, so changes to that list show through.
 */
package app.ui;

import java.util.AbstractList;
import java.util.List;

public class ConvertedList<F, T> extends AbstractList<T> {

    public final List<F> mList;
    public final Converter<F, T> mConverter;

    public ConvertedList(List<F> list, Converter<F, T> converter) {
        mList = list;
        mConverter = converter;
    }

    /**
     * Converts again on every call; results are not cached.
     */
    @Override
    public T get(int index) {
        return mConverter.convert(mList.get(index));
    }

    @Override
    public int size() {
        return mList.size();
    }

}
