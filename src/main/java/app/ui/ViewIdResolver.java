/*
 * Maps a string name to an integer id.
 */
package app.ui;

public interface ViewIdResolver {
    int resolveId(String name);
}
