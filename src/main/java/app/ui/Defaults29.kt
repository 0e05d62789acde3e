/*
 * Declares an empty public class with no members or state.
 */
package app.ui

class Defaults29
