/*
 * Runs the ID card replacement screen. Every lifecycle callback, presenter callback and private
 * helper passes a fixed id to dispatch, which reduces it modulo a divisor computed at run time and
 * runs the matching branch. Slots that match no branch go to the base class. The companion's
 * static helpers route the same way through dispatchStatic. The activity-scoped ReplaceViewModel
 * holds the shared state, and its step states come back through getStateFor. From here the flow
 * can open the MRTD introduction screen, go back through a navigation flow, or finish with a
 * cancelled result.
 */
package com.weltatro.bus.activities.idcard

import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.MenuItem
import com.weltatro.bus.activities.emrtd.MrtdIntroductionActivity
import com.weltatro.bus.application.BankIDActivity
import com.weltatro.bus.fragments.idcard.IdCardReplaceUiFragment
import com.weltatro.cava.steps.Step
import app.ui.ActivityDecorator
import app.ui.ActivityMarker
import app.ui.ActivityMessageHandler3
import app.ui.Analytics
import app.ui.AnalyticsEvent
import app.ui.AuthEvent
import app.ui.CharCodec
import app.ui.CoroutineLauncher
import app.ui.LayoutIds
import vh.LazyFactory
import androidx.lifecycle.lifecycleScope
import app.ui.MrtdValidateStep as MrtdStep
import app.ui.NameCrypt
import app.ui.NavigationTarget
import app.ui.ReplaceCardRoutine
import app.ui.ReplacePresenter
import app.ui.ReplaceViewModel
import app.ui.SeedGenerator
import app.ui.Seeds
import app.ui.SlotStore
import app.ui.StepState
import app.ui.StringCrypt
import app.ui.StringCursor
import androidx.lifecycle.ViewModelProvider
import java.lang.reflect.InvocationTargetException
import java.util.Objects

@ActivityMarker
class IdCardReplaceActivity : BankIDActivity(), ReplacePresenter {

    /**
     * Holds a factory that builds the view model through sharedViewModel for this activity. One
     * dispatch branch returns its value, so view model access goes through this field.
     */
    @JvmField
    val viewModelHolder = LazyFactory.create { sharedViewModel(this) }

    private fun uiFragment(): IdCardReplaceUiFragment? {
        return dispatch(465127) as IdCardReplaceUiFragment?
    }

    private fun updateState() {
        dispatch(86597)
    }

    private fun handleEvent(event: AuthEvent) {
        dispatch(378886, event)
    }

    private fun handleStep(step: Step) {
        dispatch(412100, step)
    }

    override fun onStart() {
        dispatch(584827)
    }

    override fun onPositiveButtonClick(choiceId: Int) {
        dispatch(21584, choiceId)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        dispatch(511752, savedInstanceState)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        dispatch(320393, newConfig)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return dispatch(505110, item) as Boolean
    }

    override fun onDismiss() {
        dispatch(58947)
    }

    private fun viewModelAccess(): ReplaceViewModel {
        return dispatch(438556) as ReplaceViewModel
    }

    override fun onFinish() {
        dispatch(514996)
    }

    override fun onCancel() {
        dispatch(393447)
    }

    /**
     * Lets callers that hold a code reach dispatch. The code is reduced the same way as the ids
     * the methods above pass.
     */
    override fun dispatchCall(code: Int, vararg args: Any?): Any? {
        return dispatch(code, *args)
    }

