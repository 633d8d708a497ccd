/*
 * Holds shared result objects built from status codes, one per outcome: code 0 for success, then
 * failed, canceled, timeout, interrupted and error from CastStatusCodes. It also holds the UTF-8
 * charset. Loading this class also forces CastPatterns to initialize, through the static block.
 */
package cast.remote;

import com.google.android.gms.cast.CastStatusCodes;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.regex.Pattern;

public abstract class CastConstants {
    public static final com.google.android.gms.common.api.a_2.d_2 SUCCESS_RESULT = new com.google.android.gms.common.api.a_2.d_2(0);
    public static final com.google.android.gms.common.api.a_2.d_2 FAILURE_RESULT = new com.google.android.gms.common.api.a_2.d_2(CastStatusCodes.FAILED);
    public static final com.google.android.gms.common.api.a_2.d_2 CANCELED_RESULT = new com.google.android.gms.common.api.a_2.d_2(CastStatusCodes.CANCELED);
    public static final com.google.android.gms.common.api.a_2.d_2 TIMEOUT_RESULT = new com.google.android.gms.common.api.a_2.d_2(CastStatusCodes.TIMEOUT);
    public static final com.google.android.gms.common.api.a_2.d_2 INTERRUPTED_RESULT = new com.google.android.gms.common.api.a_2.d_2(CastStatusCodes.INTERRUPTED);
    public static final com.google.android.gms.common.api.a_2.d_2 ERROR_RESULT = new com.google.android.gms.common.api.a_2.d_2(CastStatusCodes.ERROR);
    /**
     * This is the same object as StandardCharsets.UTF_8, so callers in this package can share one
     * constant.
     */
    public static final Charset UTF8_CHARSET = StandardCharsets.UTF_8;

    static {
        // Reading the field makes sure CastPatterns is initialized.
        Pattern pattern = CastPatterns.PATTERN;
    }
}
