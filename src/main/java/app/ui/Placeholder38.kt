/*
 * Declares an empty class with no parameters or members.
 */
package app.ui

class Placeholder38
