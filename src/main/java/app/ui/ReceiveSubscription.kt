package app.ui

internal suspend fun receiveSubscription(subscription: SubscriptionHolder) {
    subscription.receiveFromSource()
}
