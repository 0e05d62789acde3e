/*
 * Forwards each java.util.logging record to AppLogger with its logger name, mapped level, message
 * and throwable; flush and close do nothing.
 */
package app.ui

import java.util.logging.Handler
import java.util.logging.LogRecord

internal object LogHandler : Handler() {

    override fun flush() {
        /* nop */
    }

    override fun close() {
    }

    override fun publish(record: LogRecord) {
        AppLogger.log(
            record.getLoggerName(),
            LogLevelMapper.of(record),
            record.message,
            record.thrown,
        )
    }
}
