package app.ui

import android.content.Context

data class ClientInfo(
    val name: String,
    val id: String = StringResolver.resolve(""),
    val url: String,
    val host: String = StringResolver.resolve(""),
    val path: String,
    val scheme: String = StringResolver.resolve(""),
    val token: String,
    val sessionId: String? = null,
    val extra: String? = null
) {
    constructor(session: NativeRequest, context: Context) : this(
        name = session.sessionToken() ?: "",
        url = DateFormatter.formatDateTime(session, context),
        path = DateFormatter.formatTimestamp(session, context),
        token = session.token() ?: "",
        sessionId = DateFormatter.formatSessionId(session),
        extra = DateFormatter.formatExtra(session)
    )

    companion object {
        const val FLAGS = 0
    }
}
