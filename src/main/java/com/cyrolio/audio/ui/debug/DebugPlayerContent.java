/*
 * Calls PlaybackInfo, ForYouSection or ShowCard_Mswn__c again with values stored at construction.
 * When invoke is given the Composer, it chooses the composable by classId, casts the stored fields
 * back and passes the changed mask with its lowest bit set. The seven value fields are reused
 * across cases, so their types follow classId rather than their names.
 */
package com.cyrolio.audio.ui.debug;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.cyrolio.audio.playback.PlayerController;
import com.cyrolio.audio.ui.foryou.ForYouScreenKt;
import com.cyrolio.design.component.ShowCardKt;
import com.cyrolio.domain.RayoError;
import com.cyrolio.domain.player.Playable;

import ft.z_2;

import java.util.List;

import functions.a_2;
import functions.p_2;

/* Restart lambda shared by the playback info, For You section and show card composables; classId selects which one. */
public final class DebugPlayerContent implements p_2 {
    /**
     * 0 selects PlaybackInfo, 1 selects ForYouSection, and any other value selects
     * ShowCard_Mswn__c.
     */
    public final int classId;
    public final Object $playable;
    public final Object $playbackState;
    /**
     * Holds a Long for case 0, a List for case 1 and a String for the default case.
     */
    public final Object $position;
    public final Object $error;
    public final Object $isLoading;
    public final boolean $isMusicServiceBinded;
    public final int $changed;

    /**
     * Fixes classId at 0; the position and the loading flag are kept boxed as Long and Boolean and
     * passed on that way.
     */
    public DebugPlayerContent(Playable playable, PlayerController.PlaybackState playbackState, Long l, RayoError.PlaybackError playbackError, Boolean bool, boolean z, int i) {
        this.classId = 0;
        this.$playable = playable;
        this.$playbackState = playbackState;
        this.$position = l;
        this.$error = playbackError;
        this.$isLoading = bool;
        this.$isMusicServiceBinded = z;
        this.$changed = i;
    }

    /**
     * Takes classId from the last argument; the a_2 goes into $isLoading, which case 1 and the
     * default both pass as their final callback.
     */
    public DebugPlayerContent(String str, String str2, Object obj, Object obj2, boolean z, a_2 function0, int i, int i2) {
        this.classId = i2;
        this.$playable = str;
        this.$playbackState = str2;
        this.$position = obj;
        this.$error = obj2;
        this.$isMusicServiceBinded = z;
        this.$isLoading = function0;
        this.$changed = i;
    }

    @Override
    public final Object invoke(Object composer, Object force) {
        Composer $composer = (Composer) composer;
        switch (this.classId) {
            case 0:
                DebugDrawerKt.PlaybackInfo((Playable) this.$playable, (PlayerController.PlaybackState) this.$playbackState, (Long) this.$position, (RayoError.PlaybackError) this.$error, (Boolean) this.$isLoading, this.$isMusicServiceBinded, $composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1));
                return z_2.INSTANCE;
            case 1:
                // Example: classId 1 with $changed 2 passes the two strings, the list, the a_2
                // held in $error, the boolean and the a_2 in $isLoading, with
                // updateChangedFlags(3).
                ForYouScreenKt.ForYouSection((String) this.$playable, (String) this.$playbackState, (List) this.$position, (a_2) this.$error, this.$isMusicServiceBinded, (a_2) this.$isLoading, $composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1));
                return z_2.INSTANCE;
            default:
                ShowCardKt.ShowCard_Mswn__c((String) this.$playable, (String) this.$playbackState, (String) this.$position, (du.d_2) this.$error, this.$isMusicServiceBinded, (a_2) this.$isLoading, $composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1));
                return z_2.INSTANCE;
        }
    }
}
