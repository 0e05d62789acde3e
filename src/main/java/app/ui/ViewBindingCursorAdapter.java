/*
 * Binds cursor columns to child views of each row. mFrom names the columns, mTo gives the matching
 * view ids, and mColumnIndices caches the column positions resolved from the current cursor,
 * redone whenever the cursor or columns change. For each view, an optional CursorViewBinder gets
 * the first try. Otherwise the column string is shown as text or an image, and any other view type
 * throws IllegalStateException.
 */
package app.ui;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class ViewBindingCursorAdapter extends LayoutCursorAdapter {
    public int[] mTo;
    public String[] mFrom;
    public CursorViewBinder mViewBinder;
    public int mStringConversionColumn = -1;
    public CursorConverter mCursorToStringConverter;
    /**
     * Positions parallel to mFrom, or null while there is no cursor.
     */
    public int[] mColumnIndices;

    public ViewBindingCursorAdapter(Context context, int layout, Cursor cursor, String[] from, int[] to, int flags) {
        super(context, layout, cursor, flags);
        mTo = to;
        mFrom = from;
        findColumns(cursor, from);
    }

    @Deprecated
    public ViewBindingCursorAdapter(Context context, int layout, Cursor c, String[] from, int[] to) {
        super(context, layout, c);
        mTo = to;
        mFrom = from;
        findColumns(c, from);
    }

    /**
     * Reuses the array when its length matches. getColumnIndexOrThrow fails on any missing column
     * name, and a null cursor clears the indices.
     */
    private void findColumns(Cursor c, String[] from) {
        if (c != null) {
            final int i = from.length;
            if (mColumnIndices == null || mColumnIndices.length != i) {
                mColumnIndices = new int[i];
            }
            for (int j = 0; j < i; j++) {
                mColumnIndices[j] = c.getColumnIndexOrThrow(from[j]);
            }
        } else {
            mColumnIndices = null;
        }
    }

    public CursorViewBinder getViewBinder() {
        return mViewBinder;
    }

    public void setViewBinder(CursorViewBinder viewBinder) {
        mViewBinder = viewBinder;
    }

    public void setViewText(TextView v, String text) {
        v.setText(text);
    }

    /**
     * Loops over mTo but reads from[i], so mTo must not be longer than mFrom. Ids with no matching
     * view are skipped, and null column values display as an empty string.
     */
    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        final CursorViewBinder binder = mViewBinder;
        final int count = mTo.length;
        final int[] from = mColumnIndices;
        for (int i = 0; i < count; i++) {
            final View v = view.findViewById(mTo[i]);
            if (v != null) {
                boolean bound = false;
                // A binder result of true means it handled the view; false falls through to the
                // default text or image binding.
                if (binder != null) {
                    bound = binder.setViewValue(v, cursor, from[i]);
                }
                if (!bound) {
                    String text = cursor.getString(from[i]);
                    if (text == null) {
                        text = "";
                    }
                    if (v instanceof TextView) {
                        setViewText((TextView) v, text);
                    } else if (v instanceof ImageView) {
                        setViewImage((ImageView) v, text);
                    } else {
                        throw new IllegalStateException(v.getClass().getName()
                                .concat(TextDecoder.decode("",
                                        (short) (SeedGenerator.nextSeed() ^ 0xffffddca),
                                        (short) (SeedGenerator.nextSeed() ^ 0xfffff02f))));
                    }
                }
            }
        }
    }

    /**
     * Column positions are resolved against the new cursor before the superclass takes it.
     */
    public void changeCursorAndColumns(Cursor c, String[] from, int[] to) {
        mFrom = from;
        mTo = to;
        findColumns(c, mFrom);
        super.changeCursor(c);
    }

    /**
     * Re-resolves the current mFrom names against the incoming cursor before the swap.
     */
    @Override
    public Cursor swapCursor(Cursor c) {
        findColumns(c, mFrom);
        return super.swapCursor(c);
    }

    /**
     * Priority order: the converter, then a conversion column above -1, then the superclass.
     */
    @Override
    public CharSequence convertToString(Cursor cursor) {
        if (mCursorToStringConverter != null) {
            return mCursorToStringConverter.convertToString(cursor);
        } else if (mStringConversionColumn > -1) {
            return cursor.getString(mStringConversionColumn);
        }
        return super.convertToString(cursor);
    }

    public CursorConverter getCursorToStringConverter() {
        return mCursorToStringConverter;
    }

    public void setCursorToStringConverter(CursorConverter cursorToStringConverter) {
        mCursorToStringConverter = cursorToStringConverter;
    }

    public int getStringConversionColumn() {
        return mStringConversionColumn;
    }

    public void setStringConversionColumn(int stringConversionColumn) {
        mStringConversionColumn = stringConversionColumn;
    }

    /**
     * The value is tried first as a resource id, so a string such as "17" sets a resource;
     * anything that fails to parse is treated as a Uri.
     */
    public void setViewImage(ImageView v, String value) {
        try {
            v.setImageResource(Integer.parseInt(value));
        } catch (NumberFormatException nfe) {
            v.setImageURI(Uri.parse(value));
        }
    }
}
