/*
 * Orders ViewPager children by their LayoutParams: children whose _ᫎ flag is false come before
 * those where it is true, and within each group ascending ___43 decides.
 */
package app.ui;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import java.util.Comparator;

public class ViewOrderComparator implements Comparator<View> {
    @Override 
    public int compare(View lhs, View rhs) {
        ViewPager.LayoutParams llp = (ViewPager.LayoutParams) lhs.getLayoutParams();
        ViewPager.LayoutParams rlp = (ViewPager.LayoutParams) rhs.getLayoutParams();
        // For example, lhs false and rhs true returns -1, so lhs sorts first; with equal flags and
        // ___43 values of 3 and 5, the result is -2.
        if (llp._ᫎ != rlp._ᫎ) {
            return llp._ᫎ ? 1 : -1;
        }
        return llp.___43 - rlp.___43;
    }
}
