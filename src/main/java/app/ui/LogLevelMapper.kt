package app.ui

import android.util.Log
import java.util.logging.Level
import java.util.logging.LogRecord

/**
 * Maps a JUL [LogRecord] level to an Android [Log] priority.
 *
 * Mapping:
 * - above [Level.INFO] → [Log.WARN]
 * - [Level.INFO]       → [Log.INFO]
 * - below [Level.INFO] → [Log.DEBUG]
 */
internal fun toPriority(record: LogRecord): Int {
    return when {
        record.level.intValue() > Level.INFO.intValue() -> Log.WARN
        record.level.intValue() == Level.INFO.intValue() -> Log.INFO
        else -> Log.DEBUG
    }
}

internal fun androidPriority(record: LogRecord): Int = toPriority(record)
