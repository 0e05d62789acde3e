/*
 * Provides paste and drag-and-drop handling that runs only below API level 31 and does nothing on
 * newer releases. Both handlers require the view to have a selection from ActionModeUtils. Paste
 * builds clip content from the system clipboard and passes it to ActionModeUtils.pasteClip, while
 * drop locates the hosting Activity through findActivity and hands the event to DropHandler.
 */
package app.ui;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Build;
import android.view.DragEvent;
import android.view.View;
import android.widget.TextView;

import java.util.Objects;

/** Handles paste and drop for views on API levels below 31. */

public final class TextDropHelper {
    public static final String DECODED_TEXT;

    static {
        int mask = 0x6d1b8dda ^ 0x7874367e;
        DECODED_TEXT = MenuGroupBuilder.decode("",
                (short) (SeedGenerator.next() ^ (~-359633715 & mask | ~mask & 0xea906ccd)));
    }

    /** Handles paste if able and returns true, otherwise returns false. */

    public static boolean onTextPaste(TextView view, int result) {
        if (Build.VERSION.SDK_INT >= 31) {
            return false;
        }
        // Without a selection there is no insertion point, so the event is left to the caller.
        if (ActionModeUtils.getSelection(view) == null) {
            return false;
        }
        if (result != android.R.id.paste && result != android.R.id.pasteAsPlainText) {
            return false;
        }
        ClipboardManager clipboard =
                (ClipboardManager)
                        view.getContext().getSystemService(SlotParser.readString("", (short) (SeedGenerator.next()
                                ^ 0xffffab61)));
        // A missing clipboard service or an empty clip still returns true, so the paste action is
        // consumed without inserting anything.
        ClipData clip = clipboard == null ? null : clipboard.getPrimaryClip();
        if (clip != null && clip.getItemCount() > 0) {
            ActionModeUtils.pasteClip(view,
                    new ClipDataBuilder(clip, 1)
                            .setMode(result == android.R.id.paste ? 0 : 1)
                            .build());
        }
        return true;
    }

    public static Activity findActivity(View v) {
        Context next = v.getContext();
        // Follows getBaseContext links through wrapper contexts. It returns null when the chain
        // reaches a context that is not a ContextWrapper before any Activity appears.
        while (next instanceof ContextWrapper) {
            if (next instanceof Activity) {
                return (Activity) next;
            }
            next = ((ContextWrapper) next).getBaseContext();
        }
        return null;
    }

    /**
     * Handles drag and drop if able and returns true if the view should consume the drag event or
     * false otherwise.
     */

    public static boolean onDrop(View view, DragEvent result) {
        if (Build.VERSION.SDK_INT >= 31) {
            return false;
        }
        // A non-null local state means the drag started inside this application's activity, and
        // such drags are not handled here.
        if (result.getLocalState() != null) {
            return false;
        }
        if (ActionModeUtils.getSelection(view) == null) {
            return false;
        }
        Activity activity = findActivity(view);
        if (activity == null) {
            Objects.toString(view);
            return false;
        }
        int eventAction = result.getAction();
        if (eventAction == DragEvent.ACTION_DRAG_STARTED) {
            // At drag start, non-TextView views return true to keep receiving events for this
            // drag, while TextViews return false.
            return !(view instanceof TextView);
        } else if (eventAction == DragEvent.ACTION_DROP) {
            return view instanceof TextView
                    ? DropHandler.onDropForTextView(result, (TextView) view, activity)
                    : DropHandler.onDropForView(result, view, activity);
        }
        return false;
    }
}
