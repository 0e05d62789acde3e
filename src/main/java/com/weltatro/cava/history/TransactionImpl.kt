/*
 * Implements Transaction as an immutable record of sixteen fields: an index, optional texts and
 * enum kinds. The secondary constructor turns raw integer indices into enum constants and empty
 * message or note text into null, then hands everything to the primary constructor. Every
 * interface getter asks dispatch for its field with a fixed selector, which is reduced modulo a
 * key-derived divisor. The invoke operator exposes the same lookup to callers that hold only a
 * selector.
 */
package com.weltatro.cava.history

import shared.ContentMode
import shared.EnumLookup
import shared.ItemKindA
import shared.ItemKindB
import shared.ItemKindC
import shared.ItemKindD
import shared.ItemKindE
import shared.ItemKindF
import shared.ItemKindH
import app.ui.SlotStore
import shared.Transaction

class TransactionImpl(
	@JvmField val indexValue: Int,
	@JvmField val labelValue: String?,
	@JvmField val nameValue: String?,
	@JvmField val kindEValue: ItemKindE,
	@JvmField val statusValue: ItemKindC,
	@JvmField val kindBValue: ItemKindB,
	@JvmField val accountNumberValue: String?,
	@JvmField val counterpartValue: String?,
	@JvmField val descriptionValue: String?,
	@JvmField val messageValue: String?,
	@JvmField val noteValue: String?,
	@JvmField val categoryValue: ItemKindF,
	@JvmField val categoryLabelValue: ItemKindA,
	@JvmField val kindDValue: ItemKindD,
	@JvmField val modeValue: ContentMode,
	@JvmField val kindHValue: ItemKindH
) : Transaction {
	/**
	 * Five enum indices fall back to their type's DEFAULT when out of range, while kindD, mode and
	 * kindH go to EnumLookup.byIndex instead. Only message and note are normalised, so an empty
	 * description or label stays empty.
	 */
	constructor(
		index: Int,
		label: String?,
		name: String?,
		kindEIndex: Int,
		statusIndex: Int,
		kindBIndex: Int,
		accountNumber: String?,
		counterpart: String?,
		description: String?,
		message: String?,
		note: String?,
		categoryIndex: Int,
		categoryLabelIndex: Int,
		kindDIndex: Int,
		modeIndex: Int,
		kindHIndex: Int
	) : this(
		indexValue = index,
		labelValue = label,
		nameValue = name,
		kindEValue = kindEIndex.at(ItemKindE.values(), ItemKindE.DEFAULT),
		statusValue = statusIndex.at(ItemKindC.values(), ItemKindC.DEFAULT),
		kindBValue = kindBIndex.at(ItemKindB.values(), ItemKindB.DEFAULT),
		accountNumberValue = accountNumber,
		counterpartValue = counterpart,
		descriptionValue = description,
		messageValue = message.nonEmptyOrNull(),
		noteValue = note.nonEmptyOrNull(),
		categoryValue = categoryIndex.at(ItemKindF.values(), ItemKindF.DEFAULT),
		categoryLabelValue = categoryLabelIndex.at(ItemKindA.values(), ItemKindA.DEFAULT),
		kindDValue = EnumLookup.byIndex(ItemKindD.values(), kindDIndex),
		modeValue = EnumLookup.byIndex(ContentMode.values(), modeIndex),
		kindHValue = EnumLookup.byIndex(ItemKindH.values(), kindHIndex)
	)

	/**
	 * The index and enum getters use non-null casts and throw if dispatch returns null, whereas
	 * the String? getters just yield null.
	 */
	override val index: Int
		get() = dispatch(552262) as Int
	override val label: String?
		get() = dispatch(329936) as String?
	override val name: String?
		get() = dispatch(210809) as String?
	override val kindE: ItemKindE
		get() = dispatch(587399) as ItemKindE
	override val status: ItemKindC
		get() = dispatch(569118) as ItemKindC
	override val kindB: ItemKindB
		get() = dispatch(150765) as ItemKindB
	override val accountNumber: String?
		get() = dispatch(656995) as String?
	override val counterpart: String?
		get() = dispatch(655617) as String?
	override val description: String?
		get() = dispatch(52500) as String?
	override val message: String?
		get() = dispatch(489386) as String?
	override val note: String?
		get() = dispatch(610356) as String?
	override val category: ItemKindF
		get() = dispatch(649053) as ItemKindF
	override val categoryLabel: ItemKindA
		get() = dispatch(656718) as ItemKindA
	override val kindD: ItemKindD
		get() = dispatch(482667) as ItemKindD
	override val mode: ContentMode
		get() = dispatch(337281) as ContentMode
	override val kindH: ItemKindH
		get() = dispatch(263206) as ItemKindH

	// Resolves a member selector to the matching field.
	private fun dispatch(i: Int, vararg args: Any?): Any? {
		// Sixteen distinct cases map one-to-one onto the sixteen fields, and any other remainder
		// returns null.
		return when (i % (2254836685L.toInt() xor SlotStore.key())) {
			893 -> indexValue
			2815 -> kindEValue
			4129 -> kindHValue
			4371 -> kindDValue
			4429 -> labelValue
			4447 -> messageValue
			4463 -> statusValue
			4603 -> counterpartValue
			4619 -> kindBValue
			4682 -> categoryValue
			4876 -> nameValue
			5131 -> modeValue
			5704 -> categoryLabelValue
			5843 -> noteValue
			5981 -> accountNumberValue
			5999 -> descriptionValue
			else -> null
		}
	}

	override operator fun invoke(i: Int, vararg args: Any?): Any? = dispatch(i, *args)

	companion object {
		// For example, index 2 over three constants picks the third, while 3 or -1 both return
		// default instead of throwing.
		private fun <T> Int.at(values: Array<out T>, default: T): T {
			return if (this in values.indices) values[this] else default
		}

		// Both null and "" become null, so callers see a single absent state, but a string of
		// spaces is kept.
		private fun String?.nonEmptyOrNull(): String? {
			return if (this.isNullOrEmpty()) null else this
		}
	}
}
