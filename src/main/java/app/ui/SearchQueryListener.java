/*
 * Receives submitted and changed query text, and each callback returns a boolean to its caller.
 */
package app.ui;

public interface SearchQueryListener {

    boolean onQueryTextSubmit(String query);

    boolean onQueryTextChange(String newText);
}
