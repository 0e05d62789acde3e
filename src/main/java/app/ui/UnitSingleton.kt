/*
 * One shared SingletonBase instance that adds nothing of its own.
 */
package app.ui

public object UnitSingleton : SingletonBase()
