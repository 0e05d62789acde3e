package com.weltatro.bus.activities.idcard

import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.MenuItem
import androidx.fragment.app.Fragment
import com.weltatro.bus.application.BankIDActivity
import com.weltatro.bus.fragments.idcard.IdCardVerifiedUiFragment
import app.ui.ActivityDecorator
import androidx.annotation.Keep as ActivityEntry
import androidx.lifecycle.ViewModelProvider as ViewModelLookup
import app.ui.ActivityRoute
import app.ui.AppInitializer
import app.ui.AppSettings3
import app.ui.DigestHelper
import app.ui.IdCardHandler
import app.ui.KeyTable
import app.ui.LayoutIds
import vh.LazyFactory
import app.ui.Listener2
import app.ui.ProcessUtils
import app.ui.RandomSource2
import app.ui.SeedGenerator
import app.ui.SlotStore
import app.ui.send
import java.lang.reflect.InvocationTargetException

@ActivityEntry
class IdCardVerifiedActivity : BankIDActivity(), Listener2 {

    @JvmField
    val settingsLazy: Lazy<AppSettings3> =
        LazyFactory.create { getSettings(this) }

    override fun onCancel() {
        dispatch(234015)
    }

    public override fun onConfigurationChanged(newConfig: Configuration) {
        dispatch(1529, newConfig)
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        dispatch(153023, savedInstanceState)
    }

    public override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return (dispatch(60022, item) as Boolean)
    }

    public override fun onPause() {
        dispatch(26808)
    }

    public override fun onStart() {
        dispatch(6880)
    }

    companion object {
        @JvmField
        val FRAGMENT_TAG: String = run {
            val a = RandomSource2.next()
            val b = RandomSource2.next()
            val k1 = (8912.inv() and a or (a.inv() and 0x22d0)).toShort()
            val k2 = (17496.inv() and b or (b.inv() and 0x4458)).toShort()
            AppInitializer.decode("", k1, k2)
        }

        @JvmStatic
        fun dispatchStatic(code: Int, vararg args: Any?): Any? {
            when (code % (0x866613cd.toInt() xor SlotStore.next())) {
                117 -> return getSettings(args[0] as IdCardVerifiedActivity)
                118 -> return ViewModelLookup(args[0] as IdCardVerifiedActivity).get(AppSettings3::class.java)
            }
            return null
        }

        @JvmStatic
        fun ensureSettings(activity: IdCardVerifiedActivity): AppSettings3 {
            return dispatchStatic(86476, activity) as AppSettings3
        }

        @JvmStatic
        fun getSettings(activity: IdCardVerifiedActivity): AppSettings3 {
            return dispatchStatic(438556, activity) as AppSettings3
        }

        @JvmStatic
        fun openScreenStatic(activity: IdCardVerifiedActivity, target: Class<*>) {
            activity.navigateTo(Intent(activity, target))
        }
    }

    override fun onFinish() {
        dispatch(621284)
    }

    private fun resetState(): AppSettings3 {
        return dispatch(252550) as AppSettings3
    }

    private fun currentFragment(): IdCardVerifiedUiFragment? {
        return dispatch(657772) as IdCardVerifiedUiFragment?
    }

    override fun onCancelFlow() {
        dispatch(483149)
    }

    // Every entry point is routed here by its code reduced against the runtime modulus.
    override fun dispatch(code: Int, vararg args: Any?): Any? {
        var result: Any? = null
        when (val key = code % (0x866613cd.toInt() xor SlotStore.next())) {
            115 -> {
                val host = fragmentHost()
                val s = (SeedGenerator.next() xor 0xffffc1cb.toInt()).toShort()
                val i2 = SeedGenerator.next()
                val fragment: Fragment? = host.findFragmentByTag(
                    DigestHelper.decodeTag(
                        "",
                        s,
                        ((i2 or 0xffffd63a.toInt()) and (i2.inv() or (-10694).inv())).toShort()
                    )
                )
                result = fragment as? IdCardVerifiedUiFragment
            }
            116 -> result = settingsLazy.value
            234 -> {
                super.onCreate(args[0] as Bundle?)
                setContentView(LayoutIds.resourceId056)
                currentFragment()?.attach(this)
                title = resetState().titleText()
                val k1 = RandomSource2.next()
                val looperClass = Class.forName(
                    KeyTable.decodeLegacy("", ((k1 or 0x5766) and (k1.inv() or 22374.inv())).toShort())
                )
                val k2 = SeedGenerator.next()
                val looperMethod = looperClass.getDeclaredMethod(
                    ProcessUtils.decode("", ((k2 or 0xffffa980.toInt()) and (k2.inv() or (-22144).inv())).toShort())
                )
                // The looper is obtained through a reflective static call.
                val looperObject = try {
                    looperMethod.isAccessible = true
                    looperMethod.invoke(null)
                } catch (e: InvocationTargetException) {
                    throw e.cause!!
                }
                val looper = looperObject as Looper
                setHandler(Handler(looper, IdCardHandler(this)))
                ActivityDecorator.attach(this)
                ActivityDecorator.decorate(this)
            }
            235 -> {
                val item = args[0] as MenuItem
                result = if (item.itemId == android.R.id.home) {
                    onFinish()
                    true
                } else {
                    super.onOptionsItemSelected(item)
                }
            }
            236 -> {
                super.onPause()
                viewModel.setState(null)
                setResult(Activity.RESULT_CANCELED)
                finish()
            }
            237 -> {
                super.onStart()
                send(ActivityRoute.START)
            }
            1510 -> onFinish()
            1529 -> {
                val configuration = args[0] as Configuration
                applyConfig(configuration)
                currentFragment()?.let { uiFragment ->
                    val host = fragmentHost()
                    host.beginTransaction().remove(uiFragment).commit()
                    host.executePendingTransactions()
                }
                super.onConfigurationChanged(configuration)
                setContentView(LayoutIds.resourceId056)
                ActivityDecorator.attach(this)
                ActivityDecorator.decorate(this)
                currentFragment()?.attach(this)
            }
            3485 -> {
                viewModel.setState(null)
                setResult(Activity.RESULT_CANCELED)
                navigate(navigationMode())
            }
            4853 -> {
                viewModel.setState(null)
                // Names nothing of this tree (no handle on the bridge, no NULL_INSTANCE/reset on the QR challenge):
                // BankIdBridge.instance().handle(QrScanSession.NULL_INSTANCE.reset())
            }
            else -> return super.dispatchCall(key, *args)
        }
        return result
    }

    override fun dispatchCall(code: Int, vararg args: Any?): Any? = dispatch(code, *args)

    /** The flows' session, which keeps the verification that the scan left for this screen. */
    private val viewModel get() = mrtdFlow
}
