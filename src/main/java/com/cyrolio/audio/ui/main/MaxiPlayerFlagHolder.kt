package com.cyrolio.audio.ui.main

/**
 * A flag of the maxi player held by reference, so a callback can set it in place
 * (StateCallbackLambda kind 3) while the holder sits in a state.
 */
class MaxiPlayerFlagHolder(var flag: Boolean)
