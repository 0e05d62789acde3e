package app.ui;

public final class DecodeException extends Exception {
   public DecodeException() {
   }

   public DecodeException(String id) {
      super(id);
   }

   public DecodeException(Throwable cause) {
      super(cause);
   }
}
