/*
 * Spring-driven animation built on DragEvent2. A SpringForce holds the target position and
 * computes each frame's position and velocity. This class queues target changes and start requests
 * so that doAnimationFrame applies them on the next frame. pendingValue uses Float.MAX_VALUE to
 * mean no pending value, and doAnimationFrame consumes and clears pendingStart. setTargetPosition
 * starts the animation at once when idle, whereas start only sets a flag.
 */
package app.ui;

import android.os.Looper;
import android.util.AndroidRuntimeException;

public final class SpringAnimation extends DragEvent2<SpringAnimation> {

    /**
     * The code compares against Float.MAX_VALUE directly rather than this constant, so the two
     * must stay equal.
     */
    public static final float UNSET = Float.MAX_VALUE;

    public SpringForce spring = null;
    /**
     * Holds a target set while running, which the next frame applies midway through;
     * Float.MAX_VALUE means there is none.
     */
    public float pendingValue;
    public boolean pendingStart;

    public SpringAnimation(AnimatedValueHolder holder) {
        super(holder);
        this.pendingValue = Float.MAX_VALUE;
        this.pendingStart = false;
    }

    public <K> SpringAnimation(K object, ViewAttachment<K> property) {
        super(object, property);
        this.pendingValue = Float.MAX_VALUE;
        this.pendingStart = false;
    }

    public <K> SpringAnimation(K object, ViewAttachment<K> property, float finalPosition) {
        super(object, property);
        this.pendingValue = Float.MAX_VALUE;
        this.pendingStart = false;
        // Only this constructor supplies a spring; the other two leave it null until setSpring or
        // setTargetPosition provides one.
        this.spring = new SpringForce(finalPosition);
    }

    /**
     * Rejects a missing spring, or a target outside minValue to maxValue. With min 0 and max 100,
     * a spring position of 120 throws.
     */
    private final void validateSpring() {
        SpringForce force = this.spring;
        if (force == null) {
            throw new UnsupportedOperationException(CacheUtils.decodeWithOffset("", (short) (0x423B ^ RandomSource2.nextValue()), (short) (0x2D18 ^ RandomSource2.nextValue())));
        } else {
            double position = force.getPosition();
            float max = this.maxValue;
            if (position > (double) max) {
                throw new UnsupportedOperationException(CryptoUtils.decode("", (short) (0xA4AA ^ SeedSource.nextValue())));
            } else {
                float min = this.minValue;
                if (position < (double) min) {
                    throw new UnsupportedOperationException(ProcessUtils.decodeString("", (short) (0xF67E ^ PcgRandom.nextValue())));
                }
            }
        }
    }

    /**
     * Empty override: setting a minimum visible change has no effect here.
     */
    @Override
    public final void setMinVisibleChange(float minimumVisibleChange) {
    }

    /**
     * While running, the new target is only stored, so the frame in progress is not disturbed.
     * When idle, a spring is created if needed and the animation starts at once.
     */
    public final void setTargetPosition(float finalPosition) {
        if (this.isRunning()) {
            this.pendingValue = finalPosition;
        } else {
            if (this.spring == null) {
                this.spring = new SpringForce(finalPosition);
            }

            this.spring.setPosition(finalPosition);
            this.startAnimation();
        }
    }

    public final SpringForce getSpring() {
        return this.spring;
    }

    public final SpringAnimation setSpring(SpringForce force) {
        this.spring = force;
        return this;
    }

    /**
     * Reads stiffness without a null check, so calling this before a spring exists throws
     * NullPointerException.
     */
    public final boolean hasStiffness() {
        SpringForce force = this.spring;
        return force.stiffness > 0.0D;
    }

