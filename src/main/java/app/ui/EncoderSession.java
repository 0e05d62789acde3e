/*
 * Binds a lifecycle owner and a page model through the inherited result handler. setLifecycleOwner
 * stores the owner and triggers refresh. createBinding produces a binding only when the owner, the
 * handler and the page model are all present. clear drops the owner and the pending request and
 * resets the handler. Changing the owner and clearing both call ThreadChecker.check before
 * touching any field.
 */
package app.ui;

import android.content.Context;

public final class EncoderSession extends OwnerHelper {

    /**
     * Computed once when the class loads, by transforming a constant character by character.
     */
    public static final String label;
    public LifecycleHost lifecycleOwner;

    static {
        // decodes the obfuscated constant character by character
        int mask = BaseSeed.value() ^ 0xcb07c008;
        // Both shorts combine a seed value with a fixed mask; each character is shifted by
        // index*s1 XOR s, so the shift changes with position.
        short s = (short) (RandomSource2.value() ^ mask);
        short s1 = (short) (RandomSource2.value() ^ (0x4fa0fb5d | 0x4fa0a96b) & (~1335950173 | ~1335929195));
        int[] chars = new int["".length()];
        StringCursor cursor = new StringCursor("");
        int index = 0;
        while (cursor.hasNext()) {
            int c = cursor.nextChar();
            CharMapper mapper = CharMapper.forChar(c);
            chars[index] = mapper.charOf(mapper.codeOf(c) - (index * s1 ^ s));
            index++;
        }
        label = new String(chars, 0, index);
    }

    public EncoderSession(Context context) {
        super(context);
    }

    public EncoderSession(Context context,
            AsyncResult<ResultHandler5> resultHandler) {
        super(context, resultHandler);
    }

    public void releaseHandler() {
        if (resultHandler != null) {
            resultHandler.release();
        }
    }

    @Override
    public CameraBinding createBinding() {
        // Each missing prerequisite yields null instead of an exception, so callers must treat
        // null as not yet bindable.
        if (lifecycleOwner == null) {
            return null;
        }

        if (resultHandler == null) {
            return null;
        }

        // loadPageModel is reached only after the owner and handler checks pass.
        PageModel pageModel = loadPageModel();
        if (pageModel == null) {
            return null;
        }

        try {
            return resultHandler.bind(lifecycleOwner, ownerKey, pageModel);
        } catch (IllegalArgumentException e) {
            // A rejected bind becomes an IllegalStateException with a built message, keeping the
            // original exception as its cause.
            short s = (short) (RandomSource2.value() ^ 0xbb6);
            short s1 = (short) (RandomSource2.value() ^ 0x13a8);
            int[] chars = new int["".length()];
            StringCursor cursor = new StringCursor("");
            int index = 0;
            while (cursor.hasNext()) {
                int c = cursor.nextChar();
                CharMapper mapper = CharMapper.forChar(c);
                chars[index] = mapper.charOf(mapper.codeOf(c) - (s + index) + s1);
                index++;
            }
            String message = new String(chars, 0, index);
            throw new IllegalStateException(message, e);
        }
    }

    public void clear() {
        ThreadChecker.check();
        lifecycleOwner = null;
        // Drops any pending request along with the owner, so a later refresh starts from nothing.
        pendingRequest = null;
        if (resultHandler != null) {
            resultHandler.reset();
        }
    }

    public void setLifecycleOwner(LifecycleHost lifecycleOwner) {
        ThreadChecker.check();
        this.lifecycleOwner = lifecycleOwner;
        // refresh runs after the assignment so it sees the new owner.
        refresh();
    }
}
