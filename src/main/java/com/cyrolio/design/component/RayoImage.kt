package com.cyrolio.design.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import app.resource.DrawableIds
import coil3.ImageLoader
import coil3.SingletonImageLoader
import coil3.compose.AsyncImage
import coil3.request.ImageRequest

/**
 * Loads [url] with Coil. Fallback, error and placeholder all default to the same drawable; the
 * default loader is the app-wide singleton for the current Context.
 */
@Composable
fun RayoImage(
    url: String?,
    modifier: Modifier = Modifier,
    imageLoader: ImageLoader = SingletonImageLoader.get(LocalContext.current),
    fallback: Painter = painterResource(DrawableIds.ic_fallback_image),
    error: Painter = painterResource(DrawableIds.ic_fallback_image),
    placeholder: Painter? = painterResource(DrawableIds.ic_fallback_image),
    contentDescription: String? = null,
    contentScale: ContentScale = ContentScale.Fit,
    alignment: Alignment = Alignment.Center,
) {
    val request = ImageRequest.Builder(LocalContext.current).data(url).build()
    AsyncImage(
        model = request,
        contentDescription = contentDescription,
        imageLoader = imageLoader,
        modifier = modifier,
        placeholder = placeholder,
        error = error,
        fallback = fallback,
        alignment = alignment,
        contentScale = contentScale,
    )
}
