/*
 * Memberless marker type shared by Idle, Confirm, Deleting, Success and Failed.
 */
package com.cyrolio.audio.ui.settings.account;

public interface ChangePostcodeState {
}
