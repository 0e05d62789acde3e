/*
 * Abstract keyframe reader whose input and output types are both T, built from a list of keyframe
 * entries.
 */
package app.ui;

import java.util.List;

/**
 * Both type arguments of Keyframe2 are T, so entry values are returned without conversion to
 * another type.
 */
public abstract class AbstractListReader<T> extends Keyframe2<T, T> {
    public AbstractListReader(List<? extends KeyframeEntry<T>> list) {
        super(list);
    }

    /**
     * Passes the index and extra arguments straight to Keyframe2, keeping its lookup unchanged.
     */
    @Override
    public Object getValue(int i, Object... objArr) {
        return super.getValue(i, objArr);
    }
}
