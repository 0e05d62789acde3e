/*
 * Screen bound to ReceiveIdentityVerifyCodeActivity, with its flag defaulting to false.
 */
package app.ui

import com.weltatro.bus.activities.transfer.ReceiveIdentityVerifyCodeActivity

@ClassMarker
public class ReceiveVerifyCodeScreen(flag: Boolean=false) : ActivityScreen(ReceiveIdentityVerifyCodeActivity::class.java, flag)
