package com.weltatro.bus.activities

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import com.weltatro.bus.activities.preferences.SettingsActivity
import com.weltatro.bus.application.BankIDActivity
import com.weltatro.bus.application.BankIDApplication
import com.weltatro.cava.BisaIdentityObserver
import java.lang.reflect.InvocationTargetException
import support.Account
import support.ActionAdapter
import app.ui.ActivityRoute
import support.AnalyticsEvent
import support.CharCodec
import support.ClassNameDecoder
import support.ComposeLambdas
import support.ContentHost
import support.ContextWatcher
import app.ui.CoroutineLauncher
import support.DialogAction
import support.DialogBuilder
import support.DialogClickListeners
import support.DialogSpec
import support.DialogType
import support.KeyProvider
import support.KeyTable
import support.LifecycleScopeProvider
import support.LoadState
import support.MaskProvider
import support.MethodNameDecoder
import support.NameDecoder
import support.NonceProvider
import support.Obfuscate
import app.ui.ObserverFactory
import support.OffsetProvider
import support.SaltProvider
import support.ShiftProvider
import support.StartupCallback
import app.ui.StartupDialogQueue
import support.StartupExtras
import app.ui.StartupMessageHandler
import support.StartupMessages
import app.ui.StartupRunnable
import support.StartupStep
import app.ui.StartupStepCoroutine
import app.ui.StringCursor
import support.StringUnmasker
import support.SystemBars
import support.TextDecoder
import support.TextSource
import support.TweakProvider

	/**
	 * Start-up screen: routes activity results, dialog buttons and handler messages.
	 */
	@Obfuscate
	open class StartupActivity: BankIDActivity(), StartupMessages, DialogClickListeners {

		companion object {

			const val EMPTY_TAG = ""

			const val REQUEST_CODE_ELEVEN = 11

			@JvmField
			var isStarted: Boolean = false
		}

		val runnable: Runnable = StartupRunnable(this, 0)

		var lastCode = 0
		var pendingText: String? = null
		var pendingExtra: String? = null
		var pendingResult = false
		lateinit var startupHandler: StartupMessageHandler
		lateinit var handler: Handler
		lateinit var dialogQueue: StartupDialogQueue
		lateinit var preferenceStore: TextSource
		lateinit var identityObserver: BisaIdentityObserver

		public override fun onCreate(savedInstanceState: Bundle?) {
			isStarted = false
			super.onCreate(savedInstanceState)

			val application = application as BankIDApplication

			account = application.accountStore()

			preferenceStore = application.preferenceStore()

			processIntent(intent)

			account.setHandler(null)
			account.setFlag(false)

			SystemBars.enable(this)
			ContentHost.setContent(this, content = ComposeLambdas.create(150165809, true, StartupCallback(this, 2)))
			sessionRoute().update(LoadState.loading)

			startupHandler = StartupMessageHandler(this, this, this)

			// Looper for the startup handler, returned by a reflective static call with encoded names
			val looperClassSeed = (MaskProvider.mask() xor 0xffff81a7.toInt()).toShort()
			val looperClassStep = (MaskProvider.mask() xor 0xffffa5bf.toInt()).toShort()
			val looperClassChars = IntArray("".length)
			val looperClassCursor = StringCursor("")
			var looperClassLength = 0
			while (looperClassCursor.hasNext()) {
				val codePoint = looperClassCursor.nextCodePoint()
				val codec = CharCodec.forCodePoint(codePoint)
				val offset = codec.toOffset(codePoint)
				val key = KeyTable.keys[looperClassLength % KeyTable.keys.size]
				val mask = (looperClassSeed + looperClassSeed + looperClassLength * looperClassStep) xor key.toInt()
				looperClassChars[looperClassLength] = codec.fromOffset(mask + offset)
				looperClassLength++
			}
			val looperClass = Class.forName(String(looperClassChars, 0, looperClassLength))
			val looperMethod = looperClass.getDeclaredMethod(
				KeyTable.unmaskName("", (OffsetProvider.offset() xor 18219).toShort())
			)
			val looper = (try {
				looperMethod.isAccessible = true
				looperMethod.invoke(null)
			} catch (e: InvocationTargetException) {
				throw e.cause!!
			}) as Looper

			handler = Handler(
				looper,
				startupHandler
			)
			dialogQueue = StartupDialogQueue(this, startupHandler)

			// Context handed to the watcher, returned by a reflective call on this activity
			val contextClass = Class.forName(
				ClassNameDecoder.decodeName("", (NonceProvider.nonce() xor 0xfffff9cb.toInt()).toShort())
			)
			val contextNameSeed = (SaltProvider.salt() xor 0xfffff8eb.toInt()).toShort()
			val contextNameOffset = (SaltProvider.salt() xor 0xffff9a1e.toInt()).toShort()
			val contextNameChars = IntArray("".length)
			val contextNameCursor = StringCursor("")
			var contextNameLength = 0
			while (contextNameCursor.hasNext()) {
				val codePoint = contextNameCursor.nextCodePoint()
				val codec = CharCodec.forCodePoint(codePoint)
				val offset = codec.toOffset(codePoint)
				contextNameChars[contextNameLength] =
					codec.fromOffset(contextNameSeed + contextNameLength + offset + contextNameOffset)
				contextNameLength++
			}
			val contextMethod = contextClass.getMethod(String(contextNameChars, 0, contextNameLength))
			val context = try {
				contextMethod.isAccessible = true
				contextMethod.invoke(this)
			} catch (e: InvocationTargetException) {
				throw e.cause!!
			}
			ContextWatcher.watch(context as Context, StartupCallback(this, 3))

			identityObserver = ObserverFactory.observe(StartupCallback(this, 4))

			updateFlagState(featureFlags().isEnabled(5) || featureFlags().isEnabled(6))

			// Looper for the delay handler, returned by a reflective static call with encoded names
			val delayClassSeed = (ShiftProvider.shift() xor 0xffffcd66.toInt()).toShort()
			val delayClassChars = IntArray("".length)
			val delayClassCursor = StringCursor("")
			var delayClassLength = 0
			while (delayClassCursor.hasNext()) {
				val codePoint = delayClassCursor.nextCodePoint()
				val codec = CharCodec.forCodePoint(codePoint)
				val offset = codec.toOffset(codePoint)
				val key = KeyTable.keys[delayClassLength % KeyTable.keys.size]
				val step = delayClassSeed + delayClassSeed
				delayClassChars[delayClassLength] = codec.fromOffset((key.toInt() xor (step + delayClassLength)) + offset)
				delayClassLength++
			}
			val delayClass = Class.forName(String(delayClassChars, 0, delayClassLength))
			val delayLooperMethod = delayClass.getDeclaredMethod(
				MethodNameDecoder.decodeMethodPair(
					"",
					(SaltProvider.salt() xor 0xffffc45f.toInt()).toShort(),
					(SaltProvider.salt() xor 0xfffff10f.toInt()).toShort()
				)
			)
			val delayLooper = (try {
				delayLooperMethod.isAccessible = true
				delayLooperMethod.invoke(null)
			} catch (e: InvocationTargetException) {
				throw e.cause!!
			}) as Looper
			delayHandler = Handler(delayLooper)
			delayedTask = StartupRunnable(this, 1)

			application.lifecycle().register(this@StartupActivity)

			// Posts the startup runnable with a 750 ms delay through a reflectively resolved method
			val postHandler = handler
			val postClassSeed = (MaskProvider.mask() xor -10232).toShort()
			val postClassStep = (MaskProvider.mask() xor 0xffffee0e.toInt()).toShort()
			val postClassChars = IntArray("".length)
			val postClassCursor = StringCursor("")
			var postClassLength = 0
			while (postClassCursor.hasNext()) {
				val codePoint = postClassCursor.nextCodePoint()
				val codec = CharCodec.forCodePoint(codePoint)
				val offset = codec.toOffset(codePoint)
				val mask = (postClassLength * postClassStep) xor postClassSeed.toInt()
				postClassChars[postClassLength] = codec.fromOffset(mask + offset)
				postClassLength++
			}
			val postClass = Class.forName(String(postClassChars, 0, postClassLength))
			val postParameterTypes = arrayOfNulls<Class<*>>(2)
			postParameterTypes[0] = Class.forName(
				TextDecoder.decodeText(
					"",
					(TweakProvider.tweak() xor 6552).toShort(),
					(TweakProvider.tweak() xor 0x1bf2).toShort()
				)
			)
			postParameterTypes[1] = Long::class.javaPrimitiveType
			val postArguments = arrayOf<Any?>(runnable, 750L)
			val postNameSeed = (SaltProvider.salt() xor -19990).toShort()
			val postNameChars = IntArray("".length)
			val postNameCursor = StringCursor("")
			var postNameLength = 0
			while (postNameCursor.hasNext()) {
				val codePoint = postNameCursor.nextCodePoint()
				val codec = CharCodec.forCodePoint(codePoint)
				val offset = codec.toOffset(codePoint)
				postNameChars[postNameLength] = codec.fromOffset(postNameSeed + postNameLength + offset)
				postNameLength++
			}
			val postMethod = postClass.getMethod(String(postNameChars, 0, postNameLength), *postParameterTypes)
			try {
				postMethod.isAccessible = true
				postMethod.invoke(postHandler, *postArguments)
			} catch (e: InvocationTargetException) {
				throw e.cause!!
			}
		}

		override fun showDialog(id: Int, spec: DialogSpec) {
			dialogQueue.setState(10)
			super.showDialog(id, spec)
		}

		fun showOrRunStep(step: StartupStep) {
			val action = DialogAction(this, step, 1)

			if (dialogQueue.currentState() != 10) {
				dialogQueue.queueDialog(DialogType.STANDARD, 13, 6, 0, onConfirm = ActionAdapter(action, 2))
				return
			}

			action.invoke()
		}

		fun queueStep(step: StartupStep) {
			dialogQueue.queueDialog(DialogType.STANDARD, 13, 6, 0, onConfirm = DialogAction(this, step, 0))
		}

		fun openSettings() {
			val intent = Intent(this, SettingsActivity::class.java)

			try {
				launchForResult(intent, 9, launchOptions())
			} catch (exception: ActivityNotFoundException) {
				// Settings screen not available; nothing to do
			}
		}

		override fun onPositiveButtonClick(id: Int) {
			when (id) {
				1 -> {
					if (lastCode == 1) {
						val text = pendingText
						if (text != null) {
							applyIdentity(text)
						}
					}

					account.clearAll()

					finish()
				}
				132 -> CoroutineLauncher.launch(LifecycleScopeProvider.scopeOf(this), block = StartupStepCoroutine(this, null))
				143 -> showIdentityList(id)
				146 -> {
					dialogQueue.setState(id)

					clearPending()

					account.setPendingAction(null)
				}
				154 -> {
					dialogQueue.setState(id)

					clearPending()

					account.setPendingAction(null)
				}
				162 -> showIdentityList(id)
				6 -> {
					account.setPendingAction(null)

					applyMode(id)
				}
				7 -> {
					account.clearAll()

					finish()
				}
				147 -> showIdentityList(id)
				139 -> {
					account.settings().setMode(Account.MODE_NORMAL)

					resetMode(id)

					account.setPendingAction(null)

					account.clearAll()

					finish()
				}
				140 -> {
					account.settings().setMode(Account.MODE_REASSOCIATE)

					showIdentityList(id)
				}
				141 -> {
					account.settings().setMode(Account.MODE_REGISTER)

					showIdentityList(id)
				}
				else -> super.onPositiveButtonClick(id)
			}
		}

		override fun onNegativeButtonClick(id: Int) {
			when (id) {
				132 -> {
					abortStartup()

					if (hasSessionFlag()) {
						account.clearAll()

						applyIdentity(pendingText)

						finishAndRemoveTask()
					}
				}
				146, 154 -> {
					dialogQueue.setState(id)

					account.setPendingAction(null)
				}
				else -> super.onNegativeButtonClick(id)
			}
		}

		public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
			super.onActivityResult(requestCode, resultCode, data)

			val identity = account.pendingIdentity()

			account.clearState()
			account.updateSessionState()

			when (requestCode) {
				0 -> {
					account.setInProgress(false)

					dialogQueue.setState(11)

					if (resultCode == 11) {
						showIdentityList(143)
					} else if (hasSessionFlag() && account.updateSessionState()) {
						account.clearAll()

						applyIdentity(identity)

						restartFlow()
					} else {
						account.clearAll()

						lastCode = 0
					}
				}
				2 -> {
					// Posts the startup runnable with a 750 ms delay through a reflectively resolved method
					val postHandler = handler
					val postClassSeed = (MaskProvider.mask() xor 0xffffa9d2.toInt()).toShort()
					val postClassChars = IntArray("".length)
					val postClassCursor = StringCursor("")
					var postClassLength = 0
					while (postClassCursor.hasNext()) {
						val codePoint = postClassCursor.nextCodePoint()
						val codec = CharCodec.forCodePoint(codePoint)
						val offset = codec.toOffset(codePoint)
						postClassChars[postClassLength] = codec.fromOffset(offset - (postClassSeed + postClassLength))
						postClassLength++
					}
					val postClass = Class.forName(String(postClassChars, 0, postClassLength))
					val parameterTypes = arrayOfNulls<Class<*>>(2)
					val parameterSeed = (MaskProvider.mask() xor -31341).toShort()
					val parameterChars = IntArray("".length)
					val parameterCursor = StringCursor("")
					var parameterLength = 0
					while (parameterCursor.hasNext()) {
						val codePoint = parameterCursor.nextCodePoint()
						val codec = CharCodec.forCodePoint(codePoint)
						val offset = codec.toOffset(codePoint)
						parameterChars[parameterLength] = codec.fromOffset((parameterSeed.toInt() xor parameterLength) + offset)
						parameterLength++
					}
					parameterTypes[0] = Class.forName(String(parameterChars, 0, parameterLength))
					parameterTypes[1] = Long::class.javaPrimitiveType
					val arguments = arrayOf<Any?>(runnable, 750L)
					val postMethod = postClass.getMethod(
						MethodNameDecoder.decodeMethod("", (SaltProvider.salt() xor 0xffffbbaf.toInt()).toShort()),
						*parameterTypes
					)
					try {
						postMethod.isAccessible = true
						postMethod.invoke(postHandler, *arguments)
					} catch (e: InvocationTargetException) {
						throw e.cause!!
					}

					dialogQueue.setState(11)
				}
				3 -> if (resultCode == 0) {
					if (account.isReady()) {
						account.clearAll()

						finish()
					}
				} else {
					showErrorDialog(resultCode)
				}
				7, 10, 11, 12 -> if (hasSessionFlag()) {
					showSessionMessage(identity)
				} else {
					showErrorDialog(resultCode)
				}
				8 -> {
					lastCode = 0

					startupHandler.restart()
				}
				9 -> {
					// Returning from settings needs no further action
				}
				else -> {
					account.clearAll()

					finish()
				}
			}
		}

		override fun onEnterAnimationComplete() {
			super.onEnterAnimationComplete()

			onEnterAnimationDone()
		}

		public override fun onNewIntent(intent: Intent) {
			super.onNewIntent(intent)

			if (account.pendingIntent() == null) {
				setIntent(intent)
				processIntent(getIntent())
			}

			refreshState()
		}

		override fun onPause() {
			stopTimers()

			account.messageQueue().removeObservers(this)
			account.stateLiveData().removeObservers(this)

			featureFlags().reset()

			identityObserver.deregister()

			super.onPause()
		}

		override fun onConfigurationChanged(newConfig: Configuration) {
			applyConfig(newConfig)

			super.onConfigurationChanged(newConfig)
		}

		override fun onStartupMessage(message: Message) {
			when (message.what) {
				47 -> handleResultMessage(message)
				5 -> handleErrorMessage(message)
				6 -> handleWarningMessage(message)
				43 -> handleUpdateMessage(message)
				46 -> handleStatusMessage(message)
				53 -> handleDataMessage(message)
				2 -> handleStartMessage(message)
				36 -> handleInfoMessage(message)
				StartupMessageHandler.COMPLETE.code() -> onStartupComplete()
			}
		}

		fun onSessionLoadStarted(code: Int) {
			sessionRoute().update(LoadState.loading)
		}

		override fun deregisterIdentityObserver() {
			identityObserver.deregister()
		}

		fun releasePendingAction() {
			if (!isBusy() && (hasExtraFlag() || sessionRoute().state().value == LoadState.ready)) {
				return
			}

			account.setPendingAction(null)
		}

		fun deliverStartupResult() {
			ActivityRoute.set(AnalyticsEvent.STARTUP_RESULT)

			val resultIntent = Intent()
			StartupExtras.put(resultIntent, lastCode, pendingText, pendingExtra)
			deliverResult(resultIntent)
		}

		override fun configureDialog(builder: DialogBuilder, type: Int) {
			if (type != 1) {
				val titleSeed = (ShiftProvider.shift() xor 0xfffffa5c.toInt()).toShort()
				val titleChars = IntArray("".length)
				val titleCursor = StringCursor("")
				var titleLength = 0
				while (titleCursor.hasNext()) {
					val codePoint = titleCursor.nextCodePoint()
					val codec = CharCodec.forCodePoint(codePoint)
					val offset = codec.toOffset(codePoint)
					titleChars[titleLength] = codec.fromOffset(offset - (titleSeed + titleSeed + titleSeed + titleLength))
					titleLength++
				}
				val title = String(titleChars, 0, titleLength)

				when (type) {
					6 -> builder.withTitle(TextSource.of(title))
						.withMessage(TextSource.of(KeyTable.unshift("", (NonceProvider.nonce() xor 0xffffb3dd.toInt()).toShort())))
					7 -> builder.withTitle(TextSource.of(title))
						.withMessage(
							TextSource.of(
								StringUnmasker.unmask(
									"",
									(KeyProvider.key() xor 0xffffd4d6.toInt()).toShort(),
									(KeyProvider.key() xor 0xffffa8dc.toInt()).toShort()
								)
							)
						)
						.withAction(
							TextSource.of(
								NameDecoder.decodeLabel(
									"",
									(TweakProvider.tweak() xor 0x20e).toShort(),
									(TweakProvider.tweak() xor 20565).toShort()
								)
							)
						)
					else -> super.configureDialog(builder, type)
				}
				return
			}

			val titleSeed = (TweakProvider.tweak() xor 0x9fc).toShort()
			val titleChars = IntArray("".length)
			val titleCursor = StringCursor("")
			var titleLength = 0
			while (titleCursor.hasNext()) {
				val codePoint = titleCursor.nextCodePoint()
				val codec = CharCodec.forCodePoint(codePoint)
				val offset = codec.toOffset(codePoint)
				titleChars[titleLength] = codec.fromOffset((titleLength xor titleSeed.toInt()) + offset)
				titleLength++
			}
			val titled = builder.withTitle(TextSource.of(String(titleChars, 0, titleLength)))

			val messageSeed = (MaskProvider.mask() xor 0xfffff866.toInt()).toShort()
			val messageChars = IntArray("".length)
			val messageCursor = StringCursor("")
			var messageLength = 0
			while (messageCursor.hasNext()) {
				val codePoint = messageCursor.nextCodePoint()
				val codec = CharCodec.forCodePoint(codePoint)
				val offset = codec.toOffset(codePoint)
				val key = KeyTable.keys[messageLength % KeyTable.keys.size]
				messageChars[messageLength] = codec.fromOffset(offset - (key.toInt() xor (messageSeed + messageLength)))
				messageLength++
			}
			titled.withMessage(TextSource.of(String(messageChars, 0, messageLength)))
		}

		fun proceed() {
			navigateNext()
		}

		override fun onSessionLoadDone()  {
			sessionRoute().update(LoadState.ready)
		}
	}
