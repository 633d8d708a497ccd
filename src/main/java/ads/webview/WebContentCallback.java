/*
 * Receives web content events: loading start, success, failure with optional code and description,
 * clicks with their URI, and render process loss.
 */
package ads.webview;

import android.net.Uri;

public interface WebContentCallback {
    public void onContentLoaded();

    public void onContentStartedLoading();

    public void onContentFailedToLoad(Integer errorCode, String description);

    public void onClick(Uri uri);

    public void onRenderProcessGone(boolean didCrash);
}
