/*
 * Builds one object per get() call, choosing what to build from two ints: group 0 sends the call
 * to getBinding, where index picks an API, repository, DAO, database or logging type, and any
 * other group sends it to getViewModel, where index picks one of seventeen view models.
 * Dependencies are never constructed inline but fetched through the owning AppComponent2's
 * provider fields, so DatabaseRepository (16) first calls chatSuggestionDao.get(), which runs
 * index 17, which calls appDatabase.get() for index 18. Caching lives in those fields rather than
 * here, which is why group 0 objects reached through AppComponent2 are shared while view models
 * from ViewModelFactory are new on each get(). An index with no case throws AssertionError
 * carrying that index.
 */
package com.brarimex.lifescript.app;

import android.content.Context;

import com.brarimex.data.di.DatabaseModule_ProvideAppDatabaseFactory;
import com.brarimex.data.di.DatabaseModule_ProvideChatSuggestionDaoFactory;
import com.brarimex.data.di.DatabaseModule_ProvideUserDaoFactory;
import com.brarimex.data.di.NetworkModule_ProvideActionApiFactory;
import com.brarimex.data.di.NetworkModule_ProvideAiChatApiFactory;
import com.brarimex.data.di.NetworkModule_ProvideAppApiFactory;
import com.brarimex.data.di.NetworkModule_ProvideAppVersionApiFactory;
import com.brarimex.data.di.NetworkModule_ProvideArchivesApiFactory;
import com.brarimex.data.di.NetworkModule_ProvideAreaApiFactory;
import com.brarimex.data.di.NetworkModule_ProvideCoachApiFactory;
import com.brarimex.data.di.NetworkModule_ProvideDailySummaryApiFactory;
import com.brarimex.data.di.NetworkModule_ProvideDynamicApiFactory;
import com.brarimex.data.di.NetworkModule_ProvideFileApiFactory;
import com.brarimex.data.di.NetworkModule_ProvideFinanceApiFactory;
import com.brarimex.data.di.NetworkModule_ProvideOAuthApiFactory;
import com.brarimex.data.di.NetworkModule_ProvideProfileApiFactory;
import com.brarimex.data.di.NetworkModule_ProvideQuestionnaireApiFactory;
import com.brarimex.data.di.NetworkModule_ProvideTargetApiFactory;
import com.brarimex.data.di.NetworkModule_ProvideTaskApiFactory;
import com.brarimex.data.di.NetworkModule_ProvideTaskChatApiFactory;
import com.brarimex.data.di.NetworkModule_ProvideUserApiFactory;
import com.brarimex.data.di.NetworkModule_ProvideUserRecordingApiFactory;
import com.brarimex.data.di.NetworkModule_ProvideVipApiFactory;
import com.brarimex.data.di.NetworkModule_ProvideWealthApiFactory;
import com.brarimex.data.network.api.AIChatApi;
import com.brarimex.data.network.api.ActionApi;
import com.brarimex.data.network.api.AppApi;
import com.brarimex.data.network.api.AppVersionApi;
import com.brarimex.data.network.api.ArchivesApi;
import com.brarimex.data.network.api.AreaApi;
import com.brarimex.data.network.api.CoachApi;
import com.brarimex.data.network.api.DynamicApi;
import com.brarimex.data.network.api.FileApi;
import com.brarimex.data.network.api.FinanceApi;
import com.brarimex.data.network.api.OAuthApi;
import com.brarimex.data.network.api.ProfileApi;
import com.brarimex.data.network.api.QuestionnaireApi;
import com.brarimex.data.network.api.TargetApi;
import com.brarimex.data.network.api.TaskApi;
import com.brarimex.data.network.api.UserApi;
import com.brarimex.data.network.api.UserRecordingApi;
import com.brarimex.data.network.api.VipApi;
import com.brarimex.data.network.api.WealthApi;
import com.brarimex.data.network.repository.TargetRepository;
import com.brarimex.data.network.repository.UserRecordingRepository;
import com.brarimex.data.network.repository.impl.ActionRepositoryImpl;
import com.brarimex.data.network.repository.impl.AppVersionRepositoryImpl;
import com.brarimex.data.network.repository.impl.TargetRepositoryImpl;
import com.brarimex.data.network.repository.impl.UserRecordingRepositoryImpl;
import com.brarimex.data.repository.CacheRepository;
import com.brarimex.data.repository.impl.CacheRepositoryImpl;
import com.brarimex.data.room.dao.ChatSuggestionDao;
import com.brarimex.data.room.dao.UserInfoDao;
import com.brarimex.data.room.database.LifeScriptDatabase;
import com.brarimex.data.room.repository.DatabaseRepository;
import com.brarimex.data.room.repository.UserInfoRepository;
import com.brarimex.data.room.repository.impl.DatabaseRepositoryImpl;
import com.brarimex.data.room.repository.impl.UserInfoRepositoryImpl;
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
import com.brarimex.logger.LogInitializers;
import com.brarimex.logger.interfaces.Crashlytics;
import com.brarimex.logger.interfaces.Logger;
import com.brarimex.logger.interfaces.StartupInitializer;
import com.brarimex.logger.logger.BuglyCrashlytics;
import com.brarimex.logger.logger.DebugLogging;
import com.brarimex.logger.logger.FileLogging;
import com.brarimex.logger.module.LoggerModule_ProviderLoggerFactory;
import com.google.common.collect.ImmutableSet;

