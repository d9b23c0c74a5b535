/*
 * Produces one value per call, picked by the integer mode fixed at construction: the Kotlin Unit
 * placeholder, a new stage-loading adapter, the cached user's VIP flag, a Retrofit service for
 * TargetApi or OAuthApi, a main-thread Handler, or a compiled regex. The result is typed Object,
 * so each caller must cast it to the type its mode yields, and a wrong cast fails only where it is
 * made.
 */
package com.brarimex.lifescript.ui.activity;

import android.os.Handler;
import android.os.Looper;

import com.brarimex.data.cache.UserCache;
import com.brarimex.data.network.RetrofitBuilder;
import com.brarimex.data.network.api.OAuthApi;
import com.brarimex.data.network.api.TargetApi;
import com.brarimex.data.network.response.model.Coach;
import com.brarimex.lifescript.ui.adapter.TargetStageLoadingAdapter;

import java.util.regex.Pattern;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Shared no-argument function; {@code mode} selects which value is produced.
 */
public final class AppLazyProvider implements Function0<Object> {
    /**
     * Chosen once by the constructor; any value outside 0 to 27, negatives included, falls through
     * to the regex branch.
     */
    public final int mode;

    public AppLazyProvider(int mode) {
        this.mode = mode;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (mode) {
            case 0:
                return Unit.INSTANCE;
            case 1:
                return Unit.INSTANCE;
            case 2:
                return Unit.INSTANCE;
            case 3:
                return new TargetStageLoadingAdapter();
            case 4: {
                // Reads the cache on each call, so the flag reflects whatever user info is cached
                // at that moment; with no cached user it yields false rather than null, boxed as a
                // Boolean.
                Coach userInfo = UserCache.INSTANCE.getUserInfo();
                return userInfo != null ? userInfo.isVip() : false;
            }
            case 5:
                return (TargetApi) RetrofitBuilder.INSTANCE.createService(TargetApi.class);
            case 6:
                return Unit.INSTANCE;
            case 7:
                return (TargetApi) RetrofitBuilder.INSTANCE.createService(TargetApi.class);
            case 8:
                return Unit.INSTANCE;
            case 9:
                return (TargetApi) RetrofitBuilder.INSTANCE.createService(TargetApi.class);
            case 10:
                return Unit.INSTANCE;
            case 11:
                return Unit.INSTANCE;
            case 12:
                return Unit.INSTANCE;
            case 13:
                return Unit.INSTANCE;
            case 14:
                return Unit.INSTANCE;
            case 15:
                return Unit.INSTANCE;
            case 16:
                return Unit.INSTANCE;
            case 17:
                return Unit.INSTANCE;
            case 18:
                return Unit.INSTANCE;
            case 19:
                return Unit.INSTANCE;
            case 20:
                return Unit.INSTANCE;
            case 21:
                return Unit.INSTANCE;
            case 22:
                return Unit.INSTANCE;
            case 23:
                return Unit.INSTANCE;
            case 24:
                return new TargetStageLoadingAdapter();
            case 25:
                return (OAuthApi) RetrofitBuilder.INSTANCE.createService(OAuthApi.class);
            case 26:
                return (TargetApi) RetrofitBuilder.INSTANCE.createService(TargetApi.class);
            case 27:
                return new Handler(Looper.getMainLooper());
            default:
                // Matches one or more dollar-plus-digits groups at the end of the input, for
                // example the trailing "$1$2" in "Outer$1$2"; a new Pattern is compiled on every
                // call.
                return Pattern.compile("(\\$\\d+)+$");
        }
    }
}
