/*
 * Collects the points to watch around a location and returns them as a map from id to LatLng. It
 * reads stored classifications under StorageLocks.lock and decodes each geohash value to the
 * center of its cell. It keeps cells closer than GeofenceDefaults.maxDistance and puts up to 40 of
 * them, first in sorted order, into the map, saving their keys and an update distance to
 * PreferencesStore. It then adds, for each journey action set, the first action's id prefixed with
 * ACTION:, mapped to the centroid of a VANILLA cluster tagged with that set id. haversineDistance
 * supplies the distances in meters.
 */
package app.geofence;

import android.content.Context;

import app.classification.ClassificationReader;
import app.classification.StorageLocks;
import app.nearby.NearbyCandidate;
import app.preferences.PreferencesStore;

import com.norrilor.serendipity.internal.cvcql.action.ContainerAction;
import com.norrilor.serendipity.internal.cvcql.parser.CvcqlAction$Type;
import com.norrilor.serendipity.internal.cvcql.parser.CvcqlProfileAction;
import com.norrilor.serendipity.internal.dbscan.apache.Cluster;
import com.norrilor.serendipity.internal.modules.location.model.LatLng;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import util.CollectionUtils;
import util.GeoHasher;
import util.GeofenceDefaults;
import util.MapUtils;

/**
 * Finds nearby journey actions and clusters from local storage
 * by decoding classification geohashes and computing haversine distances.
 */
public final class NearbyJourneyFinder {

