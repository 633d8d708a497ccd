/*
 * Holds remote audio data as a map from string keys to arbitrary values.
 */
package rad.remote

internal data class RadModel(val remoteAudioData: Map<String, Any>)
