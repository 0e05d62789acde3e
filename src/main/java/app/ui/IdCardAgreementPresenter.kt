/*
 * Presenter for the ID card agreement activity that passes an agreed flag, taken from an event
 * payload, to IdCardAgreementCoroutine. Its equals, hashCode and marker all route through a
 * private dispatch that selects a branch by a seeded remainder. The equality branch compares
 * markers, the hash branch hashes the marker, and a third branch builds an ActivityTarget for the
 * activity.
 */
package app.ui

import com.weltatro.bus.activities.idcard.IdCardAgreementActivity

internal class IdCardAgreementPresenter(private val activity: IdCardAgreementActivity) :
	Comparable2,
	Handler4 {
	suspend fun setAgreement(agreed: Boolean) {
		IdCardAgreementCoroutine.process(activity, agreed)
	}

	override suspend fun handleEvent(payload: Any?) {
		// The payload must be a Boolean, or the cast throws.
		setAgreement(payload as Boolean)
	}

	private fun dispatch(selector: Int, vararg args: Any?): Any? {
		run {
			val s = selector % (0x866613cd.toInt() xor SlotStore.seedValue())
			return when (s) {
				642 -> {
					val p = args.getOrNull(0)
					run {
						// Equal only to another object that is both Handler4 and Comparable2 and
						// has the same marker.
						if (p is Handler4 && p is Comparable2) {
							this.marker() == p.marker()
						} else {
							false
						}
					}
				}

				// Hashing the marker keeps hashCode consistent with the marker-based equality.
				1175 -> this.marker().hashCode()
				5988 -> {
					val signature = "".decodeString((SeedGenerator2.seed() xor 0x4426).toShort())
					ActivityTarget(
						2,
						activity,
						IdCardAgreementActivity::class.java,
						run {
							val name = run {
								val seed = RandomSource2.seed()
								val r = ((seed or 0x252b) and (seed.inv() or 9515.inv())).toShort()
								val word = (RandomSource2.seed() xor 0x3528).toShort()
								val chars = IntArray("".length)
								val cursor = StringCursor("")
								var idx = 0
								while (cursor.hasNext()) {
									val position = idx
									val codePoint = cursor.nextCodePoint()
									val entry = CharDecoder.entryFor(codePoint)
									val offset = entry.offsetOf(codePoint)
									val k = StringCrypt.keys[position % StringCrypt.keys.size].toInt()
									val raw = position * word
									val base = (raw and r.toInt()) + (raw or r.toInt())
									val dec = offset - ((base.inv() and k) or (k.inv() and base))
									chars[position] = entry.encode(dec)
									// Same identity as above: this adds one to idx, which counts
									// the characters written.
									idx = (idx and 1) + (idx or 1)
								}
								val res = String(chars, 0, idx)
								res
							}
							name
						},
						signature,
						4
					)
				}

				else -> null
			}
		}
	}

	override fun equals(other: Any?): Boolean {
		return dispatch(425794, other) as Boolean
	}

	override fun hashCode(): Int {
		return dispatch(439613) as Int
	}

	override fun marker(): Marker25<*> {
		return dispatch(444426) as Marker25<*>
	}
}
