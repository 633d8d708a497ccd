/*
 * Pairs two string lists, gamActivations and xandrActivations, as one value.
 */
package com.welredor.android.classificationmodels

data class ClassificationModelActivations(
    val gamActivations: List<String>,
    val xandrActivations: List<String>
)
