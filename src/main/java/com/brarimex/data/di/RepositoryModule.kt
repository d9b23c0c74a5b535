/*
 * Tells Hilt which concrete class to supply whenever code asks for one of the repository
 * interfaces used across the app. Each abstract @Binds method maps one implementation type to the
 * interface it returns. The module is installed in the singleton component, so these bindings can
 * be injected anywhere beneath application scope. Dagger reads the method signatures at compile
 * time and generates the wiring, so nothing here runs and no method is ever called directly. Most
 * pairs come from the network repository package, while the cache binding and the two Room-backed
 * bindings come from separate packages.
 */
package com.brarimex.data.di

import com.brarimex.data.network.repository.ActionRepository
import com.brarimex.data.network.repository.AddressRepository
import com.brarimex.data.network.repository.AgentRepository
import com.brarimex.data.network.repository.AppRepository
import com.brarimex.data.network.repository.AppVersionRepository
import com.brarimex.data.network.repository.ArchivesRepository
import com.brarimex.data.network.repository.AreaRepository
import com.brarimex.data.network.repository.AstrolabeRepository
import com.brarimex.data.network.repository.AstrologyRepository
import com.brarimex.data.network.repository.AttendanceRepository
import com.brarimex.data.network.repository.ChatRepository
import com.brarimex.data.network.repository.CoachRepository
import com.brarimex.data.network.repository.ComboRepository
import com.brarimex.data.network.repository.ConstellationRepository
import com.brarimex.data.network.repository.DynamicRepository
import com.brarimex.data.network.repository.EvaluateRepository
import com.brarimex.data.network.repository.FileRepository
import com.brarimex.data.network.repository.FinanceRepository
import com.brarimex.data.network.repository.MemberRepository
import com.brarimex.data.network.repository.NoticeRepository
import com.brarimex.data.network.repository.OAuthRepository
import com.brarimex.data.network.repository.OrderRepository
import com.brarimex.data.network.repository.PayRepository
import com.brarimex.data.network.repository.SocialRepository
import com.brarimex.data.network.repository.StarLuckRepository
import com.brarimex.data.network.repository.SystemRepository
import com.brarimex.data.network.repository.TargetRepository
import com.brarimex.data.network.repository.TaskRepository
import com.brarimex.data.network.repository.TopUpRepository
import com.brarimex.data.network.repository.UserRecordingRepository
import com.brarimex.data.network.repository.UserRepository
import com.brarimex.data.network.repository.VipRepository
import com.brarimex.data.network.repository.WalletRepository
import com.brarimex.data.network.repository.impl.ActionRepositoryImpl
import com.brarimex.data.network.repository.impl.AddressRepositoryImpl
import com.brarimex.data.network.repository.impl.AgentRepositoryImpl
import com.brarimex.data.network.repository.impl.AppRepositoryImpl
import com.brarimex.data.network.repository.impl.AppVersionRepositoryImpl
import com.brarimex.data.network.repository.impl.ArchivesRepositoryImpl
import com.brarimex.data.network.repository.impl.AreaRepositoryImpl
import com.brarimex.data.network.repository.impl.AstrolabeRepositoryImpl
import com.brarimex.data.network.repository.impl.AstrologyRepositoryImpl
import com.brarimex.data.network.repository.impl.AttendanceRepositoryImpl
import com.brarimex.data.network.repository.impl.ChatRepositoryImpl
import com.brarimex.data.network.repository.impl.CoachRepositoryImpl
import com.brarimex.data.network.repository.impl.ComboRepositoryImpl
import com.brarimex.data.network.repository.impl.ConstellationRepositoryImpl
import com.brarimex.data.network.repository.impl.DynamicRepositoryImpl
import com.brarimex.data.network.repository.impl.EvaluateRepositoryImpl
import com.brarimex.data.network.repository.impl.FileRepositoryImpl
import com.brarimex.data.network.repository.impl.FinanceRepositoryImpl
import com.brarimex.data.network.repository.impl.MemberRepositoryImpl
import com.brarimex.data.network.repository.impl.NoticeRepositoryImpl
import com.brarimex.data.network.repository.impl.OAuthRepositoryImpl
import com.brarimex.data.network.repository.impl.OrderRepositoryImpl
import com.brarimex.data.network.repository.impl.PayRepositoryImpl
import com.brarimex.data.network.repository.impl.SocialRepositoryImpl
import com.brarimex.data.network.repository.impl.StarLuckRepositoryImpl
import com.brarimex.data.network.repository.impl.SystemRepositoryImpl
import com.brarimex.data.network.repository.impl.TargetRepositoryImpl
import com.brarimex.data.network.repository.impl.TaskRepositoryImpl
import com.brarimex.data.network.repository.impl.TopUpRepositoryImpl
import com.brarimex.data.network.repository.impl.UserRecordingRepositoryImpl
import com.brarimex.data.network.repository.impl.UserRepositoryImpl
import com.brarimex.data.network.repository.impl.VipRepositoryImpl
import com.brarimex.data.network.repository.impl.WalletRepositoryImpl
import com.brarimex.data.repository.CacheRepository
import com.brarimex.data.repository.impl.CacheRepositoryImpl
import com.brarimex.data.room.repository.DatabaseRepository
import com.brarimex.data.room.repository.UserInfoRepository
import com.brarimex.data.room.repository.impl.DatabaseRepositoryImpl
import com.brarimex.data.room.repository.impl.UserInfoRepositoryImpl

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
abstract class RepositoryModule {