    // Routes the instance calls by id; unknown ids go to the base class
    override fun dispatch(
        id: Int,
        vararg args: Any?): Any? {
        var result: Any? = null
        // The divisor mixes a constant with SlotStore.slotValue() on each call, so the branch an
        // id lands on depends on that runtime value as well as on the id.
        val slot = id % (0x866613cd.toInt() xor SlotStore.slotValue())
        when (slot) {
            117 -> {
                val host = fragmentHost()
                // Decodes the fragment tag
                val key = (Seeds.value() xor 0x408a).toShort()
                val codes = IntArray("".length)
                val cursor = StringCursor("")
                var index = 0
                while (cursor.hasNext()) {
                    val code = cursor.next()
                    val codec = CharCodec.of(code)
                    val decoded = codec.decode(code)
                    // Each decoded code is shifted by the key plus its position, so equal
                    // characters at different positions map to different codes. For key 5 and a
                    // decoded 65 at index 2, the stored code is encode(72).
                    codes[index] = codec.encode(key + index + decoded)
                    index++
                }
                // Only the first index codes form the tag. The result stays null when no fragment
                // has that tag or the fragment is not an IdCardReplaceUiFragment.
                val fragment = host.findFragmentByTag(String(codes, 0, index))
                result = fragment as? IdCardReplaceUiFragment
            }
            118 -> {
                result = viewModelHolder.value
            }
            234 -> {
                val step = args[0] as Step
                // Only MRTD validation steps act here, and every other step is ignored. The view
                // model is cleared before the MRTD flow takes the step and the introduction screen
                // opens.
                if (step is MrtdStep) {
                    this.viewModelAccess().clear()
                    this.mrtdFlow.handle(step)
                    this.startActivityFor(Intent(this, MrtdIntroductionActivity::class.java), this.navigationMode())
                }
            }
            235 -> {
                val event = args[0] as AuthEvent
                Objects.toString(event)
                // Only navigation targets clear the view model and start the back navigation flow.
                // Other events do nothing.
                if (event is NavigationTarget) {
                    this.viewModelAccess().clear()
                    this.findFlow(185).then(NavigationTarget.BACK).start(this)
                }
            }
            238 -> {
                // Clears the pending MRTD step before ending its state, then reports
                // RESULT_CANCELED so the caller sees a cancelled replacement.
                this.mrtdFlow.handle(null)
                this.mrtdFlow.finishCurrentState()
                this.setResult(RESULT_CANCELED)
                this.finishWith(this.navigationMode())
            }
            241 -> {
                // The base onCreate must run first, as Android requires. The layout is inflated
                // next, so the fragment lookup and the title read run against it.
                super.onCreate(args[0] as Bundle?)
                this.setContentView(LayoutIds.idCardReplace)

                uiFragment()?.attach(this)

                this.setTitle(this.viewModelAccess().title)

                // Resolves the looper by reflection
                val classSeed = SeedGenerator.value()
                val looperClass = Class.forName(StringCrypt.decode("", (classSeed xor -23935).toShort()))
                val firstSeed = SlotStore.slotValue()
                val secondSeed = SlotStore.slotValue()
                val looperGetter = looperClass.getDeclaredMethod(
                    NameCrypt.decode("", (firstSeed xor 0x5aee).toShort(), (secondSeed xor 0xf78).toShort()))
                val looperObject = try {
                    looperGetter.isAccessible = true
                    looperGetter.invoke(null)
                } catch (e: InvocationTargetException) {
                    // Unwraps the reflection wrapper so the caller sees the getter's own
                    // exception.
                    throw e.cause!!
                }
                val looper = looperObject as Looper
                // Messages posted to this handler are processed on the resolved looper by
                // ActivityMessageHandler3.
                this.setHandler(Handler(looper, ActivityMessageHandler3(this)))

                ActivityDecorator.attach(this)
                ActivityDecorator.decorate(this)

                // Each step state the view model emits is passed to getStateFor, with this
                // activity as the observer's owner.
                this.viewModelAccess().stepStates.observe(this) { state -> getStateFor(this, state) }

                // The routine runs in lifecycleScope, so it is cancelled when the activity is
                // destroyed.
                CoroutineLauncher.launch(this.lifecycleScope, null, null, ReplaceCardRoutine(this), 3, null)
            }
            242 -> {
                val item = args[0] as MenuItem
                // The toolbar home button finishes through onFinish and consumes the click. Other
                // items fall through to the base class.
                result = if (item.itemId == android.R.id.home) {
                    this.onFinish()
                    true
                } else super.onOptionsItemSelected(item)
            }
            243 -> {
                super.onStart()
                Analytics.log(AnalyticsEvent.START)
            }
            1510 -> {
                this.onFinish()
            }
            1529 -> {
                val configuration = args[0] as Configuration
                this.applyConfig(configuration)

                val fragment = this.uiFragment()
                if (fragment != null) {
                    val host = this.fragmentHost()
                    // A commit runs asynchronously, so executePendingTransactions removes the old
                    // fragment at once. This happens before the layout is inflated again and the
                    // new fragment is looked up and attached.
                    host.beginTransaction().remove(fragment).commit()
                    host.executePendingTransactions()
                }

                super.onConfigurationChanged(configuration)
                this.setContentView(LayoutIds.idCardReplace)
                ActivityDecorator.attach(this)
                ActivityDecorator.decorate(this)

                this.uiFragment()?.attach(this)
            }
            1655 -> {
                this.onFinish()
            }
            3485 -> {
                this.viewModelAccess().cancelFlow()
            }
            5803 -> {
                this.viewModelAccess().refreshState()
            }
            else -> {
                // Forwards the reduced slot, not the original id, together with the same
                // arguments.
                return super.dispatchCall(slot, *args)
            }
        }
        return result
    }

