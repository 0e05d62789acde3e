/*
 * Builds an ordered stack of activity intents in which each target is preceded by its chain of
 * parent activities, then launches the stack or wraps it in a PendingIntent. Adding a component
 * inserts its resolved parents at the position where the list ended before the call, so parents
 * found later in the chain land in front of nearer ones. When the stack is launched or copied out,
 * the first intent gets extra flags and the rest are copied unchanged. An empty stack makes
 * startActivities and getPendingIntent throw IllegalStateException.
 */
package app.ui;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Iterator;

public final class IntentBuilder implements Iterable<Intent> {
    /**
     * Computed once in the static block when the class loads.
     */
    public static final String LABEL;
    public final Context context;
    public final ArrayList<Intent> intents;

    public static IntentBuilder create(Context context) {
        return new IntentBuilder(context);
    }

    @Deprecated
    public static IntentBuilder from(Context context) {
        return create(context);
    }

    public IntentBuilder(Context context) {
        this.intents = new ArrayList<>();
        this.context = context;
    }

    /**
     * Appends the intent as is, without resolving any parents.
     */
    public IntentBuilder addRaw(Intent intent) {
        this.intents.add(intent);
        return this;
    }

    /**
     * When the intent names no component, one is resolved through the package manager. If nothing
     * resolves, only the intent itself is added, with no parents in front of it.
     */
    public IntentBuilder addIntent(Intent intent) {
        ComponentName component = intent.getComponent();
        if (component == null) {
            component = intent.resolveActivity(this.context.getPackageManager());
        }
        if (component != null) {
            addComponent(component);
        }
        addRaw(intent);
        return this;
    }

    public IntentBuilder addClass(Class<?> cls) {
        return addComponent(new ComponentName(this.context, cls));
    }

    /**
     * Each parent is inserted at the list's original size, which pushes earlier-inserted parents
     * back. For example, with list [X], target T, parent P and grandparent G: P goes in at index
     * 1, then G at index 1, giving [X, G, P]. The caller then appends T. A NameNotFoundException
     * is rethrown as IllegalArgumentException.
     */
    public IntentBuilder addComponent(ComponentName componentName) {
        int size = this.intents.size();
        try {
            Intent resolveComponent = PackageResolver.resolveComponent(this.context, componentName);
            while (resolveComponent != null) {
                this.intents.add(size, resolveComponent);
                resolveComponent = PackageResolver.resolveComponent(this.context, resolveComponent.getComponent());
            }
            return this;
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /**
     * Uses the parent intent the activity supplies through IntentProvider when there is one, and
     * otherwise falls back to PackageResolver; if neither yields an intent, nothing is added.
     */
    public IntentBuilder addFromActivity(Activity activity) {
        Intent intent2 = activity instanceof IntentProvider ? ((IntentProvider) activity).getParentIntent() : null;
        if (intent2 == null) {
            intent2 = PackageResolver.resolveActivity(activity);
        }
        if (intent2 != null) {
            ComponentName component = intent2.getComponent();
            if (component == null) {
                component = intent2.resolveActivity(this.context.getPackageManager());
            }
            addComponent(component);
            addRaw(intent2);
        }
        return this;
    }

    public int size() {
        return this.intents.size();
    }

    public Intent getIntentAt(int i) {
        return this.intents.get(i);
    }

    @Deprecated
    public Intent getIntent(int i) {
        return getIntentAt(i);
    }

    @Override
    @Deprecated
    public Iterator<Intent> iterator() {
        return this.intents.iterator();
    }

    /**
     * Returns new Intent copies, so the flags added to the first entry never touch the stored
     * intents; an empty builder yields an empty array.
     */
    public Intent[] getIntents() {
        int size = this.intents.size();
        Intent[] intentArr = new Intent[size];
        if (size != 0) {
            intentArr[0] = new Intent(this.intents.get(0)).addFlags(268484608);
            for (int i = 1; i < size; i++) {
                intentArr[i] = new Intent(this.intents.get(i));
            }
        }
        return intentArr;
    }

    public void startActivities() {
        startActivities((Bundle) null);
    }

    /**
     * The array is a fresh copy and index 0 is replaced by a flagged copy, so the stored first
     * intent keeps its original flags.
     */
    public void startActivities(Bundle bundle) {
        if (!this.intents.isEmpty()) {
            Intent[] intentArr = this.intents.toArray(new Intent[0]);
            intentArr[0] = new Intent(intentArr[0]).addFlags(268484608);
            // If AppContextCompat reports that the stack could not be started, only the last
            // intent is launched, on its own, from a copy with one added flag.
            if (!AppContextCompat.startActivities(this.context, intentArr, bundle)) {
                Intent intent = intentArr[intentArr.length - 1];
                Intent intent2 = new Intent(intent);
                intent2.addFlags(268435456);
                this.context.startActivity(intent2);
                return;
            }
            return;
        }
        // Reached only when no intents were added; the method throws instead of starting anything.
        short next = (short) (SeedGenerator.next() ^ -29282);
        int[] iArr = new int["".length()];
        StringCursor stringCursor = new StringCursor("");
        int i = 0;
        while (stringCursor.hasNext()) {
            int nextCodePoint = stringCursor.nextCodePoint();
            CharDecoder forCode = CharDecoder.forCode(nextCodePoint);
            iArr[i] = forCode.mapCode(forCode.offset(nextCodePoint) - (next + next + i));
            i++;
        }
        throw new IllegalStateException(new String(iArr, 0, i));
    }

    public PendingIntent getPendingIntent(int i, int i2) {
        return getPendingIntent(i, i2, (Bundle) null);
    }

    public PendingIntent getPendingIntent(int i, int i2, Bundle bundle) {
        if (!this.intents.isEmpty()) {
            // The first entry gets the same flagged-copy treatment as in startActivities before
            // the whole array goes to PendingIntent.getActivities.
            Intent[] intentArr = this.intents.toArray(new Intent[0]);
            intentArr[0] = new Intent(intentArr[0]).addFlags(268484608);
            return PendingIntent.getActivities(this.context, i, intentArr, i2, bundle);
        }
        throw new IllegalStateException(IntOps.decodePair("", (short) (PcgRandom.next() ^ -27410), (short) (PcgRandom.next() ^ -331)));
    }

    /**
     * FlagHelper.make combines the boolean with the given flags before delegating to the two-int
     * overload.
     */
    public PendingIntent getPendingIntent(int i, int i2, boolean z) {
        return getPendingIntent(i, FlagHelper.make(z, i2));
    }

    public PendingIntent getPendingIntent(int i, int i2, Bundle bundle, boolean z) {
        return getPendingIntent(i, FlagHelper.make(z, i2), bundle);
    }

    static {
        // LABEL's value is derived at class load from values returned by the random-source classes
        // combined with fixed masks, and then passed to StringCodec.decode.
        int next = RandomSource2.next();
        int mixed = (next | 0xa2aa5c4c) & (~next | ~-1565893556);
        short key = (short) (SeedGenerator2.next() ^ (0x246bc576 | 0x246b87c4) & (~611042678 | ~611026884));
        int next2 = SeedGenerator2.next();
        LABEL = StringCodec.decode("", key, (short) ((next2 | mixed) & (~next2 | ~mixed)));
    }
}
