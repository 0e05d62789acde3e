/*
 * Implements Tagged for ResultEntry and adds no members of its own.
 */
package app.ui

class ResultKey : Tagged<ResultEntry>