    companion object {
        @JvmField
        val tagValue: String = run {
            val firstKey = (Seeds.value() xor 0x6fa1).toShort()
            val secondKey = (Seeds.value() xor 0x5fac).toShort()
            val codes = IntArray("".length)
            val cursor = StringCursor("")
            var index = 0
            while (cursor.hasNext()) {
                val code = cursor.next()
                val codec = CharCodec.of(code)
                val decoded = codec.decode(code)
                codes[index] = codec.encode(decoded - (firstKey + index) - secondKey)
                index++
            }
            String(codes, 0, index)
        }

        /**
         * Each static helper below sends a fixed id and its arguments to dispatchStatic, and casts
         * the result where one is expected.
         */
        @JvmStatic
        fun getViewModel(activity: IdCardReplaceActivity): ReplaceViewModel {
            return dispatchStatic(226102, activity) as ReplaceViewModel
        }

        @JvmStatic
        fun getStateFor(activity: IdCardReplaceActivity, state: StepState?) {
            dispatchStatic(485176, activity, state)
        }

        @JvmStatic
        fun sharedViewModel(activity: IdCardReplaceActivity): ReplaceViewModel {
            return dispatchStatic(93238, activity) as ReplaceViewModel
        }

        @JvmStatic
        fun currentViewModel(activity: IdCardReplaceActivity): ReplaceViewModel {
            return dispatchStatic(657771, activity) as ReplaceViewModel
        }

        @JvmStatic
        fun stateOf(activity: IdCardReplaceActivity, state: StepState?) {
            dispatchStatic(285888, activity, state)
        }

        @JvmStatic
        fun dispatchEventStatic(
            activity: IdCardReplaceActivity,
            event: AuthEvent) {
            dispatchStatic(498341, activity, event)
        }

        @JvmStatic
        fun handleStepStatic(
            activity: IdCardReplaceActivity,
            step: Step) {
            dispatchStatic(551484, activity, step)
        }

        // Routes the static calls by id
        @JvmStatic
        fun dispatchStatic(id: Int, vararg args: Any?): Any? {
            var result: Any? = null
            // Uses the same runtime divisor as the instance dispatch. Ids that match no branch
            // return null here instead of reaching a base class.
            when (id % (0x866613cd.toInt() xor SlotStore.slotValue())) {
                114 -> {
                    result = (args[0] as IdCardReplaceActivity).viewModelAccess()
                }
                115 -> {
                    (args[0] as IdCardReplaceActivity).handleStep(args[1] as Step)
                }
                116 -> {
                    (args[0] as IdCardReplaceActivity).handleEvent(args[1] as AuthEvent)
                }
                236 -> {
                    result = getViewModel(args[0] as IdCardReplaceActivity)
                }
                237 -> {
                    result = stateOf(args[0] as IdCardReplaceActivity, args[1] as StepState?)
                }
                239 -> {
                    val activity = args[0] as IdCardReplaceActivity
                    // A STEP state calls isCancelled. A WAIT state hides the loading view, then
                    // refreshes through updateState. Null and other states change nothing.
                    when (args[1] as StepState?) {
                        StepState.STEP -> {
                            activity.isCancelled()
                        }
                        StepState.WAIT -> {
                            activity.hideLoading()
                            activity.updateState()
                        }
                        else -> {}
                    }
                    result = Unit
                }
                240 -> {
                    val activity = args[0] as IdCardReplaceActivity
                    // A ViewModelProvider scoped to the activity returns the same instance across
                    // configuration changes, so a recreated activity keeps the flow's state.
                    result = ViewModelProvider(activity).get(ReplaceViewModel::class.java)
                }
                else -> {
                    return null
                }
            }
            return result
        }
    }
}
