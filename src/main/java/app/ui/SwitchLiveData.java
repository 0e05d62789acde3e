/*
 * Mirrors whichever single LiveData was last set as the source, and reports initialValue until one
 * is set.
 */
package app.ui;

import androidx.lifecycle.LiveData;

public class SwitchLiveData<T> extends MediatorData<T> {
    public final T initialValue;
    public LiveData<T> source;

    public SwitchLiveData(T initialValue) {
        this.initialValue = initialValue;
    }

    @Override
    public T getValue() {
        return source == null ? initialValue : source.getValue();
    }

    @Override
    public <S> void addSource(LiveData<S> source, ValueSink2<? super S> onChanged) {
        // Blocks general source adding so that setSource stays the only way in and at most one
        // source is observed.
        throw new UnsupportedOperationException();
    }

    public void setSource(LiveData<T> source) {
        // Detaching the old source first stops its updates from still reaching setValue after the
        // switch.
        if (this.source != null) {
            super.removeSource(this.source);
        }
        this.source = source;
        super.addSource(source, this::setValue);
    }
}
