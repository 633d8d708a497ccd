/*
 * Returns the running device's Android API level from Build.VERSION.SDK_INT through the
 * SdkVersionProvider interface.
 */
package sdk.version;

import android.os.Build;

public class BuildSdkVersionProvider
implements SdkVersionProvider
{
	public BuildSdkVersionProvider() {}

	@Override
	public final int sdkVersion() {
		return Build.VERSION.SDK_INT;
	}

	// The argument is ignored
	public BuildSdkVersionProvider(int i) {}
}
