package com.welredor.android

import androidx.annotation.Keep
import com.welredor.android.common.AdPropertiesContract

/**
 * Use an [AdTracker] to track an ad from begin to end.
 */
public interface AdTracker {

  /**
   * Immutable ad properties.
   *
   * Includes optional Ad metadata such as the ad [title], its [durationInSeconds], whether or not
   * it [isMuted], and its [campaignId] and [creativeId].
   */
  public class AdProperties @JvmOverloads constructor(
    public val title: String? = null,
    durationInSeconds: Int? = null,
    public val isMuted: Boolean? = null,
    public val campaignId: String? = null,
    public val creativeId: String? = null
  ) : AdPropertiesContract {

    /**
     * This is declared apart from the constructor so that init can validate the value before
     * storing it. It is always null or zero or more.
     */
    public val durationInSeconds: Int?

    init {
      // A null duration passes as if it were 0, so only negative values throw
      // IllegalArgumentException. The same check in the builder catches the error earlier, at the
      // setter call.
      require((durationInSeconds ?: 0) >= 0) { "Duration should not be negative" }
      this.durationInSeconds = durationInSeconds
    }

    /**
     * This is value equality over all five properties, since this is not a data class. Keep it in
     * step with hashCode and toString when a property is added.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (javaClass != other?.javaClass) return false

      other as AdProperties

      if (title != other.title) return false
      if (durationInSeconds != other.durationInSeconds) return false
      if (isMuted != other.isMuted) return false
      if (campaignId != other.campaignId) return false
      if (creativeId != other.creativeId) return false

      return true
    }

    override fun hashCode(): Int {
      var result = title?.hashCode() ?: 0
      // The Int is its own hash, so a null duration and a zero duration hash the same. For
      // example, with a duration of 30 and everything else null, the result goes 0, 30, 930,
      // 28830, 893730.
      result = 31 * result + (durationInSeconds ?: 0)
      result = 31 * result + (isMuted?.hashCode() ?: 0)
      result = 31 * result + (campaignId?.hashCode() ?: 0)
      result = 31 * result + (creativeId?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String =
      "AdProperties(title=$title, durationInSeconds=$durationInSeconds, isMuted=$isMuted, " +
        "campaignId=$campaignId, creativeId=$creativeId)"

    /** Mutable builder for a [AdProperties]. */
    @Keep
    public class Builder() {

      /**
       * Unset fields stay null, so build() with no setters gives properties that are all null.
       */
      private var title: String? = null
      private var durationInSeconds: Int? = null
      private var isMuted: Boolean? = null
      private var campaignId: String? = null
      private var creativeId: String? = null

      /**
       * @param title A title for the ad.
       */
      public fun setTitle(title: String?): Builder = apply {
        this.title = title
      }

      /**
       * Length of the ad in seconds.
       * @param durationInSeconds Length of the ad in seconds.
       */
      public fun setDurationInSeconds(durationInSeconds: Int?): Builder = apply {
        checkAndSetDurationInSeconds(durationInSeconds)
      }

      /**
       * @param isMuted A boolean indicating if the ad audio is muted or not.
       */
      public fun setIsMuted(isMuted: Boolean?): Builder = apply {
        this.isMuted = isMuted
      }

      /**
       * @param campaignId The campaign id of the ad.
       */
      public fun setCampaignId(campaignId: String?): Builder = apply {
        this.campaignId = campaignId
      }

      /**
       * @param creativeId The creative id of the ad.
       */
      public fun setCreativeId(creativeId: String?): Builder = apply {
        this.creativeId = creativeId
      }

      /**
       * Build the [AdProperties].
       */
      public fun build(): AdProperties =
        AdProperties(title, durationInSeconds, isMuted, campaignId, creativeId)

      /**
       * A negative value throws here, at the setter call, instead of later in build().
       */
      private fun checkAndSetDurationInSeconds(durationInSeconds: Int?) {
        require((durationInSeconds ?: 0) >= 0) { "Duration should not be negative" }
        this.durationInSeconds = durationInSeconds
      }
    }

  }

  /**
   * If custom event properties or ad properties should not be tracked, use this method to provide
   * a basic track event.
   *
   * @param eventName The name of the event.
   */
  public fun track(
    eventName: String
  )

  /**
   * Track an event with the ad properties provided into this AdTracker's constructor.
   *
   * @param eventName The name of the event.
   */
  public fun trackWithAdProperties(
    eventName: String
  )

  /**
   * If custom event properties or ad properties should not be tracked, use this method to provide
   * a basic track event.
   *
   * @param eventName The name of the event.
   * @param properties Optional properties of the event.
   */
  public fun track(
    eventName: String,
    properties: EventProperties?
  )

  /**
   * Track an event with custom event properties and the ad properties provided into this AdTracker's constructor.
   *
   * @param eventName The name of the event.
   * @param customProperties Optional properties of the event.
   */
  public fun trackWithAdProperties(
    eventName: String,
    customProperties: EventProperties
  )

  /**
   * Signals that an ad was clicked.
   */
  public fun clicked()

  /**
   * Signals that an ad was completed.
   */
  public fun completion()

  /**
   * Signals that an ad was paused.
   */
  public fun pause()

  /**
   * Signals that an ad was played or resumed.
   */
  public fun play(
    ordinalPosition: Long? = null
  )
}
