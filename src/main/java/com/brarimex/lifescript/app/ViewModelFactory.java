/*
 * Maps each of seventeen view-model classes to a SwitchingProvider in group 1, so a lookup by
 * class calls getViewModel with the matching index and gets a newly built instance whose
 * dependencies come from the shared AppComponent2. The constructor creates the providers once;
 * getHiltViewModelMap builds a new map around them on each call, and the assisted map is always
 * empty.
 */
package com.brarimex.lifescript.app;

import androidx.lifecycle.ViewModel;

import com.brarimex.lifescript.viewmodel.AIChatViewModel;
import com.brarimex.lifescript.viewmodel.CompletedTargetViewModel;
import com.brarimex.lifescript.viewmodel.DbUserInfoViewModel;
import com.brarimex.lifescript.viewmodel.EditUserInfoViewModel;
import com.brarimex.lifescript.viewmodel.FeedbackViewModel;
import com.brarimex.lifescript.viewmodel.GrowthLensViewModel;
import com.brarimex.lifescript.viewmodel.LauncherViewModel;
import com.brarimex.lifescript.viewmodel.LoginRegisterViewModel;
import com.brarimex.lifescript.viewmodel.MainViewModel;
import com.brarimex.lifescript.viewmodel.PayPlanViewModel;
import com.brarimex.lifescript.viewmodel.ProfileViewModel;
import com.brarimex.lifescript.viewmodel.StartLoginViewModel;
import com.brarimex.lifescript.viewmodel.TargetDetailViewModel;
import com.brarimex.lifescript.viewmodel.TaskChatViewModel;
import com.brarimex.lifescript.viewmodel.TestingViewModel;
import com.brarimex.lifescript.viewmodel.UserInfoViewModel;
import com.brarimex.lifescript.viewmodel.WebViewModel;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.inject.Provider;

public final class ViewModelFactory extends BaseViewModelFactory {
    /**
     * Each field is a bare SwitchingProvider, not wrapped in CachedProvider, so every get() on it
     * builds a new view model.
     */
    public final SwitchingProvider aiChatViewModel;
    public final SwitchingProvider completedTargetViewModel;
    public final SwitchingProvider dbUserInfoViewModel;
    public final SwitchingProvider editUserInfoViewModel;
    public final SwitchingProvider feedbackViewModel;
    public final SwitchingProvider growthLensViewModel;
    public final SwitchingProvider launcherViewModel;
    public final SwitchingProvider loginRegisterViewModel;
    public final SwitchingProvider mainViewModel;
    public final SwitchingProvider payPlanViewModel;
    public final SwitchingProvider profileViewModel;
    public final SwitchingProvider startLoginViewModel;
    public final SwitchingProvider targetDetailViewModel;
    public final SwitchingProvider taskChatViewModel;
    public final SwitchingProvider testingViewModel;
    public final SwitchingProvider userInfoViewModel;
    public final SwitchingProvider webViewModel;

    /**
     * Each index must equal the getViewModel case for the same class, for example 8 for
     * MainViewModel; a wrong index would hand back a different view model type under this class's
     * key.
     */
    public ViewModelFactory(AppComponent2 component, ScopedComponent scopedComponent) {
        this.aiChatViewModel = new SwitchingProvider(component, 0, 1);
        this.completedTargetViewModel = new SwitchingProvider(component, 1, 1);
        this.dbUserInfoViewModel = new SwitchingProvider(component, 2, 1);
        this.editUserInfoViewModel = new SwitchingProvider(component, 3, 1);
        this.feedbackViewModel = new SwitchingProvider(component, 4, 1);
        this.growthLensViewModel = new SwitchingProvider(component, 5, 1);
        this.launcherViewModel = new SwitchingProvider(component, 6, 1);
        this.loginRegisterViewModel = new SwitchingProvider(component, 7, 1);
        this.mainViewModel = new SwitchingProvider(component, 8, 1);
        this.payPlanViewModel = new SwitchingProvider(component, 9, 1);
        this.profileViewModel = new SwitchingProvider(component, 10, 1);
        this.startLoginViewModel = new SwitchingProvider(component, 11, 1);
        this.targetDetailViewModel = new SwitchingProvider(component, 12, 1);
        this.taskChatViewModel = new SwitchingProvider(component, 13, 1);
        this.testingViewModel = new SwitchingProvider(component, 14, 1);
        this.userInfoViewModel = new SwitchingProvider(component, 15, 1);
        this.webViewModel = new SwitchingProvider(component, 16, 1);
    }

    /**
     * The view-model map that HiltViewModelFactory looks the requested class up in.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public Map<Class<?>, Provider<ViewModel>> getHiltViewModelMap() {
        // LinkedHashMap keeps insertion order, so iteration follows the order of the puts; a new
        // mutable map is returned per call, so a caller's changes do not reach later calls.
        Map<Class<?>, Provider<ViewModel>> map = new LinkedHashMap<>();
        // The raw Provider cast drops the generic type so a provider whose get() returns Object
        // can fill a Provider<ViewModel> slot; the view model's real type is only checked when
        // something casts the result.
        map.put(AIChatViewModel.class, (Provider) aiChatViewModel);
        map.put(CompletedTargetViewModel.class, (Provider) completedTargetViewModel);
        map.put(DbUserInfoViewModel.class, (Provider) dbUserInfoViewModel);
        map.put(EditUserInfoViewModel.class, (Provider) editUserInfoViewModel);
        map.put(FeedbackViewModel.class, (Provider) feedbackViewModel);
        map.put(GrowthLensViewModel.class, (Provider) growthLensViewModel);
        map.put(LauncherViewModel.class, (Provider) launcherViewModel);
        map.put(LoginRegisterViewModel.class, (Provider) loginRegisterViewModel);
        map.put(MainViewModel.class, (Provider) mainViewModel);
        map.put(PayPlanViewModel.class, (Provider) payPlanViewModel);
        map.put(ProfileViewModel.class, (Provider) profileViewModel);
        map.put(StartLoginViewModel.class, (Provider) startLoginViewModel);
        map.put(TargetDetailViewModel.class, (Provider) targetDetailViewModel);
        map.put(TaskChatViewModel.class, (Provider) taskChatViewModel);
        map.put(TestingViewModel.class, (Provider) testingViewModel);
        map.put(UserInfoViewModel.class, (Provider) userInfoViewModel);
        map.put(WebViewModel.class, (Provider) webViewModel);
        return map;
    }

    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
        // Collections.emptyMap() is immutable, so no view model here has an assisted entry and
        // adding to the result throws UnsupportedOperationException.
        return Collections.emptyMap();
    }
}
