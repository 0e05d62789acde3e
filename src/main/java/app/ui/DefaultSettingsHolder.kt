/*
 * Single shared object that implements AbstractConfig without adding any members.
 */
package app.ui

object DefaultSettingsHolder : AbstractConfig