import dagger.internal.Preconditions;
import inject.DependencyProvider;

/**
 * Keeps no cache: every get() runs a constructor or factory again, so a caller that needs one
 * shared instance must wrap it, as AppComponent2 does with CachedProvider.of.
 */
public final class SwitchingProvider implements DependencyProvider {
    /**
     * Source of every dependency; both switches read its provider fields and appModule.context, so
     * a field still unassigned when get() runs would fail with NullPointerException.
     */
    public final AppComponent2 component;
    /**
     * Its meaning depends on group: index 0 is LogInitializers in group 0 but AIChatViewModel in
     * group 1.
     */
    public final int index;
    /**
     * Only 0 is tested; ViewModelFactory passes 1, but any non-zero value reaches getViewModel.
     */
    public final int group;

    /**
     * Only stores its arguments, so creating a provider builds nothing and cannot fail; an index
     * with no case shows up on the first get().
     */
    public SwitchingProvider(AppComponent2 component, int index, int group) {
        this.group = group;
        this.component = component;
        this.index = index;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final Object get() {
        // Switching on group first keeps the two index spaces apart, which lets both switches
        // reuse 0, 1, 2 and so on.
        switch (group) {
            case 0:
                return getBinding();
            default:
                return getViewModel();
        }
    }

    /**
     * Each case casts a component field's get() result to the type it needs; a field pointing at
     * the wrong index only fails, with ClassCastException, when the case runs.
     */
    @SuppressWarnings("unchecked")
    public Object getBinding() {
        switch (index) {
            case 0: // com.brarimex.logger.LogInitializers
                // 实例化依赖项
                Context context = component.appModule.context;
                Preconditions.checkNotNull(context);
                // Getting debugLogging first runs index 1, which gets the Logger (index 2), which
                // gets logFiler and crashlytics; the next two get() calls then return those
                // already-built instances. ImmutableSet keeps this insertion order and rejects a
                // null element.
                ImmutableSet<StartupInitializer> initializers = ImmutableSet.of((StartupInitializer) component.debugLogging.get(),
                        (StartupInitializer) component.logFiler.get(),
                        (StartupInitializer) component.crashlytics.get());
                // 返回实例化的对象
                return new LogInitializers(context, initializers);
            // DebugLogging receives the Logger from index 2 rather than a new one, so it shares
            // the Logger instance that view models receive.
            case 1: // com.brarimex.logger.logger.DebugLogging
                Logger logger = (Logger) component.logger.get();
                return new DebugLogging(logger);

            // Passes the cached file logger and crash reporter to the LoggerModule factory; this
            // cast requires FileLogging, stricter than the LogFiler cast in
            // AppComponent2.logger(), so logFiler must keep producing FileLogging.
            case 2: // com.brarimex.logger.interfaces.Logger
                return LoggerModule_ProviderLoggerFactory.providerLogger((FileLogging) component.logFiler.get(), (Crashlytics) component.crashlytics.get());

            // Indexes 3 and 4 take no dependencies, so they are the first objects built whenever
            // any part of the logging chain is requested.
            case 3: // com.brarimex.logger.logger.FileLogging
                return new FileLogging();

            case 4: // com.brarimex.logger.logger.BuglyCrashlytics
                return new BuglyCrashlytics();

            // Repository cases 5, 7 and 11 ask the component for their API instead of calling the
            // factory, so the repository shares one API instance with anything else reading that
            // field; index 5 calls appVersionApi.get(), which runs index 6.
            case 5: // com.brarimex.data.network.repository.impl.AppVersionRepositoryImpl
                AppVersionApi appVersionApi = (AppVersionApi) component.appVersionApi.get();
                return new AppVersionRepositoryImpl(appVersionApi);

            // Every network API case (6, 8, 9, 10, 12 to 15, 19, 22 to 26 and 28 to 34) calls a
            // static NetworkModule method with no arguments, so nothing from the component is
            // needed to build them.
            case 6: // com.brarimex.data.network.api.AppVersionApi
                return NetworkModule_ProvideAppVersionApiFactory.provideAppVersionApi();

            // Labelled with the UserRecordingRepository interface but built as
            // UserRecordingRepositoryImpl; LauncherViewModel casts the result back to the
            // interface.
            case 7: // com.brarimex.data.network.repository.UserRecordingRepository
                UserRecordingApi userRecordingApi = (UserRecordingApi) component.userRecordingApi.get();
                return new UserRecordingRepositoryImpl(userRecordingApi);

            case 8: // com.brarimex.data.network.api.UserRecordingApi
                return NetworkModule_ProvideUserRecordingApiFactory.provideUserRecordingApi();

            // Returns the API produced by provideDailySummaryApi, not an instance of the factory
            // class named in the label.
            case 9: // com.brarimex.data.di.NetworkModule_ProvideDailySummaryApiFactory
                return NetworkModule_ProvideDailySummaryApiFactory.provideDailySummaryApi();

            case 10: // com.brarimex.data.network.api.QuestionnaireApi
                return NetworkModule_ProvideQuestionnaireApiFactory.provideQuestionnaireApi();

            case 11: // com.brarimex.data.network.repository.impl.ActionRepositoryImpl
                ActionApi actionApi = (ActionApi) component.actionApi.get();
                return new ActionRepositoryImpl(actionApi);

            case 12: // com.brarimex.data.network.api.ActionApi
                return NetworkModule_ProvideActionApiFactory.provideActionApi();

            case 13: // com.brarimex.data.network.api.CoachApi
                return NetworkModule_ProvideCoachApiFactory.provideCoachApi();

            // Indexes 14 and 34 both yield AIChatApi, from different factory methods;
            // AppComponent2 keeps them in separate fields, aiChatApi and taskChatApi, with
            // AIChatViewModel taking the first and TaskChatViewModel the second.
            case 14: // com.brarimex.data.network.api.AIChatApi
                return NetworkModule_ProvideAiChatApiFactory.provideAiChatApi();

            case 15: // com.brarimex.data.network.api.FinanceApi
                return NetworkModule_ProvideFinanceApiFactory.provideFinanceApi();

            // Built as DatabaseRepositoryImpl over the ChatSuggestionDao; asking for it chains
            // through index 17 to the database at index 18.
            case 16: // com.brarimex.data.room.repository.DatabaseRepository
                ChatSuggestionDao chatSuggestionDao = (ChatSuggestionDao) component.chatSuggestionDao.get();
                return new DatabaseRepositoryImpl(chatSuggestionDao);

            // Both DAO cases, 17 and 21, read the database through component.appDatabase, so with
            // that field cached they come from one LifeScriptDatabase instance.
            case 17: // com.brarimex.data.room.dao.ChatSuggestionDao
                LifeScriptDatabase lifeScriptDatabase = (LifeScriptDatabase) component.appDatabase.get();
                return DatabaseModule_ProvideChatSuggestionDaoFactory.provideChatSuggestionDao(lifeScriptDatabase);

            case 18: // com.brarimex.data.room.database.LifeScriptDatabase
                // Besides LogInitializers, the database is the only group 0 binding that needs the
                // Context, and its null check runs on its first build.
                Context context1 = component.appModule.context;
                Preconditions.checkNotNull(context1);
                return DatabaseModule_ProvideAppDatabaseFactory.provideAppDatabase(context1);

            case 19: // com.brarimex.data.network.api.TargetApi
                return NetworkModule_ProvideTargetApiFactory.provideTargetApi();

            // Same pattern as index 16: the repository takes the UserInfoDao from index 21, which
            // in turn gets the database from index 18.
            case 20: // com.brarimex.data.room.repository.UserInfoRepository
                UserInfoDao userDao = (UserInfoDao) component.userDao.get();
                return new UserInfoRepositoryImpl(userDao);

            case 21: // com.brarimex.data.room.dao.UserInfoDao
                LifeScriptDatabase appDatabase = (LifeScriptDatabase) component.appDatabase.get();
                return DatabaseModule_ProvideUserDaoFactory.provideUserDao(appDatabase);

            case 22: // com.brarimex.data.network.api.AreaApi
                return NetworkModule_ProvideAreaApiFactory.provideAreaApi();

            case 23: // com.brarimex.data.network.api.ArchivesApi
                return NetworkModule_ProvideArchivesApiFactory.provideArchivesApi();

            case 24: // com.brarimex.data.network.api.FileApi
                return NetworkModule_ProvideFileApiFactory.provideFileApi();

            case 25: // com.brarimex.data.network.api.AppApi
                return NetworkModule_ProvideAppApiFactory.provideAppApi();

            case 26: // com.brarimex.data.network.api.DynamicApi
                return NetworkModule_ProvideDynamicApiFactory.provideDynamicApi();

            case 27: // com.brarimex.data.repository.CacheRepository
                // The five get() calls run in the order shown, so the first request for
                // CacheRepository may build CoachApi, AreaApi, OAuthApi, ArchivesApi and TargetApi
                // before the repository itself; the argument order must match
                // CacheRepositoryImpl's constructor.
                CoachApi coachApi = (CoachApi) component.coachApi.get();
                AreaApi areaApi = (AreaApi) component.areaApi.get();
                OAuthApi oAuthApi = (OAuthApi) component.oAuthApi.get();
                ArchivesApi archivesApi = (ArchivesApi) component.archivesApi.get();
                TargetApi targetApi = (TargetApi) component.targetApi.get();
                return new CacheRepositoryImpl(coachApi, areaApi, oAuthApi, archivesApi, targetApi);

            case 28: // com.brarimex.data.network.api.OAuthApi
                return NetworkModule_ProvideOAuthApiFactory.provideOAuthApi();

            case 29: // com.brarimex.data.network.api.UserApi
                return NetworkModule_ProvideUserApiFactory.provideUserApi();

            case 30: // com.brarimex.data.network.api.VipApi
                return NetworkModule_ProvideVipApiFactory.provideVipApi();

            case 31: // com.brarimex.data.network.api.TaskApi
                return NetworkModule_ProvideTaskApiFactory.provideTaskApi();

            case 32: // com.brarimex.data.network.api.WealthApi
                return NetworkModule_ProvideWealthApiFactory.provideWealthApi();

            case 33: // com.brarimex.data.network.api.ProfileApi
                return NetworkModule_ProvideProfileApiFactory.provideProfileApi();

            case 34: // com.brarimex.data.network.api.AIChatApi
                return NetworkModule_ProvideTaskChatApiFactory.provideTaskChatApi();

            case 35: // com.brarimex.data.network.repository.TargetRepository
                // Reads the same targetApi field (index 19) that feeds CacheRepository and nine
                // view models, so all of them hold one TargetApi.
                TargetApi targetApi1 = (TargetApi) component.targetApi.get();
                return new TargetRepositoryImpl(targetApi1);

            default:
                // Reached by an index below 0 or above 35; the index becomes the error message,
                // which exposes a mismatch between an AppComponent2 field and this switch.
                throw new AssertionError(index);
        }
    }

    /**
     * Each case builds a new view model, because ViewModelFactory's providers are not wrapped in
     * CachedProvider, but every dependency comes from AppComponent2's fields and is shared between
     * view models.
     */
    @SuppressWarnings("unchecked")
    public Object getViewModel() {
        switch (index) {
            case 0: // com.brarimex.lifescript.viewmodel.AIChatViewModel
                Context context = component.appModule.context;
                // The Context is checked before the other get() calls, so a null context fails
                // before any API or the database repository is built.
                Preconditions.checkNotNull(context);
                Logger logger = (Logger) component.logger.get();
                CoachApi coachApi = (CoachApi) component.coachApi.get();
                AIChatApi aiChatApi = (AIChatApi) component.aiChatApi.get();
                FinanceApi financeApi = (FinanceApi) component.financeApi.get();
                UserRecordingApi userRecordingApi = (UserRecordingApi) component.userRecordingApi.get();
                DatabaseRepository databaseRepository = (DatabaseRepository) component.databaseRepository.get();
                return new AIChatViewModel(context, logger, coachApi, aiChatApi, financeApi, userRecordingApi, databaseRepository);

            case 1: // com.brarimex.lifescript.viewmodel.CompletedTargetViewModel
                Logger logger1 = (Logger) component.logger.get();
                TargetApi targetApi = (TargetApi) component.targetApi.get();
                return new CompletedTargetViewModel(logger1, targetApi);

            case 2: // com.brarimex.lifescript.viewmodel.DbUserInfoViewModel
                // Reads the repository from index 20, which pulls the UserInfoDao and database on
                // first use.
                UserInfoRepository userInfoRepository = (UserInfoRepository) component.userInfoRepository.get();
                return new DbUserInfoViewModel(userInfoRepository);

            case 3: // com.brarimex.lifescript.viewmodel.EditUserInfoViewModel
                AreaApi areaApi = (AreaApi) component.areaApi.get();
                CoachApi coachApi1 = (CoachApi) component.coachApi.get();
                ArchivesApi archivesApi = (ArchivesApi) component.archivesApi.get();
                return new EditUserInfoViewModel(areaApi, coachApi1, archivesApi);

            case 4: // com.brarimex.lifescript.viewmodel.FeedbackViewModel
                FileApi fileApi = (FileApi) component.fileApi.get();
                AppApi appApi = (AppApi) component.appApi.get();
                return new FeedbackViewModel(fileApi, appApi);

            case 5: // com.brarimex.lifescript.viewmodel.GrowthLensViewModel
                FileApi fileApi1 = (FileApi) component.fileApi.get();
                DynamicApi dynamicApi = (DynamicApi) component.dynamicApi.get();
                return new GrowthLensViewModel(fileApi1, dynamicApi);

            case 6: // com.brarimex.lifescript.viewmodel.LauncherViewModel
                Context context1 = component.appModule.context;
                Preconditions.checkNotNull(context1);
                // Getting cacheRepository first may run CacheRepository's five API lookups, so
                // TargetApi is already built when the next line asks for it.
                CacheRepository cacheRepository = (CacheRepository) component.cacheRepository.get();
                TargetApi targetApi1 = (TargetApi) component.targetApi.get();
                UserRecordingRepository userRecordingRepository = (UserRecordingRepository) component.userRecordingRepository.get();
                return new LauncherViewModel(context1, cacheRepository, targetApi1, userRecordingRepository);

            case 7: // com.brarimex.lifescript.viewmodel.LoginRegisterViewModel
                Context context2 = component.appModule.context;
                Preconditions.checkNotNull(context2);
                AppApi appApi1 = (AppApi) component.appApi.get();
                UserApi userApi = (UserApi) component.userApi.get();
                // Takes both OAuthApi and CacheRepository; since CacheRepository was built from
                // the same oAuthApi field, the two hold one instance.
                OAuthApi oAuthApi = (OAuthApi) component.oAuthApi.get();
                CoachApi coachApi2 = (CoachApi) component.coachApi.get();
                TargetApi targetApi2 = (TargetApi) component.targetApi.get();
                CacheRepository cacheRepository1 = (CacheRepository) component.cacheRepository.get();
                return new LoginRegisterViewModel(context2, appApi1, userApi, oAuthApi, coachApi2, targetApi2, cacheRepository1);

            case 8: // com.brarimex.lifescript.viewmodel.MainViewModel
                // Thirteen dependencies, the most of any view model; a first build can trigger up
                // to thirteen bindings, including the whole logging chain through logger.
                Logger logger7 = (Logger) component.logger.get();
                AppApi appApi2 = (AppApi) component.appApi.get();
                VipApi vipApi = (VipApi) component.vipApi.get();
                UserApi userApi1 = (UserApi) component.userApi.get();
                FileApi fileApi2 = (FileApi) component.fileApi.get();
                TaskApi taskApi = (TaskApi) component.taskApi.get();
                CoachApi coachApi3 = (CoachApi) component.coachApi.get();
                OAuthApi oAuthApi1 = (OAuthApi) component.oAuthApi.get();
                TargetApi targetApi3 = (TargetApi) component.targetApi.get();
                ActionApi actionApi = (ActionApi) component.actionApi.get();
                FinanceApi financeApi3 = (FinanceApi) component.financeApi.get();
                ArchivesApi archivesApi3 = (ArchivesApi) component.archivesApi.get();
                WealthApi wealthApi = (WealthApi) component.wealthApi.get();
                return new MainViewModel(logger7, appApi2, vipApi, userApi1, fileApi2, taskApi, coachApi3, oAuthApi1, targetApi3, actionApi, financeApi3, archivesApi3, wealthApi);

            case 9: // com.brarimex.lifescript.viewmodel.PayPlanViewModel
                AppApi appApi3 = (AppApi) component.appApi.get();
                VipApi vipApi1 = (VipApi) component.vipApi.get();
                FinanceApi financeApi1 = (FinanceApi) component.financeApi.get();
                return new PayPlanViewModel(appApi3, vipApi1, financeApi1);

            case 10: // com.brarimex.lifescript.viewmodel.ProfileViewModel
                Logger logger2 = (Logger) component.logger.get();
                ArchivesApi archivesApi1 = (ArchivesApi) component.archivesApi.get();
                QuestionnaireApi questionnaireApi = (QuestionnaireApi) component.questionnaireApi.get();
                ProfileApi profileApi = (ProfileApi) component.profileApi.get();
                return new ProfileViewModel(logger2, archivesApi1, questionnaireApi, profileApi);

            case 11: // com.brarimex.lifescript.viewmodel.StartLoginViewModel
                Context context3 = component.appModule.context;
                Preconditions.checkNotNull(context3);
                OAuthApi oAuthApi2 = (OAuthApi) component.oAuthApi.get();
                TargetApi targetApi4 = (TargetApi) component.targetApi.get();
                CacheRepository cacheRepository2 = (CacheRepository) component.cacheRepository.get();
                return new StartLoginViewModel(context3, oAuthApi2, targetApi4, cacheRepository2);

            case 12: // com.brarimex.lifescript.viewmodel.TargetDetailViewModel
                Logger logger3 = (Logger) component.logger.get();
                TargetApi targetApi5 = (TargetApi) component.targetApi.get();
                return new TargetDetailViewModel(logger3, targetApi5);

            case 13: // com.brarimex.lifescript.viewmodel.TaskChatViewModel
                Context context4 = component.appModule.context;
                Preconditions.checkNotNull(context4);
                TaskApi taskApi1 = (TaskApi) component.taskApi.get();
                // Takes taskChatApi (index 34) as its AIChatApi, keeping it apart from the
                // aiChatApi instance AIChatViewModel receives.
                AIChatApi taskChatApi = (AIChatApi) component.taskChatApi.get();
                return new TaskChatViewModel(context4, taskApi1, taskChatApi);

            case 14: // com.brarimex.lifescript.viewmodel.TestingViewModel
                Logger logger4 = (Logger) component.logger.get();
                AppApi appApi4 = (AppApi) component.appApi.get();
                CoachApi coachApi4 = (CoachApi) component.coachApi.get();
                OAuthApi oAuthApi3 = (OAuthApi) component.oAuthApi.get();
                TargetApi targetApi6 = (TargetApi) component.targetApi.get();
                FinanceApi financeApi2 = (FinanceApi) component.financeApi.get();
                ArchivesApi archivesApi2 = (ArchivesApi) component.archivesApi.get();
                return new TestingViewModel(logger4, appApi4, coachApi4, oAuthApi3, targetApi6, financeApi2, archivesApi2);

            case 15: // com.brarimex.lifescript.viewmodel.UserInfoViewModel
                Logger logger5 = (Logger) component.logger.get();
                AreaApi areaApi1 = (AreaApi) component.areaApi.get();
                CoachApi coachApi5 = (CoachApi) component.coachApi.get();
                QuestionnaireApi questionnaireApi1 = (QuestionnaireApi) component.questionnaireApi.get();
                TargetApi targetApi7 = (TargetApi) component.targetApi.get();
                // Gets TargetApi directly and also TargetRepository, which wraps that same cached
                // TargetApi.
                TargetRepository targetRepository = (TargetRepository) component.targetRepository.get();
                return new UserInfoViewModel(logger5, areaApi1, coachApi5, questionnaireApi1, targetApi7, targetRepository);

            case 16: // com.brarimex.lifescript.viewmodel.WebViewModel
                Logger logger6 = (Logger) component.logger.get();
                CoachApi coachApi6 = (CoachApi) component.coachApi.get();
                TargetApi targetApi8 = (TargetApi) component.targetApi.get();
                return new WebViewModel(logger6, coachApi6, targetApi8);

            default:
                // Reached by an index below 0 or above 16; ViewModelFactory registers 0 to 16
                // only.
                throw new AssertionError(index);
        }
    }
}
