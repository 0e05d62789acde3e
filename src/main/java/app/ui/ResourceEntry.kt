package app.ui

import android.content.pm.PackageManager

data class ResourceEntry(
    val name: String,
    val typeName: String,
    val scope: String,
    val path: String? = null
) {
    // The rationale dialog's texts, as AuthDialogManager reads a DialogHost's entry.
    fun title(): String = name
    fun message(): String = typeName
    fun positiveLabel(): String = scope
    fun negativeLabel(): String? = path

    companion object {
        /** Reads a rationale dialog's text off the package manager. */
        @JvmField
        val packageReader = PackageReader()
    }
}

/** Reads the label of a permission that the package manager knows; one it does not know reads as [fallback]. */
class PackageReader internal constructor() {
    fun read(permission: String, fallback: String, mode: ReadMode, manager: PackageManager): String = try {
        manager.getPermissionInfo(permission, mode.flags).loadLabel(manager).toString()
    } catch (e: PackageManager.NameNotFoundException) {
        fallback
    }
}

/** The flags [PackageReader] reads a permission with. */
enum class ReadMode(@JvmField val flags: Int) { DEFAULT(0) }
