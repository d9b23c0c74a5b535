/*
 * Creates the app's HTTP API service objects through RetrofitBuilder.createService, with one
 * provider function per API interface. NetworkModule keeps no fields, so each call returns
 * whatever createService produces for that call. Every provider uses the one-argument form, which
 * leaves the base URL to RetrofitBuilder, except the two that return AIChatApi. Those two pass
 * ServicePath.assistantUrl instead: provideAiChatApi strips one trailing slash first, and
 * provideTaskChatApi passes the value unchanged.
 */
package com.brarimex.data.di

import com.brarimex.data.network.RetrofitBuilder
import com.brarimex.data.network.ServicePath
import com.brarimex.data.network.api.AIChatApi
import com.brarimex.data.network.api.ActionApi
import com.brarimex.data.network.api.AddressApi
import com.brarimex.data.network.api.AgentApi
import com.brarimex.data.network.api.AppApi
import com.brarimex.data.network.api.AppVersionApi
import com.brarimex.data.network.api.ArchivesApi
import com.brarimex.data.network.api.AreaApi
import com.brarimex.data.network.api.AstrolabeApi
import com.brarimex.data.network.api.AstrologyApi
import com.brarimex.data.network.api.AttendanceApi
import com.brarimex.data.network.api.ChatApi
import com.brarimex.data.network.api.CoachApi
import com.brarimex.data.network.api.ComboApi
import com.brarimex.data.network.api.ConstellationApi
import com.brarimex.data.network.api.DailySummaryApi
import com.brarimex.data.network.api.DynamicApi
import com.brarimex.data.network.api.EvaluateApi
import com.brarimex.data.network.api.FileApi
import com.brarimex.data.network.api.FinanceApi
import com.brarimex.data.network.api.MemberApi
import com.brarimex.data.network.api.NoticeApi
import com.brarimex.data.network.api.OAuthApi
import com.brarimex.data.network.api.OrderApi
import com.brarimex.data.network.api.PayApi
import com.brarimex.data.network.api.ProfileApi
import com.brarimex.data.network.api.QuestionnaireApi
import com.brarimex.data.network.api.SocialApi
import com.brarimex.data.network.api.StarLuckApi
import com.brarimex.data.network.api.SystemApi
import com.brarimex.data.network.api.TargetApi
import com.brarimex.data.network.api.TaskApi
import com.brarimex.data.network.api.TopUpApi
import com.brarimex.data.network.api.UserApi
import com.brarimex.data.network.api.UserRecordingApi
import com.brarimex.data.network.api.VipApi
import com.brarimex.data.network.api.WalletApi
import com.brarimex.data.network.api.WealthApi

/**
 * Holds no state; each provider is a plain function, so whoever calls it decides how often a
 * service is created and whether the result is reused.
 */
object NetworkModule {
      /**
       * Points at the assistant host (ServicePath.assistantUrl) instead of the default base URL
       * used by the other APIs.
       */
      fun provideAiChatApi():AIChatApi{
       // removeSuffix drops at most one trailing slash and returns the string unchanged if there
       // is none. For example, a URL ending in "/v1/" reaches createService ending in "/v1". This
       // is the only provider that alters the URL before passing it on.
       return RetrofitBuilder.createService(AIChatApi::class.java,ServicePath.assistantUrl.removeSuffix("/"))
     }
  fun provideAppApi():AppApi{
    // Single-argument form: the base URL is whatever RetrofitBuilder uses by default. Every
    // provider below follows this pattern except provideTaskChatApi.
    return RetrofitBuilder.createService(AppApi::class.java)
  }
  fun provideAppVersionApi():AppVersionApi{
    return RetrofitBuilder.createService(AppVersionApi::class.java)
  }

  fun provideAgentApi():AgentApi{
        return RetrofitBuilder.createService(AgentApi::class.java)
      }
  fun provideComboApi():ComboApi{
    return RetrofitBuilder.createService(ComboApi::class.java)
  }
  fun provideChatApi():ChatApi{
    return RetrofitBuilder.createService(ChatApi::class.java)
  }
  fun provideDailySummaryApi():DailySummaryApi{
        return RetrofitBuilder.createService(DailySummaryApi::class.java)
      }
  fun provideActionApi():ActionApi{
        return RetrofitBuilder.createService(ActionApi::class.java)
      }
  fun provideAstrologyApi():AstrologyApi{
        return RetrofitBuilder.createService(AstrologyApi::class.java)
      }
  fun provideAstrolabeApi():AstrolabeApi{
        return RetrofitBuilder.createService(AstrolabeApi::class.java)
      }

