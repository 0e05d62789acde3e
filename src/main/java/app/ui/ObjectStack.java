package app.ui;

public interface ObjectStack<T> {
   void push(T item);

   boolean isEmpty();

   T pop();

   int size();
}
