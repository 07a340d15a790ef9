/*
 * Wires the app's object graph for Hilt. A root component holds cached providers for helpers,
 * repositories and the ad adapter, and child components for services, retained activities, view
 * models, activities, fragments and views draw on that root when they fill fields or build view
 * models. Each component with bindings creates objects through a SwitchingProvider, whose integer
 * id picks a branch in get(). Most providers are wrapped in DoubleCheck, so the first object made
 * is reused for the life of that component. Builders link the levels: the root hands out service
 * and retained builders, the retained component hands out activity builders, and an activity hands
 * out fragment, view and view-model builders, each passing its parent components down. View models
 * are found by class name through two maps that both list the same nine classes.
 */
package com.garroria.toolbox.cleaner

import android.app.Activity
import android.app.Service
import android.os.BatteryManager
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.garroria.toolbox.cleaner.ad.AdAdapter
import com.garroria.toolbox.cleaner.ad.BannerAds
import com.garroria.toolbox.cleaner.ad.FullScreenAds
import com.garroria.toolbox.cleaner.ad.NativeAds
import com.garroria.toolbox.cleaner.constant.XorConstants
import com.garroria.toolbox.cleaner.contract.PermissionContract
import com.garroria.toolbox.cleaner.helper.AdInit
import com.garroria.toolbox.cleaner.helper.AppLifeHelper
import com.garroria.toolbox.cleaner.helper.EventHelper
import com.garroria.toolbox.cleaner.helper.NotificationHelper
import com.garroria.toolbox.cleaner.helper.PermissionHelper
import com.garroria.toolbox.cleaner.helper.ServiceHelper
import com.garroria.toolbox.cleaner.receiver.BatteryReceiver
import com.garroria.toolbox.cleaner.receiver.PackageReceiver
import com.garroria.toolbox.cleaner.receiver.ScreenLockReceiver
import com.garroria.toolbox.cleaner.repo.LargeFileRepo
import com.garroria.toolbox.cleaner.repo.MemoryRepo
import com.garroria.toolbox.cleaner.repo.PackageRepo
import com.garroria.toolbox.cleaner.repo.PhotoRepo
import com.garroria.toolbox.cleaner.repo.PreferenceRepo
import com.garroria.toolbox.cleaner.repo.StorageRepo
import com.garroria.toolbox.cleaner.repo.UselessFileRepo
import com.garroria.toolbox.cleaner.service.TopService
import com.garroria.toolbox.cleaner.ui.acts.MainActivity
import com.garroria.toolbox.cleaner.ui.acts.PermissionAutoCloseActivity
import com.garroria.toolbox.cleaner.ui.acts.ReCallActivity
import com.garroria.toolbox.cleaner.ui.acts.SettingsActivity
import com.garroria.toolbox.cleaner.ui.acts.SplashActivity
import com.garroria.toolbox.cleaner.ui.acts.key.AppManagerActivity
import com.garroria.toolbox.cleaner.ui.acts.key.AppProcessActivity
import com.garroria.toolbox.cleaner.ui.acts.key.BatteryInfoActivity
import com.garroria.toolbox.cleaner.ui.acts.key.LargeFileActivity
import com.garroria.toolbox.cleaner.ui.acts.key.PhotoCompressionActivity
import com.garroria.toolbox.cleaner.ui.acts.key.UselessFileActivity
import com.garroria.toolbox.cleaner.ui.adas.AppsAdapter
import com.garroria.toolbox.cleaner.ui.adas.DailyTasksAdapter
import com.garroria.toolbox.cleaner.ui.adas.FunctionsAdapter
import com.garroria.toolbox.cleaner.ui.adas.LargeFilesAdapter
import com.garroria.toolbox.cleaner.ui.adas.PhotosAdapter
import com.garroria.toolbox.cleaner.ui.adas.PhotosPagerAdapter
import com.garroria.toolbox.cleaner.ui.adas.RunningBackgroundAppsAdapter
import com.garroria.toolbox.cleaner.ui.adas.UselessFilesAdapter
import com.garroria.toolbox.cleaner.ui.dias.ScoreDialog
import com.garroria.toolbox.cleaner.ui.dias.StoragePermissionNeedDialog
import com.garroria.toolbox.cleaner.ui.frags.PhotoCompressionPreviewFragment
import com.garroria.toolbox.cleaner.ui.frags.ad.NativeAdFragment
import com.garroria.toolbox.cleaner.ui.frags.animation.clean.LargeFileCleanFragment
import com.garroria.toolbox.cleaner.ui.frags.animation.clean.PhotoCompressionCompressFragment
import com.garroria.toolbox.cleaner.ui.frags.animation.clean.UselessFileCleanFragment
import com.garroria.toolbox.cleaner.ui.frags.animation.scan.AppManagerScanFragment
import com.garroria.toolbox.cleaner.ui.frags.animation.scan.AppProcessScanFragment
import com.garroria.toolbox.cleaner.ui.frags.animation.scan.BatteryInfoScanFragment
import com.garroria.toolbox.cleaner.ui.frags.animation.scan.LargeFileScanFragment
import com.garroria.toolbox.cleaner.ui.frags.animation.scan.PhotoCompressionScanFragment
import com.garroria.toolbox.cleaner.ui.frags.animation.scan.UselessFileScanFragment
import com.garroria.toolbox.cleaner.ui.frags.completed.LargeFileCompletedFragment
import com.garroria.toolbox.cleaner.ui.frags.completed.PhotoCompressionCompletedFragment
import com.garroria.toolbox.cleaner.ui.frags.completed.UselessFileCompletedFragment
import com.garroria.toolbox.cleaner.ui.frags.key.AppManagerFragment
import com.garroria.toolbox.cleaner.ui.frags.key.AppProcessFragment
import com.garroria.toolbox.cleaner.ui.frags.key.BatteryStatusFragment
import com.garroria.toolbox.cleaner.ui.frags.key.LargeFileFragment
import com.garroria.toolbox.cleaner.ui.frags.key.PhotoCompressionFragment
import com.garroria.toolbox.cleaner.ui.frags.key.UselessFileFragment
import com.garroria.toolbox.cleaner.usecase.AppManagerUseCase
import com.garroria.toolbox.cleaner.usecase.AppsUseCase
import com.garroria.toolbox.cleaner.usecase.FuncViewUseCase
import com.garroria.toolbox.cleaner.usecase.FuncViewedStateUseCase
import com.garroria.toolbox.cleaner.usecase.LargeFilesUseCase
import com.garroria.toolbox.cleaner.usecase.MemoryUseCase
import com.garroria.toolbox.cleaner.usecase.PhotoCompressUseCase
import com.garroria.toolbox.cleaner.usecase.PhotosUseCase
import com.garroria.toolbox.cleaner.usecase.RunningBackgroundAppsUseCase
import com.garroria.toolbox.cleaner.usecase.StorageUseCase
import com.garroria.toolbox.cleaner.usecase.UselessFilesUseCase
import com.garroria.toolbox.cleaner.viewmodel.AppManagerViewModel
import com.garroria.toolbox.cleaner.viewmodel.AppProcessViewModel
import com.garroria.toolbox.cleaner.viewmodel.BaseKeyViewModel
import com.garroria.toolbox.cleaner.viewmodel.LargeFileViewModel
import com.garroria.toolbox.cleaner.viewmodel.MainViewModel
import com.garroria.toolbox.cleaner.viewmodel.NoneViewModel
import com.garroria.toolbox.cleaner.viewmodel.PhotoCompressionViewModel
import com.garroria.toolbox.cleaner.viewmodel.SettingViewModel
import com.garroria.toolbox.cleaner.viewmodel.SplashViewModel
import com.garroria.toolbox.cleaner.viewmodel.UselessFileViewModel
import com.facebook.appevents.AppEventsLogger
import com.google.common.collect.ImmutableMap
import com.google.common.collect.ImmutableSet
import com.google.firebase.analytics.FirebaseAnalytics
import com.sv.common.AdType
import com.sv.manager.AdBannerManager
import com.sv.manager.AdFullscreenManager
import com.sv.manager.AdNativeManager
import com.sv.manager.AllAdManager
import dagger.hilt.android.ActivityRetainedLifecycle
import dagger.hilt.android.ViewModelLifecycle
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.components.ActivityRetainedComponent
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.components.ServiceComponent
import dagger.hilt.android.components.ViewComponent
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.components.ViewWithFragmentComponent
import dagger.hilt.android.internal.builders.ActivityComponentBuilder
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.internal.builders.FragmentComponentBuilder
import dagger.hilt.android.internal.builders.ServiceComponentBuilder
import dagger.hilt.android.internal.builders.ViewComponentBuilder
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory
import dagger.internal.DaggerGenerated
import dagger.internal.DoubleCheck
import dagger.internal.LazyClassKeyMap
import dagger.internal.Preconditions
import dagger.internal.Provider
import java.util.concurrent.ConcurrentHashMap

