package app.transition

import coil.decode.DataSource
import coil.request.ErrorResult
import coil.request.ImageResult
import coil.request.SuccessResult
import drawable.TransitionImages

/**
 * A [Transition2] that crossfades the current drawable of the [ViewTarget] with the
 * [ImageResult.drawable] of the result.
 *
 * @param target The [ViewTarget] for the request.
 * @param result The [ImageResult] for the request.
 * @param durationMillis The duration of the crossfade animation in milliseconds.
 * @param preferExactIntrinsicSize Passed on to the [TransitionImages] built for the crossfade.
 */
class CrossfadeTransition @JvmOverloads constructor(
  private val target: ViewTarget,
  private val result: ImageResult,
  val durationMillis: Int = 100,
  val preferExactIntrinsicSize: Boolean = false
) : Transition2 {

  /**
   * Zero or negative durations throw IllegalArgumentException at construction.
   */
  init {
    require(durationMillis > 0) { "durationMillis must be > 0." }
  }

  override fun transition() {
    // fadeStart is false only for a success whose placeholder was cached, so errors always fade
    // from the start.
    val images = TransitionImages(
        initial = target.drawable,
        end = result.drawable,
        scale = result.request.scale,
        durationMillis = durationMillis,
        fadeStart = result !is SuccessResult || !result.isPlaceholderCached,
        preferExactIntrinsicSize = preferExactIntrinsicSize
    )
    // No else branch: any other result kind calls neither target callback.
    when (result) {
      is SuccessResult -> target.onSuccess(images)
      is ErrorResult -> target.onError(images)
    }
  }

  class Factory @JvmOverloads constructor(
    val durationMillis: Int = 100,
    val preferExactIntrinsicSize: Boolean = false
  ) : TransitionFactory {

    init {
      require(durationMillis > 0) { "durationMillis must be > 0." }
    }

    /**
     * Errors and memory-cache hits get the NONE transition, so every CrossfadeTransition made here
     * holds a SuccessResult.
     */
    override fun create(target: ViewTarget, result: ImageResult): Transition2 {
      // Only animate successful results that weren't loaded from the memory cache.
      if (result !is SuccessResult || result.dataSource == DataSource.MEMORY_CACHE) {
        return TransitionFactory.NONE.create(target, result)
      }

      return CrossfadeTransition(target, result, durationMillis, preferExactIntrinsicSize)
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      return other is Factory &&
          durationMillis == other.durationMillis &&
          preferExactIntrinsicSize == other.preferExactIntrinsicSize
    }

    /**
     * Mixes the same two fields equals compares; for 100 and false this is 31 * 100 + 1237 = 4337.
     */
    override fun hashCode(): Int {
      var result = durationMillis
      result = 31 * result + preferExactIntrinsicSize.hashCode()
      return result
    }
  }
}
