/*
 * Holds the application-wide object graph. Each DependencyProvider field wraps a group 0
 * SwitchingProvider that points back at this component, so SwitchingProvider.getBinding builds a
 * type by reading its dependencies through these same fields and receives the shared instances. A
 * binding that needs others, such as CacheRepository with its five APIs, triggers those fields'
 * get() calls in turn. ViewModelFactory reuses this component with group 1, so view models draw on
 * the same fields, and logger() combines the file logger and crash reporter into a UniluminLogger.
 */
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
 * One instance should back the whole app: every binding and view-model provider created from it
 * reads these fields, so a second instance would get its own providers and call every factory and
 * constructor again.
 */
public final class AppComponent2 implements AppEntryPoint, ULoggerEntryPoint, ComponentMarker, EntryPointMarker, ScopeMarker {
    /**
     * Supplies the Context that SwitchingProvider reads for LogInitializers, the database and five
     * view models; it is null-checked only when one of those is built, not here.
     */
    public final ContextHolder appModule;
    /**
     * Set by a field initializer, which Java runs before the constructor body, so it already
     * equals this when the constructor hands it to every SwitchingProvider.
     */
    public final AppComponent2 rootComponent = this;
    /**
     * Index 3 builds a FileLogging; the Logger binding, LogInitializers and logger() all read it
     * through this field and so share the cached instance.
     */
    public final DependencyProvider logFiler;
    /**
     * Index 4 builds a BuglyCrashlytics, shared the same way by the Logger binding,
     * LogInitializers and logger().
     */
    public final DependencyProvider crashlytics;
    /**
     * Index 2 builds the Logger from logFiler and crashlytics, so its first get() also fills those
     * two providers; eight of the view models take it.
     */
    public final DependencyProvider logger;
    /**
     * Index 1 wraps the Logger in DebugLogging, so a get() here first runs the logger,
     * file-logging and crash-reporting bindings if they have not been built yet.
     */
    public final DependencyProvider debugLogging;
    /**
     * Index 0 builds LogInitializers from the context plus debugLogging, logFiler and crashlytics,
     * so reading it pulls in the whole logging chain.
     */
    public final DependencyProvider logInitializers;
    /**
     * Every index passed here must equal the getBinding case for the same type, for example 3 for
     * FileLogging and 27 for CacheRepository. Every field wraps a group 0 SwitchingProvider in
     * CachedProvider.of, so each binding is built once.
     */
    public AppComponent2(ContextHolder appModule) {
        // The provider fields below can be assigned in any order, because SwitchingProvider's
        // constructor only stores its arguments; for example appVersionApi (6) and
        // appVersionRepository (5) only meet when the repository's get() calls
        // appVersionApi.get().
        this.appModule = appModule;
        // FileLogging
        this.logFiler = CachedProvider.of(new SwitchingProvider(this.rootComponent, 3, 0));
        // BuglyCrashlytics
        this.crashlytics = CachedProvider.of(new SwitchingProvider(this.rootComponent, 4, 0));
        // Logger
        this.logger = CachedProvider.of(new SwitchingProvider(this.rootComponent, 2, 0));
        // DebugLogging
        this.debugLogging = CachedProvider.of(new SwitchingProvider(this.rootComponent, 1, 0));
        // LogInitializers
        this.logInitializers = CachedProvider.of(new SwitchingProvider(this.rootComponent, 0, 0));




/*****************************************************************************************
 * 网络模块
 *****************************************************************************************/
        // AppVersionApi
        this.appVersionApi = CachedProvider.of(new SwitchingProvider(this.rootComponent, 6, 0));
        // AppVersionRepositoryImpl
        this.appVersionRepository = CachedProvider.of(new SwitchingProvider(this.rootComponent, 5, 0));

        // UserRecordingApi
        this.userRecordingApi = CachedProvider.of(new SwitchingProvider(this.rootComponent, 8, 0));
        // UserRecordingRepository
        this.userRecordingRepository = CachedProvider.of(new SwitchingProvider(this.rootComponent, 7, 0));

        // NetworkModule_ProvideDailySummaryApiFactory
        this.dailySummaryApi = CachedProvider.of(new SwitchingProvider(this.rootComponent, 9, 0));

        // QuestionnaireApi
        this.questionnaireApi = CachedProvider.of(new SwitchingProvider(this.rootComponent, 10, 0));
        // ActionApi
        this.actionApi = CachedProvider.of(new SwitchingProvider(this.rootComponent, 12, 0));
        // ActionRepositoryImpl
        this.actionRepository = CachedProvider.of(new SwitchingProvider(this.rootComponent, 11, 0));
        // CoachApi
        this.coachApi = CachedProvider.of(new SwitchingProvider(this.rootComponent, 13, 0));
        // AIChatApi
        this.aiChatApi = CachedProvider.of(new SwitchingProvider(this.rootComponent, 14, 0));
        // FinanceApi
        this.financeApi = CachedProvider.of(new SwitchingProvider(this.rootComponent, 15, 0));
/*****************************************************************************************
 * 本地数据库模块
 *****************************************************************************************/
        this.appDatabase = CachedProvider.of(new SwitchingProvider(this.rootComponent, 18, 0));
        // ChatSuggestionDao
        this.chatSuggestionDao = CachedProvider.of(new SwitchingProvider(this.rootComponent, 17, 0));
        // DatabaseRepository
        this.databaseRepository = CachedProvider.of(new SwitchingProvider(this.rootComponent, 16, 0));

        // NetworkModule_ProvideTargetApiFactory
        this.targetApi = CachedProvider.of(new SwitchingProvider(this.rootComponent, 19, 0));

        // UserInfoDao
        this.userDao = CachedProvider.of(new SwitchingProvider(this.rootComponent, 21, 0));
        // UserInfoRepository
        this.userInfoRepository = CachedProvider.of(new SwitchingProvider(this.rootComponent, 20, 0));
        // AreaApi
        this.areaApi = CachedProvider.of(new SwitchingProvider(this.rootComponent, 22, 0));
        // ArchivesApi
        this.archivesApi = CachedProvider.of(new SwitchingProvider(this.rootComponent, 23, 0));
        // FileApi
        this.fileApi = CachedProvider.of(new SwitchingProvider(this.rootComponent, 24, 0));
        // AppApi
        this.appApi = CachedProvider.of(new SwitchingProvider(this.rootComponent, 25, 0));
        // DynamicApi
        this.dynamicApi = CachedProvider.of(new SwitchingProvider(this.rootComponent, 26, 0));
        // OAuthApi
        this.oAuthApi = CachedProvider.of(new SwitchingProvider(this.rootComponent, 28, 0));
        // CacheRepository
        this.cacheRepository = CachedProvider.of(new SwitchingProvider(this.rootComponent, 27, 0));
        // UserApi
        this.userApi = CachedProvider.of(new SwitchingProvider(this.rootComponent, 29, 0));
        // VipApi
        this.vipApi = CachedProvider.of(new SwitchingProvider(this.rootComponent, 30, 0));
        // TaskApi
        this.taskApi = CachedProvider.of(new SwitchingProvider(this.rootComponent, 31, 0));
        // WealthApi
        this.wealthApi = CachedProvider.of(new SwitchingProvider(this.rootComponent, 32, 0));
        // ProfileApi
        this.profileApi = CachedProvider.of(new SwitchingProvider(this.rootComponent, 33, 0));
        // AIChatApi
        this.taskChatApi = CachedProvider.of(new SwitchingProvider(this.rootComponent, 34, 0));
        // TargetRepository
        this.targetRepository = CachedProvider.of(new SwitchingProvider(this.rootComponent, 35, 0));
    }

    /**
     * Unlike the provider fields this result is not cached: each call returns a new
     * UniluminLogger, but all of them wrap the same FileLogging and BuglyCrashlytics.
     */
    @Override
    public final UniluminLogger logger() {
        // The casts rely on index 3 producing a LogFiler and index 4 a Crashlytics; pointing
        // either field at a different index would fail here with ClassCastException at call time.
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
