/*
 * Limits preview-size adjustments to one device, identified by matching Build.BRAND and
 * Build.MODEL without regard to case. On that device the only supported preview size is 720x1280.
 * On every other device the set is empty. adjustRect first orients the rectangle's size for the
 * screen orientation. It trims an inset only when that oriented size is supported, so elsewhere
 * rectangles come back unchanged.
 */
package app.ui;

import android.graphics.Rect;
import android.os.Build;
import android.util.Size;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class PreviewSizeHelper implements Marker20 {

    public static boolean isBlacklisted() {
        return isBlacklistedDevice();
    }

    public static Set<Size> getPreviewSizes() {
        if (isBlacklistedDevice()) {
            // Builds a new mutable set on each call, so callers can change it without affecting
            // later calls.
            return new HashSet<Size>(Collections.singletonList(new Size(720, 1280)));
        }

        return Collections.emptySet();
    }

    public static boolean isBlacklistedDevice() {
        // The model is checked only after the brand matches. Both are compared against decoded
        // strings.
        if (ZipEntryVerifier.decode("", (short) (SeededRandom.nextValue() ^ 0xffffaa29)).equalsIgnoreCase(Build.BRAND)) {
            short base = (short) (SeededRandom.nextValue() ^ 0xffff8fef);
            short shift = (short) (SeededRandom.nextValue() ^ 0xffffc015);
            int[] codes = new int["".length()];
            StringCursor cursor = new StringCursor("");
            int count = 0;
            while (cursor.hasNext()) {
                int ch = cursor.next();
                CodePointMapper mapper = CodePointMapper.of(ch);
                codes[count] = mapper.fromCode(base + count + mapper.toCode(ch) + shift);
                count++;
            }
            return new String(codes, 0, count).equalsIgnoreCase(Build.MODEL);
        }
        return false;
    }

    public boolean isSupportedSize(Size size) {
        return getPreviewSizes().contains(size);
    }

    public Rect adjustRect(Rect rect, int screenOrientation, AttrValue badgeDrawable) {
        Size size = SizeUtils.orient(SizeUtils.toSize(rect), screenOrientation);
        // An empty supported set means this early return always happens on devices that do not
        // match.
        if (!isSupportedSize(size)) {
            return rect;
        }

        // With no drawable, the inset is 8. With a drawable whose padding is 20, it is 10.
        int offset = badgeDrawable == null ? 8 : badgeDrawable.getPadding() / 2;
        Rect newRect = new Rect(rect);
        // For example, with an inset of 8, a 720-wide rectangle trimmed on the left and right
        // becomes 704 wide. The original rect is left unchanged because newRect is a copy.
        if (rect.width() == size.getHeight()) {
            // Trim the left and right edges.
            newRect.left += offset;
            newRect.right -= offset;
        } else {
            // Trim the top and bottom edges.
            newRect.top += offset;
            newRect.bottom -= offset;
        }

        return newRect;
    }
}
