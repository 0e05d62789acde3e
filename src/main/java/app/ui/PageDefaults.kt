/*
 * Declares an empty public class PageDefaults with no members or state.
 */
package app.ui

class PageDefaults
