/*
 * Predicts demographics from two model metadata files, one for age and one for gender, loaded from
 * the app's assets when the object is built. Feature values are encoded by looking them up in the
 * chosen model's "encodings" object. When no encoding exists, the model's "missing_values" entry
 * is used, and -999.0 is the final fallback. Only the exact string "GENDER_MODEL" selects the
 * gender model; any other model type selects the age model.
 */
package demographics;

import android.content.Context;

import app.preferences.PreferencesStore;
import classification.DistrictResolver;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import diagnostics.DebugCounters;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.json.JSONException;

public final class DemographicPredictor {
    public final Gson gson = new Gson();
    public final Context context;
    public final DistrictResolver featureLoader;
    /**
     * Tells Gson to parse the "missing_values" object into a map from feature name to Double.
     */
    public final Type itemType = new TypeToken<Map<String, ? extends Double>>() {}.getType();
    public final tw.b ageModel;
    public final tw.b genderModel;
    public final PreferencesStore settings;

    // Returns the encoded value of a feature, falling back to the model's missing value, or -999.0.
    public final double encode(String modelType, String feature, String value) throws JSONException {
        // getEncodings throws JSONException when "encodings" or this feature is absent, and the
        // exception passes to the caller.
        if (getEncodings(modelType, feature).a_5.containsKey(value)) {
            return getEncodings(modelType, feature).getDouble(value);
        }
        Gson gson;
        tw.b model;
        // A type such as "foo" fails both tests' gender branch and uses the age model, matching
        // getEncodings.
        if ("AGE_MODEL".equals(modelType) || !"GENDER_MODEL".equals(modelType)) {
            gson = this.gson;
            model = ageModel;
        } else {
            gson = this.gson;
            model = genderModel;
        }
        // Reparsed from the model JSON on every call that misses an encoding.
        Map<String, Double> missingValues = gson.fromJson(model.getJSONObject("missing_values").toString(), itemType);
        if (missingValues.containsKey(feature)) {
            Double missingValue = missingValues.get(feature);
            // A null or NaN missing value is skipped, so the result becomes -999.0.
            if (missingValue != null && !missingValue.isNaN()) {
                return missingValue;
            }
        }
        return -999.0;
    }

    // Maps the application package to its encoding key, using "other" for unknown applications.
    public final double encodeApplication(String modelType, String packageName) {
        // The gender model knows only two named apps; every other package, including null,
        // collapses to "other".
        if ("GENDER_MODEL".equals(modelType)) {
            if ("com.bskyb.sportnews".equals(packageName)) {
                packageName = "sky_sports";
            } else if ("com.bskyb.skynews.android".equals(packageName)) {
                packageName = "sky_news";
            } else {
                packageName = "other";
            }
        } else {
            // For other models, a package without its own encoding becomes "other", and so does
            // one whose lookup throws because the feature has no encodings.
            try {
                if (!getEncodings(modelType, "derived.application").a_5.containsKey(packageName)) {
                    packageName = "other";
                }
            } catch (JSONException e) {
                packageName = "other";
            }
        }
        // If "other" has no encoding, encode falls back to the missing value; a JSONException from
        // the lookup yields -999.0.
        try {
            return encode(modelType, "derived.application", packageName);
        } catch (JSONException e) {
            int count = DebugCounters.count;
            return -999.0;
        }
    }

    public DemographicPredictor(Context context, PreferencesStore settings) {
        this.context = context;
        this.settings = settings;
        this.featureLoader = new DistrictResolver(context, settings);
        tw.b ageModel;
        // Reads the whole asset in 8192-byte chunks and decodes it as UTF-8; a missing or
        // unparsable file leaves an empty model instead of failing construction.
        try (InputStream input = context.getAssets().open("lgbm-age-model-metadata.json")) {
            Object nullValue = tw.b.b_3;
            ByteArrayOutputStream output = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            while (true) {
                int read = input.read(buffer);
                if (read == -1) {
                    break;
                }
                output.write(buffer, 0, read);
            }
            String json = output.toString(StandardCharsets.UTF_8.name());
            ageModel = new tw.b(json);
        } catch (Exception e) {
            int count = DebugCounters.count;
            ageModel = new tw.b();
        }
        this.ageModel = ageModel;
        tw.b genderModel;
        // Loaded the same way as the age model, with the same empty-model fallback.
        try (InputStream input = this.context.getAssets().open("lgbm-gender-model-metadata.json")) {
            ByteArrayOutputStream output = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            while (true) {
                int read = input.read(buffer);
                if (read == -1) {
                    break;
                }
                output.write(buffer, 0, read);
            }
            String json = output.toString(StandardCharsets.UTF_8.name());
            genderModel = new tw.b(json);
        } catch (Exception e2) {
            int count = DebugCounters.count;
            genderModel = new tw.b();
        }
        this.genderModel = genderModel;
    }

    /**
     * Picks the gender model only for "GENDER_MODEL"; then reads the feature's object inside
     * "encodings".
     */
    public final tw.b getEncodings(String modelType, String feature) throws JSONException {
        return ("AGE_MODEL".equals(modelType) || !"GENDER_MODEL".equals(modelType) ? ageModel : genderModel).getJSONObject("encodings").getJSONObject(feature);
    }
}
