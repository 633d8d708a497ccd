/*
 * Treats a null, zero-length or whitespace-only character sequence as empty, checking null first
 * so a null sequence is never inspected.
 */
package com.ad.core.utils.common.extension;

import androidx.annotation.Keep;

import kotlin.text.StringsKt;

public final class CharSequence_UtilsKt {
    @Keep
    public static final boolean isEmptyOrBlank(CharSequence sequence) {
        return sequence == null || sequence.length() == 0 || StringsKt.isBlank(sequence);
    }
}
