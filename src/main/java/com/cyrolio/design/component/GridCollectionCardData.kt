/*
 * Value holder for one grid card: an id, a name and an optional image.
 */
package com.cyrolio.design.component

data class GridCollectionCardData(
    val id: Int,
    val name: String,
    val image: String?
)
