/*
 * Forwards launch and close to a delegate Emitter2 held in a shared AtomicReference, and reports
 * the contract given at construction. launch reads the reference without clearing it. close swaps
 * in null and closes whatever delegate was there. Once close has run, launch finds no delegate and
 * takes the throwing path until something sets the reference again.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import java.util.concurrent.atomic.AtomicReference;

public class CancellableResult extends Emitter2 {
    public final ActivityResultContract contract;
    public final Fragment fragment;
    public final AtomicReference pending;

    public CancellableResult(Fragment fragment, AtomicReference atomicReference, ActivityResultContract activityResultContract) {
        this.fragment = fragment;
        this.pending = atomicReference;
        this.contract = activityResultContract;
    }

    @Override // app.ui.Emitter2
    public void launch(Object obj, ActivityNavigator activityNavigator) {
        // With a delegate present, launch passes straight through. Without one, it builds a
        // message and throws IllegalStateException.
        Emitter2 emitter2 = (Emitter2) this.pending.get();
        if (emitter2 != null) {
            emitter2.launch(obj, activityNavigator);
            return;
        }
        short s = (short) (SeedSource.nextValue() ^ 0xfffff5de);
        // The buffer is sized by the source string's length, and iRawValue ends as the number of
        // slots filled, which bounds the message.
        int[] iArr = new int["".length()];
        StringCursor stringCursor = new StringCursor("");
        int iRawValue = 0;
        while (stringCursor.hasNext()) {
            int iNextCodePoint = stringCursor.nextCodePoint();
            CharCodec charEntryLookup = CharCodec.lookup(iNextCodePoint);
            iArr[iRawValue] = charEntryLookup.decodeChar(s + iRawValue + charEntryLookup.rawValue(iNextCodePoint));
            iRawValue++;
        }
        throw new IllegalStateException(new String(iArr, 0, iRawValue));
    }

    @Override // app.ui.Emitter2
    public void close() {
        // getAndSet clears the reference atomically. If close is called twice or races with
        // itself, only one call sees the delegate and closes it.
        Emitter2 emitter2 = (Emitter2) this.pending.getAndSet(null);
        if (emitter2 != null) {
            emitter2.close();
        }
    }

    @Override // app.ui.Emitter2
    public ActivityResultContract getContract() {
        return this.contract;
    }
}
