package app.ui;

public final class SwitchingFunction implements Dispatcher21 {
   public final int mode;
   public final ValueProducer producer;
   public final ObjectConverter converter;
   public final SavedStateHandle2 savedStateHandle;

   public SwitchingFunction(SavedStateHandle2 savedStateHandle, ObjectConverter converter, ValueProducer producer, int mode) {
      this.mode = mode;
      this.savedStateHandle = savedStateHandle;
      this.converter = converter;
      this.producer = producer;
   }

   @Override
   public final Object apply(Object value, ComparisonKey key) {
      switch(this.mode) {
      case 0:
         ValueProducer primaryProducer = this.producer;
         ObjectConverter primaryConverter = this.converter;
         return InvokeDelegate.applyPrimary(this.savedStateHandle, primaryConverter, primaryProducer, value, key);
      default:
         ValueProducer secondaryProducer = this.producer;
         ObjectConverter secondaryConverter = this.converter;
         return InvokeDelegate.applySecondary(this.savedStateHandle, secondaryConverter, secondaryProducer, value, key);
      }
   }
}
