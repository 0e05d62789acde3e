/*
 * Resolves Android log tags from class and package names, sets up java.util.logging loggers that
 * forward to AndroidLogHandler, and splits messages into segments. The init block builds a fixed
 * alias map from logger names to tags, turning seeded strings into text code point by code point.
 * configureLoggers walks that map once per call, and the set of configured loggers stops any
 * logger from being set up twice. log first checks loggability under the resolved tag. Then it
 * cuts the message at newlines and at LOG_SEGMENT_LENGTH characters.
 */
package app.ui

import android.util.Log
import java.util.concurrent.CopyOnWriteArraySet
import java.util.logging.Level
import java.util.logging.Logger

/**
 * Helper around [Log] that resolves tags, configures Java loggers for known sources and splits
 * long messages into chunks.
 */
internal object AppLogger {
    /**
     * Loggers already configured; the copy-on-write set lets configureLogger run from several
     * threads while add() reports duplicates.
     */
    private val loggers = CopyOnWriteArraySet<Logger>()
    /**
     * Maps a logger or class name to its Android tag; it is filled once in init and read-only
     * afterwards.
     */
    private val tagAliases: Map<String, String>

    init {
        val aliases = LinkedHashMap<String, String>()

        // The package can be null, in which case no package-level alias is added.
        val packageName = DrawMode::class.java.`package`?.name
        if (packageName != null) {
            aliases[packageName] = StringDecoderC.decodeString("", (MaskSeed.current() xor 0x6a5d).toShort())
        }

        // The remaining tags are decoded code point by code point with seeded offsets.
        val classSeed = (OffsetSeed.current() xor -8945).toShort()
        val classStep = (OffsetSeed.current() xor -1809).toShort()
        // The array is sized by UTF-16 length, which is never smaller than the code point count,
        // so the index stays in bounds.
        val classChars = IntArray("".length)
        val classReader = CodePointIterator("")
        var classIndex = 0
        while (classReader.hasNext()) {
            val codePoint = classReader.nextCodePoint()
            val shifter = CharShifter.of(codePoint)
            // The key table is cycled with modulo, so strings longer than KEY reuse its entries
            // from the start.
            val key = CipherTable.KEY[classIndex % CipherTable.KEY.size]
            // The mask grows linearly with position; at index 0 it is just classSeed.
            val mask = classIndex * classStep + classSeed
            classChars[classIndex] = shifter.fromOffset(shifter.toOffset(codePoint) - (key.toInt() xor mask))
            classIndex++
        }
        // String(IntArray, offset, count) rebuilds text from the code points written so far.
        aliases[DrawMode::class.java.name] = String(classChars, 0, classIndex)

        val ownerSeed = (ShiftSeed.current() xor -3833).toShort()
        val ownerChars = IntArray("".length)
        val ownerReader = CodePointIterator("")
        var ownerIndex = 0
        while (ownerReader.hasNext()) {
            val codePoint = ownerReader.nextCodePoint()
            val shifter = CharShifter.of(codePoint)
            ownerChars[ownerIndex] =
                shifter.fromOffset(ownerSeed + ownerSeed + ownerSeed + ownerIndex + shifter.toOffset(codePoint))
            ownerIndex++
        }
        aliases[LoggerOwner::class.java.name] = String(ownerChars, 0, ownerIndex)

        val originName = LogOrigin::class.java.name
        val originSeed = MaskSeed.current()
        aliases[originName] =
            DigestHelper.decodeString(
                "",
                (originSeed xor 0x5c25).toShort(),
                (MaskSeed.current() xor 0x266b).toShort(),
            )

        val keySeed = (MaskSeed.current() xor 0x44a).toShort()
        val keyOffset = (MaskSeed.current() xor 0x4962).toShort()
        val keyChars = IntArray("".length)
        val keyReader = CodePointIterator("")
        var keyIndex = 0
        while (keyReader.hasNext()) {
            val codePoint = keyReader.nextCodePoint()
            val shifter = CharShifter.of(codePoint)
            // Each output offset subtracts keySeed plus the position, and then keyOffset.
            keyChars[keyIndex] = shifter.fromOffset(shifter.toOffset(codePoint) - (keySeed + keyIndex) - keyOffset)
            keyIndex++
        }
        // This decoded text is used only as a map key for the tag below.
        val extraName = String(keyChars, 0, keyIndex)

        val tagSeed = (ShiftSeed.current() xor -18176).toShort()
        val tagChars = IntArray("".length)
        val tagReader = CodePointIterator("")
        var tagIndex = 0
        while (tagReader.hasNext()) {
            val codePoint = tagReader.nextCodePoint()
            val shifter = CharShifter.of(codePoint)
            tagChars[tagIndex] = shifter.fromOffset(tagSeed + tagIndex + shifter.toOffset(codePoint))
            tagIndex++
        }
        aliases[extraName] = String(tagChars, 0, tagIndex)

        // toMap keeps the LinkedHashMap insertion order, so configureLoggers visits entries in the
        // order they were added.
        tagAliases = aliases.toMap()
    }

