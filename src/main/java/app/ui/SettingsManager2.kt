/*
 * Keeps one process-wide settings object that forwards callbacks, loading and item queries to a
 * PurchaseClient from ProviderHolder. initialize parses a config XML resource and pushes the items
 * both into a local field and into that client. reset pushes the last such set again.
 */
package app.ui

import android.app.Activity
import android.content.Context

import java.io.IOException
import java.util.concurrent.Executor
import java.util.concurrent.locks.ReentrantLock

import org.xmlpull.v1.XmlPullParserException

class SettingsManager2 {

    private val holder: PurchaseClient = ProviderHolder.create()

    private var settings: Set<ConfigItem> = emptySet()

    private fun setSettings(value: Set<ConfigItem>) {
        settings = value
        holder.update(value)
    }

    fun addCallback(callback: Callback2<List<SplitInfo>>) {
        holder.addCallback(callback)
    }

    fun removeCallback(callback: ConfigItem) {
        holder.removeCallback(callback)
    }

    /**
     * Reads from the client rather than the stored field, so items removed there no longer show
     * here.
     */
    fun getSettings(): Set<ConfigItem> = holder.getItems().toSet()

    fun load(context: Activity, executor: Executor, callback: Callback2<List<SplitInfo>>) {
        holder.load(context, executor, callback)
    }

    fun reset() {
        holder.update(settings)
    }

    fun isReady(): Boolean = holder.isReady()

    fun remove(data: ConfigItem) {
        holder.remove(data)
    }

    companion object {
        private val lock = ReentrantLock()

        const val DEBUG = false

        @JvmStatic
        @Throws(IOException::class, XmlPullParserException::class)
        fun initialize(context: Context, configXmlId: Int) {
            val items = SettingsXmlParser.parse(context, configXmlId)
            getInstance().setSettings(items)
        }

        @JvmStatic
        fun getInstance(): SettingsManager2 {
            // Double-checked locking: the volatile field lets the unlocked check see a finished
            // instance, and the second check under the lock stops two threads from both creating
            // one.
            if (instance == null) {
                lock.lock()
                try {
                    if (instance == null) {
                        instance = SettingsManager2()
                    }
                } finally {
                    lock.unlock()
                }
            }
            return instance!!
        }

        @Volatile
        private var instance: SettingsManager2? = null
    }
}
