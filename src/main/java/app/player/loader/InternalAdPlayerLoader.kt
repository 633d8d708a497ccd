/*
 * Builds an AdPlayer from a class looked up by name at run time, passing the caller's hints
 * through an InternalAdPlayerSettings. Callers get a player only when that class is on the
 * classpath. Otherwise they get a logged critical message and an IllegalStateException.
 */
package app.player.loader

import app.ad.AdPlayer
import app.log.Logger2
import player.InternalAdPlayerSettings

internal abstract class InternalAdPlayerLoader {
    companion object {
        // Loads the optional exoplayer-based AdPlayer reflectively, so the dependency stays optional
        @JvmStatic
        fun tryToGetInternalAdPlayerInstance(cacheAssetsHint: Boolean,
                                             enqueueEnabledHint: Boolean,
                                             timeoutInterval: Double?,
                                             automaticallyManageAudioFocus: Boolean = false) : AdPlayer {
            try {
                // asSubclass throws if the found class does not implement AdPlayer, so a wrong
                // type fails the same way as a missing one.
                val clazz = Class.forName("com.obleno.player.InternalAdPlayer").asSubclass(AdPlayer::class.java)
                val ctor = clazz.getConstructor(InternalAdPlayerSettings::class.java)
                return ctor.newInstance(InternalAdPlayerSettings(cacheAssetsHint,
                                                            enqueueEnabledHint,
                                                            timeoutInterval,
                                                            automaticallyManageAudioFocus))
            }
            catch (e : Exception) {
                // Any Exception ends up here, including a missing constructor or one that throws.
                // The cause is dropped from the rethrown error.
                Logger2.logCritical("Couldn't found InternalAdPlayer class. Add 'com.obleno:exoplayer' dependency if you want to use the internal AdPlayer.")
                throw IllegalStateException("Couldn't found InternalAdPlayer class. Add 'com.obleno:exoplayer' dependency if you want to use the internal AdPlayer.")
            }
        }
    }
}
