/*
 * Abstraction for reading the API level as an int, so callers need not read Build directly.
 */
package sdk.version;

public interface SdkVersionProvider {
	int sdkVersion();
}
