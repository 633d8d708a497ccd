/*
 * A brush that tiles an image sideways, fits its height to the drawn area and shifts it
 * horizontally by offset. createShader builds a shader for the given size and keeps it and the
 * scale matrix in public fields.
 */
package com.cyrolio.design.component

import android.graphics.Matrix
import android.graphics.Shader
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.ImageShader
import androidx.compose.ui.graphics.ShaderBrush
import androidx.compose.ui.graphics.TileMode
import androidx.core.graphics.scaleMatrix
import androidx.core.graphics.translationMatrix

class ScaledImageShader(val image: ImageBitmap, var offset: Float) : ShaderBrush() {
  public var localMatrix: Matrix = Matrix()

  public var shader: Shader? = null

  override fun createShader(size: Size): Shader {
    // Repeated along X wraps the image sideways. Decal along Y leaves the area above and below the
    // image transparent.
    val shader =
        ImageShader(
            image = image,
            tileModeX = TileMode.Repeated,
            tileModeY = TileMode.Decal,
        )

    // Scale the image to the brush height, then shift it horizontally by the offset.
    val scale = size.height / image.height
    localMatrix = scaleMatrix(scale, scale)
    val translation = translationMatrix(offset)
    val concatenatedMatrix = Matrix(localMatrix)
    // preConcat applies the translation before the scale, so offset is measured in image pixels.
    // For example, offset 10 with a 100-tall brush over a 50-tall image (scale 2) moves the
    // pattern 20 pixels, while localMatrix keeps only the scale.
    concatenatedMatrix.preConcat(translation)
    shader.setLocalMatrix(concatenatedMatrix)

    this.shader = shader
    return shader
  }
}