    /**
     * Each method must take exactly one parameter whose type is a subtype of the return type. The
     * parameter name plays no part, so names like impl or databaseRepositoryImpl below behave the
     * same as repository.
     */
    @Binds
    abstract fun bindActionRepository(repository: ActionRepositoryImpl): ActionRepository

    @Binds
    abstract fun bindAddressRepository(repository: AddressRepositoryImpl): AddressRepository

    @Binds
    abstract fun bindAgentRepository(repository: AgentRepositoryImpl): AgentRepository

    @Binds
    abstract fun bindAppRepository(repository: AppRepositoryImpl): AppRepository

    @Binds
    abstract fun bindAppVersionRepository(repository: AppVersionRepositoryImpl): AppVersionRepository

    @Binds
    abstract fun bindArchivesRepository(repository: ArchivesRepositoryImpl): ArchivesRepository

    @Binds
    abstract fun bindAreaRepository(repository: AreaRepositoryImpl): AreaRepository

    @Binds
    abstract fun bindAstrolabeRepository(repository: AstrolabeRepositoryImpl): AstrolabeRepository

    @Binds
    abstract fun bindAstrologyRepository(repository: AstrologyRepositoryImpl): AstrologyRepository

    @Binds
    abstract fun bindAttendanceRepository(repository: AttendanceRepositoryImpl): AttendanceRepository

    /**
     * This is the only binding taken from the com.brarimex.data.repository package rather than the
     * network repository package.
     */
    @Binds
    abstract fun bindCacheRepository(impl: CacheRepositoryImpl): CacheRepository

    @Binds
    abstract fun bindChatRepository(repository: ChatRepositoryImpl): ChatRepository

    @Binds
    abstract fun bindCoachRepository(repository: CoachRepositoryImpl): CoachRepository

    @Binds
    abstract fun bindComboRepository(repository: ComboRepositoryImpl): ComboRepository

    @Binds
    abstract fun bindConstellationRepository(repository: ConstellationRepositoryImpl): ConstellationRepository

    /**
     * This is one of two bindings whose types live in the room repository package; the other is
     * UserInfoRepository further down.
     */
    @Binds
    abstract fun bindDatabaseRepository(databaseRepositoryImpl: DatabaseRepositoryImpl): DatabaseRepository

    @Binds
    abstract fun bindDynamicRepository(repository: DynamicRepositoryImpl): DynamicRepository

    @Binds
    abstract fun bindEvaluateRepository(repository: EvaluateRepositoryImpl): EvaluateRepository

    @Binds
    abstract fun bindFileRepository(repository: FileRepositoryImpl): FileRepository

    @Binds
    abstract fun bindFinanceRepository(repository: FinanceRepositoryImpl): FinanceRepository

    @Binds
    abstract fun bindMemberRepository(repository: MemberRepositoryImpl): MemberRepository

    @Binds
    abstract fun bindNoticeRepository(repository: NoticeRepositoryImpl): NoticeRepository

    /**
     * Dagger ignores method names, so the casing of bindOauthRepository has no effect; only the
     * parameter and return types matter.
     */
    @Binds
    abstract fun bindOauthRepository(repository: OAuthRepositoryImpl): OAuthRepository

    @Binds
    abstract fun bindOrderRepository(repository: OrderRepositoryImpl): OrderRepository

    @Binds
    abstract fun bindPayRepository(repository: PayRepositoryImpl): PayRepository

    @Binds
    abstract fun bindSocialRepository(repository: SocialRepositoryImpl): SocialRepository

    @Binds
    abstract fun bindStarLuckRepository(repository: StarLuckRepositoryImpl): StarLuckRepository

    @Binds
    abstract fun bindSystemRepository(repository: SystemRepositoryImpl): SystemRepository

    @Binds
    abstract fun bindTargetRepository(repository: TargetRepositoryImpl): TargetRepository

    @Binds
    abstract fun bindTaskRepository(repository: TaskRepositoryImpl): TaskRepository

    @Binds
    abstract fun bindTopUpRepository(repository: TopUpRepositoryImpl): TopUpRepository

    @Binds
    abstract fun bindUserRecordingRepository(repository: UserRecordingRepositoryImpl): UserRecordingRepository

    /**
     * The bindings are ordered alphabetically by interface name, which has no effect on the
     * generated graph.
     */
    @Binds
    abstract fun bindUserInfoRepository(userInfoRepositoryImpl: UserInfoRepositoryImpl): UserInfoRepository

    @Binds
    abstract fun bindUserRepository(repository: UserRepositoryImpl): UserRepository

    @Binds
    abstract fun bindVipRepository(repository: VipRepositoryImpl): VipRepository

    /**
     * Adding a repository means adding one more method shaped like this one. Removing a method
     * breaks, at compile time, every injection site that still requests that interface.
     */
    @Binds
    abstract fun bindWalletRepository(repository: WalletRepositoryImpl): WalletRepository
}