    /**
     * Returns an empty map when no stored classification is in range and no journey action matches
     * a cluster. The journey part runs whether or not any classifications were found.
     */
    public static HashMap findNearbyActions(Context context, LatLng latLng, PreferencesStore preferencesStore) {
        HashMap map;
        // Loading happens under the shared storage lock, so it does not interleave with other
        // holders of that lock.
        synchronized (StorageLocks.lock) {
            map = new ClassificationReader(context).loadAll();
        }
        map.size();
        HashMap nearby = new HashMap();
        if (MapUtils.hasEntries(map)) {
            ArrayList candidates = new ArrayList();
            for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                String geohash = (String) entry.getValue();
                // The cell starts as the whole globe and each bit halves one range, so after the
                // first longitude bit lonRange is either [-180,0] or [0,180].
                double[] latRange = {-90.0, 90.0};
                double[] lonRange = {-180.0, 180.0};
                // Geohash bits alternate between longitude and latitude, starting with longitude
                int longitudeBit = 1;
                for (int i2 = 0; i2 < geohash.length(); i2++) {
                    // A character outside the alphabet gives -1, whose bits are all set, so it
                    // reads as ones for any non-zero mask.
                    int charIndex = "0123456789bcdefghjkmnpqrstuvwxyz".indexOf(geohash.charAt(i2));
                    for (int i3 = 0; i3 < 5; i3++) {
                        int mask = GeoHasher.bits[i3];
                        if (longitudeBit != 0) {
                            if ((charIndex & mask) != 0) {
                                lonRange[0] = (lonRange[0] + lonRange[1]) / 2.0d;
                            } else {
                                lonRange[1] = (lonRange[0] + lonRange[1]) / 2.0d;
                            }
                        } else if ((charIndex & mask) != 0) {
                            latRange[0] = (latRange[0] + latRange[1]) / 2.0d;
                        } else {
                            latRange[1] = (latRange[0] + latRange[1]) / 2.0d;
                        }
                        longitudeBit = longitudeBit == 0 ? 1 : 0;
                    }
                }
                // The center of the final cell stands for the whole geohash.
                double d = (latRange[0] + latRange[1]) / 2.0d;
                double d2 = (lonRange[0] + lonRange[1]) / 2.0d;
                LatLng center = new LatLng(d, d2);
                double distance = haversineDistance(center, latLng);
                if (distance < GeofenceDefaults.maxDistance) {
                    candidates.add(new NearbyCandidate(center, (String) entry.getKey(), geohash, distance));
                }
            }
            if (!candidates.isEmpty()) {
                // Order comes from NearbyCandidate's natural ordering, and at most the first 40 in
                // that order are kept.
                Collections.sort(candidates);
                int count = Math.min(40, candidates.size());
                for (int i5 = 0; i5 < count; i5++) {
                    NearbyCandidate candidate = (NearbyCandidate) candidates.get(i5);
                    nearby.put(candidate.key, candidate.center);
                }
                // The update distance is the larger of the default and the rounded distance of the
                // last kept candidate; for example, 1234.6 m gives 1235 unless
                // defaultUpdateDistance is larger.
                long updateDistance = Math.max(GeofenceDefaults.defaultUpdateDistance, Math.round(((NearbyCandidate) candidates.get(count - 1)).distance));
                preferencesStore.setGeofenceUpdateDistance(updateDistance);
            }
        }
        nearby.size();
        if (MapUtils.hasEntries(nearby)) {
            // Only classification keys are saved here; the ACTION: entries added below are not
            // part of this list.
            PreferencesStore.saveStrings(context, (String[]) nearby.keySet().toArray(new String[0]));
            int defaultDistance = GeofenceDefaults.defaultUpdateDistance;
        }
        ArrayList journeyActions = PreferencesStore.loadActionsByType(context, CvcqlAction$Type.JOURNEY, System.currentTimeMillis());
        journeyActions.size();
        if (CollectionUtils.hasItems(journeyActions)) {
            Gson gson = new Gson();
            HashMap actionsBySetId = new HashMap();
            Iterator it = journeyActions.iterator();
            while (it.hasNext()) {
                ContainerAction containerAction = (ContainerAction) it.next();
                // Each stored action is JSON that Gson maps to a CvcqlProfileAction.
                CvcqlProfileAction cvcqlProfileAction = (CvcqlProfileAction) gson.fromJson(containerAction.getSerialised(), CvcqlProfileAction.class);
                String setId = cvcqlProfileAction.getCvcqlNotification().getJourneyAction().getSetId();
                // Only the first action seen for a set id is kept. Later actions with the same set
                // id are passed to addActionEntry with code 650 instead.
                if (actionsBySetId.containsKey(setId)) {
                    PreferencesStore.addActionEntry(650, context, cvcqlProfileAction.getActionId());
                } else {
                    actionsBySetId.put(setId, cvcqlProfileAction.getActionId());
                }
            }
            actionsBySetId.size();
            ArrayList clusters = PreferencesStore.loadClustersByType(context, Cluster.ClusterType.VANILLA);
            for (Map.Entry actionEntry : (Set<Map.Entry>) actionsBySetId.entrySet()) {
                Iterator it2 = clusters.iterator();
                // Scans clusters in list order and stops at the first one whose tags contain the
                // set id and whose centroid is non-null; a tagged cluster with no centroid is
                // passed over.
                while (true) {
                    if (!it2.hasNext()) {
                        break;
                    }
                    Cluster cluster = (Cluster) it2.next();
                    List<String> tags = cluster.getTags();
                    if (CollectionUtils.hasItems(tags) && tags.contains(actionEntry.getKey())) {
                        LatLng centroid = cluster.getCentroid();
                        if (centroid != null) {
                            cluster.getLabel();
                            centroid.toString();
                            String setId = (String) actionEntry.getKey();
                            // The ACTION: prefix keeps action ids apart from classification keys
                            // in the same map. A set with no matching cluster adds nothing.
                            nearby.put("ACTION:" + ((String) actionEntry.getValue()), centroid);
                            break;
                        }
                    }
                }
            }
        }
        nearby.size();
        return nearby;
    }

    /**
     * Haversine great-circle distance in meters on a sphere of radius 6371 km; for example, two
     * points one degree of latitude apart give about 111195 m. The final square root of 0 squared
     * plus the distance squared returns the distance unchanged.
     */
    public static double haversineDistance(LatLng latLng, LatLng latLng2) {
        double radians = Math.toRadians(latLng2.latitude - latLng.latitude);
        double radians2 = Math.toRadians(latLng2.longitude - latLng.longitude);
        double radians3 = Math.toRadians(latLng.latitude);
        double radians4 = Math.toRadians(latLng2.latitude);
        double dSin = (Math.sin(radians / 2.0d) * Math.sin(radians / 2.0d)) + (Math.cos(radians3) * Math.cos(radians4) * Math.sin(radians2 / 2.0d) * Math.sin(radians2 / 2.0d));
        double dAtan2 = (Math.atan2(Math.sqrt(dSin), Math.sqrt(1.0d - dSin)) * 2.0d) * 6371.0d * 1000.0d;
        return Math.sqrt(Math.pow(0.0d, 2.0d) + Math.pow(dAtan2, 2.0d));
    }

    public NearbyJourneyFinder() {}

    public NearbyJourneyFinder(int i) {}
}
