package com.weltatro.cava

import app.ui.Challenge

/**
 * The native challenge of an ID card's activation, a state the chip-reading flow may be in, and a challenge the
 * account holds (Account.flowType).
 */
class IDCardActivationChallenge : Challenge
