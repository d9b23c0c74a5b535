package com.brarimex.lifescript.app;

import com.brarimex.logger.entry.ULoggerEntryPoint;
import com.brarimex.logger.interfaces.Crashlytics;
import com.brarimex.logger.interfaces.LogFiler;
import com.brarimex.logger.logger.UniluminLogger;

import appcontext.ContextHolder;
import cache.CachedProvider;
import entrypoint.EntryPointMarker;
import graph.ComponentMarker;
import inject.DependencyProvider;
import scope.ScopeMarker;

/**
 * Application-wide component. It holds one DependencyProvider per binding, each pointing back at
 * this component with the index SwitchingProvider.getBinding switches on. Those providers read the
 * other fields only when resolved, so every field must be assigned before the first get().
 */
public final class AppComponent2 implements AppEntryPoint, ULoggerEntryPoint, ComponentMarker, EntryPointMarker, ScopeMarker {
    /**
     * Holds the application context. LogInitializers, the database and several view models read
     * appModule.context directly.
     */
    public final ContextHolder appModule;
    /**
     * Field initializers run before the constructor body, so rootComponent already equals this
     * when the providers below receive it.
     */
    public final AppComponent2 rootComponent = this;
    public final DependencyProvider logFiler;
    public final DependencyProvider crashlytics;
    public final DependencyProvider logger;
    public final DependencyProvider debugLogging;
    public final DependencyProvider logInitializers;
    /**
     * Every index passed here must equal the getBinding case for the same type, for example 3 for
     * FileLogging and 27 for CacheRepository. Most fields go through a_2.g. A few repositories
     * instead wrap a group 0 SwitchingProvider in CachedProvider.of, and both forms use the same
     * index numbering.
     */
    public AppComponent2(ContextHolder appModule) {
        this.appModule = appModule;
        // FileLogging
        this.logFiler = androidx.recyclerview.widget.a_2.g(this.rootComponent, 3);
        // BuglyCrashlytics
        this.crashlytics = androidx.recyclerview.widget.a_2.g(this.rootComponent, 4);
        // Logger
        this.logger = androidx.recyclerview.widget.a_2.g(this.rootComponent, 2);
        // DebugLogging
        this.debugLogging = androidx.recyclerview.widget.a_2.g(this.rootComponent, 1);
        // LogInitializers
        this.logInitializers = androidx.recyclerview.widget.a_2.g(this.rootComponent, 0);




/*****************************************************************************************
 * 网络模块
 *****************************************************************************************/
        // AppVersionApi
        this.appVersionApi = androidx.recyclerview.widget.a_2.g(this.rootComponent, 6);
        // AppVersionRepositoryImpl
        this.appVersionRepository = CachedProvider.of(new SwitchingProvider(this.rootComponent, 5, 0));

        // UserRecordingApi
        this.userRecordingApi = androidx.recyclerview.widget.a_2.g(this.rootComponent, 8);
        // UserRecordingRepository
        this.userRecordingRepository = CachedProvider.of(new SwitchingProvider(this.rootComponent, 7, 0));

        // NetworkModule_ProvideDailySummaryApiFactory
        this.dailySummaryApi = androidx.recyclerview.widget.a_2.g(this.rootComponent, 9);

        // QuestionnaireApi
        this.questionnaireApi = androidx.recyclerview.widget.a_2.g(this.rootComponent, 10);
        // ActionApi
        this.actionApi = androidx.recyclerview.widget.a_2.g(this.rootComponent, 12);
        // ActionRepositoryImpl
        this.actionRepository = CachedProvider.of(new SwitchingProvider(this.rootComponent, 11, 0));
        // CoachApi
        this.coachApi = androidx.recyclerview.widget.a_2.g(this.rootComponent, 13);
        // AIChatApi
        this.aiChatApi = androidx.recyclerview.widget.a_2.g(this.rootComponent, 14);
        // FinanceApi
        this.financeApi = androidx.recyclerview.widget.a_2.g(this.rootComponent, 15);
/*****************************************************************************************
 * 本地数据库模块
 *****************************************************************************************/
        this.appDatabase = androidx.recyclerview.widget.a_2.g(this.rootComponent, 18);
        // ChatSuggestionDao
        this.chatSuggestionDao = androidx.recyclerview.widget.a_2.g(this.rootComponent, 17);
        // DatabaseRepository
        this.databaseRepository = CachedProvider.of(new SwitchingProvider(this.rootComponent, 16, 0));

        // NetworkModule_ProvideTargetApiFactory
        this.targetApi = androidx.recyclerview.widget.a_2.g(this.rootComponent, 19);

        // UserInfoDao
        this.userDao = androidx.recyclerview.widget.a_2.g(this.rootComponent, 21);
        // UserInfoRepository
        this.userInfoRepository = CachedProvider.of(new SwitchingProvider(this.rootComponent, 20, 0));
        // AreaApi
        this.areaApi = androidx.recyclerview.widget.a_2.g(this.rootComponent, 22);
        // ArchivesApi
        this.archivesApi = androidx.recyclerview.widget.a_2.g(this.rootComponent, 23);
        // FileApi
        this.fileApi = androidx.recyclerview.widget.a_2.g(this.rootComponent, 24);
        // AppApi
        this.appApi = androidx.recyclerview.widget.a_2.g(this.rootComponent, 25);
        // DynamicApi
        this.dynamicApi = androidx.recyclerview.widget.a_2.g(this.rootComponent, 26);
        // OAuthApi
        this.oAuthApi = androidx.recyclerview.widget.a_2.g(this.rootComponent, 28);
        // CacheRepository
        this.cacheRepository = androidx.recyclerview.widget.a_2.g(this.rootComponent, 27);
        // UserApi
        this.userApi = androidx.recyclerview.widget.a_2.g(this.rootComponent, 29);
        // VipApi
        this.vipApi = androidx.recyclerview.widget.a_2.g(this.rootComponent, 30);
        // TaskApi
        this.taskApi = androidx.recyclerview.widget.a_2.g(this.rootComponent, 31);
        // WealthApi
        this.wealthApi = androidx.recyclerview.widget.a_2.g(this.rootComponent, 32);
        // ProfileApi
        this.profileApi = androidx.recyclerview.widget.a_2.g(this.rootComponent, 33);
        // AIChatApi
        this.taskChatApi = androidx.recyclerview.widget.a_2.g(this.rootComponent, 34);
        // TargetRepository
        this.targetRepository = CachedProvider.of(new SwitchingProvider(this.rootComponent, 35, 0));
    }

