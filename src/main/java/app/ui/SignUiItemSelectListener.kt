/*
 * Forwards spinner selections from the fragment's item adapter to its sign presenter. A valid,
 * non-null item that differs from the bridge's referrer is selected. If it equals the referrer,
 * the item only gets notifySelected. Clearing the selection selects null.
 */
package app.ui

import android.view.View
import android.widget.AdapterView
import com.weltatro.bus.fragments.authsign.SignUiFragment

class SignUiItemSelectListener(val fragment: SignUiFragment) : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        val itemAdapter = fragment.itemAdapter
        if (itemAdapter != null) {
            // A null adapter or an out-of-range position is ignored, so getItem is never called
            // outside the adapter's count.
            if ((position >= 0) && ((position < itemAdapter.count))) {
                val selectedId: ShortIdentifier? = fragment.bridge.referrer()
                val selected: ShortIdentifier? = itemAdapter.getItem(position)
                if (selected != null) {
                    if (selected != selectedId) {
                        fragment.getSignPresenter().select(selected)
                    } else {
                        selected.notifySelected()
                    }
                }
            }
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
        fragment.getSignPresenter().select(null)
    }
}
