package com.weltatro.bus.fragments.authsign

import android.app.Application
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.GridView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.weltatro.bus.activities.authsign.SignActivity
import com.weltatro.bus.activities.widgets.BisaSlidingDrawer
import com.weltatro.bus.activities.widgets.BisaSpinner
import com.weltatro.bus.activities.widgets.BisaWebView
import com.weltatro.bus.activities.widgets.OrderTypeBanner
import com.weltatro.bus.activities.widgets.ZoomLayout
import com.weltatro.bus.activities.widgets.ttbs.PaymentAmount
import com.weltatro.bus.activities.widgets.ttbs.PaymentRecipient
import com.weltatro.bus.activities.widgets.ttbs.PaymentThirdPartyInitiator
import com.weltatro.bus.activities.widgets.ttbs.PaymentTransactionDate
import com.weltatro.bus.activities.widgets.ttbs.ZoomableContentLayout
import com.weltatro.bus.application.BankIDApplication
import com.weltatro.cava.orderdetails.MultiTransaction
import com.weltatro.cava.orderdetails.SingleTransaction
import app.ui.Account
import app.ui.ActionInvoker
import app.ui.BiasSeed
import app.ui.CaptionDecoder
import app.ui.CharCodec
import app.ui.CipherSeed
import app.ui.ClassMarker
import app.ui.CodePointReader
import app.ui.ColorResolver
import app.ui.DialogResult
import app.ui.Dimens
import app.ui.DispatchSeed
import app.ui.Dividers
import app.ui.EventReporter
import app.ui.Flags
import app.ui.FragmentActionInvoker
import app.ui.FragmentLifecycle
import app.ui.KeyTable
import app.ui.LabelDecoder
import app.ui.LayoutIds
import app.ui.LazyFactory
import app.ui.LazyValue
import app.ui.MaskSeed
import app.ui.MemberDecoder
import app.ui.NameDecoder
import app.ui.Observable
import app.ui.PhraseDecoder
import app.ui.Presenter
import app.ui.Radix
import app.ui.RecipientFormatter
import app.ui.ResourceIds
import app.ui.SelectionInfo
import app.ui.SessionItemList
import app.ui.ShiftSeed
import app.ui.SignStatus
import app.ui.SignUiEvent
import app.ui.SpinnerHelper
import app.ui.TextDecoder
import app.ui.TextFormatter
import app.ui.TextPadding
import app.ui.TransactionAccounts
import app.ui.ViewDecorator
import app.ui.ViewState
import app.ui.XorSeed
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method

@ClassMarker
class SignUiFragment : Fragment(), Observable, FragmentLifecycle {
    var webView: BisaWebView? = null
    lateinit var buttonPanel: View
    lateinit var signActivity: SignActivity
    lateinit var accountSpinner: BisaSpinner
    lateinit var gridView: GridView
    lateinit var orderTypeBanner: OrderTypeBanner
    lateinit var actionButton: Button
    var spinnerHelper: SpinnerHelper? = null
    lateinit var presenter: Presenter
    lateinit var progressOverlay: View
    lateinit var slidingDrawer: BisaSlidingDrawer
    lateinit var singleAccountView: View
    lateinit var viewState: ViewState
    var contentLoaded: Boolean? = null
    var zoomLayout: ZoomLayout? = null
    var buttonPanelVisible: Boolean? = null
    lateinit var account: Account
    var restoredIndex: Int = -1
    var buttonFlags: Flags = Flags.DEFAULT
    val actionInvokerLazy: LazyValue<ActionInvoker> = LazyFactory.create(FragmentActionInvoker(this))
    val handler: Handler
    val pendingRunnable: Runnable

