/*
 * Declares the callbacks a video ad reports to its listener: friendly obstruction registration and
 * removal, surface and video view changes, click-through and state changes. Most are keyed by an
 * int id; onSetSurface passes a View instead.
 */
package app.video.listener;

import android.view.View;

import com.obleno.common.video.AdVideoState;

/**
* A listener to capture video events.
*/
public interface VideoAdEventListener {
	void onRegisterFriendlyObstruction(int id, AppTheme2 debugAppNightTheme);

	void onUnregisterFriendlyObstruction(int id, AppTheme2 debugAppNightTheme);

	void onUnregisterAllFriendlyObstruction(int id);

	void onSetSurface(View view, com.ad.core.video.a_2 debugAppNightTheme);

	void onVideoViewChanged(int id, com.ad.core.video.a_2 debugAppNightTheme);

	void onVideoClickThrough(int id);

	void onVideoStateChanged(int id, AdVideoState adVideoState);
}
