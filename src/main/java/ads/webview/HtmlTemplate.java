/*
 * Holds HTML fragments for wrapping content in a full page: html, a head with a viewport meta tag
 * that disables user scaling, and a zero-margin centered body.
 */
package ads.webview;

public final class HtmlTemplate {
    public static final String BODY_TAG = "<body style='padding:0;margin:0;text-align:center'>";
    public static final String BODY_TAG_END = "</body>";
    public static final Companion Companion = new Companion();
    public static final String HEAD_TAG = "<head>";
    public static final String HEAD_TAG_END = "</head>";
    public static final String HTML_TAG = "<html>";
    public static final String HTML_TAG_END = "</html>";
    public static final String META_TAG = "<meta name=\"viewport\" content=\"width=device-width,initial-scale=1,user-scalable=no\"/>";
    /**
     * Pins every img to fill the page with object-fit contain, so images scale to fit without
     * cropping or distortion.
     */
    public static final String STYLE_IMG = "<style>img{position: absolute; top: 0; left: 0; width: 100%; height: 100%; object-fit: contain;}</style>";
}
