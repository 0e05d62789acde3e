/*
 * Index-based list helpers for matching, joining, grouping, mapping, filtering and set building,
 * each walking the list with get(index) rather than an iterator. joinToString hands a fresh
 * StringBuilder to joinTo and returns its text. The default separator and truncation marker are
 * rebuilt on every call that relies on them: private helpers read encoded text with
 * CodePointReader, shift each code point's index through CharCodec, and collect the results into a
 * String.
 */
package app.ui

/**
 * Stops at the first element that matches, so an empty list yields false.
 */
fun <T> List<T>.anyMatching(predicate: (T) -> Boolean): Boolean {
	for (index in 0 until size) if (predicate(get(index))) return true
	return false
}

/**
 * Stops at the first element that fails, so an empty list yields true.
 */
fun <T> List<T>.allMatching(predicate: (T) -> Boolean): Boolean {
	for (index in 0 until size) if (!predicate(get(index))) return false
	return true
}

fun <T> List<T>.joinToString(separator: CharSequence = SeparatorDecoder.decode("", (SeparatorSeed.value() xor 0xffffa17b.toInt()).toShort()), prefix: CharSequence = "", postfix: CharSequence = "", limit: Int = -1, truncated: CharSequence = joinToStringTruncated(), transform: ((T) -> CharSequence)? = null): String =
	joinTo(buffer = StringBuilder(), separator = separator, prefix = prefix, postfix = postfix, limit = limit, truncated = truncated, transform = transform).toString()

/**
 * With [a, b, c], limit 2 and separator ", ", the output is prefix, "a, b, ", then the truncated
 * text, then postfix. The separator comes before the limit check, so one trails the last kept
 * element.
 */
fun <T, A : Appendable> List<T>.joinTo(buffer: A, separator: CharSequence = joinToSeparator(), prefix: CharSequence = "", postfix: CharSequence = "", limit: Int = -1, truncated: CharSequence = joinToTruncated(), transform: ((T) -> CharSequence)? = null): A {
	buffer.append(prefix)
	var count = 0
	for (index in 0 until size) {
		val element = get(index)
		if (++count > 1) buffer.append(separator)
		// A negative limit means no limit, so every element is appended.
		if (limit >= 0 && count > limit) break
		buffer.appendElement(element = element, transform = transform)
	}
	// After the loop, count exceeds limit only when elements were dropped, so the truncated text
	// is added just in that case.
	if (limit >= 0 && count > limit) buffer.append(truncated)
	buffer.append(postfix)
	return buffer
}

/**
 * A transform takes priority. Otherwise null and CharSequence values go to append as text, Char
 * uses the single-character append, and anything else goes through toString().
 */
fun <T> Appendable.appendElement(element: T, transform: ((T) -> CharSequence)?) {
	when {
		transform != null -> append(transform(element))
		element == null || element is CharSequence -> append(element as CharSequence?)
		element is Char -> append(element)
		else -> append(element.toString())
	}
}

// Default truncation marker of joinToString, rebuilt from its encoded form
private fun joinToStringTruncated(): String {
	// Both offset and step come from KeySeed. Each index is lowered by a KeyTable entry, cycled by
	// position, xored with count * step + offset.
	val offset = (KeySeed.value() xor 0x764c).toShort()
	val step = (KeySeed.value() xor 0x15cd).toShort()
	val codes = IntArray("".length)
	val reader = CodePointReader("")
	var count = 0
	while (reader.hasMore()) {
		val codePoint = reader.nextCodePoint()
		val codec = CharCodec.of(codePoint)
		codes[count] = codec.fromIndex(codec.toIndex(codePoint) - (KeyTable.values[count % KeyTable.values.size] xor (count * step + offset)))
		count++
	}
	return String(codes, 0, count)
}

// Default separator of joinTo, rebuilt from its encoded form
private fun joinToSeparator(): String {
	val seed = (JoinSeparatorSeed.value() xor 0xffff8756.toInt()).toShort()
	val codes = IntArray("".length)
	val reader = CodePointReader("")
	var count = 0
	while (reader.hasMore()) {
		val codePoint = reader.nextCodePoint()
		val codec = CharCodec.of(codePoint)
		// Each code point's index is raised by twice the seed plus its position.
		codes[count] = codec.fromIndex(seed + seed + count + codec.toIndex(codePoint))
		count++
	}
	return String(codes, 0, count)
}

// Default truncation marker of joinTo, rebuilt from its encoded form
private fun joinToTruncated(): String {
	val first = (TruncationSeed.value() xor 0xffffd913.toInt()).toShort()
	val second = (TruncationSeed.value() xor 0xffff8aba.toInt()).toShort()
	val codes = IntArray("".length)
	val reader = CodePointReader("")
	var count = 0
	while (reader.hasMore()) {
		val codePoint = reader.nextCodePoint()
		val codec = CharCodec.of(codePoint)
		// Each code point's index is raised by first, second and its position.
		codes[count] = codec.fromIndex(first + count + codec.toIndex(codePoint) + second)
		count++
	}
	return String(codes, 0, count)
}

fun <T, K> List<T>.groupBy(keySelector: (T) -> K): Map<K, List<T>> {
	// The map is presized to the list size. Within each group, elements keep list order. HashMap
	// does not keep key order.
	val destination = HashMap<K, MutableList<T>>(size)
	for (index in 0 until size) {
		val element = get(index)
		val key = keySelector(element)
		val list = destination.getOrPut(key) { mutableListOf<T>() }
		list.add(element)
	}
	return destination
}

inline fun <T> List<T>.forEachIndexed(action: (Int, T) -> Unit) {
	for (index in 0 until size) {
		val item = get(index)
		action(index, item)
	}
}

fun <T> List<T>.toHashSet(): Set<T> {
	// Elements equal under equals are stored once.
	val set = HashSet<T>(size)
	for (index in 0 until size) set.add(get(index))
	return set
}

inline fun <T> List<T>.filterIndexed(predicate: (Int, T) -> Boolean): List<T> {
	// The buffer is sized for every element even when the predicate keeps few.
	val destination = ArrayList<T>(size)
	for (index in 0 until size) {
		val element = get(index)
		if (predicate(index, element)) destination.add(element)
	}
	return destination
}

inline fun <T, R> List<T>.mapNotNullAll(transform: (T) -> R?): List<R> {
	val destination = ArrayList<R>(size)
	for (index in 0 until size) {
		val result = transform(get(index))
		// Null transform results are dropped, so the output can be shorter than the input.
		if (result != null) destination.add(result)
	}
	return destination
}

inline fun <T, R> List<T>.mapAll(transform: (T) -> R): List<R> {
	val destination = ArrayList<R>(size)
	for (index in 0 until size) destination.add(transform(get(index)))
	return destination
}

inline fun <T> List<T>.forEachItem(action: (T) -> Unit) {
	for (index in 0 until size) action(get(index))
}
