package app.ui;

import android.view.animation.Interpolator;

public class InterpolatorAdapter implements Interpolator {
   public final Curve curve;
   public final UriParser uriParser;

   public InterpolatorAdapter(Curve curve, UriParser uriParser) {
      this.curve = curve;
      this.uriParser = uriParser;
   }

   @Override
   public float getInterpolation(float input) {
      return (float)this.uriParser.evaluate(input);
   }
}
