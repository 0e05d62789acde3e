/*
 * Callback for a suggestion at a given index being clicked or selected; each method returns a
 * boolean result.
 */
package app.ui;

public interface SuggestionListener
{
    boolean onSuggestionClick(int index);
    boolean onSuggestionSelect(int index);
}
