package com.weltatro.cava

/** The native challenge of an ID card's activation, a state the chip-reading flow may be in. */
class IDCardActivationChallenge
