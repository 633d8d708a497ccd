/*
 * Shows an image from a URL through Coil's AsyncImage and fills in defaults for the optional
 * arguments. RayoImage first folds per-parameter change bits into $dirty and $dirty1. It then
 * either skips the group or resolves defaults between startDefaults and endDefaults. After that it
 * builds an ImageRequest from the context, URL, optional extra flag and transformations, and
 * forwards everything to AsyncImage with the flag bits rearranged. Last, it registers a
 * RayoImageLambda that carries the resolved arguments and the original flag words, so the call can
 * be replayed.
 */
package com.cyrolio.design.component;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.ContentScale;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.res.PainterResources_androidKt;

import coil3.ImageLoader;
import coil3.SingletonImageLoader;
import coil3.request.ImageRequest;

import com.cyrolio.audio.ui.settings.RayoImageLambda;

import imagetransform.ImageTransformation;
import imaging.ImageConfig;

import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function2;

import app.resource.DrawableIds;

abstract public class RayoImageComponent {

    public static final void RayoImage(
            final String url,
            Modifier modifier,
            ImageLoader imageLoader,
            Painter fallback,
            Painter error,
            Painter placeholder,
            String contentDescription,
            ContentScale contentScale,
            Boolean extraFlag,
            List<? extends ImageTransformation> transformations,
            Alignment alignment,
            Composer composer,
            int changed,
            int changed1,
            int defaults) {
        Composer $composer;
        int $dirty;
        int $dirty1;
        $composer = composer.startRestartGroup(1809214425);
        // Each parameter owns a three-bit group: the middle bit means changed and the low bit
        // means same. url uses 4/2, modifier 32/16, and so on up the word.
        if ((defaults & 1) != 0) {
            $dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            $dirty = changed | (((ComposerImpl) $composer).changed(url) ? 4 : 2);
        } else {
            $dirty = changed;
        }
        if ((defaults & 2) != 0) {
            $dirty |= 48;
        } else if ((changed & 48) == 0) {
            $dirty |= ((ComposerImpl) $composer).changed(modifier) ? 32 : 16;
        }
        // For the loader and the painters, a defaulted slot counts as unchanged because its real
        // value is only resolved later. changedInstance compares these values by identity.
        if ((changed & 384) == 0) {
            $dirty |= (defaults & 4) == 0 && ((ComposerImpl) $composer).changedInstance(imageLoader) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            $dirty |= (defaults & 8) == 0 && ((ComposerImpl) $composer).changedInstance(fallback) ? 2048 : 1024;
        }
        if ((changed & 24576) == 0) {
            $dirty |= (defaults & 16) == 0 && ((ComposerImpl) $composer).changedInstance(error) ? 16384 : 8192;
        }
        if ((changed & 196608) == 0) {
            $dirty |= (defaults & 32) == 0 && ((ComposerImpl) $composer).changedInstance(placeholder) ? 131072 : 65536;
        }
        if ((defaults & 64) != 0) {
            $dirty |= 1572864;
        } else if ((changed & 1572864) == 0) {
            $dirty |= ((ComposerImpl) $composer).changed(contentDescription) ? 1048576 : 524288;
        }
        if ((defaults & 128) != 0) {
            $dirty |= 12582912;
        } else if ((changed & 12582912) == 0) {
            $dirty |= ((ComposerImpl) $composer).changed(contentScale) ? 8388608 : 4194304;
        }
        if ((defaults & 256) != 0) {
            $dirty |= 100663296;
        } else if ((changed & 100663296) == 0) {
            $dirty |= ((ComposerImpl) $composer).changed(extraFlag) ? 67108864 : 33554432;
        }
        if ((defaults & 512) != 0) {
            $dirty |= 805306368;
        } else if ((changed & 805306368) == 0) {
            $dirty |= ((ComposerImpl) $composer).changedInstance(transformations) ? 536870912 : 268435456;
        }
        // alignment is the eleventh parameter, so it overflows into the second word $dirty1 and
        // starts again at bits 4/2.
        if ((defaults & 1024) != 0) {
            $dirty1 = changed1 | 6;
        } else if ((changed1 & 6) == 0) {
            $dirty1 = changed1 | (((ComposerImpl) $composer).changed(alignment) ? 4 : 2);
        } else {
            $dirty1 = changed1;
        }
        // The two masks differ only in bit 0. The test therefore passes only when bit 0 is clear
        // and each group in $dirty (bits 1, 4, 7 and on up) holds its "same" bit, and $dirty1 must
        // likewise read 2.
        if (($dirty & 306783379) == 306783378 && ($dirty1 & 3) == 2 && ((ComposerImpl) $composer).getSkipping()) {
            ((ComposerImpl) $composer).skipToGroupEnd();
        } else {
            ComposerImpl composerImpl = (ComposerImpl) $composer;
            composerImpl.startDefaults();
            // If bit 0 of changed is set and the defaults are still valid, the earlier default
            // values are kept by skipping the defaults group. Defaulted loader and painter slots
            // still get their groups cleared; for example, -897 clears 0x380, the loader's three
            // bits.
            if ((changed & 1) != 0 && !composerImpl.getDefaultsInvalid()) {
                composerImpl.skipToGroupEnd();
                if ((defaults & 4) != 0) {
                    $dirty &= -897;
                }
                if ((defaults & 8) != 0) {
                    $dirty &= -7169;
                }
                if ((defaults & 16) != 0) {
                    $dirty &= -57345;
                }
                if ((defaults & 32) != 0) {
                    $dirty &= -458753;
                }
            } else {
                if ((defaults & 2) != 0) {
                    modifier = Modifier.Companion;
                }
                if ((defaults & 4) != 0) {
                    // The default loader is Coil's singleton loader for the current LocalContext.
                    imageLoader = SingletonImageLoader.get((Context) composerImpl.consume(AndroidCompositionLocals_androidKt.getLocalContext()));
                    $dirty &= -897;
                }
                if ((defaults & 8) != 0) {
                    // fallback, error and placeholder all default to the same drawable,
                    // DrawableIds.ic_fallback_image.
                    fallback = PainterResources_androidKt.painterResource(DrawableIds.ic_fallback_image, $composer, 0);
                    $dirty &= -7169;
                }
                if ((defaults & 16) != 0) {
                    error = PainterResources_androidKt.painterResource(DrawableIds.ic_fallback_image, $composer, 0);
                    $dirty &= -57345;
                }
                if ((defaults & 32) != 0) {
                    placeholder = PainterResources_androidKt.painterResource(DrawableIds.ic_fallback_image, $composer, 0);
                    $dirty &= -458753;
                }
                if ((defaults & 64) != 0) {
                    // Unlike the loader and the painters, these defaults leave the flag bits
                    // exactly as they were set above.
                    contentDescription = null;
                }
                if ((defaults & 128) != 0) {
                    contentScale = ContentScale.Companion.getFit();
                }
                if ((defaults & 256) != 0) {
                    extraFlag = null;
                }
                if ((defaults & 512) != 0) {
                    transformations = (List) EmptyList.INSTANCE;
                }
                if ((defaults & 1024) != 0) {
                    alignment = Alignment.Companion.getCenter();
                }
            }
            composerImpl.endDefaults();
            // The context is read again after endDefaults because the request builder needs it
            // even when the caller passed in a loader.
            Context contextOrNull = (Context) composerImpl.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            ImageRequest.Builder builder = new ImageRequest.Builder(contextOrNull);
            builder.c_4 = url;
            // The extras entry is added only for a non-null extraFlag, so the default null leaves
            // the request's extras as they are.
            if (extraFlag != null) {
                builder.getExtras().set(coil3.request.i_2.h, extraFlag);
            }
            builder.l = new ImageConfig.Flags(false, false, false, 7, null);
            coil3.request.i_2.transformations(builder, transformations);
            // The flag words move $dirty's groups into AsyncImage's parameter order. For example,
            // contentDescription's group 0x380000 shifted right by 15 becomes 0x70, and
            // imageLoader's 0x380 stays in place. In the second word, alignment's 0xe comes from
            // $dirty1 and contentScale's group shifts right by 18 into 0x70.
            coil3.compose.d_2.AsyncImage_nc27qi8(builder.build(), contentDescription, imageLoader, modifier, placeholder, error, fallback, null,
                    null, null, alignment, contentScale, 0.0F, null, 0, false, $composer,
                    $dirty >> 15 & 0x70 | $dirty & 0x380 | $dirty << 6 & 0x1c00 | $dirty >> 3 & 0xe000 | $dirty << 3 & 0x70000
                    | $dirty << 9 & 0x380000, $dirty1 & 0xe | $dirty >> 18 & 0x70, 62336);
        }
        ScopeUpdateScope endRestartGroup = ((ComposerImpl) $composer).endRestartGroup();
        // The replay lambda receives the resolved values, such as the singleton loader, together
        // with the caller's original changed, changed1 and defaults words.
        if (endRestartGroup != null) {
            endRestartGroup.updateScope((Function2) new RayoImageLambda(url, modifier, imageLoader, fallback, error, placeholder, contentDescription, contentScale, extraFlag, transformations, alignment, changed, changed1, defaults, 1));
        }
    }
}