  fun provideCoachApi():CoachApi{
    return RetrofitBuilder.createService(CoachApi::class.java)
  }
  fun provideFileApi():FileApi{
        return RetrofitBuilder.createService(FileApi::class.java)
      }
  fun provideMemberApi():MemberApi{
        return RetrofitBuilder.createService(MemberApi::class.java)
      }
  fun provideNoticeApi():NoticeApi{
        return RetrofitBuilder.createService(NoticeApi::class.java)
      }
  fun provideProfileApi():ProfileApi{
    return RetrofitBuilder.createService(ProfileApi::class.java)
  }
  fun provideQuestionnaireApi():QuestionnaireApi{
        return RetrofitBuilder.createService(QuestionnaireApi::class.java)
      }
  fun provideStarLuckApi():StarLuckApi{
        return RetrofitBuilder.createService(StarLuckApi::class.java)
      }
  fun provideSystemApi():SystemApi{
        return RetrofitBuilder.createService(SystemApi::class.java)
      }
  fun provideTaskApi():TaskApi{
        return RetrofitBuilder.createService(TaskApi::class.java)
      }
  /**
   * Returns the same AIChatApi interface as provideAiChatApi, not TaskApi as the provider above
   * does. The two differ only in the URL string they hand to createService.
   */
  fun provideTaskChatApi():AIChatApi{
        // ServicePath.assistantUrl is passed exactly as stored, trailing slash included if
        // present. When the value ends in "/", the two AIChatApi providers pass base URLs that
        // differ by that one character. Editing either provider's URL handling affects only its
        // own callers.
        return RetrofitBuilder.createService(AIChatApi::class.java,ServicePath.assistantUrl)
      }
  fun provideUserApi():UserApi{
        return RetrofitBuilder.createService(UserApi::class.java)
      }
  fun provideAddressApi():AddressApi{
        return RetrofitBuilder.createService(AddressApi::class.java)
      }
  fun provideAreaApi():AreaApi{
        return RetrofitBuilder.createService(AreaApi::class.java)
      }
  fun provideAttendanceApiApi():AttendanceApi{
        return RetrofitBuilder.createService(AttendanceApi::class.java)
      }
  fun provideConstellationApi():ConstellationApi{
        return RetrofitBuilder.createService(ConstellationApi::class.java)
      }
  fun provideDynamicApi():DynamicApi{
        return RetrofitBuilder.createService(DynamicApi::class.java)
      }
  fun provideEvaluateApi():EvaluateApi{
        return RetrofitBuilder.createService(EvaluateApi::class.java)
      }
  fun provideFinanceApi():FinanceApi{
        return RetrofitBuilder.createService(FinanceApi::class.java)
      }
  fun provideOAuthApi():OAuthApi{
        return RetrofitBuilder.createService(OAuthApi::class.java)
      }
  fun provideOrderApi():OrderApi{
        return RetrofitBuilder.createService(OrderApi::class.java)
      }
  fun providePayApi():PayApi {
    return RetrofitBuilder.createService(PayApi::class.java)
  }
  fun provideSocialApi():SocialApi{
        return RetrofitBuilder.createService(SocialApi::class.java)
      }
  fun provideArchivesApi():ArchivesApi{
        return RetrofitBuilder.createService(ArchivesApi::class.java)
      }
  fun provideWalletApi():WalletApi{
        return RetrofitBuilder.createService(WalletApi::class.java)
      }
  fun provideUserRecordingApi():UserRecordingApi{
        return RetrofitBuilder.createService(UserRecordingApi::class.java)
      }
  fun provideVipApi():VipApi{
        return RetrofitBuilder.createService(VipApi::class.java)
      }
  fun provideWealthApi():WealthApi{
        return RetrofitBuilder.createService(WealthApi::class.java)
      }
  fun provideTargetApi():TargetApi{
        return RetrofitBuilder.createService(TargetApi::class.java)
      }
  /**
   * Last provider. Each entry pairs one import above with a one-line createService call, so adding
   * an API interface means adding both.
   */
  fun provideTopUpApi():TopUpApi{
        return RetrofitBuilder.createService(TopUpApi::class.java)
      }

}
