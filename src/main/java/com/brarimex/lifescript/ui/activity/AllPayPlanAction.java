/*
 * Bundles the pay-plan screen's callbacks into one Kotlin no-argument function chosen by mode, so
 * each call site just picks a number. Mode 2 builds a PayUtil for the activity and hands it two
 * new instances of this class, modes 3 and 4, as its follow-up actions. Both of those set hasPaid
 * before leaving: one just finishes, the other opens MainActivity first. The return type differs
 * by mode, so callers cast the result.
 */
package com.brarimex.lifescript.ui.activity;

import android.content.Intent;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import com.brarimex.lifescript.app.AlipayRegistrar;
import com.brarimex.lifescript.ui.adapter.VipProductAdapter;
import com.brarimex.lifescript.util.PayUtil;
import com.brarimex.lifescript.viewmodel.PayPlanViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AllPayPlanAction implements Function0 {
    public final AllPayPlanActivity activity;
    public final int mode;

    public AllPayPlanAction(AllPayPlanActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final Object invoke() {
        // Modes 0, 3, 4 and 5 return Unit. Mode 1 returns whatever registerApp yields, mode 2
        // returns a PayUtil, and any other mode returns a VipProductAdapter.
        switch (mode) {
            case 0: {
                AllPayPlanActivity.Companion companion = AllPayPlanActivity.Companion;
                activity.getLoadingDialog().show();
                return Unit.INSTANCE;
            }
            case 1: {
                AllPayPlanActivity.Companion companion = AllPayPlanActivity.Companion;
                return AlipayRegistrar.Companion.registerApp(activity);
            }
            case 2: {
                AllPayPlanActivity.Companion companion = AllPayPlanActivity.Companion;
                LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(activity);
                PayPlanViewModel vm = activity.getViewModel();
                return new PayUtil(activity,
                    scope,
                    vm,
                    new AllPayPlanAction(activity, 3),
                    new AllPayPlanAction(activity, 4)
                );
            }
            case 3: {
                // hasPaid is set before logging, so the logged value is always true.
                activity.hasPaid = true;
                activity.getLogger().v("payUtil onClose, hasPaid:" + activity.hasPaid);
                activity.finish();
                return Unit.INSTANCE;
            }
            case 4: {
                activity.hasPaid = true;
                activity.getLogger().v("payUtil onStartTrip, hasPaid:" + activity.hasPaid);
                // Opening MainActivity before finish puts it in place of this screen.
                Intent intent = new Intent(activity, MainActivity.class);
                activity.startActivity(intent);
                activity.finish();
                return Unit.INSTANCE;
            }
            case 5: {
                AllPayPlanActivity.Companion companion = AllPayPlanActivity.Companion;
                activity.finish();
                return Unit.INSTANCE;
            }
            default: {
                AllPayPlanActivity.Companion companion = AllPayPlanActivity.Companion;
                AllPayPlanCallback callback = new AllPayPlanCallback(activity, 0);
                return new VipProductAdapter(callback);
            }
        }
    }
}
