/*
 * Single-method callback interface that receives one reply value of type T.
 */
package app.ui;

public interface ReplyCallback<T> {
    void onReply(T reply);
}
