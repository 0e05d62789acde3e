/*
 * Single-method interface: fetch takes a count and a type and returns an asynchronous result that
 * carries no value.
 */
package app.ui;

public interface Fetcher {
    AsyncResult<Void> fetch(int count, int type);
}