    /**
     * Requires a positive stiffness and the main looper's thread. When startAllowed is false the
     * call does nothing. Otherwise it flags a start, so the next frame snaps to the spring's
     * position.
     */
    public final void start() {
        if (this.hasStiffness()) {
            if (Looper.myLooper() != Looper.getMainLooper()) {
                String message = ZipEntryVerifier.decodeMessage("", (short) (0xE1D1 ^ PcgRandom.nextValue()), (short) (0xAC0F ^ PcgRandom.nextValue()));
                throw new AndroidRuntimeException(message);
            } else {
                if (this.startAllowed) {
                    this.pendingStart = true;
                }

            }
        } else {
            // decode the obfuscated literal one code point at a time
            short shift = (short) (0x098D ^ SlotStore.slotValue());
            int[] codePoints = new int["".length()];
            StringCursor cursor = new StringCursor("");
            int i = 0;
            while (cursor.hasNext()) {
                int c = cursor.next();
                CharCodec codec = CharCodec.forChar(c);
                codePoints[i] = codec.encode(codec.decode(c) - (shift + shift + i));
                i++;
            }
            throw new UnsupportedOperationException(new String(codePoints, 0, i));
        }
    }

    @Override
    public final void startAnimation() {
        // Validation runs first, so a missing or out-of-range spring fails before the base class
        // starts. The spring then receives the current value threshold.
        this.validateSpring();
        SpringForce force = this.spring;
        force.setValueThreshold(this.getValueThreshold());
        super.startAnimation();
    }

    @Override
    public final boolean doAnimationFrame(long frameTime) {
        PointOffset res;
        // A queued start applies any pending target, snaps to the spring's position with zero
        // velocity and returns true without advancing time. True is also the result on reaching
        // equilibrium.
        if (this.pendingStart) {
            float pending = this.pendingValue;
            if (pending != Float.MAX_VALUE) {
                this.spring.setPosition(pending);
                this.pendingValue = Float.MAX_VALUE;
            }

            SpringForce force = this.spring;
            this.position = (float) force.getPosition();
            this.velocity = 0.0F;
            this.pendingStart = false;
            return true;
        }

        // A target changed mid-run is applied halfway through the frame. The first half of
        // frameTime moves toward the old target, and the second half moves toward the new one from
        // the intermediate state. Integer division drops an odd unit, so 17 becomes two steps of
        // 8.
        if (this.pendingValue != Float.MAX_VALUE) {
            this.spring.getPosition();
            long halfFrame = frameTime / (long) 2;
            SpringForce force = this.spring;
            PointOffset halfway = force.advance((double) this.position, (double) this.velocity, halfFrame);
            this.spring.setPosition(this.pendingValue);
            this.pendingValue = Float.MAX_VALUE;
            force = this.spring;
            res = force.advance((double) halfway.x, (double) halfway.y, halfFrame);
            this.position = res.x;
            this.velocity = res.y;
        } else {
            SpringForce force = this.spring;
            res = force.advance((double) this.position, (double) this.velocity, frameTime);
            this.position = res.x;
            this.velocity = res.y;
        }

        // Clamps into the range minValue to maxValue: with min 0 and max 100, 104 becomes 100 and
        // -3 becomes 0.
        float clamped = Math.max(this.position, this.minValue);
        this.position = Math.min(clamped, this.maxValue);
        // At rest, the value snaps exactly to the target with zero velocity and the method returns
        // true; otherwise it returns false.
        if (this.isAtEquilibrium(this.position, this.velocity)) {
            SpringForce force = this.spring;
            this.position = (float) force.getPosition();
            this.velocity = 0.0F;
            return true;
        } else {
            return false;
        }
    }

    /**
     * Both physics queries delegate to the spring, so a spring must already be set.
     */
    @Override
    public final float computeAcceleration(float position, float velocity) {
        SpringForce force = this.spring;
        return force.getAcceleration(position, velocity);
    }

    @Override
    public final boolean isAtEquilibrium(float value, float velocity) {
        SpringForce force = this.spring;
        return force.isAtEquilibrium(value, velocity);
    }
}
