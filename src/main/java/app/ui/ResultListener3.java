/*
 * Callback receiving a config option key together with its QueryBuilder result.
 */
package app.ui;

public interface ResultListener3 {
   void onResult(ConfigOption<?> key, QueryBuilder result);
}
