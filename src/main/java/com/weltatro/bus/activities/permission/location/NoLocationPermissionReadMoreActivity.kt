/*
 * Shows a read-more page about a missing location permission, tied to whichever order the
 * application's account currently holds. onCreate picks a title from the authOrder or, failing
 * that, the signOrder, then inflates the layout and registers itself as host of the embedded
 * fragment. onConfigurationChanged repeats that inflate-and-register step. onStart and
 * onSessionRefresh log analytics events keyed by the order kind. Back, the home item and session
 * expiry all leave the page through the same finish path.
 */
package com.weltatro.bus.activities.permission.location

import android.content.res.Configuration
import android.os.Bundle
import android.view.MenuItem
import com.weltatro.bus.R
import com.weltatro.bus.application.BankIDActivity
import com.weltatro.bus.application.BankIDApplication
import app.ui.Account
import app.ui.Analytics
import app.ui.AnalyticsEvent
import app.ui.StringDecoder5
import com.weltatro.bus.fragments.permission.location.NoLocationPermissionReadMoreUiFragment
import vh.ActivityUtil
import vh.CharCodec
import app.ui.CodePointIterator
import vh.ConstantD
import vh.ConstantE
import vh.ConstantF
import vh.EventHost
import vh.Keep
import app.ui.KeyTable
import app.ui.StringDecoder

@Keep
class NoLocationPermissionReadMoreActivity : BankIDActivity(), EventHost {

    /** The account, whose order the page is about (none where the application is not the app's own). */
    private val session: Account? get() = (application as? BankIDApplication)?.account

    /**
     * Set in onCreate and replaced on every configuration change; reading it before onCreate
     * reaches setContentView throws UninitializedPropertyAccessException.
     */
    lateinit var readMoreFragment: NoLocationPermissionReadMoreUiFragment