    /**
     * Every public logging call goes through compileC; throwable defaults to null.
     */
    fun log(tag: String, level: Int, message: String, throwable: Throwable? = null) {
        compileC(tag, level, message, throwable)
    }

    /**
     * Known names map straight to their alias; any other tag goes through TextFormatter.format
     * with 23.
     */
    private fun builder(tag: String): String = tagAliases[tag] ?: TextFormatter.format(tag, 23)

    /**
     * Configures a JUL logger for every known logger name. Failures are reported on the standard
     * error stream.
     */
    fun configureLoggers() {
        val failureMessage = CipherTable.decode("", (SaltSeed.current() xor -2272).toShort())
        try {
            // The loop sits inside the try, so one failing logger stops configuration of all
            // entries after it.
            for ((loggerName, tag) in tagAliases) {
                configureLogger(loggerName, tag)
            }
        } catch (e: RuntimeException) {
            System.err.println(failureMessage)
            e.printStackTrace()
        } catch (e: UnsatisfiedLinkError) {
            System.err.println(failureMessage)
            e.printStackTrace()
        }
    }

    /**
     * Configures a JUL logger for the provided tag. If the logger is already configured, this
     * returns immediately.
     */
    private fun configureLogger(loggerName: String, tag: String) {
        val logger = Logger.getLogger(loggerName)

        // add() returns false for a logger that is already present, which keeps handlers from
        // being attached twice.
        if (!loggers.add(logger)) return

        // Without this, records would also reach the parent handlers and appear twice.
        logger.useParentHandlers = false

        logger.level =
            when {
                // Levels are checked from most to least verbose, so a tag loggable at DEBUG gets
                // FINE and not INFO.
                Log.isLoggable(tag, Log.DEBUG) -> Level.FINE
                Log.isLoggable(tag, Log.INFO) -> Level.INFO
                else -> Level.WARNING
            }

        logger.addHandler(AndroidLogHandler)
    }

    private fun compileC(
        tag: String,
        level: Int,
        message: String,
        throwable: Throwable?,
    ) {
        // Loggability is checked under the resolved alias, not under the raw tag.
        if (!Log.isLoggable(builder(tag), level)) {
            return
        }

        val fullMessage =
            throwable?.let { exception ->
                message + "\n" + Log.getStackTraceString(exception)
            } ?: message

        var startPosition = 0
        val messageLength = fullMessage.length

        while (startPosition < messageLength) {
            // A segment ends at the next newline or at the end of the message.
            val segmentBoundary = fullMessage.indexOf('\n', startPosition).let { if (it == -1) messageLength else it }
            var currentStart = startPosition
            // Because this is a do-while, an empty line between two newlines still yields one
            // empty segment. A 9000-character line gives [0,4000), [4000,8000) and [8000,9000).
            do {
                val segmentEnd = minOf(segmentBoundary, currentStart + LOG_SEGMENT_LENGTH)
                val value = fullMessage.substring(currentStart, segmentEnd)
                currentStart = segmentEnd
            } while (currentStart < segmentBoundary)
            // This skips past the newline. A trailing newline makes startPosition equal the
            // length, so no extra segment follows it.
            startPosition = segmentBoundary + 1
        }
    }

    const val LOG_SEGMENT_LENGTH: Int = 4_000
}
