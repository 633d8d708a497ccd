/*
 * Assembles split interactivity metadata across calls. Each matching chunk is added to the
 * session's partial buffer, and the function returns early until the session reports the metadata
 * complete. Once it is complete, the chunk is swapped for a title item holding the joined text,
 * and the list then goes to the session and its listeners.
 */
package com.ad.core.streaming

import ad.stream.AdStreamController
import android.os.SystemClock
import model.AdMetadata

/**
 * Collects split interactivity chunks until the metadata is complete,
 * then hands the metadata to the session and its listeners.
 */
internal fun MetadataUpdateCoroutine(metadataItems: MutableList<AdMetadata>, session: AdStreamController) {
    var adwDataIndex = -1
    // Edits go to a copy, so the caller's list is left unchanged.
    val mutableMetadataItems = metadataItems.toMutableList()
    for ((index, metadataItem) in metadataItems.withIndex()) {
        if (metadataItem.value.startsWith(session.interactivityString)) {
            adwDataIndex = index
            break
        }
    }
    if (adwDataIndex != -1) {
        if (session.partialMetadataContent.isEmpty()) {
            session.partialMetadataContent.append(session.interactivityString)
        }
        // With prefix P, a value of P followed by ab' adds ab; the prefix itself is stored only
        // once, at the start of the buffer.
        session.partialMetadataContent.append(
            metadataItems[adwDataIndex].value.substring(session.interactivityString.length)
                .trimEnd('\''))
        if (!session.isMetadataComplete(
                metadataItems[adwDataIndex]
            )
        ) {
            // Only the first incomplete chunk sets the timestamp, so the final report carries the
            // time assembly began.
            if (session.metadataTimestamp == null) {
                session.metadataTimestamp = SystemClock.uptimeMillis()
            }
            return
        } else {
            mutableMetadataItems.removeAt(adwDataIndex)
            mutableMetadataItems.add(
                element = (AdMetadata(
                    "title",
                    session.partialMetadataContent.toString()
                ))
            )
            session.partialMetadataContent.clear()
        }
    }
    session.onMetadataFromPlayer(
        metadata = mutableMetadataItems,
        timestamp = session.metadataTimestamp ?: SystemClock.uptimeMillis()
    )
    if (mutableMetadataItems.isNotEmpty()) {
        session.listenerList.forEach {
            it.onAdMetadata(mutableMetadataItems[0])
        }
    }
    session.metadataTimestamp = null
}