    override fun onBackPressed() {
        // Back, the home button and session expiry all come here, so every exit finishes with the
        // same result intent.
        finishWith(onResultIntent())
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        applyConfig(newConfig)
        val controller = supportFragmentManager
        controller.beginTransaction()
            .remove(readMoreFragment)
            .commit()
        // Forces the removal to finish now, so findFragmentById below returns the fragment
        // inflated by the new setContentView rather than the removed instance.
        controller.executePendingTransactions()
        super.onConfigurationChanged(newConfig)
        setContentView(R.layout.no_location_permission_read_more_activity)
        readMoreFragment = controller.findFragmentById(R.id.no_location_permission_read_more_fragment) as NoLocationPermissionReadMoreUiFragment
        // The fresh fragment has no host until this call, so it must follow the lookup.
        readMoreFragment.setHost(this)
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // authOrder wins when both orders exist; with neither, no title is set and the activity
        // keeps its default one.
        if (session?.authOrder != null) {
            val primarySession2 = session?.authOrder!!
            // The title text is stored encoded and decoded here code point by code point
            val title: String = if (primarySession2.isAutoStarted()) {
                val baseSeed = ConstantE.get()
                // The seed is combined with a fixed constant by bitwise operations, so base and
                // step are only known at run time.
                val base = (((-7089).inv() and baseSeed) or (baseSeed.inv() and 0x1bb0.inv())).toShort()
                val stepSeed = ConstantE.get()
                val step = ((stepSeed or -7079) and (stepSeed.inv() or (-7079).inv())).toShort()
                // Sized by char count, which is never less than the code point count, so the
                // writes below stay in bounds.
                val codePoints = IntArray("".length)
                val iterator = CodePointIterator("")
                var count = 0
                while (iterator.hasNext()) {
                    val codePoint = iterator.next()
                    val codec = CharCodec.of(codePoint)
                    // With step s and base b, the third code point (count 2) is shifted by (2·s
                    // xor b) before being rebuilt.
                    codePoints[count] = codec.fromValue(((count * step) xor base.toInt()) + codec.toValue(codePoint))
                    count++
                }
                // Only the first count entries are used, since surrogate pairs leave the array
                // longer than the code point count.
                String(codePoints, 0, count)
            } else {
                val base = (ConstantD.get() xor 0x340).toShort()
                val stepSeed = ConstantD.get()
                val step = ((stepSeed or 0x5d6e) and (stepSeed.inv() or 23918.inv())).toShort()
                val codePoints = IntArray("".length)
                val iterator = CodePointIterator("")
                var count = 0
                while (iterator.hasNext()) {
                    val codePoint = iterator.next()
                    val codec = CharCodec.of(codePoint)
                    val value = codec.toValue(codePoint)
                    // This branch shifts each value by base plus step plus its own index instead
                    // of an xor.
                    codePoints[count] = codec.fromValue(base + count + value + step)
                    count++
                }
                String(codePoints, 0, count)
            }
            setTitle(StringDecoder5.decode(title))
        } else if (session?.signOrder != null) {
            val sessionInfo = session?.signOrder!!
            val title: String = if (sessionInfo.isFlowFlagSet()) {
                val baseSeed = ConstantF.get()
                val base = ((baseSeed or 0x72fd) and (baseSeed.inv() or 29437.inv())).toShort()
                val stepSeed = ConstantF.get()
                val step = ((23310.inv() and stepSeed) or (stepSeed.inv() and 0x5b0e)).toShort()
                val codePoints = IntArray("".length)
                val iterator = CodePointIterator("")
                var count = 0
                while (iterator.hasNext()) {
                    val codePoint = iterator.next()
                    val codec = CharCodec.of(codePoint)
                    val value = codec.toValue(codePoint)
                    val keys = KeyTable.table
                    // Keys repeat cyclically: index count wraps modulo the table size.
                    val key = keys[count % keys.size].toInt()
                    val offset = count * step + base
                    // The bracketed expression equals offset xor key, which is subtracted from the
                    // value.
                    codePoints[count] = codec.fromValue(value - ((offset.inv() and key) or (key.inv() and offset)))
                    count++
                }
                String(codePoints, 0, count)
            } else {
                val seed = ConstantE.get()
                // This branch hands the literal and a seed-derived short key to StringDecoder
                // instead of decoding inline.
                StringDecoder.decode("", (((-11162).inv() and seed) or (seed.inv() and 0x2b99.inv())).toShort())
            }
            // As in the authOrder case, the chosen text is passed through StringDecoder5 before
            // becoming the title.
            setTitle(StringDecoder5.decode(title))
        }
        ActivityUtil.attach(this)
        ActivityUtil.register(this)
        setContentView(R.layout.no_location_permission_read_more_activity)
        readMoreFragment = supportFragmentManager.findFragmentById(R.id.no_location_permission_read_more_fragment) as NoLocationPermissionReadMoreUiFragment
        readMoreFragment.setHost(this)
    }

    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
        // android.R.id.home is the action bar's up button, handled here the same as back.
        return if (menuItem.itemId == android.R.id.home) {
            onBackPressed()
            true
        } else {
            super.onOptionsItemSelected(menuItem)
        }
    }

    override fun onStart() {
        super.onStart()
        // signOrder is checked before authOrder here, the reverse of onCreate; with neither,
        // nothing is logged.
        val host = when {
            session?.signOrder != null -> AnalyticsEvent.READ_MORE_SECONDARY
            session?.authOrder != null -> AnalyticsEvent.READ_MORE_PRIMARY
            else -> return
        }
        Analytics.log(host)
    }

    override fun onSessionExpired() {
        // An expired session closes the page through the ordinary back path.
        onBackPressed()
    }

    override fun onSessionRefresh() {
        val host = when {
            // Logs the link variant of the read-more event, chosen by the same order precedence as
            // onStart.
            session?.signOrder != null -> AnalyticsEvent.READ_MORE_LINK_SECONDARY
            session?.authOrder != null -> AnalyticsEvent.READ_MORE_LINK_PRIMARY
            else -> return
        }
        Analytics.log(host)
    }
}
