/*
 * A child-attach listener for a ViewPager2's RecyclerView that throws IllegalStateException when
 * an attached page does not fill the pager in both width and height. Detaching does nothing, and
 * the pager is only stored at construction.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

public class PagerChildListener implements OnChildAttachListener {
    public final ViewPager2 pager;

    public PagerChildListener(ViewPager2 pager)
    {
        this.pager = pager;
    }

    @Override
    public void onChildViewDetached(View view) {}

    @Override
    public void onChildViewAttached(View view)
    {
        // The cast requires the child's params to be RecyclerView.LayoutParams, which holds for
        // children that a RecyclerView has laid out.
        ViewGroup.MarginLayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
        // -1 is MATCH_PARENT, so only a child matching its parent in both directions returns
        // early; width -1 with height -2 (WRAP_CONTENT) falls through to the throw.
        if(layoutParams.width == -1 && layoutParams.height == -1)
            return;
        // Decode the error message one code point at a time.
        short base = (short) (PadSource.nextValue() ^ 0xffff90c3);
        int[] chars = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int count = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            // Each character is its code point value plus base and its index.
            chars[count] = codec.toChar(base + count + codec.toValue(codePoint));
            count++;
        }
        String message = new String(chars, 0, count);
        throw new IllegalStateException(message);
    }
}