/**
 * Outer holder that only groups the component, provider and builder classes below; it has no state
 * or methods of its own.
 */
@DaggerGenerated
class DaggerCTApp_HiltComponents_SingletonC {
    class Builder

    /**
     * Root component. Every context-needing object is given the context read from
     * applicationContextModule. The thirteen provider fields below are the app-wide singletons,
     * which every child component reaches through its singletonC reference.
     */
    class SingletonCImpl(val applicationContextModule: ApplicationContextModule) :
        CTApp_HiltComponents.SingletonC() {
        /**
         * Alias for this, passed to builders so that every child component they build shares this
         * same root and its cached singletons.
         */
        val singletonC: SingletonCImpl = this

        /**
         * Injected into every fragment in FragmentCImpl except NativeAdFragment, into several
         * activities, into TopService and into the storage dialog, and also passed into AdInit and
         * NotificationHelper, so all of them share one EventHelper.
         */
        val eventHelperProvider: Provider<EventHelper>

        val adInitProvider: Provider<AdInit>

        /**
         * Shared by NotificationHelper, SettingsActivity, PermissionAutoCloseActivity and
         * UselessFileFragment.
         */
        val appLifeHelperProvider: Provider<AppLifeHelper>

        /**
         * The most widely shared dependency here. ServiceHelper, NotificationHelper, PackageRepo,
         * LargeFileRepo, UselessFileRepo, PhotoRepo, PermissionContract, UselessFileViewModel and
         * UselessFilesAdapter all receive this one instance, and whichever asks first creates it.
         */
        val permissionHelperProvider: Provider<PermissionHelper>

        val serviceHelperProvider: Provider<ServiceHelper>

        val notificationHelperProvider: Provider<NotificationHelper>

        /**
         * One AdAdapter serves every activity, fragment and BaseKeyViewModel subclass that shows
         * ads, so ad state held inside it is shared app-wide.
         */
        val adAdapterProvider: Provider<AdAdapter>

        val packageRepoProvider: Provider<PackageRepo>

        val storageRepoProvider: Provider<StorageRepo>

        val memoryRepoProvider: Provider<MemoryRepo>

        val largeFileRepoProvider: Provider<LargeFileRepo>

        /**
         * Read by FuncViewUseCase, FuncViewedStateUseCase, SettingViewModel, SplashViewModel and,
         * through a discarded get(), TopService injection.
         */
        val preferenceRepoProvider: Provider<PreferenceRepo>

        val uselessFileRepoProvider: Provider<UselessFileRepo>

        /**
         * Each SwitchingProvider keeps only this component and an id, and it reads sibling
         * provider fields only when get() runs. Nothing calls get() inside this block, so the
         * assignment order here does not decide dependency order. DoubleCheck caches the first
         * result, so each branch of SwitchingProvider.get() runs at most once per SingletonCImpl.
         */
        init {
            this.eventHelperProvider =
                DoubleCheck.provider(SwitchingProvider<EventHelper>(this, 1))
            // Id 0 builds AdInit, which pulls EventHelper through id 1 on its first get, so asking
            // for AdInit first also creates EventHelper.
            this.adInitProvider = DoubleCheck.provider(SwitchingProvider<AdInit>(this, 0))
            this.appLifeHelperProvider =
                DoubleCheck.provider(SwitchingProvider<AppLifeHelper>(this, 2))
            this.permissionHelperProvider =
                DoubleCheck.provider(SwitchingProvider<PermissionHelper>(this, 4))
            this.serviceHelperProvider =
                DoubleCheck.provider(SwitchingProvider<ServiceHelper>(this, 3))
            this.notificationHelperProvider =
                DoubleCheck.provider(SwitchingProvider<NotificationHelper>(this, 5))
            this.adAdapterProvider = DoubleCheck.provider(SwitchingProvider<AdAdapter>(this, 6))
            this.packageRepoProvider =
                DoubleCheck.provider(SwitchingProvider<PackageRepo>(this, 7))
            this.storageRepoProvider =
                DoubleCheck.provider(SwitchingProvider<StorageRepo>(this, 8))
            this.memoryRepoProvider =
                DoubleCheck.provider(SwitchingProvider<MemoryRepo>(this, 9))
            this.largeFileRepoProvider =
                DoubleCheck.provider(SwitchingProvider<LargeFileRepo>(this, 10))
            this.preferenceRepoProvider =
                DoubleCheck.provider(SwitchingProvider<PreferenceRepo>(this, 11))
            this.uselessFileRepoProvider =
                DoubleCheck.provider(SwitchingProvider<UselessFileRepo>(this, 12))
        }

        /**
         * The same NotificationHelper instance goes to this receiver and to PackageReceiver and
         * BatteryReceiver.
         */
        override fun injectScreenLockReceiver(receiver: ScreenLockReceiver) {
            receiver.notificationHelper = notificationHelperProvider.get()
        }

        /**
         * Returns a new builder on each call; every service component it builds shares this root.
         */
        override fun serviceComponentBuilder(): ServiceComponentBuilder {
            return ServiceCBuilder(singletonC)
        }

        /**
         * Trace of a first call. AdInit's branch first resolves EventHelper, so two objects exist
         * after the first get. AppLifeHelper comes next, and the EventHelper call then returns the
         * cached one. ServiceHelper pulls in PermissionHelper. NotificationHelper reuses
         * PermissionHelper, EventHelper and AppLifeHelper and adds only itself. ServiceHelper is
         * the only result stored on the app.
         */
        override fun injectCTApp(cTApp: CTApp) {
            // The other singletons are only resolved here so they get created early.
            adInitProvider.get()
            appLifeHelperProvider.get()
            eventHelperProvider.get()
            cTApp.serviceHelper = serviceHelperProvider.get()
            notificationHelperProvider.get()
        }

        /**
         * Returns an empty set, so no value for this option is bound in this component.
         */
        override fun getDisableFragmentGetContextFix(): Set<Boolean> {
            return ImmutableSet.of()
        }

        override fun injectPackageReceiver(receiver: PackageReceiver) {
            receiver.notificationHelper = notificationHelperProvider.get()
        }

        override fun injectBatteryReceiver(receiver: BatteryReceiver) {
            receiver.notificationHelper = notificationHelperProvider.get()
        }

        /**
         * Returns a new builder on each call; each retained component it builds gets its own
         * lifecycle but shares this root.
         */
        override fun retainedComponentBuilder(): ActivityRetainedComponentBuilder {
            return ActivityRetainedCBuilder(singletonC)
        }

        /**
         * One class serves all thirteen root bindings, and id picks the branch in get(). The
         * numbers must match those passed in init: 0 AdInit, 1 EventHelper, 2 AppLifeHelper, 3
         * ServiceHelper, 4 PermissionHelper, 5 NotificationHelper, 6 AdAdapter, 7 PackageRepo, 8
         * StorageRepo, 9 MemoryRepo, 10 LargeFileRepo, 11 PreferenceRepo, 12 UselessFileRepo.
         */
        class SwitchingProvider<T>(
            val singletonC: SingletonCImpl,
            val id: Int
        ) : Provider<T> {
            /**
             * The cast to T is unchecked because of type erasure. It holds only because init pairs
             * each id with its matching type; a mismatched pair would fail at the caller, not
             * here.
             */
            @Suppress("UNCHECKED_CAST")
            override fun get(): T {
                when (id) {
                    0 -> {
                        // checkNotNullFromProvides throws if the module yields a null context, so
                        // no constructor below ever receives a null context.
                        val context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule)
                        Preconditions.checkNotNullFromProvides(context)
                        // Goes through the cached provider, so AdInit holds the same EventHelper
                        // that every other consumer gets.
                        val eventHelper = singletonC.eventHelperProvider.get()
                        return AdInit(context, eventHelper) as T
                    }

                    // Reads the module's context three times: once for EventHelper itself, once
                    // for FirebaseAnalytics.getInstance and once for AppEventsLogger.newLogger.
                    // Each read is null-checked before use.
                    1 -> {
                        val context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule)
                        Preconditions.checkNotNullFromProvides(context)
                        val module = singletonC.applicationContextModule
                        val analyticsContext = ApplicationContextModule_ProvideContextFactory.provideContext(module)
                        Preconditions.checkNotNullFromProvides(analyticsContext)
                        val analytics = FirebaseAnalytics.getInstance(analyticsContext)
                        val loggerContext = ApplicationContextModule_ProvideContextFactory.provideContext(module)
                        Preconditions.checkNotNullFromProvides(loggerContext)
                        val logger = AppEventsLogger.newLogger(loggerContext)
                        return EventHelper(context, analytics, logger) as T
                    }

                    2 -> {
                        val context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule)
                        Preconditions.checkNotNullFromProvides(context)
                        return AppLifeHelper(context) as T
                    }

                    // ServiceHelper depends on PermissionHelper (id 4), so the first ServiceHelper
                    // request creates both.
                    3 -> {
                        val context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule)
                        Preconditions.checkNotNullFromProvides(context)
                        val permissionHelper = singletonC.permissionHelperProvider.get()
                        return ServiceHelper(context, permissionHelper) as T
                    }

