package com.weltatro.bus.fragments.authsign

import android.content.Context
import android.view.View
import android.widget.Button
import androidx.fragment.app.Fragment
import com.weltatro.bus.activities.authsign.SignActivity
import com.weltatro.bus.activities.widgets.BisaSpinner
import com.weltatro.bus.activities.widgets.ZoomLayout
import app.ui.AppContextCompat
import app.ui.AuthSignMessage
import app.ui.AuthViewModel2
import app.ui.CharDecoder
import app.ui.ColorIds
import app.ui.DrawableIds
import app.ui.FragmentLifecycle
import app.ui.Guarded
import app.ui.KeypadState
import app.ui.NumpadAdapter
import app.ui.Observable
import app.ui.ScopeOwners
import app.ui.ScreenWidthTask
import app.ui.SeedGenerator
import app.ui.SeedSource
import app.ui.Seeds
import app.ui.SignState
import app.ui.StartupTask
import app.ui.StringCursor
import app.ui.TaskHandle
import app.ui.TaskLauncher
import app.ui.ToggleTask

@Guarded
class SignUiFragment : Fragment(), Observable, FragmentLifecycle {

    lateinit var contentView: View
    lateinit var signActivity: SignActivity
    lateinit var adapter: NumpadAdapter
    lateinit var spinner: BisaSpinner
    lateinit var button: Button

    @JvmField
    var isBisaButtonPressed: Boolean? = null
    lateinit var viewPager: ZoomLayout
    lateinit var viewModel: AuthViewModel2

    @JvmField
    var selectedIndex: Int = -1

    @JvmField
    val timeoutRunnable: Runnable = Runnable { resetViews() }

    private fun refreshViews() {
        dispatch(199488)
    }

    private fun resetViews() {
        dispatch(66660)
    }

    private fun loadString(context: Context, resId: Int): String? {
        return dispatch(538279, context, resId) as String?
    }

    // Runs the member selected by the given id; ids not handled here go on to dispatchRest.
    private fun dispatch(id: Int, vararg args: Any?): Any? {
        var result: Boolean? = null
        val caseId = id % (0x866613cd.toInt() xor SeedSource.value())
        when (caseId) {
            243 -> {
                val metrics = resources.displayMetrics
                result = metrics.densityDpi <= 240 && metrics.heightPixels < 1024
            }
            248 -> {
                val owner = getSigningInfo()
                if (owner != null) {
                    val scope = ScopeOwners.scopeOf(owner)
                    if (scope != null) {
                        TaskLauncher.launch(scope, null, null, StartupTask(this, null), 3, null)
                    }
                }
            }
            253 -> {
                val metrics = signActivity.resources.displayMetrics
                val width = (metrics.widthPixels / metrics.density).toString()

                // Decodes the text that the width replaces.
                val patternKey = (Seeds.value() xor 0x4616).inv().toShort()
                val patternSource = ""
                val patternCodes = IntArray(patternSource.length)
                val patternCursor = StringCursor(patternSource)
                var patternIndex = 0
                while (patternCursor.hasNext()) {
                    val ch = patternCursor.next()
                    val decoder = CharDecoder.forChar(ch)
                    val code = decoder.toCode(ch)
                    patternCodes[patternIndex] = decoder.fromCode(code - (patternKey + patternKey + patternIndex))
                    patternIndex++
                }
                val pattern = String(patternCodes, 0, patternIndex)

                // Decodes the text the width is put into.
                val templateKey = (SeedGenerator.value() xor 0x6c8f).toShort()
                val templateSource = ""
                val templateCodes = IntArray(templateSource.length)
                val templateCursor = StringCursor(templateSource)
                var templateIndex = 0
                while (templateCursor.hasNext()) {
                    val ch = templateCursor.next()
                    val decoder = CharDecoder.forChar(ch)
                    templateCodes[templateIndex] = decoder.fromCode(decoder.toCode(ch) - (templateKey.toInt() xor templateIndex))
                    templateIndex++
                }
                val template = String(templateCodes, 0, templateIndex)

                val resolved = template.replace(pattern, width, true)
                val owner = getSigningInfo()
                if (owner != null) {
                    val scope = ScopeOwners.scopeOf(owner)
                    if (scope != null) {
                        TaskLauncher.launch(scope, null, null, ScreenWidthTask(this, resolved, null), 3, null)
                    }
                }
            }
            254 -> {
                val items = args[0] as AuthSignMessage
                val model = viewModel
                val order = model.getOrder()
                if (order != null) {
                    val label = order.getDetails().getText()
                    if (label != null) {
                        val size = items.size()
                        for (index in 0 until size) {
                            if (label == items.getAt(index)) {
                                spinner.setSelection(index, false)
                                getDocument().addItem(items.getItem(index))
                                selectedIndex = index
                                break
                            }
                        }
                    }
                }
            }
            255 -> {
                val isPressed = args[0] as Boolean
                val owner = getSigningInfo()
                if (owner != null) {
                    val scope = ScopeOwners.scopeOf(owner)
                    if (scope != null) {
                        TaskLauncher.launch(scope, null, null, ToggleTask(isPressed, this, null), 3, null)
                    }
                }
            }
            256 -> {
                button.setBackgroundResource(
                    if (isBisaButtonPressed == false) DrawableIds.backgroundOff else DrawableIds.backgroundOn
                )
                button.setTextColor(
                    AppContextCompat.getColor(
                        signActivity,
                        if (isBisaButtonPressed == false) ColorIds.textOff else ColorIds.textOn
                    )
                )
            }
            257 -> {
                val state = args[0] as KeypadState?
                adapter.setPrimaryEnabled(state != null && state.isPrimaryEnabled())
                adapter.setSecondaryEnabled(state != null && state.isSecondaryEnabled())
                adapter.setTertiaryEnabled(state != null && state.isTertiaryEnabled())
            }
            else -> return dispatchRest(caseId, *args)
        }
        return result
    }

    companion object {
        const val DELAY = 500L

        @JvmStatic
        fun refresh(fragment: SignUiFragment) {
            staticDispatch(166266, fragment)
        }

        @JvmStatic
        fun reset(fragment: SignUiFragment) {
            staticDispatch(312480, fragment)
        }

        @JvmStatic
        fun update(fragment: SignUiFragment) {
            staticDispatch(239331, fragment)
        }

        @JvmStatic
        fun getSignState(fragment: SignUiFragment): SignState? {
            return staticDispatch(46690, fragment) as SignState?
        }

        @JvmStatic
        fun launchTask(fragment: SignUiFragment, flag: Boolean): TaskHandle? {
            return staticDispatch(33440, fragment, flag) as TaskHandle?
        }
    }
}
