/*
 * Checks text against Android's email address pattern.
 */
package validation;

public abstract class EmailValidator {
    public static final boolean isValidEmail(CharSequence text) {
        // Null or empty text returns false before the matcher runs.
        return (text != null && text.length() != 0) && android.util.Patterns.EMAIL_ADDRESS.matcher(text).matches();
    }
}
