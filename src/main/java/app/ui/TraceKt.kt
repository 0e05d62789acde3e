package app.ui

/**
 * Inline helpers that run a block inside a Tracer section.
 */

internal suspend inline fun <T> traceSection(
    name: String,
    cookie: Int,
    block: suspend () -> T
): T {
    Tracer.beginSection(name, cookie)
    return try {
        block()
    } finally {
        // Ensure balanced end-section even if cancelled.
        Tracer.endSection(name, cookie)
    }
}

// ────────────────────────────────────────────────────────
//  Synchronous variant
// ────────────────────────────────────────────────────────

internal inline fun <T> withSection(
    name: String,
    block: () -> T
): T {
    Tracer.beginSection(name)
    return try {
        block()
    } finally {
        Tracer.endSection()
    }
}

// ────────────────────────────────────────────────────────
//  Lazy-name variant (avoids computing string when disabled)
// ────────────────────────────────────────────────────────

internal inline fun <T> withSectionIf(
    nameProvider: () -> String,
    block: () -> T
): T {
    val traceOn = Tracer.isEnabled()

    if (traceOn) Tracer.beginSection(nameProvider())

    return try {
        block()
    } finally {
        if (traceOn) Tracer.endSection()
    }
}

// ────────────────────────────────────────────────────────
//  Cookie + lazy context — name, cookie, and block are lambdas;
//  name/cookie are computed once before beginSection; block runs inside the safety try.
// ────────────────────────────────────────────────────────

internal inline fun <T> withSectionCookie(
    nameProvider: () -> String,
    cookieProvider: () -> Int,
    block: () -> T
): T {
    var name: String? = null
    var cookie = 0
    if (Tracer.isEnabled()) {
        name = nameProvider()
        cookie = cookieProvider()
        Tracer.beginSection(name, cookie)
    }
    return try {
        block()
    } finally {
        if (name != null) {
            Tracer.endSection(name, cookie)
        }
    }
}
