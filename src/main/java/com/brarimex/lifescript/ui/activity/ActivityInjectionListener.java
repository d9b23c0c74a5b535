/*
 * Injects dependencies into one of many activity classes once the activity's context becomes
 * available, with injectTarget choosing which class the held activity is treated as. Each case
 * casts the activity to its generated base class and returns at once if its injected flag is
 * already set. Otherwise it sets the flag, casts generatedComponent() to a marker interface and,
 * in most cases, on to AppComponent, then copies values from that component's dataComponent
 * providers into the activity's fields. Most targets receive only a logger; targets 0, 14 and 20
 * also receive API or repository objects, and 21 and 22 receive nothing. The listener keeps no
 * state beyond its two final fields.
 */
package com.brarimex.lifescript.ui.activity;

import android.content.Context;

import androidx.activity.ComponentActivity;
import androidx.activity.contextaware.OnContextAvailableListener;

import com.brarimex.data.network.api.DailySummaryApi;
import com.brarimex.data.network.api.QuestionnaireApi;
import com.brarimex.data.network.api.UserRecordingApi;
import com.brarimex.data.network.repository.UserRecordingRepository;
import com.brarimex.lifescript.app.AppComponent;
import com.brarimex.logger.interfaces.Logger;

public final class ActivityInjectionListener implements OnContextAvailableListener {
    /**
     * The activity to inject. It must be an instance of both the generated base class and the
     * concrete class named in the case that injectTarget selects, or the unchecked casts throw
     * ClassCastException.
     */
    public final ComponentActivity activity;
    /**
     * Values 0 through 28 select the explicit cases. Any other value, negative or above 28, falls
     * to the default case, which treats the activity as a UserInfoActivity.
     */
    public final int injectTarget;

