/*
 * Routes a dialog button click to a static handler on DialogUiFragment, chosen by the kind field.
 * onClick forwards the dialog and button to dispatch with a fixed id. The matching case unpacks
 * them and calls the handler for kinds 0 to 4, sending every other kind to onListClick, with the
 * stored fragment and index passed first.
 */
package app.ui;

import android.content.DialogInterface;

import com.weltatro.bus.fragments.DialogUiFragment;

public final class DialogButtonListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final DialogUiFragment fragment;
    public final int index;

    /**
     * The second argument becomes index and the third becomes kind, the reverse of the field
     * order.
     */
    public DialogButtonListener(DialogUiFragment dialogUiFragment, int i, int i2) {
        this.kind = i2;
        this.fragment = dialogUiFragment;
        this.index = i;
    }

    private Object dispatch(int id, Object... args) {
        switch (id % (0x866613cd ^ SlotStore.slotMask())) {
            case 1522:
                DialogInterface arg0 = (DialogInterface) args[0];
                // args[1] must be an Integer; onClick supplies it by autoboxing the button value.
                int arg1 = (Integer) args[1];
                switch (kind) {
                    case 0:
                        DialogUiFragment.onMultiChoiceClick(fragment, index, arg0, arg1);
                        return null;
                    case 1:
                        DialogUiFragment.onNegativeClick(fragment, index, arg0, arg1);
                        return null;
                    case 2:
                        DialogUiFragment.onCancelClick(fragment, index, arg0, arg1);
                        return null;
                    case 3:
                        DialogUiFragment.onItemClick(fragment, index, arg0, arg1);
                        return null;
                    case 4:
                        DialogUiFragment.onPositiveClick(fragment, index, arg0, arg1);
                        return null;
                    default:
                        DialogUiFragment.onListClick(fragment, index, arg0, arg1);
                        return null;
                }
            default:
                return null;
        }
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dispatch(386816, dialogInterface, i);
    }

    public Object invoke(int id, Object... args) {
        return dispatch(id, args);
    }
}
