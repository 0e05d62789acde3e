/*
 * Single-method strategy interface that computes a float velocity from a VelocityTracker, the
 * current MotionEvent and an int device argument.
 */
package app.ui;

import android.view.MotionEvent;
import android.view.VelocityTracker;

import androidx.annotation.NonNull;

public interface VelocityComputer
{

  float computeVelocity(@NonNull VelocityTracker tracker, MotionEvent event, int device);

}
