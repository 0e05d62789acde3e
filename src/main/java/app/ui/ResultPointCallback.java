package app.ui;

public interface ResultPointCallback {
   void foundPossibleResultPoint(ResultPoint point);
}
