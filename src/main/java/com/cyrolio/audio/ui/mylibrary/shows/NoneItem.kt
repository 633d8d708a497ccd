/*
 * A singleton placeholder entry with key -1 and no content type.
 */
package com.cyrolio.audio.ui.mylibrary.shows

object NoneItem : LibraryItem(-1, null) {
    override fun equals(other: Any?): Boolean = other is NoneItem

    override fun hashCode(): Int = -1141343951

    override fun toString(): String = "None"
}
