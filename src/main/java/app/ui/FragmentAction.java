/*
 * Pairs a MrtdNfcUiFragment with a kind index, so that one ReflexFunction1 object forwards its
 * argument to one of eighteen static setters on that fragment. invoke and xposedCallHandler both
 * go through dispatch, which reduces the call code against a seed-derived divisor and acts on one
 * remainder only.
 */
package app.ui;

import com.weltatro.bus.fragments.emrtd.MrtdNfcUiFragment;

public final class FragmentAction implements ReflexFunction1 {
    public final int kind;
    public final MrtdNfcUiFragment fragment;

    public FragmentAction(MrtdNfcUiFragment mrtdNfcUiFragment, int kind) {
        this.kind = kind;
        this.fragment = mrtdNfcUiFragment;
    }

    private Object dispatch(int code, Object... args) {
        // Only a remainder of 1225 reaches the setters; any other code returns null without
        // touching the fragment, so invoke returns null unless 406448 reduces to 1225.
        switch (code % (0x866613cd ^ SlotStore.seed())) {
            case 1225:
                Object value = args[0];
                UnitResult unit;
                // kind picks the setter. args[0] is cast to String for kinds 3 and 10, to BoxSpec2
                // for kind 7 and to Integer otherwise, so an argument of the wrong type throws
                // ClassCastException.
                switch (this.kind) {
                    case 0:
                        unit = MrtdNfcUiFragment.setImageVisibility(this.fragment, (Integer) value);
                        break;
                    case 1:
                        unit = MrtdNfcUiFragment.setItemVisibility(this.fragment, (Integer) value);
                        break;
                    case 2:
                        unit = MrtdNfcUiFragment.setLabelVisibility(this.fragment, (Integer) value);
                        break;
                    case 3:
                        unit = MrtdNfcUiFragment.setMessage(this.fragment, (String) value);
                        break;
                    case 4:
                        unit = MrtdNfcUiFragment.setButtonVisibility(this.fragment, (Integer) value);
                        break;
                    case 5:
                        unit = MrtdNfcUiFragment.setHintVisibility(this.fragment, (Integer) value);
                        break;
                    case 6:
                        unit = MrtdNfcUiFragment.setIconVisibility(this.fragment, (Integer) value);
                        break;
                    case 7:
                        unit = MrtdNfcUiFragment.setAnimationSpec(this.fragment, (BoxSpec2) value);
                        break;
                    case 8:
                        unit = MrtdNfcUiFragment.setDividerVisibility(this.fragment, (Integer) value);
                        break;
                    case 9:
                        unit = MrtdNfcUiFragment.setBorderVisibility(this.fragment, (Integer) value);
                        break;
                    case 10:
                        unit = MrtdNfcUiFragment.setDescription(this.fragment, (String) value);
                        break;
                    case 11:
                        unit = MrtdNfcUiFragment.setCloseVisibility(this.fragment, (Integer) value);
                        break;
                    case 12:
                        unit = MrtdNfcUiFragment.setFooterVisibility(this.fragment, (Integer) value);
                        break;
                    case 13:
                        unit = MrtdNfcUiFragment.setProgressVisibility(this.fragment, (Integer) value);
                        break;
                    case 14:
                        unit = MrtdNfcUiFragment.setBadgeVisibility(this.fragment, (Integer) value);
                        break;
                    case 15:
                        unit = MrtdNfcUiFragment.setDotVisibility(this.fragment, (Integer) value);
                        break;
                    case 16:
                        unit = MrtdNfcUiFragment.setErrorVisibility(this.fragment, (Integer) value);
                        break;
                    // Any kind outside 0 to 16, negatives included, lands on setRowHighlight.
                    default:
                        unit = MrtdNfcUiFragment.setRowHighlight(this.fragment, (Integer) value);
                        break;
                }
                return unit;
            default:
                return null;
        }
    }

    @Override
    public final Object invoke(Object value) {
        return dispatch(406448, value);
    }

    @Override
    public Object xposedCallHandler(int code, Object... args) {
        // Unlike invoke, this passes the caller's code straight through; when that code hits 1225,
        // args must hold at least one element.
        return dispatch(code, args);
    }
}