                    4 -> {
                        val context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule)
                        Preconditions.checkNotNullFromProvides(context)
                        return PermissionHelper(context) as T
                    }

                    // NotificationHelper has the most dependencies of any root binding. It takes a
                    // BatteryManager from a second context read, plus the cached PermissionHelper,
                    // EventHelper and AppLifeHelper. Any of those not yet created are made here
                    // first, in the order shown.
                    5 -> {
                        val context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule)
                        Preconditions.checkNotNullFromProvides(context)
                        val batteryContext = ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule)
                        Preconditions.checkNotNullFromProvides(batteryContext)
                        // Looked up directly from the system through ContextCompat rather than
                        // through a cached provider of this component.
                        val batteryManager =
                            ContextCompat.getSystemService(batteryContext, BatteryManager::class.java)
                        val permissionHelper = singletonC.permissionHelperProvider.get()
                        val eventHelper = singletonC.eventHelperProvider.get()
                        val appLifeHelper = singletonC.appLifeHelperProvider.get()
                        return NotificationHelper(
                            context,
                            batteryManager,
                            permissionHelper,
                            eventHelper,
                            appLifeHelper
                        ) as T
                    }

                    // Builds four ad managers from the XorConstants ids and wraps each one in its
                    // own facade. Banner and native get dedicated wrappers, while open and
                    // interstitial both use FullScreenAds with a different AdType.
                    // adAdapterProvider is DoubleCheck-wrapped, so this branch runs once per
                    // SingletonCImpl.
                    6 -> {
                        val bannerAdId = XorConstants.bannerAdId
                        val bannerManager = AdBannerManager(bannerAdId)
                        // Set right after construction: not loading, placement equal to the id
                        // already given to the constructor, and an empty thread-safe map for
                        // banner containers.
                        bannerManager.loading = false
                        bannerManager.placementId = bannerAdId
                        bannerManager.bannerContainers = ConcurrentHashMap()
                        val bannerAds = BannerAds(bannerManager)
                        val nativeManager = AdNativeManager(XorConstants.nativeAdId)
                        // Only the native manager is added to the shared AllAdManager.managers
                        // list. Every run of this branch appends one more entry to that list.
                        AllAdManager.managers.add(nativeManager)
                        val nativeAds = NativeAds(nativeManager)
                        val openManager = AdFullscreenManager(XorConstants.openAdId, AdType.OPEN)
                        val openAds = FullScreenAds(openManager)
                        val interstitialManager =
                            AdFullscreenManager(XorConstants.interstitialAdId, AdType.INTERSTITIAL)
                        val interstitialAds = FullScreenAds(interstitialManager)
                        // Arguments go in the order banner, native, interstitial, open.
                        // Interstitial and open are both FullScreenAds, so the compiler would not
                        // catch them being swapped.
                        return AdAdapter(bannerAds, nativeAds, interstitialAds, openAds) as T
                    }

                    7 -> {
                        val context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule)
                        Preconditions.checkNotNullFromProvides(context)
                        val permissionHelper = singletonC.permissionHelperProvider.get()
                        return PackageRepo(context, permissionHelper) as T
                    }

                    // StorageRepo takes no dependencies, not even a context.
                    8 -> return StorageRepo() as T

                    9 -> {
                        val context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule)
                        Preconditions.checkNotNullFromProvides(context)
                        return MemoryRepo(context) as T
                    }

                    // LargeFileRepo, like UselessFileRepo under id 12, takes only the shared
                    // PermissionHelper and no context.
                    10 -> return LargeFileRepo(singletonC.permissionHelperProvider.get()) as T

                    11 -> {
                        val context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule)
                        Preconditions.checkNotNullFromProvides(context)
                        return PreferenceRepo(context) as T
                    }

                    12 -> return UselessFileRepo(singletonC.permissionHelperProvider.get()) as T

                    else -> throw AssertionError(id)
                }
            }
        }
    }

    /**
     * Built once per service by ServiceCBuilder. It has no providers of its own and reads every
     * dependency from the root, so services use the same app-wide singletons as activities.
     */
    class ServiceCImpl(
        val singletonC: SingletonCImpl
    ) :
        CTApp_HiltComponents.ServiceC() {
        /**
         * Assigns EventHelper and NotificationHelper. PermissionHelper and PreferenceRepo are
         * resolved and their results dropped, which only creates and caches them in the root if
         * they do not exist yet.
         */
        override fun injectTopService(topService: TopService) {
            topService.eventHelper = singletonC.eventHelperProvider.get()
            singletonC.permissionHelperProvider.get()
            topService.notificationHelper = singletonC.notificationHelperProvider.get()
            singletonC.preferenceRepoProvider.get()
        }
    }

    /**
     * Middle level between the root and activity components. Its only own binding is the retained
     * lifecycle, and it passes itself and the root to each activity builder it hands out.
     */
    class ActivityRetainedCImpl(val singletonC: SingletonCImpl) :
        CTApp_HiltComponents.ActivityRetainedC() {
        val activityRetainedC: ActivityRetainedCImpl = this

        /**
         * DoubleCheck-wrapped, so every getActivityRetainedLifecycle call on one retained
         * component returns the same RetainedLifecycleImpl.
         */
        val retainedLifecycleProvider: Provider<RetainedLifecycleImpl>

        init {
            this.retainedLifecycleProvider =
                DoubleCheck.provider(SwitchingProvider<RetainedLifecycleImpl>())
        }

        override fun activityComponentBuilder(): ActivityComponentBuilder {
            return ActivityCBuilder(singletonC, activityRetainedC)
        }

        override fun getActivityRetainedLifecycle(): ActivityRetainedLifecycle {
            return retainedLifecycleProvider.get()
        }

        /**
         * There is only one binding at this level, so the provider has no id and get() always
         * builds a RetainedLifecycleImpl.
         */
        class SwitchingProvider<T> : Provider<T> {
            @Suppress("UNCHECKED_CAST")
            override fun get(): T {
                return RetainedLifecycleImpl() as T
            }
        }
    }

    /**
     * One instance is made per ViewModelCBuilder.build call. Use cases are cached per instance and
     * shared between view models made from it; for example, MemoryUseCase serves both
     * AppProcessViewModel and MainViewModel. View-model providers are not cached, so each get()
     * constructs a new view model.
     */
    class ViewModelCImpl(
        val singletonC: SingletonCImpl, activityRetainedC: ActivityRetainedCImpl
    ) : CTApp_HiltComponents.ViewModelC() {
        val appManagerUseCaseProvider: Provider<AppManagerUseCase>

        val appsUseCaseProvider: Provider<AppsUseCase>

        val appManagerViewModelProvider: Provider<AppManagerViewModel>

        val memoryUseCaseProvider: Provider<MemoryUseCase>

        val runningBackgroundAppsUseCaseProvider: Provider<RunningBackgroundAppsUseCase>

        val appProcessViewModelProvider: Provider<AppProcessViewModel>

        val largeFilesUseCaseProvider: Provider<LargeFilesUseCase>

        val funcViewUseCaseProvider: Provider<FuncViewUseCase>

        val largeFileViewModelProvider: Provider<LargeFileViewModel>

        val funcViewedStateUseCaseProvider: Provider<FuncViewedStateUseCase>

        val storageUseCaseProvider: Provider<StorageUseCase>

        val mainViewModelProvider: Provider<MainViewModel>

        val noneViewModelProvider: Provider<NoneViewModel>

        val photosUseCaseProvider: Provider<PhotosUseCase>

        val photoCompressUseCaseProvider: Provider<PhotoCompressUseCase>

        val photoCompressionViewModelProvider: Provider<PhotoCompressionViewModel>

        val settingViewModelProvider: Provider<SettingViewModel>

        val splashViewModelProvider: Provider<SplashViewModel>

        val uselessFilesUseCaseProvider: Provider<UselessFilesUseCase>

        val uselessFileViewModelProvider: Provider<UselessFileViewModel>

        /**
         * View-model ids are 0, 3, 6, 9, 12, 13, 16, 17 and 18, and only their providers are left
         * unwrapped. Every other id here is a use case cached for the life of this component.
         */
        init {
            this.appManagerUseCaseProvider =
                DoubleCheck.provider(SwitchingProvider<AppManagerUseCase>(singletonC, this, 1))
            this.appsUseCaseProvider =
                DoubleCheck.provider(SwitchingProvider<AppsUseCase>(singletonC, this, 2))
            // Left unwrapped, so each get() calls the AppManagerViewModel constructor again, while
            // its two use cases stay cached.
            this.appManagerViewModelProvider = SwitchingProvider(singletonC, this, 0)
            this.memoryUseCaseProvider =
                DoubleCheck.provider(SwitchingProvider<MemoryUseCase>(singletonC, this, 4))
            this.runningBackgroundAppsUseCaseProvider =
                DoubleCheck.provider(SwitchingProvider<RunningBackgroundAppsUseCase>(singletonC, this, 5))
            this.appProcessViewModelProvider = SwitchingProvider(singletonC, this, 3)
            this.largeFilesUseCaseProvider =
                DoubleCheck.provider(SwitchingProvider<LargeFilesUseCase>(singletonC, this, 7))
            this.funcViewUseCaseProvider =
                DoubleCheck.provider(SwitchingProvider<FuncViewUseCase>(singletonC, this, 8))
            this.largeFileViewModelProvider = SwitchingProvider(singletonC, this, 6)
            this.funcViewedStateUseCaseProvider =
                DoubleCheck.provider(SwitchingProvider<FuncViewedStateUseCase>(singletonC, this, 10))
            this.storageUseCaseProvider =
                DoubleCheck.provider(SwitchingProvider<StorageUseCase>(singletonC, this, 11))
            this.mainViewModelProvider = SwitchingProvider(singletonC, this, 9)
            this.noneViewModelProvider = SwitchingProvider(singletonC, this, 12)
            this.photosUseCaseProvider =
                DoubleCheck.provider(SwitchingProvider<PhotosUseCase>(singletonC, this, 14))
            this.photoCompressUseCaseProvider =
                DoubleCheck.provider(SwitchingProvider<PhotoCompressUseCase>(singletonC, this, 15))
            this.photoCompressionViewModelProvider = SwitchingProvider(singletonC, this, 13)
            this.settingViewModelProvider = SwitchingProvider(singletonC, this, 16)
            this.splashViewModelProvider = SwitchingProvider(singletonC, this, 17)
            this.uselessFilesUseCaseProvider =
                DoubleCheck.provider(SwitchingProvider<UselessFilesUseCase>(singletonC, this, 19))
            this.uselessFileViewModelProvider = SwitchingProvider(singletonC, this, 18)
        }

        /**
         * Keys are fully qualified class-name strings, which LazyClassKeyMap turns into Class keys
         * only when an entry is looked up. Each string must name the class its provider builds,
         * and the same nine names appear in ActivityCImpl.getViewModelKeys.
         */
        @Suppress("UNCHECKED_CAST")
        override fun getHiltViewModelMap(): Map<Class<*>, javax.inject.Provider<ViewModel>> {
            val builder = ImmutableMap.builder<String, Provider<*>>()
            builder.put(
                "com.garroria.toolbox.cleaner.viewmodel.AppManagerViewModel",
                appManagerViewModelProvider
            )
            builder.put(
                "com.garroria.toolbox.cleaner.viewmodel.AppProcessViewModel",
                appProcessViewModelProvider
            )
            builder.put(
                "com.garroria.toolbox.cleaner.viewmodel.LargeFileViewModel",
                largeFileViewModelProvider
            )
            builder.put(
                "com.garroria.toolbox.cleaner.viewmodel.MainViewModel",
                mainViewModelProvider
            )
            builder.put(
                "com.garroria.toolbox.cleaner.viewmodel.NoneViewModel",
                noneViewModelProvider
            )
            builder.put(
                "com.garroria.toolbox.cleaner.viewmodel.PhotoCompressionViewModel",
                photoCompressionViewModelProvider
            )
            builder.put(
                "com.garroria.toolbox.cleaner.viewmodel.SettingViewModel",
                settingViewModelProvider
            )
            builder.put(
                "com.garroria.toolbox.cleaner.viewmodel.SplashViewModel",
                splashViewModelProvider
            )
            builder.put(
                "com.garroria.toolbox.cleaner.viewmodel.UselessFileViewModel",
                uselessFileViewModelProvider
            )
            val map = builder.build()
            // The cast holds because every value put above is a provider that builds a ViewModel
            // subclass.
            return LazyClassKeyMap.of(map) as Map<Class<*>, javax.inject.Provider<ViewModel>>
        }

        /**
         * Returns an empty map, so no assisted view-model factories are bound here.
         */
        override fun getHiltViewModelAssistedMap(): Map<Class<*>, Any> {
            return ImmutableMap.of()
        }

        /**
         * Receives both the root and this view-model component. Use cases read repositories from
         * singletonC, and view models read use cases from viewModelC, so each view model gets
         * component-scoped use cases over app-wide repositories.
         */
        class SwitchingProvider<T>(
            val singletonC: SingletonCImpl,
            val viewModelC: ViewModelCImpl,
            val id: Int
        ) : Provider<T> {
            @Suppress("UNCHECKED_CAST")
            override fun get(): T {
                when (id) {
                    0 -> return AppManagerViewModel(
                        viewModelC.appManagerUseCaseProvider.get(),
                        viewModelC.appsUseCaseProvider.get()
                    ) as T

                    1 -> return AppManagerUseCase(
                        singletonC.packageRepoProvider.get(),
                        singletonC.storageRepoProvider.get()
                    ) as T

                    2 -> return AppsUseCase() as T

                    3 -> return AppProcessViewModel(
                        viewModelC.memoryUseCaseProvider.get(),
                        viewModelC.runningBackgroundAppsUseCaseProvider.get()
                    ) as T

                    4 -> return MemoryUseCase(singletonC.memoryRepoProvider.get()) as T

                    5 -> return RunningBackgroundAppsUseCase(singletonC.packageRepoProvider.get()) as T

                    // BaseKeyViewModel subclasses (ids 6, 12, 13 and 18) get funcViewUseCase and
                    // adAdapter by field assignment after their constructor returns, so those
                    // fields are not yet assigned while the constructor runs.
                    6 -> {
                        val largeFilesUseCase = viewModelC.largeFilesUseCaseProvider.get()
                        val model: BaseKeyViewModel = LargeFileViewModel(largeFilesUseCase)
                        model.funcViewUseCase = viewModelC.funcViewUseCaseProvider.get()
                        // viewModelC.singletonC is the same root object as singletonC here, so
                        // this is still the app-wide AdAdapter.
                        model.adAdapter = viewModelC.singletonC.adAdapterProvider.get()
                        return model as T
                    }

                    7 -> return LargeFilesUseCase(singletonC.largeFileRepoProvider.get()) as T

                    8 -> return FuncViewUseCase(singletonC.preferenceRepoProvider.get()) as T

                    // MainViewModel shares the cached MemoryUseCase (id 4) with
                    // AppProcessViewModel when both are made from the same component.
                    9 -> return MainViewModel(
                        viewModelC.funcViewedStateUseCaseProvider.get(),
                        viewModelC.memoryUseCaseProvider.get(),
                        viewModelC.storageUseCaseProvider.get()
                    ) as T

                    10 -> return FuncViewedStateUseCase(
                        singletonC.preferenceRepoProvider.get()
                    ) as T

                    11 -> return StorageUseCase(singletonC.storageRepoProvider.get()) as T

                    12 -> {
                        // NoneViewModel takes no constructor arguments and receives only the two
                        // base-class fields.
                        val model: BaseKeyViewModel = NoneViewModel()
                        model.funcViewUseCase = viewModelC.funcViewUseCaseProvider.get()
                        model.adAdapter = viewModelC.singletonC.adAdapterProvider.get()
                        return model as T
                    }

                    13 -> {
                        val photosUseCase = viewModelC.photosUseCaseProvider.get()
                        val photoCompressUseCase = viewModelC.photoCompressUseCaseProvider.get()
                        val model: BaseKeyViewModel =
                            PhotoCompressionViewModel(photosUseCase, photoCompressUseCase)
                        model.funcViewUseCase = viewModelC.funcViewUseCaseProvider.get()
                        model.adAdapter = viewModelC.singletonC.adAdapterProvider.get()
                        return model as T
                    }

                    // PhotoRepo is constructed here rather than taken from a root provider.
                    // Because id 14 is cached, each view-model component gets one PhotosUseCase
                    // with its own PhotoRepo, while that PhotoRepo still shares the root's
                    // PermissionHelper.
                    14 -> {
                        val singleton = viewModelC.singletonC
                        val context = ApplicationContextModule_ProvideContextFactory.provideContext(singleton.applicationContextModule)
                        Preconditions.checkNotNullFromProvides(context)
                        val permissionHelper = singleton.permissionHelperProvider.get()
                        val photoRepo = PhotoRepo(context, permissionHelper)
                        return PhotosUseCase(photoRepo) as T
                    }

                    // PhotoCompressUseCase takes only the null-checked application context.
                    15 -> {
                        val context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule)
                        Preconditions.checkNotNullFromProvides(context)
                        return PhotoCompressUseCase(context) as T
                    }

                    16 -> return SettingViewModel(singletonC.preferenceRepoProvider.get()) as T

                    17 -> return SplashViewModel(singletonC.preferenceRepoProvider.get()) as T

                    // Besides its use case, UselessFileViewModel takes the root PermissionHelper
                    // directly in its constructor.
                    18 -> {
                        val uselessFilesUseCase = viewModelC.uselessFilesUseCaseProvider.get()
                        val permissionHelper = singletonC.permissionHelperProvider.get()
                        val model: BaseKeyViewModel =
                            UselessFileViewModel(uselessFilesUseCase, permissionHelper)
                        model.funcViewUseCase = viewModelC.funcViewUseCaseProvider.get()
                        model.adAdapter = viewModelC.singletonC.adAdapterProvider.get()
                        return model as T
                    }

                    // Combines two app-wide repositories: the one for useless files and
                    // PackageRepo.
                    19 -> return UselessFilesUseCase(
                        singletonC.uselessFileRepoProvider.get(),
                        singletonC.packageRepoProvider.get()
                    ) as T

                    else -> throw AssertionError(id)
                }
            }
        }
    }

    /**
     * Built once per activity by ActivityCBuilder. It fills activity fields from root singletons,
     * creates per-injection objects such as adapters and PermissionContract, and provides the
     * view-model factory that its fragment components reuse.
     */
    class ActivityCImpl(
        val singletonC: SingletonCImpl,
        val activityRetainedC: ActivityRetainedCImpl
    ) :
        CTApp_HiltComponents.ActivityC() {
        /**
         * Alias passed to FragmentCBuilder so fragment components can call back into this activity
         * component.
         */
        val activityC: ActivityCImpl = this

        /**
         * Each call builds a fresh key map and a new ViewModelCBuilder over the same root and
         * retained components, and hands both to the factory.
         */
        override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory {
            return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(
                getViewModelKeys(), getViewModelComponentBuilder()
            )
        }

        override fun getViewModelComponentBuilder(): ViewModelComponentBuilder {
            return ViewModelCBuilder(singletonC, activityRetainedC)
        }

        /**
         * ViewCBuilder receives no parent components, because ViewCImpl has no bindings to
         * resolve.
         */
        override fun viewComponentBuilder(): ViewComponentBuilder {
            return ViewCBuilder()
        }

        /**
         * The value is true for each of the nine names, and the key set matches the one in
         * ViewModelCImpl.getHiltViewModelMap.
         */
        override fun getViewModelKeys(): Map<Class<*>, Boolean> {
            val builder = ImmutableMap.builder<String, Boolean>()
            val included = true
            builder.put("com.garroria.toolbox.cleaner.viewmodel.AppManagerViewModel", included)
            builder.put("com.garroria.toolbox.cleaner.viewmodel.AppProcessViewModel", included)
            builder.put("com.garroria.toolbox.cleaner.viewmodel.LargeFileViewModel", included)
            builder.put("com.garroria.toolbox.cleaner.viewmodel.MainViewModel", included)
            builder.put("com.garroria.toolbox.cleaner.viewmodel.NoneViewModel", included)
            builder.put("com.garroria.toolbox.cleaner.viewmodel.PhotoCompressionViewModel", included)
            builder.put("com.garroria.toolbox.cleaner.viewmodel.SettingViewModel", included)
            builder.put("com.garroria.toolbox.cleaner.viewmodel.SplashViewModel", included)
            builder.put("com.garroria.toolbox.cleaner.viewmodel.UselessFileViewModel", included)
            val map = builder.build()
            return LazyClassKeyMap.of(map)
        }

        /**
         * DailyTasksAdapter and PermissionContract are new for each injection, and the remaining
         * fields are root singletons. NotificationHelper is resolved and its result dropped, which
         * creates it if it does not exist yet.
         */
        override fun injectMainActivity(activity: MainActivity) {
            activity.adapter = DailyTasksAdapter()
            activity.adAdapter = singletonC.adAdapterProvider.get()
            activity.permissionContract = createPermissionContract()
            activity.eventHelper = singletonC.eventHelperProvider.get()
            activity.serviceHelper = singletonC.serviceHelperProvider.get()
            singletonC.notificationHelperProvider.get()
        }

        /**
         * Same as MainActivity without the adapter field or the discarded NotificationHelper call.
         */
        override fun injectSplashActivity(activity: SplashActivity) {
            activity.adAdapter = singletonC.adAdapterProvider.get()
            activity.permissionContract = createPermissionContract()
            activity.eventHelper = singletonC.eventHelperProvider.get()
            activity.serviceHelper = singletonC.serviceHelperProvider.get()
        }

        override fun injectAppProcessActivity(appProcessActivity: AppProcessActivity) {
            appProcessActivity.adAdapter = singletonC.adAdapterProvider.get()
        }

        override fun injectAppManagerActivity(appManagerActivity: AppManagerActivity) {
            appManagerActivity.adAdapter = singletonC.adAdapterProvider.get()
        }

        override fun injectPhotoCompressionActivity(photoCompressionActivity: PhotoCompressionActivity) {
            photoCompressionActivity.adAdapter = singletonC.adAdapterProvider.get()
        }

        /**
         * The AdAdapter goes into a field named adapter here, not adAdapter as in the other
         * activities.
         */
        override fun injectSettingsActivity(settingsActivity: SettingsActivity) {
            settingsActivity.appLifeHelper = singletonC.appLifeHelperProvider.get()
            settingsActivity.adapter = singletonC.adAdapterProvider.get()
        }

        override fun injectLargeFileActivity(largeFileActivity: LargeFileActivity) {
            largeFileActivity.adAdapter = singletonC.adAdapterProvider.get()
        }

        /**
         * StoragePermissionNeedDialog is constructed and given its EventHelper right here, not
         * through FragmentCImpl.injectStoragePermissionNeedDialog. Both paths set the same field
         * to the same root EventHelper.
         */
        override fun injectPermissionAutoCloseActivity(permissionAutoCloseActivity: PermissionAutoCloseActivity) {
            permissionAutoCloseActivity.permissionHelper = singletonC.permissionHelperProvider.get()
            val dialog = StoragePermissionNeedDialog()
            dialog.eventHelper = singletonC.eventHelperProvider.get()
            permissionAutoCloseActivity.storagePermissionNeedDialog = dialog
            permissionAutoCloseActivity.eventHelper = singletonC.eventHelperProvider.get()
            permissionAutoCloseActivity.appLifeHelper = singletonC.appLifeHelperProvider.get()
        }

        override fun injectUselessFileActivity(uselessFileActivity: UselessFileActivity) {
            uselessFileActivity.adAdapter = singletonC.adAdapterProvider.get()
            uselessFileActivity.permissionContract = createPermissionContract()
        }

        override fun injectReCallActivity(reCallActivity: ReCallActivity) {
            reCallActivity.eventHelper = singletonC.eventHelperProvider.get()
            reCallActivity.notificationHelper = singletonC.notificationHelperProvider.get()
        }

        override fun injectBatteryInfoActivity(batteryInfoActivity: BatteryInfoActivity) {
            batteryInfoActivity.adAdapter = singletonC.adAdapterProvider.get()
        }

        /**
         * Passes this activity component down so each fragment component can reuse its view-model
         * factory and createPermissionContract.
         */
        override fun fragmentComponentBuilder(): FragmentComponentBuilder {
            return FragmentCBuilder(singletonC, activityRetainedC, activityC)
        }

        /**
         * Returns a new PermissionContract on each call, always built over the one root
         * PermissionHelper. MainActivity, SplashActivity, UselessFileActivity and the three
         * completed fragments each get their own.
         */
        fun createPermissionContract(): PermissionContract {
            return PermissionContract(singletonC.permissionHelperProvider.get())
        }
    }

    /**
     * Has no bindings or members beyond its base class.
     */
    class ViewCImpl :
        CTApp_HiltComponents.ViewC()

    /**
     * Built once per fragment. It injects fields from the root singletons and from activityC, and
     * it delegates view-model creation to the owning activity component.
     */
    class FragmentCImpl(
        val singletonC: SingletonCImpl,
        activityRetainedC: ActivityRetainedCImpl,
        val activityC: ActivityCImpl
    ) :
        CTApp_HiltComponents.FragmentC() {
        /**
         * Delegating means a fragment sees the same view-model keys and factory setup as its
         * activity, each call still building a new factory.
         */
        override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory {
            return activityC.getHiltInternalFactoryFactory()
        }

        override fun viewWithFragmentComponentBuilder(): ViewWithFragmentComponentBuilder {
            return ViewWithFragmentCBuilder()
        }

        /**
         * LargeFilesAdapter is constructed anew on each injection, so adapters are never shared
         * between fragment instances.
         */
        override fun injectLargeFileFragment(largeFileFragment: LargeFileFragment) {
            largeFileFragment.eventHelper = singletonC.eventHelperProvider.get()
            largeFileFragment.adapter = LargeFilesAdapter()
        }

        override fun injectStoragePermissionNeedDialog(storagePermissionNeedDialog: StoragePermissionNeedDialog) {
            storagePermissionNeedDialog.eventHelper = singletonC.eventHelperProvider.get()
        }

        override fun injectLargeFileCleanFragment(largeFileCleanFragment: LargeFileCleanFragment) {
            largeFileCleanFragment.eventHelper = singletonC.eventHelperProvider.get()
        }

        override fun injectPhotoCompressionFragment(photoCompressionFragment: PhotoCompressionFragment) {
            photoCompressionFragment.eventHelper = singletonC.eventHelperProvider.get()
            photoCompressionFragment.adapter = PhotosAdapter()
        }

        override fun injectPhotoCompressionPreviewFragment(photoCompressionPreviewFragment: PhotoCompressionPreviewFragment) {
            photoCompressionPreviewFragment.eventHelper = singletonC.eventHelperProvider.get()
            photoCompressionPreviewFragment.adapter = PhotosPagerAdapter()
        }

        override fun injectAppManagerScanFragment(appManagerScanFragment: AppManagerScanFragment) {
            appManagerScanFragment.eventHelper = singletonC.eventHelperProvider.get()
        }

        override fun injectUselessFileScanFragment(uselessFileScanFragment: UselessFileScanFragment) {
            uselessFileScanFragment.eventHelper = singletonC.eventHelperProvider.get()
        }

        override fun injectAppProcessScanFragment(appProcessScanFragment: AppProcessScanFragment) {
            appProcessScanFragment.eventHelper = singletonC.eventHelperProvider.get()
        }

        override fun injectBatteryInfoScanFragment(batteryInfoScanFragment: BatteryInfoScanFragment) {
            batteryInfoScanFragment.eventHelper = singletonC.eventHelperProvider.get()
        }

        override fun injectBatteryStatusFragment(batteryStatusFragment: BatteryStatusFragment) {
            batteryStatusFragment.eventHelper = singletonC.eventHelperProvider.get()
        }

        override fun injectAppProcessFragment(appProcessFragment: AppProcessFragment) {
            appProcessFragment.eventHelper = singletonC.eventHelperProvider.get()
            appProcessFragment.adapter = RunningBackgroundAppsAdapter()
        }

        /**
         * Unlike the other list adapters, UselessFilesAdapter takes a constructor argument, the
         * root PermissionHelper.
         */
        override fun injectUselessFileFragment(uselessFileFragment: UselessFileFragment) {
            uselessFileFragment.eventHelper = singletonC.eventHelperProvider.get()
            uselessFileFragment.adapter =
                UselessFilesAdapter(singletonC.permissionHelperProvider.get())
            uselessFileFragment.appLifeHelper = singletonC.appLifeHelperProvider.get()
        }

        /**
         * This is the only fragment injection here that does not set an eventHelper.
         */
        override fun injectNativeAdFragment(nativeAdFragment: NativeAdFragment) {
            nativeAdFragment.adAdapter = singletonC.adAdapterProvider.get()
        }

        /**
         * The three completed-screen fragments receive the same five fields. FunctionsAdapter and
         * ScoreDialog are new on each injection, and PermissionContract comes from the activity
         * component's factory method.
         */
        override fun injectUselessFileCompletedFragment(uselessFileCompletedFragment: UselessFileCompletedFragment) {
            uselessFileCompletedFragment.permissionContract = activityC.createPermissionContract()
            uselessFileCompletedFragment.adapter = FunctionsAdapter()
            uselessFileCompletedFragment.scoreDialog = ScoreDialog()
            uselessFileCompletedFragment.adAdapter = singletonC.adAdapterProvider.get()
            uselessFileCompletedFragment.eventHelper = singletonC.eventHelperProvider.get()
        }

        override fun injectUselessFileCleanFragment(uselessFileCleanFragment: UselessFileCleanFragment) {
            uselessFileCleanFragment.eventHelper = singletonC.eventHelperProvider.get()
        }

        override fun injectLargeFileCompletedFragment(largeFileCompletedFragment: LargeFileCompletedFragment) {
            largeFileCompletedFragment.permissionContract = activityC.createPermissionContract()
            largeFileCompletedFragment.adapter = FunctionsAdapter()
            largeFileCompletedFragment.scoreDialog = ScoreDialog()
            largeFileCompletedFragment.adAdapter = singletonC.adAdapterProvider.get()
            largeFileCompletedFragment.eventHelper = singletonC.eventHelperProvider.get()
        }

        override fun injectPhotoCompressionCompletedFragment(photoCompressionCompletedFragment: PhotoCompressionCompletedFragment) {
            photoCompressionCompletedFragment.permissionContract = activityC.createPermissionContract()
            photoCompressionCompletedFragment.adapter = FunctionsAdapter()
            photoCompressionCompletedFragment.scoreDialog = ScoreDialog()
            photoCompressionCompletedFragment.adAdapter = singletonC.adAdapterProvider.get()
            photoCompressionCompletedFragment.eventHelper = singletonC.eventHelperProvider.get()
        }

        override fun injectPhotoCompressionScanFragment(photoCompressionScanFragment: PhotoCompressionScanFragment) {
            photoCompressionScanFragment.eventHelper = singletonC.eventHelperProvider.get()
        }

        override fun injectAppManagerFragment(appManagerFragment: AppManagerFragment) {
            appManagerFragment.eventHelper = singletonC.eventHelperProvider.get()
            appManagerFragment.adapter = AppsAdapter()
        }

        override fun injectLargeFileScanFragment(largeFileScanFragment: LargeFileScanFragment) {
            largeFileScanFragment.eventHelper = singletonC.eventHelperProvider.get()
        }

        override fun injectPhotoCompressionCompressFragment(photoCompressionCompressFragment: PhotoCompressionCompressFragment) {
            photoCompressionCompressFragment.eventHelper = singletonC.eventHelperProvider.get()
        }
    }

    /**
     * Has no bindings or members beyond its base class.
     */
    class ViewWithFragmentCImpl :
        CTApp_HiltComponents.ViewWithFragmentC()

    /**
     * The service is stored only so build() can check that it was supplied; ServiceCImpl never
     * receives it.
     */
    class ServiceCBuilder(
        val singletonC: SingletonCImpl
    ) : CTApp_HiltComponents.ServiceC.Builder {
        var service: Service? = null

        override fun service(service: Service?): ServiceComponentBuilder {
            this.service = service
            return this
        }

        override fun build(): ServiceComponent {
            // Throws if service() was not called with a non-null Service, before any component is
            // created.
            Preconditions.checkBuilderRequirement(service, Service::class.java)
            return ServiceCImpl(singletonC)
        }
    }

    /**
     * Both SavedStateHandle and ViewModelLifecycle must be set before build(), though neither is
     * passed on to ViewModelCImpl, which takes only the root and retained components.
     */
    class ViewModelCBuilder(
        val singletonC: SingletonCImpl,
        val activityRetainedC: ActivityRetainedCImpl
    ) : CTApp_HiltComponents.ViewModelC.Builder {
        var savedStateHandle: SavedStateHandle? = null

        var lifecycle: ViewModelLifecycle? = null

        override fun savedStateHandle(handle: SavedStateHandle?): ViewModelComponentBuilder {
            savedStateHandle = handle
            return this
        }

        override fun viewModelLifecycle(viewModelLifecycle: ViewModelLifecycle?): ViewModelComponentBuilder {
            lifecycle = viewModelLifecycle
            return this
        }

        override fun build(): ViewModelComponent {
            Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle::class.java)
            Preconditions.checkBuilderRequirement(lifecycle, ViewModelLifecycle::class.java)
            return ViewModelCImpl(singletonC, activityRetainedC)
        }
    }

    /**
     * Accepts the view without storing it and returns a fresh ViewCImpl, with no requirement
     * check.
     */
    class ViewCBuilder : CTApp_HiltComponents.ViewC.Builder {
        override fun view(view: View): ViewComponentBuilder = this

        override fun build(): ViewComponent = ViewCImpl()
    }

    /**
     * Like ViewCBuilder, it keeps no state and always returns a new empty component.
     */
    class ViewWithFragmentCBuilder :
        CTApp_HiltComponents.ViewWithFragmentC.Builder {
        override fun view(view: View): ViewWithFragmentComponentBuilder = this

        override fun build(): ViewWithFragmentComponent = ViewWithFragmentCImpl()
    }

    /**
     * The fragment is kept only for the check in build(); FragmentCImpl receives the three parent
     * components instead.
     */
    class FragmentCBuilder(
        val singletonC: SingletonCImpl,
        val activityRetainedC: ActivityRetainedCImpl,
        val activityC: ActivityCImpl
    ) :
        CTApp_HiltComponents.FragmentC.Builder {
        var fragment: Fragment? = null

        override fun fragment(fragment: Fragment): FragmentComponentBuilder {
            this.fragment = fragment
            return this
        }

        override fun build(): FragmentComponent {
            Preconditions.checkBuilderRequirement(fragment, Fragment::class.java)
            return FragmentCImpl(singletonC, activityRetainedC, activityC)
        }
    }

    /**
     * The activity is kept only for the check in build(); each built ActivityCImpl shares the
     * given root and retained components.
     */
    class ActivityCBuilder(
        val singletonC: SingletonCImpl, val activityRetainedC: ActivityRetainedCImpl
    ) :
        CTApp_HiltComponents.ActivityC.Builder {
        var activity: Activity? = null

        override fun activity(activity: Activity): ActivityComponentBuilder {
            this.activity = activity
            return this
        }

        override fun build(): ActivityComponent {
            Preconditions.checkBuilderRequirement(activity, Activity::class.java)
            return ActivityCImpl(singletonC, activityRetainedC)
        }
    }

    /**
     * The setter accepts a null holder, but build() rejects null, so the holder must be set before
     * building.
     */
    class ActivityRetainedCBuilder(
        val singletonC: SingletonCImpl
    ) : CTApp_HiltComponents.ActivityRetainedC.Builder {
        var savedStateHandleHolder: SavedStateHandleHolder? = null

        override fun savedStateHandleHolder(holder: SavedStateHandleHolder?): ActivityRetainedComponentBuilder {
            savedStateHandleHolder = holder
            return this
        }

        override fun build(): ActivityRetainedComponent {
            Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder::class.java)
            // Each retained component built here gets its own cached RetainedLifecycleImpl and
            // shares this root.
            return ActivityRetainedCImpl(singletonC)
        }
    }
}
