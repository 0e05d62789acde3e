/*
 * Resolves view ids against a fragment's current root view, and isReady reports whether that view
 * exists. A lookup with no view throws instead of returning null.
 */
package app.ui;

import android.view.View;

import androidx.fragment.app.Fragment;

public class FragmentViewFinder extends ViewFinder {

    public final Fragment fragment;

    public FragmentViewFinder(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public View findViewById(int id) {
        // Callers can check isReady first, since it tests this same field, to avoid the exception
        // below.
        View view = this.fragment.mView;
        if (view != null) {
            return view.findViewById(id);
        } else {
            // The message is built from code points mapped with keys from SeedGenerator, then the
            // fragment's string form and a DigestHelper result.
            short key = (short) (SeedGenerator.nextValue() ^ 0xfffff579);
            short step = (short) (SeedGenerator.nextValue() ^ 0xffffd49e);
            int[] codes = new int["".length()];
            CodePointCursor cursor = new CodePointCursor("");
            int index = 0;
            while (cursor.hasNext()) {
                int codePoint = cursor.next();
                GlyphMapper mapper = GlyphMapper.of(codePoint);
                codes[index] = mapper.toCodePoint(mapper.toIndex(codePoint) - (index * step ^ key));
                index++;
            }
            throw new IllegalStateException(new String(codes, 0, index) + this.fragment + DigestHelper.hashString("", (short) (Seeds.nextValue() ^ 0xffffe620), (short) (Seeds.nextValue() ^ 0xffffb12c)));
        }
    }

    @Override
    public boolean isReady() {
        return this.fragment.mView != null;
    }
}
