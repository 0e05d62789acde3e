/*
 * Computes position under constant deceleration for a MotionLayout animation. setup stores the
 * velocity, start position and deceleration, and it must run before getInterpolation.
 * getInterpolation also writes the current velocity into a MotionLayout field, and getPosition
 * returns that same field.
 */
package app.ui;

import androidx.constraintlayout.motion.widget.MotionLayout;

public class VelocityInterpolator extends BaseInterpolator {

    public final MotionLayout mMotionLayout;
    public float mVelocity;
    public float mPosition = 0.0f;
    public float mA;

    public VelocityInterpolator(MotionLayout animator) {
        this.mMotionLayout = animator;
    }

    @Override
    public float getInterpolation(float x) {
        // Clamp time based on velocity and acceleration
        float velocity = this.mVelocity;
        if (velocity > 0) {
            float accel = this.mA;
            // t is the time at which the velocity reaches zero, and x is capped there. For
            // example, velocity 4, accel 2 and x 3 give t = 2, a stored velocity of 0, and a
            // result of 8 - 4 + mPosition.
            float t = velocity / accel;
            if (t < x) {
                x = t;
            }
            this.mMotionLayout._᫊ = velocity - (accel * x);
            return (velocity * x) - (((accel * x) * x) / 2.0f) + mPosition;
        } else {
            float accel = this.mA;
            // A velocity of exactly 0 takes this branch. With mA of 0, t becomes NaN, so x is not
            // capped.
            float t = -velocity / accel;
            if (t < x) {
                x = t;
            }
            this.mMotionLayout._᫊ = (accel * x) + velocity;
            return ((accel * x) * x) / 2.0f + velocity * x + mPosition;
        }
    }

    public void setup(float velocity, float position, float acceleration) {
        this.mVelocity = velocity;
        this.mPosition = position;
        this.mA = acceleration;
    }

    @Override
    public float getPosition() {
        return this.mMotionLayout._᫊;
    }
}
