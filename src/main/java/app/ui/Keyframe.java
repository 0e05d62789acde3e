/*
 * Holds one animation segment between a start value and an end value, and places it on a
 * ChartState timeline as a progress fraction. Every public accessor forwards to the private
 * dispatch with a numeric id, and dispatch chooses a branch from that id and a runtime key.
 * Progress and the numeric forms of the values are computed on first use and then cached in
 * mutable fields, with sentinel values marking entries not yet computed. Without a timeline the
 * segment spans progress 0 to 1. With no interpolator set, the keyframe counts as static.
 */
package app.ui;

import android.graphics.PointF;
import android.view.animation.Interpolator;

public class Keyframe<T> {
    /**
     * Sentinels for the float and int caches; a cache that still holds one of these is recomputed
     * on the next read.
     */
    public static final float UNSET_FLOAT = -3987645.8f;
    public static final int UNSET_INT = 784923401;
    /**
     * Every constructor sets these caches to their sentinels. The progress caches use
     * Float.MIN_VALUE as their own unset marker.
     */
    public float cachedEndFloat;
    public float cachedEndProgress;
    public int cachedEndInt;
    public float cachedStartFloat;
    public int cachedStartInt;
    public float cachedStartProgress;
    public T endValue;
    public final Interpolator interpolator;
    /**
     * Every constructor leaves both control points null, and nothing in this class reads or writes
     * them afterwards.
     */
    public PointF pathCp1;
    public PointF pathCp2;
    public final float startFrame;
    public final T startValue;
    /**
     * May be null; with a timeline present, a null end frame makes the end progress exactly 1.0.
     */
    public Float endFrame;
    /**
     * When null, frames are ignored and progress runs from 0 to 1.
     */
    public final ChartState timeline;
    public final Interpolator xInterpolator;
    public final Interpolator yInterpolator;

