package app.ui

import android.app.PendingIntent
import android.content.Intent
import android.content.IntentSender
import androidx.activity.result.IntentSenderRequest

/**
 * Builder for creating [IntentSenderRequest] instances.
 *
 * Configures the [IntentSender] to be launched, an optional fill-in [Intent],
 * and optional flag values and mask.
 *
 * @param sender The [IntentSender] to launch.
 */
public class IntentSenderRequestBuilder(@JvmField public val sender: IntentSender) {
	/**
	 * Constructor that accepts a [PendingIntent] and extracts its [IntentSender].
	 *
	 * @param intent The [PendingIntent] to extract the [IntentSender] from.
	 */
	public constructor(intent: PendingIntent) : this(intent.intentSender)

	/**
	 * Optional fill-in [Intent]; `null` unless set.
	 */
	@JvmField
	public var intent: Intent? = null

	/**
	 * Mask of flags. Defaults to `0`.
	 */
	@JvmField
	@property:Flag
	public var flagsMask: Int = 0

	/**
	 * Values for the flags in [flagsMask]. Defaults to `0`.
	 */
	@JvmField
	@property:Flag
	public var flagsValues: Int = 0

	/**
	 * Sets the fill-in [Intent].
	 *
	 * @param intent The [Intent] to use, or `null` to clear any previously set intent.
	 * @return This builder for method chaining.
	 */
	public fun setIntent(intent: Intent?): IntentSenderRequestBuilder {
		this.intent = intent
		return this
	}

	/**
	 * Sets the flag values and mask.
	 *
	 * @param values Flag values.
	 * @param mask Flag mask.
	 * @return This builder for method chaining.
	 */
	public fun setFlags(
		@Flag values: Int,
		@Flag mask: Int,
	): IntentSenderRequestBuilder {
		this.flagsValues = values
		this.flagsMask = mask
		return this
	}

	/**
	 * Builds the [IntentSenderRequest] from the configured values.
	 *
	 * @return A new [IntentSenderRequest] instance configured with the builder's values.
	 */
	public fun build(): IntentSenderRequest {
		return IntentSenderRequest(sender, intent, flagsMask, flagsValues)
	}

	@Retention(AnnotationRetention.SOURCE)
	public annotation class Flag

}
