/*
 * Sends single-argument callbacks to one of four static SelfieTutorialUiFragment methods. The
 * index fixed at construction chooses the method, and each call passes the stored fragment and the
 * cast parameter.
 */
package app.ui;

import com.weltatro.bus.fragments.selfie.SelfieTutorialUiFragment;

public final class SelfieTutorialCallback implements SingleArgFunction {

    public final int index;

    public final SelfieTutorialUiFragment fragment;


    public SelfieTutorialCallback(SelfieTutorialUiFragment fragment, final int i) {
        this.index = i;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object parameter) {
        // Index 0 selects a page, 1 sets loading, and 2 sets title text. Any other index, such as
        // 5, sets the title from a resource. A parameter of the wrong type throws
        // ClassCastException.
        switch (index) {
            case 0:
                return SelfieTutorialUiFragment.selectPage(fragment,(Integer) parameter);
            case 1:
                return SelfieTutorialUiFragment.setLoading(fragment,(Boolean) parameter);
           case 2:
                return SelfieTutorialUiFragment.setTitleText(fragment,(String) parameter);
            default:
                return SelfieTutorialUiFragment.setTitleRes(fragment,(Integer) parameter);
        }
    }
}
