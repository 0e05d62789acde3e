package app.ui;

import android.view.View;

/**
 * Long-click listener that refreshes the adapter's state and invalidates its data.
 */
public class AdapterLongClickListener implements View.OnLongClickListener {

    public final NumpadAdapter adapter;

    public AdapterLongClickListener(NumpadAdapter adapter) {
        this.adapter = adapter;
    }

    // Routes calls by code; the divisor is only known at runtime.
    private Object dispatch(int code, Object... args) {
        switch (code % (0x866613cd ^ SlotStore.next())) {
            case 1620: {
                View view = (View) args[0];
                NumpadAdapter.getSettings(adapter).refresh();
                adapter.notifyDataSetInvalidated();
                return true;
            }
            default:
                return null;
        }
    }

    @Override
    public boolean onLongClick(View v) {
        return (Boolean) dispatch(446701, v);
    }

    public Object invoke(int code, Object... args) {
        return dispatch(code, args);
    }
}
