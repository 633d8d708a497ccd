/*
 * Rebuilds QuickReplyOptionView.SavedState from a Parcel by passing the Parcel to the SavedState
 * constructor.
 */
package zendesk.ui.android.conversation.quickreply

import android.os.Parcel
import android.os.Parcelable

internal class SavedStateCreator : Parcelable.Creator<QuickReplyOptionView.SavedState> {
    override fun createFromParcel(source: Parcel): QuickReplyOptionView.SavedState =
        QuickReplyOptionView.SavedState(source)

    /**
     * Every slot starts out null.
     */
    override fun newArray(size: Int): Array<QuickReplyOptionView.SavedState?> = arrayOfNulls(size)
}
