package app.ui;

import android.view.View;
import android.view.ViewParent;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

/**
 * ViewPager2 page transformer that shifts each page by distance times its position. It moves along
 * X for horizontal pagers, mirrored for right-to-left, and along Y otherwise. The constructor
 * validates distance through Checks2 with a message built at runtime.
 */
public final class SlidePageTransformer implements PageTransformer {
    public final int distance;

    public SlidePageTransformer(int distance) {
        short seed = (short) (SeedGenerator.nextValue() ^ 0xffffb8dc);
        int[] codes = new int["".length()];
        StringCursor stringCursor = new StringCursor("");
        int i = 0;
        while (stringCursor.hasMore()) {
            int nextCodePoint = stringCursor.nextCodePoint();
            CharDecoder decoder = CharDecoder.of(nextCodePoint);
            codes[i] = decoder.toChar(seed + seed + i + decoder.offsetOf(nextCodePoint));
            i++;
        }
        // The check runs before the field is assigned, so an instance is never created with a
        // rejected distance.
        Checks2.check(distance, new String(codes, 0, i));
        this.distance = distance;
    }

    /**
     * The page must sit directly inside a RecyclerView whose own parent is the ViewPager2; any
     * other hierarchy throws IllegalStateException. A detached view has a null parent, so the
     * second getParent call throws NullPointerException instead.
     */
    private ViewPager2 findPager(View view) {
        ViewParent parent = view.getParent();
        ViewParent parent2 = parent.getParent();
        if ((parent instanceof RecyclerView) && (parent2 instanceof ViewPager2)) {
            return (ViewPager2) parent2;
        }
        throw new IllegalStateException(ReflectionUtils2.decode("",
                (short) (SeededRandom.nextValue() ^ 0xfffff13b), (short) (SeededRandom.nextValue() ^ 0xfffff5ca)));
    }

    @Override // app.ui.PageTransformer
    public void transformPage(View view, float f) {
        ViewPager2 findPager = findPager(view);
        // Example: distance 100 and position -0.5 give -50; in a right-to-left horizontal pager
        // the page moves by +50 instead.
        float f2 = this.distance * f;
        // Orientation 0 is ViewPager2.ORIENTATION_HORIZONTAL.
        if (findPager.getOrientation() == 0) {
            view.setTranslationX(findPager.isRtl() ? -f2 : f2);
        } else {
            view.setTranslationY(f2);
        }
    }
}