    /**
     * Single-interpolator form: xInterpolator and yInterpolator stay null.
     */
    public Keyframe(ChartState that, T startValue, T endValue, Interpolator interpolator, float startFrame, Float endFrame) {
        this.cachedStartFloat = UNSET_FLOAT;
        this.cachedEndFloat = UNSET_FLOAT;
        this.cachedStartInt = UNSET_INT;
        this.cachedEndInt = UNSET_INT;
        this.cachedStartProgress = Float.MIN_VALUE;
        this.cachedEndProgress = Float.MIN_VALUE;
        this.pathCp1 = null;
        this.pathCp2 = null;
        this.timeline = that;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = interpolator;
        this.xInterpolator = null;
        this.yInterpolator = null;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    /**
     * Split-axis form: the shared interpolator stays null and x and y are eased separately.
     */
    public Keyframe(ChartState that, T startValue, T endValue, Interpolator xInterpolator, Interpolator yInterpolator, float startFrame, Float endFrame) {
        this.cachedStartFloat = UNSET_FLOAT;
        this.cachedEndFloat = UNSET_FLOAT;
        this.cachedStartInt = UNSET_INT;
        this.cachedEndInt = UNSET_INT;
        this.cachedStartProgress = Float.MIN_VALUE;
        this.cachedEndProgress = Float.MIN_VALUE;
        this.pathCp1 = null;
        this.pathCp2 = null;
        this.timeline = that;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = null;
        this.xInterpolator = xInterpolator;
        this.yInterpolator = yInterpolator;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    /**
     * Sets all three interpolators at once.
     */
    public Keyframe(ChartState that, T startValue, T endValue, Interpolator interpolator, Interpolator xInterpolator, Interpolator yInterpolator, float startFrame, Float endFrame) {
        this.cachedStartFloat = UNSET_FLOAT;
        this.cachedEndFloat = UNSET_FLOAT;
        this.cachedStartInt = UNSET_INT;
        this.cachedEndInt = UNSET_INT;
        this.cachedStartProgress = Float.MIN_VALUE;
        this.cachedEndProgress = Float.MIN_VALUE;
        this.pathCp1 = null;
        this.pathCp2 = null;
        this.timeline = that;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = interpolator;
        this.xInterpolator = xInterpolator;
        this.yInterpolator = yInterpolator;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    /**
     * Constant keyframe with no timeline or interpolators, so isStatic() is true and it covers the
     * whole progress range.
     */
    public Keyframe(T value) {
        this.cachedStartFloat = UNSET_FLOAT;
        this.cachedEndFloat = UNSET_FLOAT;
        this.cachedStartInt = UNSET_INT;
        this.cachedEndInt = UNSET_INT;
        this.cachedStartProgress = Float.MIN_VALUE;
        this.cachedEndProgress = Float.MIN_VALUE;
        this.pathCp1 = null;
        this.pathCp2 = null;
        this.timeline = null;
        this.startValue = value;
        this.endValue = value;
        this.interpolator = null;
        this.xInterpolator = null;
        this.yInterpolator = null;
        this.startFrame = Float.MIN_VALUE;
        this.endFrame = Float.MAX_VALUE;
    }

    /**
     * Two values, with no timeline and no interpolators; copyWithValues builds its result through
     * this constructor.
     */
    public Keyframe(T startValue, T endValue) {
        this.cachedStartFloat = UNSET_FLOAT;
        this.cachedEndFloat = UNSET_FLOAT;
        this.cachedStartInt = UNSET_INT;
        this.cachedEndInt = UNSET_INT;
        this.cachedStartProgress = Float.MIN_VALUE;
        this.cachedEndProgress = Float.MIN_VALUE;
        this.pathCp1 = null;
        this.pathCp2 = null;
        this.timeline = null;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = null;
        this.xInterpolator = null;
        this.yInterpolator = null;
        this.startFrame = Float.MIN_VALUE;
        this.endFrame = Float.MAX_VALUE;
    }

    // Routes the public accessors by id; the modulus comes from the runtime key.
    private Object dispatch(int id, Object... args) {
        // Which branch an id reaches depends on SlotStore.key(). An id that matches no case yields
        // null, and the typed wrappers below then throw NullPointerException when they unbox it.
        switch (id % (0x866613cd ^ SlotStore.key())) {
            case 1: // contains(float)
                float param = (float) args[0];
                // The range is half-open, [start, end). For example, with start 0.25 and end 0.75,
                // a progress of 0.75 is outside it.
                return Boolean.valueOf(param >= getStartProgress() && param < getEndProgress());
            case 2: // copyWithValues(T, T)
            {return new Keyframe<T>((T) args[0], (T) args[1]);}
            case 3: // getEndProgress()
            {
                float f = 1.0f;
                if (timeline != null) {
                    if (this.cachedEndProgress == Float.MIN_VALUE) {
                        // Without an end frame the segment is taken to run to the end of the
                        // timeline.
                        if (endFrame == null) {
                            this.cachedEndProgress = 1.0f;
                        } else {
                            // Adds the frame span, as a fraction of the timeline duration, to the
                            // start progress. For example, start frame 15, end frame 45 and
                            // duration 60 with start progress 0.25 give 0.25 + 30/60 = 0.75.
                            this.cachedEndProgress = (float) (getStartProgress() + (double) (this.endFrame - this.startFrame) / this.timeline.getDuration());
                        }
                    }
                    f = cachedEndProgress;
                }
                return Float.valueOf(f);
            }
            case 4: // getEndValueFloat()
            {
                if (this.cachedEndFloat == UNSET_FLOAT) {
                    // The cast needs endValue to be a Float at runtime; any other type throws
                    // ClassCastException.
                    this.cachedEndFloat = (float) this.endValue;
                }
                return Float.valueOf(cachedEndFloat);
            }
            case 5: // getEndValueInt()
            {
                if (this.cachedEndInt == UNSET_INT) {
                    // The cast needs an Integer end value; other types throw ClassCastException.
                    this.cachedEndInt = (int) this.endValue;
                }
                return Integer.valueOf(cachedEndInt);
            }
            case 6: // getStartProgress()
            {
                if (timeline == null) {
                    return Float.valueOf(0.0f);
                }
                if (this.cachedStartProgress == Float.MIN_VALUE) {
                    // For example, timeline start frame 0, duration 60 and start frame 15 give
                    // 15/60 = 0.25.
                    this.cachedStartProgress = (this.startFrame - this.timeline.getStartFrame()) / this.timeline.getDuration();
                }
                return Float.valueOf(cachedStartProgress);
            }
            case 7: // getStartValueFloat()
            {
                if (this.cachedStartFloat == UNSET_FLOAT) {
                    this.cachedStartFloat = (float) this.startValue;
                }
                return Float.valueOf(cachedStartFloat);
            }
            case 8: // getStartValueInt()
            {
                if (this.cachedStartInt == UNSET_INT) {
                    this.cachedStartInt = (int) this.startValue;
                }
                return Integer.valueOf(cachedStartInt);
            }
            case 9: // isStatic()
            {
                // Static only when none of the three interpolators is set.
                return Boolean.valueOf(interpolator == null && xInterpolator == null && yInterpolator == null);
            }
            case 2353: // toString()
            {
                // The text lists, in order, the start value, end value, start frame, end frame and
                // interpolator. The separator text between them comes from the codec loops and
                // helper calls seeded from runtime counters.
                short prefixSeed = (short) (SeedGenerator2.nextState() ^ 0x61c8);
                int[] prefixCodes = new int["".length()];
                CharCursor prefixCursor = new CharCursor("");
                int prefixLength = 0;
                while (prefixCursor.hasNext()) {
                    int ch = prefixCursor.next();
                    CharCodec codec = CharCodec.of(ch);
                    int code = codec.toCode(ch);
                    short key = KeyTable.KEYS[prefixLength % KeyTable.KEYS.length];
                    prefixCodes[prefixLength] = codec.fromCode((key ^ (prefixSeed + prefixSeed + prefixLength)) + code);
                    prefixLength++;
                }
                StringBuilder builder = new StringBuilder(new String(prefixCodes, 0, prefixLength)).append(this.startValue);
                builder.append(CryptoUtils.decodeString("", (short) (SeedCounter.value() ^ 0xffff9cca), (short) (SeedCounter.value() ^ 0xffffd083))).append(this.endValue);
                builder.append(RuntimeChecks.decode("", (short) (RandomSource2.advanceState() ^ 0x532))).append(this.startFrame);
                short frameSeed = (short) (SeedRegister.value() ^ 0xffffc3f9);
                short frameStep = (short) (SeedRegister.value() ^ 0xffff8e63);
                int[] frameCodes = new int["".length()];
                CharCursor frameCursor = new CharCursor("");
                int frameLength = 0;
                while (frameCursor.hasNext()) {
                    int ch = frameCursor.next();
                    CharCodec codec = CharCodec.of(ch);
                    int code = codec.toCode(ch);
                    frameCodes[frameLength] = codec.fromCode((frameSeed ^ frameLength * frameStep) + code);
                    frameLength++;
                }
                builder.append(new String(frameCodes, 0, frameLength)).append(this.endFrame);
                short suffixSeed = (short) (Seeds.nextSeed() ^ 0xfffff8a4);
                short suffixOffset = (short) (Seeds.nextSeed() ^ 0xffffc876);
                int[] suffixCodes = new int["".length()];
                CharCursor suffixCursor = new CharCursor("");
                int suffixLength = 0;
                while (suffixCursor.hasNext()) {
                    int ch = suffixCursor.next();
                    CharCodec codec = CharCodec.of(ch);
                    int code = codec.toCode(ch);
                    suffixCodes[suffixLength] = codec.fromCode(code - (suffixSeed + suffixLength) - suffixOffset);
                    suffixLength++;
                }
                // Only the shared interpolator is printed; xInterpolator and yInterpolator are
                // left out.
                return builder.append(new String(suffixCodes, 0, suffixLength)).append(this.interpolator).append('}').toString();
            }
            default:
                return null;
        }
    }

    public float getEndProgress() {
        // Each typed accessor casts dispatch's Object result back to its own return type.
        return ((Float) dispatch(186007, new Object[0])).floatValue();
    }

    public float getStartProgress() {
        return ((Float) dispatch(26578, new Object[0])).floatValue();
    }

    public float getStartValueFloat() {
        return ((Float) dispatch(279013, new Object[0])).floatValue();
    }

    public Keyframe<T> copyWithValues(T startValue, T endValue) {
        // The copy keeps neither timeline nor interpolators, so its progress spans 0 to 1 and it
        // is static.
        return (Keyframe) dispatch(232507, new Object[]{startValue, endValue});
    }

    public float getEndValueFloat() {
        return ((Float) dispatch(511515, new Object[0])).floatValue();
    }

    public boolean contains(float progress) {
        return ((Boolean) dispatch(604514, new Object[]{Float.valueOf(progress)})).booleanValue();
    }

    public boolean isStatic() {
        return ((Boolean) dispatch(152798, new Object[0])).booleanValue();
    }

    public int getEndValueInt() {
        return ((Integer) dispatch(465015, new Object[0])).intValue();
    }

    public int getStartValueInt() {
        return ((Integer) dispatch(53152, new Object[0])).intValue();
    }

    @Override
    public String toString() {
        return (String) dispatch(341146, new Object[0]);
    }

    /**
     * Exposes dispatch directly, so ids route exactly as they do for the typed accessors.
     */
    public Object invoke(int id, Object... args) {
        return dispatch(id, args);
    }
}
