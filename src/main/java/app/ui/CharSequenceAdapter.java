/*
 * ArrayAdapter over a CharSequence array whose item ids are simply the positions, reported as
 * stable.
 */
package app.ui;

import android.content.Context;
import android.widget.ArrayAdapter;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

public class CharSequenceAdapter extends ArrayAdapter<CharSequence> {

    public CharSequenceAdapter(
            @NonNull Context context,
            @LayoutRes int resource,
            @IdRes int textViewResourceId,
            @NonNull CharSequence[] items) {
        super(context, resource, textViewResourceId, items);
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    /**
     * Ids equal positions, so an item's id stays the same only while items keep their order.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }
}
