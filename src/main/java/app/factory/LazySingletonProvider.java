/*
 * Implements a Kotlin no-argument function whose integer id, fixed at construction, picks one of
 * thirty branches in invoke. Ids 0 to 7 build networking pieces: single interceptors, an
 * OkHttpClient.Builder that chains them, and a Retrofit instance on top of that builder, with
 * fresh objects on each call. Ids 8 to 11 return a DlDataStore instance, a database, an IO
 * coroutine scope and a standalone client. Ids 12 and 13 reset update state, and the rest create
 * adapters or fragments, log an action, or return Unit. Branches that need another branch's result
 * construct a new instance with that id and call invoke on it.
 */
package app.factory;

import android.util.Log;

import com.brarimex.data.datastore.DlDataStore;
import com.brarimex.data.ext.ContextExtKt;
import com.brarimex.data.network.RetrofitBuilder;
import com.brarimex.data.network.intercept.HttpBaseUrlInterceptor;
import com.brarimex.data.network.intercept.HttpHeaderInterceptor;
import com.brarimex.data.network.intercept.HttpLoggingInterceptor;
import com.brarimex.data.network.intercept.HttpTokenInterceptor;
import com.brarimex.data.network.intercept.MockInterceptor;
import com.brarimex.data.network.intercept.NetworkErrorInterceptor;
import com.brarimex.data.network.log.UserActionLogger;
import com.brarimex.data.room.database.DatabaseProvider;
import com.brarimex.data.util.DataUtils;
import com.brarimex.lifescript.app.update.UpdateController;
import com.brarimex.lifescript.ui.activity.AllPayPlanActivity;
import com.brarimex.lifescript.ui.activity.AllPayPlanLauncher;
import com.brarimex.lifescript.ui.activity.EditTargetActivity;
import com.brarimex.lifescript.ui.activity.EditTargetActivityCompanion;
import com.brarimex.lifescript.ui.activity.EditUserInfoActivity;
import com.brarimex.lifescript.ui.activity.EditUserInfoCompanion;
import com.brarimex.lifescript.ui.activity.FeedbackHistoryActivity;
import com.brarimex.lifescript.ui.activity.MainActivity;
import com.brarimex.lifescript.ui.activity.PermanentMemberActivity;
import com.brarimex.lifescript.ui.activity.ProfileQuestionnaireActivity;
import com.brarimex.lifescript.ui.activity.TaskChatActivity;
import com.brarimex.lifescript.ui.activity.TaskChatActivityCompanion;
import com.brarimex.lifescript.ui.adapter.FeedbackHistoryAdapter;
import com.brarimex.lifescript.ui.adapter.TargetStageLoadingAdapter;
import com.brarimex.lifescript.ui.adapter.VipCommentAdapter;
import com.brarimex.lifescript.ui.fragment.ActionFragment;
import com.brarimex.lifescript.ui.fragment.HomeFragment;
import com.brarimex.lifescript.ui.fragment.MeFragment;
import com.brarimex.lifescript.ui.fragment.RecordingFragment;
import com.google.gson.Gson;

import app.media.DateUtils;

