/*
 * Models snackbar messages as a serializable sealed hierarchy of success, error and
 * success-with-link variants, each with a string resource and a uid.
 */
package com.cyrolio.design.component

import java.io.Serializable
import kotlin.random.Random

/**
 * duration defaults to 5000, and no subclass passes another value; uid defaults to
 * Random.nextInt(), so two otherwise equal messages are unequal unless they share a uid.
 */
sealed class Snackbar(
    open val stringResource: Int,
    open val iconResource: Int? = null,
    val duration: Long = 5000,
    open val uid: Int,
) : Serializable {

    data class Success(override val stringResource: Int, override val uid: Int = Random.nextInt()) :
        Snackbar(stringResource = stringResource, uid = uid)

    data class Error(override val stringResource: Int, override val uid: Int = Random.nextInt()) :
        Snackbar(stringResource = stringResource, uid = uid)

    data class SuccessLink(
        override val stringResource: Int,
        override val iconResource: Int? = null,
        val linkResource: Int,
        override val uid: Int = Random.nextInt(),
    ) : Snackbar(
        stringResource = stringResource,
        iconResource = iconResource,
        duration = 5000,
        uid = uid
    )
}
