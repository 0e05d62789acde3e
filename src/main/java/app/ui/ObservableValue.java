package app.ui;

public class ObservableValue<T> {
   public Keyframe2<?, ?> keyframe;
   public final TimedValue3<T> holder = new TimedValue3<>();
   public T value;

   public ObservableValue() {
      this.value = null;
   }

   public ObservableValue(T value) {
      this.value = value;
   }

   // Selects the operation by the remainder of the selector
   private Object dispatch(int selector, Object... args) {
      switch(selector % (0x866613cd ^ SlotStore.nextValue())) {
      case 1:
         TimedValue3 frameInfo = (TimedValue3)args[0];
         return this.value;
      case 2:
         float startTime = (Float)args[0];
         float endTime = (Float)args[1];
         Object startValue = args[2];
         Object endValue = args[3];
         float linearProgress = (Float)args[4];
         float easedProgress = (Float)args[5];
         float overallProgress = (Float)args[6];
         return this.resolve(this.holder.interpolate(startTime, endTime, (T) startValue, (T) endValue, linearProgress, easedProgress, overallProgress));
      case 3:
         this.keyframe = (Keyframe2)args[0];
         break;
      case 4:
         this.value = (T) args[0];
         if (this.keyframe != null) {
            this.keyframe.invalidate();
         }
         break;
      default:
         return null;
      }

      return null;
   }

   public final T interpolate(float startTime, float endTime, T startValue, T endValue, float linearProgress, float easedProgress, float overallProgress) {
      return (T)this.dispatch(59789, startTime, endTime, startValue, endValue, linearProgress, easedProgress, overallProgress);
   }

   public T resolve(TimedValue3<T> frameInfo) {
      return (T)(this.dispatch(46502, frameInfo));
   }

   public final void setKeyframe(Keyframe2<?, ?> keyframe) {
      this.dispatch(385297, keyframe);
   }

   public final void setValue(T value) {
      this.dispatch(166079, value);
   }

   public Object call(int selector, Object... args) {
      return this.dispatch(selector, args);
   }
}
