/*
 * Adds extension functions and properties on c_2 that forward to i_2's static initializeApp and
 * getInstance calls.
 */
package firebase

import android.content.Context
import firebase.c_2
import firebase.i_2
import firebase.m_2

fun c_2.initialize(context: Context): i_2? =
    i_2.initializeApp(context)

fun c_2.initialize(
    context: Context,
    options: m_2,
    name: String
): i_2 =
    i_2.initializeApp(context, options, name)

/**
 * Omitting the name registers the app under "[DEFAULT]".
 */
fun c_2.initialize(
    context: Context,
    options: m_2
): i_2 =
    i_2.initializeApp(context, options, "[DEFAULT]")

public fun c_2.app(name: String): i_2 = i_2.getInstance(name)

public val c_2.app: i_2
    get() = i_2.getInstance()

public val c_2.options: m_2
    get() {
        val app = c_2.app
        // a() is called on the default app before its c field is read.
        app.a()
        return app.c
    }
