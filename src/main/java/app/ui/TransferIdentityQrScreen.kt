package app.ui

import com.weltatro.bus.activities.transfer.TransferIdentityQRCodeActivity

@ClassMarker
public class TransferIdentityQrScreen(flag: Boolean=false) : ActivityScreen(TransferIdentityQRCodeActivity::class.java, flag)
