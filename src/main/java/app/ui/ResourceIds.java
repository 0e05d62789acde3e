package app.ui;

import com.weltatro.bus.R;

/** View ids that the payment rows and text-to-be-signed items of the sign screen look up in their layouts. */
public final class ResourceIds {
    /** The transfer QR screen's fragment. */
    public static final int FRAGMENT = R.id.transfer_id_qr_code_fragment;
    public static final int initiator_title = R.id.initiator_title;
    public static final int initiator_value = R.id.initiator_value;
    public static final int transaction_date = R.id.transaction_date;
    public static final int transaction_time = R.id.transaction_time;
    public static final int recipient_name = R.id.recipient_name;
    public static final int recipient_detail = R.id.recipient_detail;
    public static final int recipient_extra = R.id.recipient_extra;
    public static final int recipient_icon = R.id.recipient_icon;
    public static final int paymentMerchantName = R.id.payment_merchant_name;
    public static final int paymentMerchantDescription = R.id.payment_merchant_description;
    public static final int paymentMerchantIcon = R.id.payment_merchant_icon;
    public static final int list_item_title = R.id.list_item_title;
    public static final int list_item_value = R.id.list_item_value;
    public static final int BLUETOOTH_TIMEOUT = R.layout.bluetooth_timeout_activity;
    public static final int MRTD_CANCELLED_HELP = R.layout.mrtd_cancelled_help_activity;
    /** The fingerprint configuration screen's layout (its fragment under FragmentTags.CONFIGURATION_UI). */
    public static final int ROOT = R.layout.fingerprint_configuration_activity;
    /** The views that ResultCardBinding looks up in layout result_card. */
    public static final int adConsentDialogActionLearnMoreButton = R.id.result_card_action;
    public static final int resIdTitle = R.id.result_card_title;
    public static final int resIdSubtitle = R.id.result_card_subtitle;
    public static final int resIdCaption = R.id.result_card_caption;
    public static final int resIdCard = R.id.result_card_card;
    public static final int resIdContent = R.id.result_card_content;
    /** LoginViewModel's step art (placeholders): the progress of the last step and of the others, the first two steps' images. */
    public static final int progressThree = R.drawable.step_progress_last;
    public static final int progressDefault = R.drawable.step_progress;
    public static final int imageOne = R.drawable.step_image_one;
    public static final int imageTwo = R.drawable.step_image_two;
    /** The fingerprint activation dialog's views (layout fingerprint_dialog). */
    public static final int resId2131361795 = R.id.fingerprint_dialog_description;
    public static final int resId2131361796 = R.id.fingerprint_dialog_icon;
    public static final int resId2131361808 = R.id.fingerprint_dialog_status;
    public static final int resId2131361812 = R.id.fingerprint_dialog_positive;
    public static final int resId2131361809 = R.id.fingerprint_dialog_negative;
}
