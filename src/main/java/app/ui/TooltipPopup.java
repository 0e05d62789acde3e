/*
 * Shows a short text tooltip as its own sub-panel window placed next to an anchor view. The
 * constructor inflates the content layout once and fills one shared LayoutParams. show sets the
 * text, has updatePosition write the window token, gravity and x/y into those params, then adds
 * the content view to the window manager. isShowing treats an attached content view as visible,
 * and dismiss removes it; because show dismisses first, one instance holds at most one window.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

public class TooltipPopup {
    /**
     * Built once in the static initializer by mapping each code point of a source string through
     * its CharCodec, shifted by a key, its index and an offset.
     */
    public static final String label;
    /**
     * Scratch buffers for root location, visible display frame and anchor location; updatePosition
     * overwrites them on every call.
     */
    public final int[] mRootLocation;
    public final Rect mTmpDisplayFrame;
    public final Context mContext;
    public final View mContentView;
    public final WindowManager.LayoutParams mLayoutParams;
    public final int[] mTmpAnchorPos;
    public final TextView mTextView;

    static {
        // mask and seed mix fixed constants with InitKey and Rijndael output to form the key and
        // offset used by the loop below.
        int mask = (0x7470407f | 0x799a1a2e) & (~1953513599 | ~2040142382);
        int seed = InitKey.value() ^ 0xe285fe1c;
        short key = (short) (Rijndael.random3() ^ (~233465737 & mask | ~mask & 0xdea6789));
        int current = Rijndael.random3();
        short offset = (short) (~seed & current | ~current & seed);
        int[] codes = new int["".length()];
        CodePointIterator reader = new CodePointIterator("");
        int index = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            CharCodec codec = CharCodec.of(codePoint);
            int value = codec.toValue(codePoint);
            // adds key and index bitwise, without the + operator
            int sum = key;
            int carry = index;
            while (carry != 0) {
                int partial = sum ^ carry;
                carry = (sum & carry) << 1;
                sum = partial;
            }
            // Each output code point is the codec value shifted by key plus index plus offset,
            // converted back by the same codec that read it.
            codes[index] = codec.fromValue(sum + value + offset);
            index++;
        }
        // Only the first index entries were filled, so the string is cut to the code points
        // actually produced.
        label = new String(codes, 0, index);
    }

    public TooltipPopup(Context context) {
        mLayoutParams = new WindowManager.LayoutParams();
        mTmpDisplayFrame = new Rect();
        mTmpAnchorPos = new int[2];
        mRootLocation = new int[2];
        mContext = context;
        // Inflated without a parent, so no parent layout params apply; the window params below
        // size it instead.
        mContentView = LayoutInflater.from(mContext).inflate(ResourceIds39.resId42, null);
        mTextView = (TextView) mContentView.findViewById(ResourceIds10.resId88);
        mLayoutParams.setTitle(getClass().getSimpleName());
        mLayoutParams.packageName = mContext.getPackageName();
        // 1002 is TYPE_APPLICATION_SUB_PANEL, which needs an application window token;
        // updatePosition takes it from the anchor.
        mLayoutParams.type = 1002;
        // -2 is WRAP_CONTENT for both sizes, and format -3 is PixelFormat.TRANSLUCENT.
        mLayoutParams.width = -2;
        mLayoutParams.height = -2;
        mLayoutParams.format = -3;
        mLayoutParams.windowAnimations = AppResourceIds.resId13;
        // 24 combines FLAG_NOT_FOCUSABLE (8) and FLAG_NOT_TOUCHABLE (16), so the tooltip takes
        // neither focus nor touches from the window beneath.
        mLayoutParams.flags = 24;
    }

    /**
     * Returns the root view at once when it belongs to a TYPE_APPLICATION (2) window; otherwise it
     * unwraps the context chain to the first Activity and returns its decor view, falling back to
     * the root view.
     */
    public static View findWindowRoot(View view) {
        View rv = view.getRootView();
        ViewGroup.LayoutParams p = rv.getLayoutParams();
        if (p instanceof WindowManager.LayoutParams && ((WindowManager.LayoutParams) p).type == 2)
            return rv;
        Context context = view.getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity)
                return ((Activity) context).getWindow().getDecorView();
            context = ((ContextWrapper) context).getBaseContext();
        }
        return rv;
    }

    private void updatePosition(View anchor, int anchorX, int anchorY, boolean fromTouch, WindowManager.LayoutParams outParams) {
        int offsetBelow;
        int offsetAbove;
        outParams.token = anchor.getApplicationWindowToken();
        // Anchors narrower than this threshold get the tooltip centred on them, ignoring the
        // anchorX passed in.
        int anchorThreshold = mContext.getResources().getDimensionPixelOffset(DimenRes3.resId1);
        if (anchor.getWidth() < anchorThreshold)
            anchorX = anchor.getWidth() / 2;
        // A tall anchor places the tooltip an offset around the pointer: anchorY 100 with offset
        // 20 gives 120 below and 80 above; a short anchor uses its own bottom and top edges
        // instead.
        if (anchor.getHeight() >= anchorThreshold) {
            int offset = mContext.getResources().getDimensionPixelOffset(DimenRes3.resId2);
            offsetBelow = anchorY + offset;
            offsetAbove = anchorY - offset;
        } else {
            offsetBelow = anchor.getHeight();
            offsetAbove = 0;
        }
        // 49 is Gravity.TOP | CENTER_HORIZONTAL, so x counts from the horizontal centre and y from
        // the top.
        outParams.gravity = 49;
        // Extra vertical gap between anchor and tooltip, chosen by whether a touch triggered the
        // tooltip.
        int rootViewY = mContext.getResources().getDimensionPixelOffset(fromTouch ? DimenRes3.resId3 : DimenRes3.resId4);
        View appView = findWindowRoot(anchor);
        // Returning here leaves x and y holding the previous position.
        if (appView == null)
            return;
        appView.getWindowVisibleDisplayFrame(mTmpDisplayFrame);
        // A frame with negative left and top is treated as unusable and replaced by the full
        // display size, its top lowered by a dimension resource found by name; if the lookup gives
        // id 0 the top stays 0.
        if (mTmpDisplayFrame.left < 0 && mTmpDisplayFrame.top < 0) {
            Resources res = mContext.getResources();
            // The type and package keys mix Seeds output with constants and KeyTable entries to
            // produce the resource type and package strings passed to getIdentifier.
            short typeKey = (short) (Seeds.nextSeedValue() ^ 0xffffa3cc);
            int[] typeCodes = new int["".length()];
            CodePointIterator typeReader = new CodePointIterator("");
            int typeIndex = 0;
            while (typeReader.hasNext()) {
                int codePoint = typeReader.next();
                CharCodec codec = CharCodec.of(codePoint);
                int value = codec.toValue(codePoint);
                typeCodes[typeIndex] = codec.fromValue((KeyTable.values[typeIndex % KeyTable.values.length] ^ typeKey + typeKey + typeIndex) + value);
                typeIndex++;
            }
            String defType = new String(typeCodes, 0, typeIndex);
            short packageBase = (short) (Seeds.nextSeedValue() ^ 0xffffae75);
            short packageStep = (short) (Seeds.nextSeedValue() ^ 0xffffa5a7);
            int[] packageCodes = new int["".length()];
            CodePointIterator packageReader = new CodePointIterator("");
            int packageIndex = 0;
            while (packageReader.hasNext()) {
                int codePoint = packageReader.next();
                CharCodec codec = CharCodec.of(codePoint);
                packageCodes[packageIndex] = codec.fromValue(codec.toValue(codePoint)
                        - (KeyTable.values[packageIndex % KeyTable.values.length] ^ packageIndex * packageStep + packageBase));
                packageIndex++;
            }
            String defPackage = new String(packageCodes, 0, packageIndex);
            int identifier = res.getIdentifier(ImtData.decodeName("", (short) (LookupKey.value() ^ 0xffffb079)), defType, defPackage);
            int frameTop = identifier != 0 ? res.getDimensionPixelSize(identifier) : 0;
            DisplayMetrics dm = res.getDisplayMetrics();
            mTmpDisplayFrame.set(0, frameTop, dm.widthPixels, dm.heightPixels);
        }
        appView.getLocationOnScreen(mRootLocation);
        anchor.getLocationOnScreen(mTmpAnchorPos);
        // Subtracting the root's screen location puts the anchor into the app window's
        // coordinates, matching the layout params.
        mTmpAnchorPos[0] -= mRootLocation[0];
        mTmpAnchorPos[1] -= mRootLocation[1];
        // Example: anchor left 100, anchorX 50 and a root 1080 wide give 150 - 540 = -390, that is
        // 390 px left of centre.
        outParams.x = (anchorX + mTmpAnchorPos[0]) - appView.getWidth() / 2;
        int specWidthSize = 0;
        // Size 0 with mode 0 is an UNSPECIFIED spec, so the content reports its natural height for
        // the fit checks below.
        int spec = View.MeasureSpec.makeMeasureSpec(specWidthSize, specWidthSize);
        mContentView.measure(spec, spec);
        int tooltipHeight = mContentView.getMeasuredHeight();
        int yAbove = ((mTmpAnchorPos[1] + offsetAbove) - rootViewY) - tooltipHeight;
        int yBelow = mTmpAnchorPos[1] + offsetBelow + rootViewY;
        // Touch tooltips prefer above and fall back below when yAbove is negative; others prefer
        // below and move above when their bottom passes the frame height. Example: anchor top 40,
        // offsetAbove 0, gap 16 and height 60 give yAbove -36, so a touch tooltip goes below.
        if (fromTouch) {
            if (yAbove >= 0)
                outParams.y = yAbove;
            else
                outParams.y = yBelow;
        } else if (yBelow + tooltipHeight <= mTmpDisplayFrame.height())
            outParams.y = yBelow;
        else
            outParams.y = yAbove;
    }

    public void show(View anchorView, int anchorX, int anchorY, boolean fromTouch, CharSequence tooltipText) {
        // Dismissing first keeps the content view from being added while still attached, which the
        // window manager rejects.
        if (isShowing())
            dismiss();
        // The text is set before positioning so that updatePosition measures the height of the new
        // text.
        mTextView.setText(tooltipText);
        updatePosition(anchorView, anchorX, anchorY, fromTouch, mLayoutParams);
        ((WindowManager) mContext.getSystemService(ImtData.decodeString("", (short) (Seeds.nextSeedValue() ^ 0xffff8b70), (short) (Seeds.nextSeedValue() ^ 0xffff9328)))).addView(mContentView, mLayoutParams);
    }

    public boolean isShowing() {
        // While added, the content view has the window's view root as parent, so a null parent
        // means it is not showing.
        return mContentView.getParent() != null;
    }

    public void dismiss() {
        // The early return avoids calling removeView on a view the window manager does not hold,
        // which throws.
        if (!isShowing())
            return;
        ((WindowManager) mContext.getSystemService(ImtDigest.digestString("", (short) (Rijndael.random3() ^ 0x279e), (short) (Rijndael.random3() ^ 0x5d99)))).removeView(mContentView);
    }
}
