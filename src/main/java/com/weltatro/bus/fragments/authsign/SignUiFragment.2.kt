package com.weltatro.bus.fragments.authsign

import android.view.View
import android.widget.GridView
import android.widget.ScrollView
import android.widget.TextView
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import com.weltatro.bus.activities.authsign.SignActivity
import com.weltatro.bus.activities.widgets.BisaSpinner
import com.weltatro.cava.orderdetails.MultiTransaction
import app.ui.CallbackObserver
import app.ui.CharDecoder
import app.ui.ComposableLambdas
import app.ui.ComposeScope
import app.ui.CompositionStrategy
import app.ui.ContentResult
import app.ui.DelegatingKey
import app.ui.DispatchSeed
import app.ui.EntryPointMarker
import app.ui.FragmentLifecycle
import app.ui.ItemArrayAdapter
import app.ui.NumpadAdapter
import app.ui.OneKeyDecoder
import app.ui.RandomSource2
import app.ui.Refreshable
import app.ui.SeedGenerator2
import app.ui.Seeds
import app.ui.SignUiCallback2
import app.ui.SignUiEvent
import app.ui.SignUiItemSelectListener
import app.ui.StateHolder
import app.ui.StringCursor
import app.ui.StringDecoder5
import app.ui.TwoKeyDecoder
import app.ui.ViewIds

@EntryPointMarker
class SignUiFragment : Fragment(), FragmentLifecycle, Refreshable {
    lateinit var signActivity: SignActivity
    lateinit var adapter: NumpadAdapter
    lateinit var spinner: BisaSpinner
    lateinit var contentView: GridView
    lateinit var spinnerAdapter: ItemArrayAdapter

    // Runs the spinner, transaction view, grid and observer setup chosen by the selector;
    // other selectors are handed on to the next dispatcher.
    private fun dispatch(
        selector: Int,
        vararg args: Any?,
    ): Any? {
        val index = selector % (-0x7999EC33 xor DispatchSeed.seed())
        when (index) {
            0xDD -> {
                val stateCode = getSignPresenter().stateCode()
                val flag = getSignPresenter().flagSet()
                spinner = signActivity.findViewById(ViewIds.spinner)
                spinnerAdapter = ItemArrayAdapter(signActivity, 0)
                spinner.adapter = spinnerAdapter
                // The prompt text is stored encoded and decoded here.
                val prompt: String? = when {
                    stateCode == 1 -> {
                        val key = (SeedGenerator2.seed() xor 0x7d33).toShort()
                        val shift = (SeedGenerator2.seed() xor 0x774f).toShort()
                        val codes = IntArray("".length)
                        val cursor = StringCursor("")
                        var position = 0
                        while (cursor.hasNext()) {
                            val c = cursor.next()
                            val decoder = CharDecoder.of(c)
                            codes[position] = decoder.charOf(
                                (key.toInt() and position) + (key.toInt() or position) + decoder.codeOf(c) - shift,
                            )
                            position++
                        }
                        String(codes, 0, position)
                    }
                    stateCode == 2 -> {
                        val key = (Seeds.seed() xor -0x3a49).toShort()
                        val seed = Seeds.seed()
                        TwoKeyDecoder.decode("",
                            key, (((-14910).inv() and seed) or (seed.inv() and 0x3a3d.inv())).toShort())
                    }
                    flag -> {
                        val seed = RandomSource2.seed()
                        OneKeyDecoder.decode("",
                            ((29903.inv() and seed) or (seed.inv() and 0x74cf)).toShort())
                    }
                    stateCode != 4 && stateCode != 5 -> null
                    else -> {
                        val key = (SeedGenerator2.seed() xor 0x30a).toShort()
                        val codes = IntArray("".length)
                        val cursor = StringCursor("")
                        var position = 0
                        while (cursor.hasNext()) {
                            val c = cursor.next()
                            val decoder = CharDecoder.of(c)
                            codes[position] = decoder.charOf(decoder.codeOf(c) - (key.toInt() xor position))
                            position++
                        }
                        String(codes, 0, position)
                    }
                }
                if (prompt != null) {
                    spinner.prompt = StringDecoder5.decode(prompt)
                }
                spinner.setOnSelectListener(SignUiCallback2(this, 3))
                spinner.onItemSelectedListener = SignUiItemSelectListener(this)
            }
            0xDF -> {
                val transaction = args[0] as MultiTransaction
                val view = signActivity.findViewById<ComposeView>(ViewIds.transactionView)
                view.setViewCompositionStrategy(CompositionStrategy.DEFAULT)
                view.setContent(
                    ComposableLambdas.create(
                        -221171335,
                        true,
                        DelegatingKey(this, transaction, 3),
                    ) as @Composable () -> Unit,
                )
                view.visibility = View.VISIBLE
            }
            0xE2 -> {
                val stateCode = getSignPresenter().stateCode()
                val flag = getSignPresenter().flagSet()
                val key: StateHolder = getSignResult().stateHolder()
                adapter = NumpadAdapter(signActivity, this, key)
                contentView.adapter = adapter
                if (stateCode == 1) {
                    adapter.setMode(2)
                } else if (stateCode == 2) {
                    adapter.setMode(3)
                } else if (flag || stateCode == 4 || stateCode == 5) {
                    adapter.setMode(6)
                }
            }
            0xE3 -> {
                val resultData: LiveData<*> = getSignPresenter().resultData()
                resultData.observe(viewLifecycleOwner, CallbackObserver(SignUiCallback2(this, 0)))
                val errorData: LiveData<*> = getSignPresenter().errorData()
                errorData.observe(viewLifecycleOwner, CallbackObserver(SignUiCallback2(this, 1)))
            }
            else -> return dispatchMore(index, *args)
        }
        return null
    }

    private fun onSignEvent(event: SignUiEvent) {
        instanceDispatch(591484, event)
    }

    companion object {
        @JvmStatic
        fun bindMessage(textView: TextView, scrollView: ScrollView, fragment: SignUiFragment) {
            staticDispatch(305823, textView, scrollView, fragment)
        }

        @JvmStatic
        fun refresh(fragment: SignUiFragment) {
            staticDispatch(538316, fragment)
        }

        @JvmStatic
        fun update(fragment: SignUiFragment) {
            staticDispatch(325699, fragment)
        }

        @JvmStatic
        fun reset(fragment: SignUiFragment) {
            staticDispatch(478540, fragment)
        }

        @JvmStatic
        fun transactionContent(
            fragment: SignUiFragment,
            transaction: MultiTransaction,
            composer: ComposeScope,
            changed: Int,
        ): ContentResult {
            return staticDispatch(604760, fragment, transaction, composer, changed) as ContentResult
        }
    }
}
