/*
 * Classifies an Android input-type value as a hidden or a visible password field, using only its
 * class and variation bits.
 */
package tracing;

import android.text.InputType;

public class InputTypeUtils {

	public static boolean isPasswordInputType(int inputType) {
		// Masking drops the flag bits, so TYPE_CLASS_TEXT | TYPE_TEXT_VARIATION_PASSWORD |
		// TYPE_TEXT_FLAG_MULTI_LINE still counts as a password.
		final int variation = inputType & (InputType.TYPE_MASK_CLASS | InputType.TYPE_MASK_VARIATION);
		return variation == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD) || variation == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_WEB_PASSWORD) || variation == (InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
	}

	public static boolean isVisiblePasswordInputType(int inputType) {
		final int variation = inputType & (InputType.TYPE_MASK_CLASS | InputType.TYPE_MASK_VARIATION);
		return variation == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
	}
}
