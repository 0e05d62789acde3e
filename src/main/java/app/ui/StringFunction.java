package app.ui;

public final class StringFunction implements SingleArgFunction {
   public final int mode;

   public StringFunction(int mode) {
      this.mode = mode;
   }

   @Override
   public final Object invoke(Object p1) {
      return this.dispatchInternal(61012, p1);
   }

   // Converts the input with the conversion chosen by mode.
   private Object dispatchInternal(int opCode, Object... args) {
      switch(opCode % (0x866613CD ^ SlotStore.currentKey())) {
         case 1225:
            Object input = args[0];
            String result;
            switch(this.mode) {
               case 0:
                  result = StringMapper.convert((String)input);
                  break;
               case 1:
                  result = TextConverter.convertPrimary((CharSequence)input);
                  break;
               case 2:
                  result = TextConverter.convertSecondary((CharSequence)input);
                  break;
               default:
                  result = TextConverter.convertDefault((CharSequence)input);
                  break;
            }
            return result;
         default:
            return null;
      }
   }

   @Override
   public Object dispatch(int opCode, Object... args) {
      return this.dispatchInternal(opCode, args);
   }
}
