/*
 * Single-method interface turning one NotificationActionBuilder into another, usable as a lambda.
 */
package app.ui;

public interface Transformer5 {
    NotificationActionBuilder transform(NotificationActionBuilder notificationActionBuilder);
}
