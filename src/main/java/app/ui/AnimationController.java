/*
 * Adapts an Animatable to the base lifecycle callbacks: stop2 stops and start2 starts the wrapped
 * animation, and no other state is kept.
 */
package app.ui;

import android.graphics.drawable.Animatable;

public class AnimationController extends LifecycleCallbackBase {
  public final Animatable animatable;

  public AnimationController(Animatable animatable) {
    super(null);
    this.animatable = animatable;
  }

  @Override
  public void stop2() {
    animatable.stop();
  }

  @Override
  public void start2() {
    animatable.start();
  }
}
