/*
 * Turns a REST message action DTO into the matching MessageAction subtype, or null when its type
 * string matches no known MessageActionType. Absent optional DTO fields are replaced with
 * defaults: empty values for text-like fields, false for flags and 0 for price.
 */
package zendesk.conversationkit.android.model

import zendesk.conversationkit.android.internal.rest.model.MessageActionDto

internal fun MessageActionDto.toAction(): MessageAction? =
    when (MessageActionType.findByValue(type)) {
        null -> null
        // Only the exact state "paid" yields PAID; null or any other state becomes OFFERED.
        MessageActionType.BUY -> MessageAction.Buy(
            payload,
            metadata.orEmpty(),
            text.orEmpty(),
            uri.orEmpty(),
            price ?: 0L,
            currency.orEmpty(),
            if (state == "paid") MessageActionBuyState.PAID else MessageActionBuyState.OFFERED,
        )

        MessageActionType.LINK -> MessageAction.Link(
            payload,
            metadata.orEmpty(),
            text.orEmpty(),
            uri.orEmpty(),
            loggedIn ?: false,
        )

        // The last argument is always false here, whatever the DTO holds.
        MessageActionType.POSTBACK -> MessageAction.Postback(
            payload,
            metadata.orEmpty(),
            text.orEmpty(),
            actionPayload.orEmpty(),
            false,
        )

        MessageActionType.REPLY -> MessageAction.Reply(
            payload,
            metadata.orEmpty(),
            text.orEmpty(),
            iconUrl,
            actionPayload.orEmpty(),
        )

        MessageActionType.SHARE -> MessageAction.Share(
            payload,
            metadata.orEmpty(),
        )

        // size is uppercased and matched by enum name, so "full" becomes FULL. A null size falls
        // back to FULL, but a string that matches no constant makes valueOf throw
        // IllegalArgumentException.
        MessageActionType.WEBVIEW -> MessageAction.WebView(
            payload,
            metadata.orEmpty(),
            text.orEmpty(),
            uri.orEmpty(),
            style.orEmpty(),
            loggedIn ?: false,
            showTitle ?: false,
            size?.uppercase()?.let { MessageActionSize.valueOf(it) } ?: MessageActionSize.FULL,
        )

        MessageActionType.LOCATION_REQUEST -> MessageAction.LocationRequest(
            payload,
            metadata.orEmpty(),
            text.orEmpty(),
        )
    }
