package app.ui

class AdvertiseDefaults : TypedKey<KeyedElement>