    /**
     * Builds a new UniluminLogger on every call from the current file and crash providers. It does
     * not use the logger field. The cast requires binding 3 to be a LogFiler.
     */
    @Override
    public final UniluminLogger logger() {
        return new UniluminLogger((LogFiler) logFiler.get(), (Crashlytics) crashlytics.get());
    }
/*****************************************************************************************
 * 网络模块
 *****************************************************************************************/
    // AppVersionRepositoryImpl
    public final DependencyProvider appVersionRepository;
    // NetworkModule_ProvideAppVersionApiFactory
    public final DependencyProvider appVersionApi;

    // UserRecordingRepositoryImpl
    public final DependencyProvider userRecordingRepository;
    // NetworkModule_ProvideUserRecordingApiFactory
    public final DependencyProvider userRecordingApi;

    // NetworkModule_ProvideDailySummaryApiFactory
    public final DependencyProvider dailySummaryApi;

    // NetworkModule_ProvideQuestionnaireApiFactory
    public final DependencyProvider questionnaireApi;
    // NetworkModule_ProvideActionApiFactory
    public final DependencyProvider actionApi;
    // ActionRepositoryImpl
    public final DependencyProvider actionRepository;
    // NetworkModule_ProvideCoachApiFactory
    public final DependencyProvider coachApi;
    // NetworkModule_ProvideAiChatApiFactory
    public final DependencyProvider aiChatApi;
    // NetworkModule_ProvideFinanceApiFactory
    public final DependencyProvider financeApi;
/*****************************************************************************************
 * 本地数据库模块
 *****************************************************************************************/
    // DatabaseModule_ProvideAppDatabaseFactory
    public final DependencyProvider appDatabase;
    // DatabaseModule_ProvideChatSuggestionDaoFactory
    public final DependencyProvider chatSuggestionDao;
    // DatabaseRepositoryImpl
    public final DependencyProvider databaseRepository;
    // NetworkModule_ProvideTargetApiFactory
    public final DependencyProvider targetApi;
    // DatabaseModule_ProvideUserDaoFactory
    public final DependencyProvider userDao;
    // UserInfoRepositoryImpl
    public final DependencyProvider userInfoRepository;

    // AreaApi
    public final DependencyProvider areaApi;
    // ArchivesApi
    public final DependencyProvider archivesApi;
    // FileApi
    public final DependencyProvider fileApi;
    // AppApi
    public final DependencyProvider appApi;
    // DynamicApi
    public final DependencyProvider dynamicApi;
    // OAuthApi
    public final DependencyProvider oAuthApi;
    // UserApi
    public final DependencyProvider userApi;
    // VipApi
    public final DependencyProvider vipApi;
    // CacheRepository
    public final DependencyProvider cacheRepository;
    // TaskApi
    public final DependencyProvider taskApi;
    // WealthApi
    public final DependencyProvider wealthApi;
    // ProfileApi
    public final DependencyProvider profileApi;
    // AIChatApi
    public final DependencyProvider taskChatApi;
    // TargetRepository
    public final DependencyProvider targetRepository;
}