    /**
     * Only stores both values; no injection happens until onContextAvailable runs.
     */
    public ActivityInjectionListener(ComponentActivity activity, int injectTarget) {
        this.injectTarget = injectTarget;
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        // Every case ends in a return, so no case falls through into the next one's casts.
        switch (this.injectTarget) {
            // Target 0, AIChatActivity, takes four dependencies: logger, user recording
            // repository, user recording API and daily summary API. All four are read in that
            // order from the dataComponent of the single AppComponent reference cast below.
            case 0:
                Hilt_AIChatActivity hilt_AIChatActivity = (Hilt_AIChatActivity) this.activity;
                if (!hilt_AIChatActivity.injected) {
                    // The flag is set before any provider is read. A later call therefore returns
                    // without touching the fields, even if this call stops partway with an
                    // exception from a provider.
                    hilt_AIChatActivity.injected = true;
                    // generatedComponent() must implement both ActivityMarkerGolf and
                    // AppComponent; the two casts each check one of them at run time.
                    ActivityMarkerGolf activityMarkerGolf = (ActivityMarkerGolf) hilt_AIChatActivity.generatedComponent();
                    AIChatActivity aIChatActivity = (AIChatActivity) hilt_AIChatActivity;
                    AppComponent appComponent = (AppComponent) activityMarkerGolf;
                    aIChatActivity.logger = (Logger) appComponent.dataComponent.logger.get();
                    aIChatActivity.userRecordingRepository = (UserRecordingRepository) appComponent.dataComponent.userRecordingRepository.get();
                    aIChatActivity.userRecordingApi = (UserRecordingApi) appComponent.dataComponent.userRecordingApi.get();
                    aIChatActivity.dailySummaryApi = (DailySummaryApi) appComponent.dataComponent.dailySummaryApi.get();
                    return;
                }
                return;
            // Target 1 injects only the logger into AllPayPlanActivity. The generated component is
            // cast through ReminderCallback before AppComponent, so it must implement both.
            case 1:
                Hilt_AllPayPlanActivity hilt_AllPayPlanActivity = (Hilt_AllPayPlanActivity) this.activity;
                if (!hilt_AllPayPlanActivity.injected) {
                    hilt_AllPayPlanActivity.injected = true;
                    ((AllPayPlanActivity) hilt_AllPayPlanActivity).logger = (Logger) ((AppComponent) ((ReminderCallback) hilt_AllPayPlanActivity.generatedComponent())).dataComponent.logger.get();
                    return;
                }
                return;
            // Target 2 injects only the logger into BoundPhoneNumberActivity. Its component must
            // implement ActivityMarkerZero as well as AppComponent, or a ClassCastException is
            // thrown after the flag is already set.
            case 2:
                Hilt_BoundPhoneNumberActivity hilt_BoundPhoneNumberActivity = (Hilt_BoundPhoneNumberActivity) this.activity;
                if (!hilt_BoundPhoneNumberActivity.injected) {
                    hilt_BoundPhoneNumberActivity.injected = true;
                    ((BoundPhoneNumberActivity) hilt_BoundPhoneNumberActivity).logger = (Logger) ((AppComponent) ((ActivityMarkerZero) hilt_BoundPhoneNumberActivity.generatedComponent())).dataComponent.logger.get();
                    return;
                }
                return;
            // Target 3 injects only the logger into CommonWebViewActivity, reading it through a
            // component that must implement ActivityMarkerPapa and AppComponent.
            case 3:
                Hilt_CommonWebViewActivity hilt_CommonWebViewActivity = (Hilt_CommonWebViewActivity) this.activity;
                if (!hilt_CommonWebViewActivity.injected) {
                    hilt_CommonWebViewActivity.injected = true;
                    ((CommonWebViewActivity) hilt_CommonWebViewActivity).logger = (Logger) ((AppComponent) ((ActivityMarkerPapa) hilt_CommonWebViewActivity.generatedComponent())).dataComponent.logger.get();
                    return;
                }
                return;
            // Target 4 injects only the logger into CompletedTargetActivity; the component is
            // checked against ActivityMarkerOne and then AppComponent.
            case 4:
                Hilt_CompletedTargetActivity hilt_CompletedTargetActivity = (Hilt_CompletedTargetActivity) this.activity;
                if (!hilt_CompletedTargetActivity.injected) {
                    hilt_CompletedTargetActivity.injected = true;
                    ((CompletedTargetActivity) hilt_CompletedTargetActivity).logger = (Logger) ((AppComponent) ((ActivityMarkerOne) hilt_CompletedTargetActivity.generatedComponent())).dataComponent.logger.get();
                    return;
                }
                return;
            // Target 5 injects only the logger into EditTargetActivity. The component is cast
            // through QuestionnaireCloseClickListener before AppComponent, so it must implement
            // both.
            case 5:
                Hilt_EditTargetActivity hilt_EditTargetActivity = (Hilt_EditTargetActivity) this.activity;
                if (!hilt_EditTargetActivity.injected) {
                    hilt_EditTargetActivity.injected = true;
                    ((EditTargetActivity) hilt_EditTargetActivity).logger = (Logger) ((AppComponent) ((QuestionnaireCloseClickListener) hilt_EditTargetActivity.generatedComponent())).dataComponent.logger.get();
                    return;
                }
                return;
            // Target 6 injects only the logger into EditUserInfoActivity, through a component that
            // must implement ReservedMarkerInterface and AppComponent.
            case 6:
                Hilt_EditUserInfoActivity hilt_EditUserInfoActivity = (Hilt_EditUserInfoActivity) this.activity;
                if (!hilt_EditUserInfoActivity.injected) {
                    hilt_EditUserInfoActivity.injected = true;
                    ((EditUserInfoActivity) hilt_EditUserInfoActivity).logger = (Logger) ((AppComponent) ((ReservedMarkerInterface) hilt_EditUserInfoActivity.generatedComponent())).dataComponent.logger.get();
                    return;
                }
                return;
            // Target 7 injects only the logger into FeedbackActivity; its component must implement
            // ActivityMarkerBravo and AppComponent.
            case 7:
                Hilt_FeedbackActivity hilt_FeedbackActivity = (Hilt_FeedbackActivity) this.activity;
                if (!hilt_FeedbackActivity.injected) {
                    hilt_FeedbackActivity.injected = true;
                    ((FeedbackActivity) hilt_FeedbackActivity).logger = (Logger) ((AppComponent) ((ActivityMarkerBravo) hilt_FeedbackActivity.generatedComponent())).dataComponent.logger.get();
                    return;
                }
                return;
            // Target 8 injects only the logger into FeedbackHistoryActivity, with the component
            // cast through ActivityMarkerIndia before AppComponent.
            case 8:
                Hilt_FeedbackHistoryActivity hilt_FeedbackHistoryActivity = (Hilt_FeedbackHistoryActivity) this.activity;
                if (!hilt_FeedbackHistoryActivity.injected) {
                    hilt_FeedbackHistoryActivity.injected = true;
                    ((FeedbackHistoryActivity) hilt_FeedbackHistoryActivity).logger = (Logger) ((AppComponent) ((ActivityMarkerIndia) hilt_FeedbackHistoryActivity.generatedComponent())).dataComponent.logger.get();
                    return;
                }
                return;
            // Target 9 injects only the logger into GrowthLensActivity. The component must
            // implement SwipeCallback and AppComponent, and each cast checks one of them.
            case 9:
                Hilt_GrowthLensActivity hilt_GrowthLensActivity = (Hilt_GrowthLensActivity) this.activity;
                if (!hilt_GrowthLensActivity.injected) {
                    hilt_GrowthLensActivity.injected = true;
                    ((GrowthLensActivity) hilt_GrowthLensActivity).logger = (Logger) ((AppComponent) ((SwipeCallback) hilt_GrowthLensActivity.generatedComponent())).dataComponent.logger.get();
                    return;
                }
                return;
            // Target 10 injects only the logger into GrowthLensDetailActivity, through a component
            // cast to DismissCallback and then AppComponent.
            case 10:
                Hilt_GrowthLensDetailActivity hilt_GrowthLensDetailActivity = (Hilt_GrowthLensDetailActivity) this.activity;
                if (!hilt_GrowthLensDetailActivity.injected) {
                    hilt_GrowthLensDetailActivity.injected = true;
                    ((GrowthLensDetailActivity) hilt_GrowthLensDetailActivity).logger = (Logger) ((AppComponent) ((DismissCallback) hilt_GrowthLensDetailActivity.generatedComponent())).dataComponent.logger.get();
                    return;
                }
                return;
            // Target 11 injects only the logger into ImagePreviewActivity; the component must
            // implement ActivityMarkerThree as well as AppComponent.
            case 11:
                Hilt_ImagePreviewActivity hilt_ImagePreviewActivity = (Hilt_ImagePreviewActivity) this.activity;
                if (!hilt_ImagePreviewActivity.injected) {
                    hilt_ImagePreviewActivity.injected = true;
                    ((ImagePreviewActivity) hilt_ImagePreviewActivity).logger = (Logger) ((AppComponent) ((ActivityMarkerThree) hilt_ImagePreviewActivity.generatedComponent())).dataComponent.logger.get();
                    return;
                }
                return;
            // Target 12 injects only the logger into LauncherActivity, reading the provider
            // through a component checked against ActivityMarkerDelta and AppComponent.
            case 12:
                Hilt_LauncherActivity hilt_LauncherActivity = (Hilt_LauncherActivity) this.activity;
                if (!hilt_LauncherActivity.injected) {
                    hilt_LauncherActivity.injected = true;
                    ((LauncherActivity) hilt_LauncherActivity).logger = (Logger) ((AppComponent) ((ActivityMarkerDelta) hilt_LauncherActivity.generatedComponent())).dataComponent.logger.get();
                    return;
                }
                return;
            // Target 13 injects only the logger into LoginRegisterActivity. The component is cast
            // through ActionCallback before AppComponent.
            case 13:
                Hilt_LoginRegisterActivity hilt_LoginRegisterActivity = (Hilt_LoginRegisterActivity) this.activity;
                if (!hilt_LoginRegisterActivity.injected) {
                    hilt_LoginRegisterActivity.injected = true;
                    ((LoginRegisterActivity) hilt_LoginRegisterActivity).logger = (Logger) ((AppComponent) ((ActionCallback) hilt_LoginRegisterActivity.generatedComponent())).dataComponent.logger.get();
                    return;
                }
                return;
            // Target 14, MainActivity, receives the logger and the daily summary API. Both come
            // from one component that must implement ReservedMarkerInterfaceX4 and AppComponent.
            case 14:
                Hilt_MainActivity hilt_MainActivity = (Hilt_MainActivity) this.activity;
                if (!hilt_MainActivity.injected) {
                    hilt_MainActivity.injected = true;
                    ReservedMarkerInterfaceX4 reservedMarkerInterfaceX4 = (ReservedMarkerInterfaceX4) hilt_MainActivity.generatedComponent();
                    MainActivity mainActivity = (MainActivity) hilt_MainActivity;
                    AppComponent appComponent2 = (AppComponent) reservedMarkerInterfaceX4;
                    // Both fields are read through the same appComponent2 reference, so they come
                    // from one dataComponent. The logger is assigned first.
                    mainActivity.logger = (Logger) appComponent2.dataComponent.logger.get();
                    mainActivity.dailySummaryApi = (DailySummaryApi) appComponent2.dataComponent.dailySummaryApi.get();
                    return;
                }
                return;
            // Target 15 injects only the logger into NewPhoneNumberActivity, via a component that
            // must implement ActivityMarkerMike and AppComponent.
            case 15:
                Hilt_NewPhoneNumberActivity hilt_NewPhoneNumberActivity = (Hilt_NewPhoneNumberActivity) this.activity;
                if (!hilt_NewPhoneNumberActivity.injected) {
                    hilt_NewPhoneNumberActivity.injected = true;
                    ((NewPhoneNumberActivity) hilt_NewPhoneNumberActivity).logger = (Logger) ((AppComponent) ((ActivityMarkerMike) hilt_NewPhoneNumberActivity.generatedComponent())).dataComponent.logger.get();
                    return;
                }
                return;
            // Target 16 injects only the logger into OrderRecordActivity; the component is checked
            // against ActivityMarkerNovember and then AppComponent.
            case 16:
                Hilt_OrderRecordActivity hilt_OrderRecordActivity = (Hilt_OrderRecordActivity) this.activity;
                if (!hilt_OrderRecordActivity.injected) {
                    hilt_OrderRecordActivity.injected = true;
                    ((OrderRecordActivity) hilt_OrderRecordActivity).logger = (Logger) ((AppComponent) ((ActivityMarkerNovember) hilt_OrderRecordActivity.generatedComponent())).dataComponent.logger.get();
                    return;
                }
                return;
            // Target 17 injects only the logger into PermanentMemberActivity. The component is
            // cast through SelectionCallback before AppComponent.
            case 17:
                Hilt_PermanentMemberActivity hilt_PermanentMemberActivity = (Hilt_PermanentMemberActivity) this.activity;
                if (!hilt_PermanentMemberActivity.injected) {
                    hilt_PermanentMemberActivity.injected = true;
                    ((PermanentMemberActivity) hilt_PermanentMemberActivity).logger = (Logger) ((AppComponent) ((SelectionCallback) hilt_PermanentMemberActivity.generatedComponent())).dataComponent.logger.get();
                    return;
                }
                return;
            // Target 18 injects only the logger into ProfileQuestionnaireActivity, through a
            // component that must implement ActivityMarkerFive and AppComponent.
            case 18:
                Hilt_ProfileQuestionnaireActivity hilt_ProfileQuestionnaireActivity = (Hilt_ProfileQuestionnaireActivity) this.activity;
                if (!hilt_ProfileQuestionnaireActivity.injected) {
                    hilt_ProfileQuestionnaireActivity.injected = true;
                    ((ProfileQuestionnaireActivity) hilt_ProfileQuestionnaireActivity).logger = (Logger) ((AppComponent) ((ActivityMarkerFive) hilt_ProfileQuestionnaireActivity.generatedComponent())).dataComponent.logger.get();
                    return;
                }
                return;
            // Target 19 injects only the logger into ReportGeneratingActivity; its component must
            // implement ActivityMarkerFiveB as well as AppComponent.
            case 19:
                Hilt_ReportGeneratingActivity hilt_ReportGeneratingActivity = (Hilt_ReportGeneratingActivity) this.activity;
                if (!hilt_ReportGeneratingActivity.injected) {
                    hilt_ReportGeneratingActivity.injected = true;
                    ((ReportGeneratingActivity) hilt_ReportGeneratingActivity).logger = (Logger) ((AppComponent) ((ActivityMarkerFiveB) hilt_ReportGeneratingActivity.generatedComponent())).dataComponent.logger.get();
                    return;
                }
                return;
            // Target 20, SelectStageActivity, receives the logger and then the questionnaire API.
            // Both are read from one component that must implement ActivityMarkerJuliet and
            // AppComponent.
            case 20:
                Hilt_SelectStageActivity hilt_SelectStageActivity = (Hilt_SelectStageActivity) this.activity;
                if (!hilt_SelectStageActivity.injected) {
                    hilt_SelectStageActivity.injected = true;
                    ActivityMarkerJuliet activityMarkerJuliet = (ActivityMarkerJuliet) hilt_SelectStageActivity.generatedComponent();
                    SelectStageActivity selectStageActivity = (SelectStageActivity) hilt_SelectStageActivity;
                    AppComponent appComponent3 = (AppComponent) activityMarkerJuliet;
                    selectStageActivity.logger = (Logger) appComponent3.dataComponent.logger.get();
                    selectStageActivity.questionnaireApi = (QuestionnaireApi) appComponent3.dataComponent.questionnaireApi.get();
                    return;
                }
                return;
            // Target 21, SharePickerActivity, still sets the flag, casts the component to
            // ActivityMarkerOscar and casts the activity to SharePickerActivity. These type checks
            // still apply although no field is written, and no cast to AppComponent happens.
            case 21:
                Hilt_SharePickerActivity hilt_SharePickerActivity = (Hilt_SharePickerActivity) this.activity;
                if (!hilt_SharePickerActivity.injected) {
                    hilt_SharePickerActivity.injected = true;
                    ActivityMarkerOscar activityMarkerOscar = (ActivityMarkerOscar) hilt_SharePickerActivity.generatedComponent();
                    SharePickerActivity sharePickerActivity = (SharePickerActivity) hilt_SharePickerActivity;
                    // Nothing to inject; only the component is checked for null
                    activityMarkerOscar.getClass();
                }
                return;
            // Target 22, ShareTargetActivity, follows the same pattern as target 21. The component
            // must implement ActivityMarker, the activity must be a ShareTargetActivity, and no
            // field is written.
            case 22:
                Hilt_ShareTargetActivity hilt_ShareTargetActivity = (Hilt_ShareTargetActivity) this.activity;
                if (!hilt_ShareTargetActivity.injected) {
                    hilt_ShareTargetActivity.injected = true;
                    ActivityMarker activityMarker = (ActivityMarker) hilt_ShareTargetActivity.generatedComponent();
                    ShareTargetActivity shareTargetActivity = (ShareTargetActivity) hilt_ShareTargetActivity;
                    // Nothing to inject; only the component is checked for null
                    activityMarker.getClass();
                }
                return;
            // Target 23 injects only the logger into StartLoginActivity, via a component cast
            // through ActivityMarkerEcho before AppComponent.
            case 23:
                Hilt_StartLoginActivity hilt_StartLoginActivity = (Hilt_StartLoginActivity) this.activity;
                if (!hilt_StartLoginActivity.injected) {
                    hilt_StartLoginActivity.injected = true;
                    ((StartLoginActivity) hilt_StartLoginActivity).logger = (Logger) ((AppComponent) ((ActivityMarkerEcho) hilt_StartLoginActivity.generatedComponent())).dataComponent.logger.get();
                    return;
                }
                return;
            // Target 24 injects only the logger into TargetDetailActivity; the component must
            // implement LoadingStateCallback and AppComponent.
            case 24:
                Hilt_TargetDetailActivity hilt_TargetDetailActivity = (Hilt_TargetDetailActivity) this.activity;
                if (!hilt_TargetDetailActivity.injected) {
                    hilt_TargetDetailActivity.injected = true;
                    ((TargetDetailActivity) hilt_TargetDetailActivity).logger = (Logger) ((AppComponent) ((LoadingStateCallback) hilt_TargetDetailActivity.generatedComponent())).dataComponent.logger.get();
                    return;
                }
                return;
            // Target 25 injects only the logger into TargetDetailMoreActivity, through a component
            // checked against ActivityMarkerSeven and then AppComponent.
            case 25:
                Hilt_TargetDetailMoreActivity hilt_TargetDetailMoreActivity = (Hilt_TargetDetailMoreActivity) this.activity;
                if (!hilt_TargetDetailMoreActivity.injected) {
                    hilt_TargetDetailMoreActivity.injected = true;
                    ((TargetDetailMoreActivity) hilt_TargetDetailMoreActivity).logger = (Logger) ((AppComponent) ((ActivityMarkerSeven) hilt_TargetDetailMoreActivity.generatedComponent())).dataComponent.logger.get();
                    return;
                }
                return;
            // Target 26 injects only the logger into TaskChatActivity. The component must
            // implement ActivityMarkerCharlie as well as AppComponent.
            case 26:
                Hilt_TaskChatActivity hilt_TaskChatActivity = (Hilt_TaskChatActivity) this.activity;
                if (!hilt_TaskChatActivity.injected) {
                    hilt_TaskChatActivity.injected = true;
                    ((TaskChatActivity) hilt_TaskChatActivity).logger = (Logger) ((AppComponent) ((ActivityMarkerCharlie) hilt_TaskChatActivity.generatedComponent())).dataComponent.logger.get();
                    return;
                }
                return;
            // Target 27 injects only the logger into TestingActivity, with the component cast
            // through ActivityMarkerKilo before AppComponent.
            case 27:
                Hilt_TestingActivity hilt_TestingActivity = (Hilt_TestingActivity) this.activity;
                if (!hilt_TestingActivity.injected) {
                    hilt_TestingActivity.injected = true;
                    ((TestingActivity) hilt_TestingActivity).logger = (Logger) ((AppComponent) ((ActivityMarkerKilo) hilt_TestingActivity.generatedComponent())).dataComponent.logger.get();
                    return;
                }
                return;
            // Target 28 injects only the logger into TestingWebActivity; its component must
            // implement PhoneBindCallback and AppComponent.
            case 28:
                Hilt_TestingWebActivity hilt_TestingWebActivity = (Hilt_TestingWebActivity) this.activity;
                if (!hilt_TestingWebActivity.injected) {
                    hilt_TestingWebActivity.injected = true;
                    ((TestingWebActivity) hilt_TestingWebActivity).logger = (Logger) ((AppComponent) ((PhoneBindCallback) hilt_TestingWebActivity.generatedComponent())).dataComponent.logger.get();
                    return;
                }
                return;
            // Reached by any injectTarget outside 0 to 28, including negatives. It injects only
            // the logger into UserInfoActivity through a component that must implement
            // ActivityMarkerEight and AppComponent.
            default:
                Hilt_UserInfoActivity hilt_UserInfoActivity = (Hilt_UserInfoActivity) this.activity;
                if (!hilt_UserInfoActivity.injected) {
                    hilt_UserInfoActivity.injected = true;
                    ((UserInfoActivity) hilt_UserInfoActivity).logger = (Logger) ((AppComponent) ((ActivityMarkerEight) hilt_UserInfoActivity.generatedComponent())).dataComponent.logger.get();
                    return;
                }
                return;
        }
    }
}
