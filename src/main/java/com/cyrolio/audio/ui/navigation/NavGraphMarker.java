/*
 * Marker interface that declares no members for implementers to provide.
 */
package com.cyrolio.audio.ui.navigation;

public interface NavGraphMarker {
}
