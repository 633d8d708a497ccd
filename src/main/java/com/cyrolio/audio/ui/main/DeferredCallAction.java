/*
 * Holds one deferred call and, when invoke() runs, picks its target by the kind code and forwards
 * the five stored values, cast to that target's parameter types. Kind 0 hides the main screen's
 * bottom sheet, kinds 1 and 2 call static ConsentWebView helpers, kind 3 calls ServiceImpl.a, and
 * any other kind calls a helper in the Braze communication package.
 */
package com.cyrolio.audio.ui.main;

import android.content.Context;

import androidx.compose.material3.SheetState;
import androidx.compose.runtime.w1_2;

import com.lorrefen.cmplibrary.core.web.ConsentWebView;
import com.lorrefen.cmplibrary.data.ServiceImpl;
import com.lorrefen.cmplibrary.data.network.model.optimized.MessagesParamReq;
import com.lorrefen.cmplibrary.exception.CampaignType;

import java.util.HashMap;

import kotlinx.coroutines.m0_2;

import app.eldania.MultiArgThunk;

public final class DeferredCallAction implements ut.a_2 {
    public final int kind;
    /**
     * These fields are typed Object so one class can carry every kind's arguments. Their names
     * follow kind 0, and other kinds put different types in each slot, such as a CampaignType in
     * sheetState for kind 1.
     */
    public final Object receiver;
    public final Object context;
    public final Object scope;
    public final Object sheetState;
    public final Object callback;



    public DeferredCallAction(Object receiver, Object context, Object scope, Object sheetState, Object callback, int kind) {
        this.kind = kind;
        this.receiver = receiver;
        this.context = context;
        this.scope = scope;
        this.sheetState = sheetState;
        this.callback = callback;


    }

    @Override
    public final Object invoke() {

        // Values are cast only here, so a mismatched kind and value set fails with
        // ClassCastException when the call runs, not when it is built. Kinds below 0 or above 3
        // all take the default branch.
        switch (this.kind) {
            case 0:

                MultiArgThunk multiArgThunk = new MultiArgThunk(6, (MainScreenViewModel) this.receiver, (Context) this.context);
                w1_2 mutableState = (w1_2) this.callback;
                m0_2 coroutineScope = (m0_2) this.scope;
                MainScreenKt.hideBottomSheet(coroutineScope, (SheetState) this.sheetState, mutableState, multiArgThunk);
                return ft.z_2.INSTANCE;

            case 1:

                CampaignType campaignType = (CampaignType) this.sheetState;
                return ConsentWebView.c((ConsentWebView) this.receiver, (String) this.context, (okhttp3.g0) this.scope, campaignType, (String) this.callback);

            case 2:

                return ConsentWebView.b((ConsentWebView) this.receiver, (CampaignType) this.context, (okhttp3.g0) this.scope, (String) this.sheetState, (tw.b) this.callback);

            case 3:

                return ServiceImpl.a((ServiceImpl) this.receiver, (ut.p_2) this.context, (MessagesParamReq) this.scope, (ut.l_2) this.sheetState, (ut.a_2) this.callback);

            default:

                return com.braze.communication.e_2.a((ft.h_2) this.receiver, (com.braze.requests.util.c_2) this.context, (com.braze.communication.e_2) this.scope, (HashMap) this.sheetState, (tw.b) this.callback);

        }

    }



}