    // Runs the fragment callback selected by id; unknown ids return null.
    @Throws(Throwable::class)
    private fun dispatch(id: Int, vararg args: Any?): Any? {
        var result: Any? = null
        when (id % (0x866613cd.toInt() xor DispatchSeed.value())) {
            68 -> {
                val context = args[0] as Context
                super.onAttach(context)
                signActivity = context as SignActivity
                val application: Application = signActivity.application
                account = (application as BankIDApplication).obtainAccount()
            }
            71 -> {
                super.onCreate(args[0] as Bundle?)
                restoredIndex = -1
            }
            75 -> {
                val inflater = args[0] as LayoutInflater
                val container = args[1] as ViewGroup?
                result = inflater.inflate(LayoutIds.signUi, container, false)
            }
            76 -> {
                super.onDestroy()
                handler.removeCallbacks(pendingRunnable)
                val group: ViewGroup? = webView
                if (group != null) {
                    // The names used below are stored encoded and the calls are made by reflection.
                    val argumentKey = (MaskSeed.value() xor 0x64b9).toShort().toInt()
                    val argumentCodes = IntArray("".length)
                    val argumentReader = CodePointReader("")
                    var argumentLength = 0
                    while (argumentReader.hasNext()) {
                        val codePoint = argumentReader.nextCodePoint()
                        val codec = CharCodec.of(codePoint)
                        argumentCodes[argumentLength] = codec.fromIndex(
                            argumentKey + argumentKey + argumentKey + argumentLength + codec.toIndex(codePoint)
                        )
                        argumentLength++
                    }
                    val argument = String(argumentCodes, 0, argumentLength)
                    val classSalt = (ShiftSeed.value() xor 0xffff9fab.toInt()).toShort().toInt()
                    val classStep = (ShiftSeed.value() xor 0xffffcd03.toInt()).toShort().toInt()
                    val classCodes = IntArray("".length)
                    val classReader = CodePointReader("")
                    var classLength = 0
                    while (classReader.hasNext()) {
                        val codePoint = classReader.nextCodePoint()
                        val codec = CharCodec.of(codePoint)
                        classCodes[classLength] =
                            codec.fromIndex((classLength * classStep xor classSalt) + codec.toIndex(codePoint))
                        classLength++
                    }
                    val targetClass = Class.forName(String(classCodes, 0, classLength))
                    val parameterOffset = (ShiftSeed.value() xor 0xffffbd09.toInt()).toShort().toInt()
                    val parameterSalt = (ShiftSeed.value() xor 0x47b2).inv().toShort().toInt()
                    val parameterCodes = IntArray("".length)
                    val parameterReader = CodePointReader("")
                    var parameterLength = 0
                    while (parameterReader.hasNext()) {
                        val codePoint = parameterReader.nextCodePoint()
                        val codec = CharCodec.of(codePoint)
                        parameterCodes[parameterLength] = codec.fromIndex(
                            codec.toIndex(codePoint) - (parameterOffset + parameterLength) - parameterSalt
                        )
                        parameterLength++
                    }
                    val parameterTypes = arrayOf<Class<*>>(Class.forName(String(parameterCodes, 0, parameterLength)))
                    val method: Method = targetClass.getMethod(
                        NameDecoder.decode("", (CipherSeed.value() xor 0xffffad2f.toInt()).toShort()),
                        *parameterTypes
                    )
                    try {
                        method.isAccessible = true
                        method.invoke(group, argument)
                    } catch (e: InvocationTargetException) {
                        throw e.cause!!
                    }
                    group.removeAllViews()
                    val cleanupClass = Class.forName(
                        KeyTable.decode("", (BiasSeed.value() xor 0xffffd31b.toInt()).toShort())
                    )
                    val cleanupKey = (DispatchSeed.value() xor 0x6664).toShort()
                    val cleanupSalt = (DispatchSeed.value() xor 0x46f4).toShort()
                    val cleanupMethod: Method =
                        cleanupClass.getMethod(MemberDecoder.decodePair("", cleanupKey, cleanupSalt))
                    try {
                        cleanupMethod.isAccessible = true
                        cleanupMethod.invoke(group)
                    } catch (e: InvocationTargetException) {
                        throw e.cause!!
                    }
                }
                webView = null
            }
            165 -> {
                slidingDrawer.close()
                slidingDrawer.lock()
            }
            166 -> result = viewState
            167 -> result = presenter
            168 -> result = contentLoaded
            169 -> {
                val position = accountSpinner.selectedItemPosition
                val drawerOpen = slidingDrawer.isOpened()
                result = SelectionInfo(position, drawerOpen, restoredIndex)
            }
            170 -> {
                // Decodes a class and method name and calls that static method reflectively.
                val classKey = (XorSeed.value() xor 0x6a5f).toShort().toInt()
                val classOffset = (XorSeed.value() xor 0x88b).toShort().toInt()
                val classCodes = IntArray("".length)
                val classReader = CodePointReader("")
                var classLength = 0
                while (classReader.hasNext()) {
                    val codePoint = classReader.nextCodePoint()
                    val codec = CharCodec.of(codePoint)
                    classCodes[classLength] =
                        codec.fromIndex(codec.toIndex(codePoint) - (classKey + classLength) + classOffset)
                    classLength++
                }
                val targetClass = Class.forName(String(classCodes, 0, classLength))
                val methodKey = (CipherSeed.value() xor 0xffffe01e.toInt()).toShort().toInt()
                val methodCodes = IntArray("".length)
                val methodReader = CodePointReader("")
                var methodLength = 0
                while (methodReader.hasNext()) {
                    val codePoint = methodReader.nextCodePoint()
                    val codec = CharCodec.of(codePoint)
                    methodCodes[methodLength] = codec.fromIndex(codec.toIndex(codePoint) - (methodKey + methodLength))
                    methodLength++
                }
                val declaredMethod: Method = targetClass.getDeclaredMethod(String(methodCodes, 0, methodLength))
                try {
                    declaredMethod.isAccessible = true
                    declaredMethod.invoke(null)
                } catch (e: InvocationTargetException) {
                    throw e.cause!!
                }
                val orderType = actionInvoker().orderType()
                val isPayment = actionInvoker().isPayment()
                if (orderType == 1) {
                    signActivity.findViewById<View>(ResourceIds.orderHeader).visibility = 0
                    if (actionInvoker().hasDocument()) {
                        if (actionInvoker().documentFormat() == 2) {
                            showTransactionDetails()
                        } else {
                            showHtmlContent()
                        }
                    }
                } else if (orderType != 2 && !isPayment && orderType != 4) {
                    if (orderType == 5) {
                        val transaction: MultiTransaction? = actionInvoker().multiTransaction()
                        if (transaction != null) {
                            showMultiTransaction(transaction)
                        }
                    }
                } else {
                    showTransactionDetails()
                }
                ViewDecorator.shared.decorate(requireView())
                gridView = signActivity.findViewById(ResourceIds.grid)
                progressOverlay = signActivity.findViewById(ResourceIds.progressOverlay)
                buttonPanel = signActivity.findViewById(ResourceIds.buttonPanel)
                val button = signActivity.findViewById<View>(ResourceIds.actionButton) as Button
                actionButton = button
                val buttonLabel: String?
                if (orderType == 1) {
                    val labelKey = (XorSeed.value() xor 0xc3a).toShort().toInt()
                    val labelOffset = (XorSeed.value() xor 0x26c7).toShort().toInt()
                    val labelCodes = IntArray("".length)
                    val labelReader = CodePointReader("")
                    var labelLength = 0
                    while (labelReader.hasNext()) {
                        val codePoint = labelReader.nextCodePoint()
                        val codec = CharCodec.of(codePoint)
                        labelCodes[labelLength] =
                            codec.fromIndex(labelKey + labelLength + codec.toIndex(codePoint) - labelOffset)
                        labelLength++
                    }
                    buttonLabel = String(labelCodes, 0, labelLength)
                } else if (orderType == 2) {
                    val labelKey = (CipherSeed.value() xor 0x40ca).inv().toShort().toInt()
                    val labelStep = (CipherSeed.value() xor 0xffffdc06.toInt()).toShort().toInt()
                    val labelCodes = IntArray("".length)
                    val labelReader = CodePointReader("")
                    var labelLength = 0
                    while (labelReader.hasNext()) {
                        val codePoint = labelReader.nextCodePoint()
                        val codec = CharCodec.of(codePoint)
                        val tableKey = KeyTable.KEYS[labelLength % KeyTable.KEYS.size].toInt()
                        labelCodes[labelLength] = codec.fromIndex(
                            (tableKey xor (labelKey + labelKey + labelLength * labelStep)) + codec.toIndex(codePoint)
                        )
                        labelLength++
                    }
                    buttonLabel = String(labelCodes, 0, labelLength)
                } else if (isPayment) {
                    buttonLabel = KeyTable.decodeLabel("", (MaskSeed.value() xor 0x7434).toShort())
                } else if (orderType != 4 && orderType != 5) {
                    buttonLabel = null
                } else {
                    val labelKey = (BiasSeed.value() xor 0x3e7d).inv().toShort().toInt()
                    val labelCodes = IntArray("".length)
                    val labelReader = CodePointReader("")
                    var labelLength = 0
                    while (labelReader.hasNext()) {
                        val codePoint = labelReader.nextCodePoint()
                        val codec = CharCodec.of(codePoint)
                        labelCodes[labelLength] = codec.fromIndex(codec.toIndex(codePoint) - (labelKey xor labelLength))
                        labelLength++
                    }
                    buttonLabel = String(labelCodes, 0, labelLength)
                }
                if (buttonLabel != null) {
                    actionButton.text = TextFormatter.format(buttonLabel)
                }
                actionButton.setOnClickListener(SignUiClickListener(this, 0))
                initGrid()
                singleAccountView = signActivity.findViewById(ResourceIds.singleAccount)
                initAccountPanel()
                orderTypeBanner = signActivity.findViewById(ResourceIds.orderTypeBanner)
                orderTypeBanner.setOrderType(orderType)
                orderTypeBanner.setPayment(isPayment)
                orderTypeBanner.setTitle(actionInvoker().title())
                orderTypeBanner.setSubtitle(actionInvoker().subtitle())
                orderTypeBanner.setDisplayOptions(actionInvoker().displayOptions())
                orderTypeBanner.setOrigin(actionInvoker().origin())
                initDrawer()
                initObservers()
                initContent()
            }
            171 -> {
                val animate = args[0] as Boolean
                if (!(isTokenPresent() && animate)) {
                    slidingDrawer.open()
                    if (animate) {
                        slidingDrawer.highlight()
                    }
                }
            }
            172 -> {
                val selection = args[0] as SelectionInfo?
                if (selection != null) {
                    restoredIndex = selection.selectedIndex()
                    if (selection.isDrawerOpen()) {
                        slidingDrawer.open()
                    }
                    accountSpinner.setSelection(selection.spinnerPosition())
                }
            }
            173 -> {
                val visible = args[0] as Boolean?
                if (visible != null) {
                    buttonPanelVisible = visible
                    val ready = !(actionInvoker().hasDocument() && contentLoaded == null)
                    if (visible && ready) {
                        buttonPanel.visibility = 0
                        val orderType = actionInvoker().orderType()
                        val isPayment = actionInvoker().isPayment()
                        val defaultKey = (XorSeed.value() xor 0x5ba5).toShort().toInt()
                        val defaultCodes = IntArray("".length)
                        val defaultReader = CodePointReader("")
                        var defaultLength = 0
                        while (defaultReader.hasNext()) {
                            val codePoint = defaultReader.nextCodePoint()
                            val codec = CharCodec.of(codePoint)
                            defaultCodes[defaultLength] =
                                codec.fromIndex(codec.toIndex(codePoint) - (defaultKey + defaultKey + defaultLength))
                            defaultLength++
                        }
                        var label: String? = String(defaultCodes, 0, defaultLength)
                        if (orderType == 1) {
                            when (buttonFlags) {
                                Flags.ALTERNATE -> {
                                    val labelKey = (ShiftSeed.value() xor 0xffffed18.toInt()).toShort().toInt()
                                    val labelCodes = IntArray("".length)
                                    val labelReader = CodePointReader("")
                                    var labelLength = 0
                                    while (labelReader.hasNext()) {
                                        val codePoint = labelReader.nextCodePoint()
                                        val codec = CharCodec.of(codePoint)
                                        labelCodes[labelLength] =
                                            codec.fromIndex(labelKey + labelKey + labelLength + codec.toIndex(codePoint))
                                        labelLength++
                                    }
                                    label = String(labelCodes, 0, labelLength)
                                }
                                Flags.UNCHANGED -> {
                                }
                                else -> {
                                    val labelKey = (MaskSeed.value() xor 0x39c0).toShort().toInt()
                                    val labelCodes = IntArray("".length)
                                    val labelReader = CodePointReader("")
                                    var labelLength = 0
                                    while (labelReader.hasNext()) {
                                        val codePoint = labelReader.nextCodePoint()
                                        val codec = CharCodec.of(codePoint)
                                        labelCodes[labelLength] =
                                            codec.fromIndex(codec.toIndex(codePoint) - (labelLength xor labelKey))
                                        labelLength++
                                    }
                                    label = String(labelCodes, 0, labelLength)
                                }
                            }
                        } else if (orderType == 2) {
                            when (buttonFlags) {
                                Flags.ALTERNATE -> {
                                    label = CaptionDecoder.decode("", (DispatchSeed.value() xor 0x4133).toShort())
                                }
                                Flags.UNCHANGED -> {
                                }
                                else -> {
                                    val firstKey = (DispatchSeed.value() xor 0x1ac4).toShort()
                                    val secondKey = (DispatchSeed.value() xor 0x4ac4).toShort()
                                    label = LabelDecoder.decodePair("", firstKey, secondKey)
                                }
                            }
                        } else if (isPayment) {
                            when (buttonFlags) {
                                Flags.ALTERNATE -> {
                                    label = TextDecoder.decode("", (ShiftSeed.value() xor 0xffff89b6.toInt()).toShort())
                                }
                                Flags.UNCHANGED -> {
                                }
                                else -> {
                                    val labelBase = (DispatchSeed.value() xor 0x68ab).toShort().toInt()
                                    val labelStep = (DispatchSeed.value() xor 0x37ef).toShort().toInt()
                                    val labelCodes = IntArray("".length)
                                    val labelReader = CodePointReader("")
                                    var labelLength = 0
                                    while (labelReader.hasNext()) {
                                        val codePoint = labelReader.nextCodePoint()
                                        val codec = CharCodec.of(codePoint)
                                        val tableKey = KeyTable.KEYS[labelLength % KeyTable.KEYS.size].toInt()
                                        labelCodes[labelLength] = codec.fromIndex(
                                            codec.toIndex(codePoint) - (tableKey xor (labelLength * labelStep + labelBase))
                                        )
                                        labelLength++
                                    }
                                    label = String(labelCodes, 0, labelLength)
                                }
                            }
                        } else if (orderType != 4 && orderType != 5) {
                            label = null
                        } else {
                            when (buttonFlags) {
                                Flags.ALTERNATE -> {
                                    val firstKey = (ShiftSeed.value() xor 0xffffb878.toInt()).toShort()
                                    val secondKey = (ShiftSeed.value() xor 0xffff8e42.toInt()).toShort()
                                    label = TextDecoder.decodePair("", firstKey, secondKey)
                                }
                                Flags.UNCHANGED -> {
                                }
                                else -> {
                                    val firstKey = (XorSeed.value() xor 0x5bc9).toShort()
                                    val secondKey = (XorSeed.value() xor 0x237f).toShort()
                                    label = PhraseDecoder.decodePair("", firstKey, secondKey)
                                }
                            }
                        }
                        if (label != null) {
                            actionButton.text = TextFormatter.format(label)
                        }
                        animateButtonPanel()
                    } else {
                        buttonPanel.clearAnimation()
                        buttonPanel.visibility = 4
                    }
                }
            }
            174 -> buttonFlags = args[0] as Flags
            175 -> viewState = args[0] as ViewState
            176 -> presenter = args[0] as Presenter
            177 -> {
                val visible = args[0] as Boolean
                if (visible) {
                    progressOverlay.visibility = 0
                } else {
                    progressOverlay.clearAnimation()
                    progressOverlay.visibility = 4
                }
            }
            178 -> result = slidingDrawer.isOpened() && isTokenPresent()
            179 -> {
                val items = args[0] as SessionItemList?
                val helper = spinnerHelper
                if (helper != null) {
                    if (accountSpinner != null) {
                        synchronized(helper) {
                            helper.setItems(items)
                            helper.notifyDataSetChanged()
                            val count = if (items != null) items.count() else 0
                            accountSpinner.visibility = if (count > 1) 0 else 8
                            var singleVisibility = 8
                            if (count != 0) {
                                if (count == 1) {
                                    singleVisibility = 0
                                }
                            } else {
                                singleVisibility = 4
                            }
                            singleAccountView.visibility = singleVisibility
                            if (count == 1) {
                                val current = account.currentItem()
                                val first = if (items != null) items.itemAt(0) else null
                                val nameView = singleAccountView.findViewById<View>(ResourceIds.accountName) as TextView
                                nameView.text = first!!.displayName()
                                if (current != null && current == first) {
                                    first.refresh()
                                } else {
                                    currentPresenter().selectItem(first)
                                }
                            } else if (-1 == restoredIndex && items != null) {
                                selectDefaultItem(items)
                            }
                        }
                    }
                }
            }
            180 -> {
                val order = account.currentOrder()
                if (order != null) {
                    showItems(order.details().sessionItems())
                    orderTypeBanner.setOrigin(order.details().origin())
                }
                val details = order?.details()
                if ((details == null || !details.isAutoStart()) && !currentViewState().isFinished()) {
                    showDrawer(true)
                }
                orderTypeBanner.setSecondaryInfo(actionInvoker().secondaryInfo())
            }
            196 -> result = TextPadding.padded(
                Integer.toString(
                    ColorResolver.resolve(args[0] as Context, args[1] as Int) and 16777215,
                    Radix.checked(16)
                ),
                6
            )
            198 -> {
                actionInvoker().setContentShown(true)
                handler.removeCallbacks(pendingRunnable)
                val hiddenView: View? = webView
                if (hiddenView != null) {
                    hiddenView.visibility = 8
                }
                val root: ViewGroup = signActivity.findViewById<View>(ResourceIds.contentRoot) as RelativeLayout
                zoomLayout = ZoomLayout(signActivity)
                val bottomMargin = signActivity.resources.getDimensionPixelOffset(Dimens.contentBottomMargin)
                val sideMargin = signActivity.resources.getDimensionPixelOffset(Dimens.contentSideMargin)
                val params = RelativeLayout.LayoutParams(-1, -1)
                params.setMargins(sideMargin, 0, sideMargin, bottomMargin)
                params.addRule(3, ResourceIds.orderHeader)
                root.addView(zoomLayout, params)
                val content = ZoomableContentLayout(signActivity)
                val orderType = actionInvoker().orderType()
                val sections = actionInvoker().detailSections()
                if (actionInvoker().isPayment() || orderType == 4) {
                    val recipient = PaymentRecipient(signActivity)
                    recipient.setLabel(actionInvoker().recipientLabel())
                    val transaction: SingleTransaction? = actionInvoker().singleTransaction()
                    val recipientNames = RecipientFormatter.format(
                        if (transaction != null) TransactionAccounts.recipientOf(transaction) else null,
                        false
                    )
                    val name = recipientNames.first()
                    val accountNumber = recipientNames.second()
                    recipient.setName(name)
                    recipient.setAccountNumber(accountNumber)
                    recipient.setMessage(actionInvoker().recipientMessage())
                    content.addContent(recipient)
                    if (actionInvoker().hasAmount()) {
                        val amount = PaymentAmount(signActivity)
                        amount.setAmount(
                            actionInvoker().amountLabel(), actionInvoker().amount(), actionInvoker().currency(),
                            actionInvoker().amountNote()
                        )
                        content.addContent(amount)
                    }
                    if (actionInvoker().transactionDate().length > 0) {
                        val date = PaymentTransactionDate(signActivity)
                        date.setDate(actionInvoker().transactionDateLabel(), actionInvoker().transactionDate())
                        content.addContent(date)
                    }
                    if (actionInvoker().initiatorName().length > 0) {
                        val initiator = PaymentThirdPartyInitiator(signActivity)
                        initiator.setInitiator(actionInvoker().initiatorLabel(), actionInvoker().initiatorName())
                        content.addContent(initiator)
                    }
                    if (!sections.isEmpty()) {
                        val dividerHeight = resources.getDimensionPixelSize(Dimens.dividerHeight)
                        content.addContent(Dividers.DEFAULT.create(signActivity, dividerHeight))
                    }
                    content.setSummary(actionInvoker().summaryTitle(), actionInvoker().summaryText())
                }
                for (section in sections) {
                    content.addContent(section.createView(signActivity))
                }
                content.configure(orderType, actionInvoker().displayOptions())
                zoomLayout?.setContent(content)
                zoomLayout?.setListener(this)
                zoomLayout?.visibility = 0
                EventReporter.report(SignUiEvent.ZOOM_SHOWN, account)
            }
            202 -> try {
                result = viewLifecycleOwner
            } catch (e: Exception) {
            }
            217 -> result = actionInvokerLazy.value
            220 -> {
                if (actionInvoker().usesZoomView()) {
                    showZoomDetails()
                } else {
                    showWebDetails()
                }
            }
            3168 -> {
                val dialogResult = args[0] as DialogResult
                if (dialogResult.isPositive()) {
                    currentPresenter().handleCancelAccepted(dialogResult)
                } else if (dialogResult.isNegative()) {
                    currentPresenter().handleCancelRejected(dialogResult)
                } else if (dialogResult.isNeutral()) {
                    if (account.currentItem() != null) {
                        currentPresenter().reloadItem()
                    }
                }
            }
            4175 -> {
                val dialogResult = args[0] as DialogResult
                if (dialogResult.isNeutral()) {
                    signActivity.showMessage(179)
                } else if (dialogResult.isPositive()) {
                    signActivity.showMessage(184)
                }
            }
            4662 -> {
                val loaded = args[0] as Boolean
                if (contentLoaded != true) {
                    contentLoaded = loaded
                    updateButtonPanel(buttonPanelVisible)
                }
            }
            4847 -> currentPresenter().handleTimeout()
            6132 -> {
                val dialogResult = args[0] as DialogResult
                if (dialogResult.isNegative()) {
                    val status = actionInvoker().status().value as SignStatus?
                    if (status != null && status.isActive()) {
                        currentPresenter().handleWarningRejected(dialogResult)
                    }
                } else if (dialogResult.isPositive()) {
                    currentPresenter().handleWarningAccepted(dialogResult)
                }
            }
            6345 -> {
                val dialogResult = args[0] as DialogResult
                if (dialogResult.isNegative()) {
                    val status = actionInvoker().status().value as SignStatus?
                    if (status != null && status.isActive()) {
                        currentPresenter().handleNoticeRejected(dialogResult)
                    }
                } else if (dialogResult.isPositive()) {
                    currentPresenter().handleNoticeAccepted(dialogResult)
                }
            }
            else -> return null
        }
        return result
    }

    companion object {
        const val LONG_DELAY_MS: Long = 1500L
        const val SHORT_DELAY_MS: Long = 500L
        const val KEY_PRIMARY: String = ""
        const val KEY_SECONDARY: String = ""
    }
}
