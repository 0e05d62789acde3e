package shared

import app.ui.EventKey

/** The permission screens' analytics event: TAG, a permission explainer showed while its flow waits. */
enum class EventType : EventKey { TAG }