import java.util.ArrayList;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public final /* synthetic */ class LazySingletonProvider implements Function0 {
    /**
     * Selects the branch invoke runs; it is final, so one instance always produces the same kind
     * of result.
     */
    public final /* synthetic */ int $id;

    public /* synthetic */ LazySingletonProvider(int i3) {
        this.$id = i3;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Side-effect-only branches return this Unit so callers get Unit rather than null.
        Unit unit = Unit.INSTANCE;
        // Ids 0 to 28 have their own branches; anything else, including negative ids, falls to
        // default.
        switch (this.$id) {
            case 0:
                RetrofitBuilder retrofitBuilder = RetrofitBuilder.INSTANCE;
                return new HttpBaseUrlInterceptor();
            case 1:
                RetrofitBuilder retrofitBuilder2 = RetrofitBuilder.INSTANCE;
                return new HttpHeaderInterceptor();
            case 2:
                RetrofitBuilder retrofitBuilder3 = RetrofitBuilder.INSTANCE;
                HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
                // The level is set before the interceptor is returned, so case 6, which calls this
                // branch, also gets it at BODY.
                httpLoggingInterceptor.level(HttpLoggingInterceptor.Level.BODY);
                return httpLoggingInterceptor;
            case 3:
                RetrofitBuilder retrofitBuilder4 = RetrofitBuilder.INSTANCE;
                return new HttpTokenInterceptor();
            case 4:
                RetrofitBuilder retrofitBuilder5 = RetrofitBuilder.INSTANCE;
                return new MockInterceptor();
            case 5:
                RetrofitBuilder retrofitBuilder6 = RetrofitBuilder.INSTANCE;
                return new NetworkErrorInterceptor();
            case 6:
                RetrofitBuilder retrofitBuilder7 = RetrofitBuilder.INSTANCE;
                RetrofitBuilder.INSTANCE.getClass();
                // This returns the builder, not a client. OkHttp runs interceptors in the order
                // they are added, so reordering these calls changes the order requests pass
                // through them. Each timeout is 30000 ms, which is 30 s.
                // The interceptors are the ones cases 5, 4, 1, 3 and 2 build.
                return new OkHttpClient.Builder().addInterceptor((NetworkErrorInterceptor) new LazySingletonProvider(5).invoke()).addInterceptor((MockInterceptor) new LazySingletonProvider(4).invoke()).addInterceptor((HttpHeaderInterceptor) new LazySingletonProvider(1).invoke()).addInterceptor((HttpTokenInterceptor) new LazySingletonProvider(3).invoke()).addInterceptor((HttpLoggingInterceptor) new LazySingletonProvider(2).invoke()).connectTimeout(30000L, TimeUnit.MILLISECONDS).readTimeout(30000L, TimeUnit.MILLISECONDS).writeTimeout(30000L, TimeUnit.MILLISECONDS);
            case 7:
                RetrofitBuilder retrofitBuilder8 = RetrofitBuilder.INSTANCE;
                Retrofit.Builder builder = new Retrofit.Builder();
                // Retrofit.Builder.build throws IllegalStateException if no base URL was set, so
                // this call must come before build.
                builder.baseUrl("https://api.example");
                RetrofitBuilder.INSTANCE.getClass();
                // The client is built from the OkHttpClient.Builder that case 6 returns.
                OkHttpClient build = ((OkHttpClient.Builder) new LazySingletonProvider(6).invoke()).build();
                // Fails fast with a NullPointerException carrying this message if build returns
                // null, before the client reaches the Retrofit builder.
                Objects.requireNonNull(build, "client == null");
                builder.client(build);
                Gson gson = new Gson();
                GsonConverterFactory gsonConverterFactory = GsonConverterFactory.create(gson);
                // The Gson converter is added before the scalars converter, so it is asked first.
                builder.addConverterFactory(gsonConverterFactory);
                builder.addConverterFactory(ScalarsConverterFactory.create());
                // Each call produces a new Retrofit, which means a new client from case 6 and new
                // interceptor instances from cases 1 to 5.
                return builder.build();
            case 8:
                DataUtils dataUtils = DataUtils.INSTANCE;
                return DlDataStore.Companion.getInstance(ContextExtKt.getLocalContext());
            case 9:
                DataUtils dataUtils2 = DataUtils.INSTANCE;
                return DatabaseProvider.INSTANCE.getDatabase(ContextExtKt.getLocalContext());
            case 10:
                DataUtils dataUtils3 = DataUtils.INSTANCE;
                // A new scope on the IO dispatcher on every call; because no Job is passed,
                // CoroutineScope adds its own Job, so cancelling this scope cancels only
                // coroutines launched in it.
                return CoroutineScopeKt.CoroutineScope(Dispatchers.getIO());
            case 11:
                // Unlike case 6, this returns a finished client with no interceptors: 30000 ms (30
                // s) to connect and 60000 ms (60 s) each for read and write.
                return new OkHttpClient.Builder().connectTimeout(30000L, TimeUnit.MILLISECONDS).readTimeout(60000L, TimeUnit.MILLISECONDS).writeTimeout(60000L, TimeUnit.MILLISECONDS).build();
            case 12:
                // Clears the pending update held by DateUtils, then logs under the
                // UpdateController tag.
                DateUtils.INSTANCE.setPendingUpdate(null);
                Log.d("UpdateController", "maybeShowUpdateDialog(), 用户点击以后再说，清空 pendingUpdate");
                return unit;
            case 13:
                Log.d("UpdateController", "startDownload(), 用户取消下载");
                Job job = UpdateController.INSTANCE.getDownloadJob();
                // The download job may be absent; cancel(null) uses the default cancellation
                // cause.
                if (job != null) {
                    job.cancel(null);
                }
                // The progress dialog reference is cleared whether or not a job existed.
                UpdateController.INSTANCE.setProgressDialog(null);
                return unit;
            case 14:
                // Id 14 has no side effect.
                return unit;
            case 15:
                AllPayPlanActivity.Companion allPayPlanLauncher = AllPayPlanActivity.Companion;
                // Ids 15 and 27 each return a new VipCommentAdapter.
                return new VipCommentAdapter();
            case 16:
                EditTargetActivity.Companion editTargetActivityCompanion = EditTargetActivity.Companion;
                return new TargetStageLoadingAdapter();
            case 17:
                EditUserInfoActivity.Companion editUserInfoCompanion = EditUserInfoActivity.Companion;
                return unit;
            case 18:
                int feedbackNone = FeedbackHistoryActivity.NONE;
                return new FeedbackHistoryAdapter();
            case 19:
                int mainStable = MainActivity.$stable;
                // Ids 19 to 22 create a new fragment on every call, so two invocations yield two
                // distinct fragments.
                return new HomeFragment();
            case 20:
                int mainStable2 = MainActivity.$stable;
                return new ActionFragment();
            case 21:
                int mainStable3 = MainActivity.$stable;
                return new MeFragment();
            case 22:
                int mainStable4 = MainActivity.$stable;
                return new RecordingFragment();
            case 23:
                int mainStable5 = MainActivity.$stable;
                // Ids 23 to 26 each log a different fixed message through UserActionLogger and
                // return Unit.
                UserActionLogger.INSTANCE.log("录音开始");
                return unit;
            case 24:
                int mainStable6 = MainActivity.$stable;
                UserActionLogger.INSTANCE.log("录音结束");
                return unit;
            case 25:
                int mainStable7 = MainActivity.$stable;
                UserActionLogger.INSTANCE.log("录音取消");
                return unit;
            case 26:
                int mainStable8 = MainActivity.$stable;
                UserActionLogger.INSTANCE.log("录音发送");
                return unit;
            case 27:
                PermanentMemberActivity.Companion permanentDefault = PermanentMemberActivity.Companion;
                return new VipCommentAdapter();
            case 28:
                ProfileQuestionnaireActivity.Companion placeholderHolder = ProfileQuestionnaireActivity.Companion;
                return unit;
            // Ids 14, 17 and 28 and any id not listed return Unit without building anything.
            default:
                TaskChatActivity.Companion taskChatActivityCompanion = TaskChatActivity.Companion;
                return unit;
        }
    }
}
