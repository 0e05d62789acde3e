/*
 * Loads drawables by resource id for a context and tints them, holding its state in one
 * process-wide instance returned by get(). getDrawableInternal tries the registered XML inflaters
 * (chosen by the root tag of the resource's XML), then the tint hook, then AppContextCompat, and
 * passes the result to tintDrawable. Drawables are cached per context as weak references to their
 * constant states, keyed by getCacheKey; tint lists are cached per context by resource id. The
 * main entry points synchronize on the instance, while color filters are shared across callers
 * through a static cache keyed by color and mode.
 */
package app.ui;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.util.Xml;

import java.lang.ref.WeakReference;
import java.util.WeakHashMap;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public final class DrawableManager {
    public static final String EMPTY_STRING_A;
    public static final boolean DEBUG = false;
    /**
     * Fallback mode for applyTintFilter, assigned SRC_IN in the static block.
     */
    public static final PorterDuff.Mode DEFAULT_TINT_MODE;
    /**
     * Shared by every caller of getColorFilter, so equal color and mode pairs reuse one filter
     * object.
     */
    public static final FilterCache COLOR_FILTER_CACHE;
    public static final String EMPTY_STRING_B;
    public static final String EMPTY_STRING_C;
    /**
     * Created lazily by get(); there is no other assignment in this class.
     */
    public static DrawableManager sInstance;
    /**
     * Optional hook; each use is null-checked, so without it the resource loader, tint lists, tint
     * modes and hook tinting all yield nothing.
     */
    public DrawableTintHook mDelegate;
    /**
     * Maps an XML root tag name to the inflater that builds drawables for it; stays null until
     * addDelegate first runs.
     */
    public ArrayMap2<String, XmlDrawableInflater> mDelegates;
    /**
     * Keyed weakly by Context, so a context's tint lists become collectable once the context
     * itself is.
     */
    public WeakHashMap<Context, IntSparseArray<ColorStateList>> mColorStateListCaches;
    /**
     * Set before the probe runs, because the probe re-enters this class through getDrawable;
     * cleared again if the probe fails so a later call retries.
     */
    public boolean mCheckedVectorDrawableSetup;
    /**
     * Per resource id, the root tag last seen, or the marker string from loadDrawableFromDelegates
     * meaning no inflater produced a drawable for that id.
     */
    public IntSparseArray<String> mKnownDrawableIdTags;
    /**
     * Values are weak references so this cache never keeps a constant state alive on its own;
     * cleared entries are pruned in getCachedDrawable.
     */
    public final WeakHashMap<Context, LongSparseMap<WeakReference<Drawable.ConstantState>>> mDrawableCaches =
            new WeakHashMap<>(0);
    /**
     * Scratch value reused by both loaders; sharing it relies on calls being serialized, which the
     * synchronized entry points provide.
     */
    public TypedValue mTypedValue;

    /**
     * Returns null if the list or mode is missing; otherwise uses the list's color for the given
     * state, falling back to 0 when no state matches, and fetches the filter from the shared
     * cache.
     */
    public static PorterDuffColorFilter createTintFilter(ColorStateList tint, PorterDuff.Mode tintMode, final int[] state) {
        if (tint == null || tintMode == null) {
            return null;
        }

        return getColorFilter(tint.getColorForState(state, 0), tintMode);
    }

    /**
     * Resolves the id, returns a fresh copy from the cache when present, and otherwise asks the
     * hook to load it and caches what it returns.
     */
    private Drawable loadDrawableFromResource(Context context, int resId) {
        final Drawable drawable;
        if (mTypedValue == null) {
            mTypedValue = new TypedValue();
        }
        final TypedValue tv = mTypedValue;
        final Resources resources = context.getResources();
        // Resolving references means two ids that alias the same resource produce the same cache
        // key and share an entry.
        resources.getValue(resId, tv, true);

        final long key = getCacheKey(tv);
        drawable = getCachedDrawable(context, key);
        if (drawable != null) {
            return drawable;
        }

        final Drawable frameworkDrawable = mDelegate == null ? null
                : mDelegate.loadDrawable(this, context, resId);
        if (frameworkDrawable != null) {
            // Records which configuration changes affect this value before it is cached.
            frameworkDrawable.setChangingConfigurations(tv.changingConfigurations);

            // addDrawableToCache silently skips drawables without a constant state, so those are
            // reloaded on every call.
            addDrawableToCache(context, key, frameworkDrawable);
        }
        return frameworkDrawable;
    }

    /**
     * Probes once that vector drawables can be loaded, throwing IllegalStateException if the probe
     * resource does not load as one.
     */
    private void checkVectorDrawableSetup(final Context context) {
        if (mCheckedVectorDrawableSetup) {
            return;
        }
        mCheckedVectorDrawableSetup = true;
        // The probe resource has to load as a vector drawable, otherwise vector support is missing.
        Drawable drawable = getDrawable(context, DrawableIds.VECTOR_TEST);

        if (drawable == null || !isVectorDrawable(drawable)) {
            mCheckedVectorDrawableSetup = false;
            throw new IllegalStateException(RuntimeChecks.decode("", (short) (SlotStore.next() ^ 0x5555)));
        }
    }

    // Runs once for a newly created instance; there is nothing to set up.
    public static void onInstanceCreated(DrawableManager drawableManager) {
    }

    /**
     * Tint list first, then the hook's own tinting, then delegateTintDrawable; when the flag is
     * true and none of them applies, the result is null instead of the untinted drawable.
     */
    private Drawable tintDrawable(Context context, int resId, boolean difficultlyDrawable, Drawable drawable) {
        final ColorStateList tintList = getTintListForDrawable(context, resId);
        if (tintList != null) {
            // Mutating first keeps the tint from spreading to other drawables built from the same
            // constant state; the wrapper carries the tint list.
            drawable = DrawableCompatHelper.wrap(drawable.mutate());
            DrawableCompatHelper.setTintList(drawable, tintList);

            PorterDuff.Mode tintMode = getTintMode(resId);
            // A null mode leaves the wrapper's default tint mode in place.
            if (tintMode != null) {
                DrawableCompatHelper.setTintMode(drawable, tintMode);
            }
        } else if ((mDelegate != null && mDelegate.tintDrawable(context, resId, drawable))
                || delegateTintDrawable(context, resId, drawable)) {
            // The delegate has tinted the drawable; return it as it is.
        } else {
            if (difficultlyDrawable) {
                drawable = null;
            }
        }

        return drawable;
    }

    /**
     * True for CompatVectorDrawable instances or when the runtime class name equals the string
     * returned by DigestHelper.
     */
    public static boolean isVectorDrawable(final Drawable drawable) {
        return drawable instanceof CompatVectorDrawable
                || DigestHelper.decodeString("",
                (short) (PcgRandom.next() ^ 0xffffa3fb),
                (short) (PcgRandom.next() ^ 0xffffb3a8)
        ).equals(drawable.getClass().getName());
    }

    /**
     * Places the asset cookie in the high 32 bits and ORs in the data; for example cookie 2 with
     * data 5 gives 0x0000000200000005.
     */
    public static long getCacheKey(final TypedValue tv) {
        return (((long) tv.assetCookie) << 32) | tv.data;
    }

    /**
     * Always false without a hook.
     */
    public boolean delegateTintDrawable(Context context, int resId, Drawable drawable) {
        return mDelegate != null
                && mDelegate.tintDrawableOrDefault(context, resId, drawable);
    }

    /**
     * Only active once at least one inflater is registered; inflates the resource's XML with the
     * inflater matching its root tag and caches the result, and it records per id what happened so
     * repeated failures skip parsing.
     */
    private Drawable loadDrawableFromDelegates(Context context, int resId) {
        if (mDelegates != null
                && !mDelegates.isEmpty()) {

            final IntSparseArray<String> knownDrawableIdTags = mKnownDrawableIdTags;
            short seed = (short) (SeededRandom.next() ^ 0xffffa984);
            short offset = (short) (SeededRandom.next() ^ 0xffffefb9);
            int[] codes = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int count = 0;
            while (cursor.hasNext()) {
                int ch = cursor.next();
                CharCodec codec = CharCodec.forChar(ch);
                codes[count] = codec.fromCode(codec.toCode(ch) - (seed + count) - offset);
                count++;
            }
            final String cachedDelegateName = new String(codes, 0, count);

            // A stored marker means an earlier attempt failed, and a stored tag with no registered
            // inflater cannot succeed either; both return null without touching resources.
            if (knownDrawableIdTags != null) {
                final String cached = knownDrawableIdTags.get(resId);
                if (cachedDelegateName.equals(cached)) {
                    return null;
                }
                if (cached != null && mDelegates.get(cached) == null) {
                    return null;
                }
            } else {
                // The first lookup creates the map; nothing is known yet, so parsing goes ahead.
                mKnownDrawableIdTags = new IntSparseArray<>();
            }

            if (mTypedValue == null) {
                mTypedValue = new TypedValue();
            }
            final TypedValue typedValue = mTypedValue;
            final Resources resources = context.getResources();
            resources.getValue(resId, typedValue, true);
            final long key = getCacheKey(typedValue);
            Drawable drawable = getCachedDrawable(context, key);
            if (drawable != null) {
                return drawable;
            }

            // Only values whose string ends with the suffix from StringDecoder2 are parsed as XML;
            // anything else falls through to the marker step.
            final CharSequence charSequence = typedValue.string;
            // A one-pass loop so that break jumps straight to the marker step.
            do {
                if (charSequence != null
                        && charSequence.toString().endsWith(StringDecoder2.decryptString(
                                "", (short) (SeededRandom.next() ^ 0xffff8e8f)))) {

                    XmlPullParser parser;
                    try {
                        parser = resources.getXml(resId);
                        final AttributeSet attributeSet = Xml.asAttributeSet(parser);
                        int type;
                        // Skips everything before the root element, or reaches the end of an empty
                        // document.
                        while ((type = parser.next()) != XmlPullParser.START_TAG
                                && type != XmlPullParser.END_DOCUMENT) {
                            // Empty loop
                        }
                        if (type == XmlPullParser.START_TAG) {
                            final String name = parser.getName();
                            mKnownDrawableIdTags.put(resId, name);

                            final XmlDrawableInflater delegate = mDelegates.get(name);
                            if (delegate != null) {
                                drawable = delegate.inflate(context, parser,
                                        attributeSet, context.getTheme());
                            }
                            if (drawable != null) {
                                drawable.setChangingConfigurations(typedValue.changingConfigurations);
                                addDrawableToCache(context, key, drawable);
                            }
                            // Leaves after the first root element whether or not an inflater
                            // produced anything.
                            break;
                        }
                        // Reached only when the document has no start tag; the exception thrown
                        // here is caught just below.
                        short messageSeed = (short) (SeededRandom.next() ^ 0xffffda3a);
                        int[] messageCodes = new int["".length()];
                        CharCursor messageCursor = new CharCursor("");
                        int messageCount = 0;
                        while (messageCursor.hasNext()) {
                            int messageChar = messageCursor.next();
                            CharCodec messageCodec = CharCodec.forChar(messageChar);
                            messageCodes[messageCount] = messageCodec.fromCode(messageCodec.toCode(messageChar)
                                    - (messageSeed + messageSeed + messageSeed + messageCount));
                            messageCount++;
                        }
                        throw new XmlPullParserException(new String(messageCodes, 0, messageCount));
                    } catch (Exception ex) {
                        // Any parse or inflater failure ends the attempt, leaving the drawable
                        // null so the marker is recorded.
                        break;
                    }
                }
            } while (false);

            if (drawable == null) {
                mKnownDrawableIdTags.put(resId, cachedDelegateName);
            }

            return drawable;
        }

        return null;
    }

    /**
     * Synchronized on the class, so concurrent first calls create a single instance.
     */
    public static synchronized DrawableManager get() {
        if (sInstance == null) {
            sInstance = new DrawableManager();
            onInstanceCreated(sInstance);
        }
        return sInstance;
    }

    /**
     * A later registration under the same key replaces the earlier inflater.
     */
    private void addDelegate(String key, XmlDrawableInflater delegate) {
        if (mDelegates == null) {
            mDelegates = new ArrayMap2<>();
        }
        mDelegates.put(key, delegate);
    }

    /**
     * Null when either the outer map or the context's inner array is missing.
     */
    private ColorStateList getColorStateListFromCache(Context context, int resId) {
        return mColorStateListCaches == null ? null : mColorStateListCaches.get(context)
                == null ? null : mColorStateListCaches.get(context).get(resId);
    }

    /**
     * Stores only the constant state; returns false, caching nothing, when the drawable has none.
     */
    private synchronized boolean addDrawableToCache(Context context,
            final long key, final Drawable drawable) {

        final Drawable.ConstantState constantState = drawable.getConstantState();
        if (constantState != null) {
            LongSparseMap<WeakReference<Drawable.ConstantState>> cache = mDrawableCaches.get(context);
            if (cache == null) {
                cache = new LongSparseMap<>();
                mDrawableCaches.put(context, cache);
            }
            cache.put(key, new WeakReference<>(constantState));
            return true;
        }
        return false;
    }

    /**
     * Empties this context's entries but keeps its map in place for later use.
     */
    public synchronized void clearDrawableCache(Context context) {
        LongSparseMap<WeakReference<Drawable.ConstantState>> cache = mDrawableCaches.get(context);
        if (cache != null) {
            cache.clear();
        }
    }

    /**
     * Cache first, then the hook; only non-null lists are stored, so a missing list makes the hook
     * be asked again on every call.
     */
    public synchronized ColorStateList getTintListForDrawable(Context context,
            int resId) {
        ColorStateList tintList = getColorStateListFromCache(context, resId);
        if (tintList == null) {
            tintList = mDelegate == null ? null : mDelegate.getTintList(context, resId);

            if (tintList != null) {
                addColorStateListToCache(context, resId, tintList);
            }
        }
        return tintList;
    }

    /**
     * Each hit builds a new drawable from the constant state with this context's resources; an
     * entry whose referent was collected is removed and reported as a miss.
     */
    private synchronized Drawable getCachedDrawable(Context context, final long key) {
        LongSparseMap<WeakReference<Drawable.ConstantState>> cache = mDrawableCaches.get(context);
        if (cache == null) {
            return null;
        }

        WeakReference<Drawable.ConstantState> weakReference = cache.get(key);
        if (weakReference != null) {
            Drawable.ConstantState constantState = weakReference.get();
            if (constantState != null) {
                return constantState.newDrawable(context.getResources());
            }
            cache.remove(key);
        }
        return null;
    }

    public PorterDuff.Mode getTintMode(int resId) {
        return mDelegate == null ? null : mDelegate.getTintMode(resId);
    }

    public synchronized void setDelegate(DrawableTintHook tintHook) {
        mDelegate = tintHook;
    }

    /**
     * Skips the vector probe and the resource and hook loaders, falling back to weakResources, and
     * never drops an untinted result.
     */
    public synchronized Drawable getDrawable(Context context, WeakResources weakResources, int resId) {
        Drawable drawable = loadDrawableFromDelegates(context, resId);
        if (drawable == null) {
            drawable = weakResources.getDrawable(resId);
        }
        return drawable == null ? null : tintDrawable(context, resId, false, drawable);
    }

    public synchronized Drawable getDrawable(final Context context, int resId) {
        return getDrawableInternal(context, resId, false);
    }

    /**
     * Runs the vector probe, then each loader in turn until one returns a drawable; keepUntinted
     * becomes tintDrawable's flag, so passing true yields null when nothing tints the result.
     */
    public synchronized Drawable getDrawableInternal(final Context context,
            int resId, boolean keepUntinted) {
        checkVectorDrawableSetup(context);
        Drawable drawable;
        drawable = loadDrawableFromDelegates(context, resId);
        if (drawable == null) {
            drawable = loadDrawableFromResource(context, resId);
        }
        if (drawable == null) {
            drawable = AppContextCompat.loadDrawable(context, resId);
        }
        if (drawable != null) {
            drawable = tintDrawable(context, resId, keepUntinted, drawable);
        }
        if (drawable != null) {
            PorterDuffModes.restoreTint(drawable);
        }
        return drawable;
    }

    /**
     * Static synchronized, so it locks the class rather than the instance; callers holding the
     * instance lock can still enter.
     */
    public synchronized static PorterDuffColorFilter getColorFilter(int color,
            PorterDuff.Mode mode) {
        PorterDuffColorFilter filter = COLOR_FILTER_CACHE.get(color, mode);
        if (filter == null) {
            filter = new PorterDuffColorFilter(color, mode);
            COLOR_FILTER_CACHE.put(color, mode, filter);
        }
        return filter;
    }

    /**
     * Creates the outer map and the context's array on first use.
     */
    private void addColorStateListToCache(Context context,
            int resId,
            final ColorStateList tintList) {
        if (mColorStateListCaches == null) {
            mColorStateListCaches = new WeakHashMap<>();
        }
        IntSparseArray<ColorStateList> cache = mColorStateListCaches.get(context);
        if (cache == null) {
            cache = new IntSparseArray<>();
            mColorStateListCaches.put(context, cache);
        }
        cache.put(resId, tintList);
    }

    /**
     * Applies a spec's tint as a color filter for the given state, or clears the filter when the
     * spec has neither flag set.
     */
    public static void applyTintFilter(Drawable drawable, TintSpec tintInfo,
            final int[] state) {
        final int[] drawableState = drawable.getState();
        // Only a drawable that mutates in place can take the filter.
        if (drawable.mutate() != drawable) {
            return;
        }

        // Setting an empty state and then the original forces a real state change, because
        // setState does nothing when the new state equals the current one.
        if (drawable instanceof LayerDrawable && drawable.isStateful()) {
            drawable.setState(new int[0]);
            drawable.setState(drawableState);
        }

        if (tintInfo.hasTintMode || tintInfo.hasTintList) {
            // createTintFilter may return null, and a null filter passed to setColorFilter removes
            // any existing one.
            drawable.setColorFilter(createTintFilter(
                    tintInfo.hasTintMode ? tintInfo.tintList : null,
                    tintInfo.hasTintList ? tintInfo.tintMode : DEFAULT_TINT_MODE, state));
        } else {
            drawable.clearColorFilter();
        }
    }

    static {
        EMPTY_STRING_A = StringDecoder4.decode("", (short) (Seeds.next() ^ 0xffff8630), (short) (Seeds.next() ^ 0xfffffd23));
        EMPTY_STRING_B = ShortKeyDecoder.decode("", (short) (SeededRandom.next() ^ 0xffffdbf9));
        EMPTY_STRING_C = DualKeyDecoder.decode("", (short) (RandomSource2.next() ^ 0x149a), (short) (RandomSource2.next() ^ 0x4023));
        DEFAULT_TINT_MODE = PorterDuff.Mode.SRC_IN;
        COLOR_FILTER_CACHE = new FilterCache(6);
    }
}
