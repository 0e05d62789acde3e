package app.ui

interface ListAdapterV2 : ItemProvider {
    override fun bind(position: Int, value: Any?, locker: ActivityLock, flags: Int)
    fun getClock(): ClockProvider
    fun getSizeModifiers(): SizeModifiers
    fun getIds(): IntList
    override fun getItemCount(): Int
}
