/*
 * Describes one ad's creative and metadata: identifiers, media URL, width and height, duration and
 * skip offset, companions, extensions, advertiser, pricing and parameters. Numeric getters return
 * boxed types, so a null check is needed before unboxing; setAdType is the only setter, so the ad
 * type is the one field callers can change through this interface.
 */
package ad.playback2;

import com.ad.core.adBaseManager.AdFormat;
import com.ad.core.adFetcher.model.Ad;
import java.util.List;
import xmlstring.AdExtension;
import xmlstring.AdParameters;
import xmlstring.Advertiser;
import xmlstring.CompanionAd;
import xmlstring.CreativeExtension;
import xmlstring.Pricing;

public interface AdItem {
    String getId();

    List<CompanionAd> getAllCompanions();

    List<AdExtension> getExtensions();

    Double getSkipOffset();

    Double getDuration();

    String getMediaUrlString();

    Integer getWidth();

    Integer getHeight();

    boolean getHasCompanion();

    AdFormat getAdFormat();

    String getInstanceId();

    Ad.AdType getAdType();

    Advertiser getAdvertiser();

    Pricing getPricing();

    List<CreativeExtension> getCreativeExtensions();

    void setAdType(Ad.AdType type);

    AdParameters getAdParameters();
}
