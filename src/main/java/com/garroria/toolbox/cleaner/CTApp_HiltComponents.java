/*
 * Declares the Dagger component tree that Hilt uses for this application: one root component, six
 * subcomponents and one builder module per subcomponent. Each builder module names its
 * subcomponent and binds that subcomponent's builder to Hilt's matching builder interface, so the
 * parent that lists the module can hand out the child builder. Each component also implements
 * injector interfaces, which give it inject methods for specific classes, and entry-point
 * interfaces, through which Hilt's component managers cast the component to reach builders and
 * factories.
 */
package com.garroria.toolbox.cleaner;

import com.garroria.toolbox.cleaner.receiver.BatteryReceiver_GeneratedInjector;
import com.garroria.toolbox.cleaner.receiver.DeleteNotificationReceiver_GeneratedInjector;
import com.garroria.toolbox.cleaner.receiver.PackageReceiver_GeneratedInjector;
import com.garroria.toolbox.cleaner.receiver.ScreenLockReceiver_GeneratedInjector;
import com.garroria.toolbox.cleaner.receiver.StartReceiver_GeneratedInjector;
import com.garroria.toolbox.cleaner.service.KeepService_GeneratedInjector;
import com.garroria.toolbox.cleaner.service.TopService_GeneratedInjector;
import com.garroria.toolbox.cleaner.ui.acts.MainActivity_GeneratedInjector;
import com.garroria.toolbox.cleaner.ui.acts.PermissionAutoCloseActivity_GeneratedInjector;
import com.garroria.toolbox.cleaner.ui.acts.ReCallActivity_GeneratedInjector;
import com.garroria.toolbox.cleaner.ui.acts.SettingsActivity_GeneratedInjector;
import com.garroria.toolbox.cleaner.ui.acts.SplashActivity_GeneratedInjector;
import com.garroria.toolbox.cleaner.ui.acts.TipsActivity_GeneratedInjector;
import com.garroria.toolbox.cleaner.ui.acts.WebActivity_GeneratedInjector;
import com.garroria.toolbox.cleaner.ui.acts.key.AppManagerActivity_GeneratedInjector;
import com.garroria.toolbox.cleaner.ui.acts.key.AppProcessActivity_GeneratedInjector;
import com.garroria.toolbox.cleaner.ui.acts.key.BatteryInfoActivity_GeneratedInjector;
import com.garroria.toolbox.cleaner.ui.acts.key.LargeFileActivity_GeneratedInjector;
import com.garroria.toolbox.cleaner.ui.acts.key.PhotoCompressionActivity_GeneratedInjector;
import com.garroria.toolbox.cleaner.ui.acts.key.UselessFileActivity_GeneratedInjector;
import com.garroria.toolbox.cleaner.ui.dias.ScoreDialog_GeneratedInjector;
import com.garroria.toolbox.cleaner.ui.dias.StoragePermissionNeedDialog_GeneratedInjector;
import com.garroria.toolbox.cleaner.ui.frags.PhotoCompressionPreviewFragment_GeneratedInjector;
import com.garroria.toolbox.cleaner.ui.frags.ad.AppStorageUsageFragment_GeneratedInjector;
import com.garroria.toolbox.cleaner.ui.frags.ad.BatteryPowerFragment_GeneratedInjector;
import com.garroria.toolbox.cleaner.ui.frags.ad.NativeAdFragment_GeneratedInjector;
import com.garroria.toolbox.cleaner.ui.frags.ad.RamUsedFragment_GeneratedInjector;
import com.garroria.toolbox.cleaner.ui.frags.ad.UselessFileSizeFragment_GeneratedInjector;
import com.garroria.toolbox.cleaner.ui.frags.animation.clean.LargeFileCleanFragment_GeneratedInjector;
import com.garroria.toolbox.cleaner.ui.frags.animation.clean.PhotoCompressionCompressFragment_GeneratedInjector;
import com.garroria.toolbox.cleaner.ui.frags.animation.clean.UselessFileCleanFragment_GeneratedInjector;
import com.garroria.toolbox.cleaner.ui.frags.animation.scan.AppManagerScanFragment_GeneratedInjector;
import com.garroria.toolbox.cleaner.ui.frags.animation.scan.AppProcessScanFragment_GeneratedInjector;
import com.garroria.toolbox.cleaner.ui.frags.animation.scan.BatteryInfoScanFragment_GeneratedInjector;
import com.garroria.toolbox.cleaner.ui.frags.animation.scan.LargeFileScanFragment_GeneratedInjector;
import com.garroria.toolbox.cleaner.ui.frags.animation.scan.PhotoCompressionScanFragment_GeneratedInjector;
import com.garroria.toolbox.cleaner.ui.frags.animation.scan.UselessFileScanFragment_GeneratedInjector;
import com.garroria.toolbox.cleaner.ui.frags.completed.LargeFileCompletedFragment_GeneratedInjector;
import com.garroria.toolbox.cleaner.ui.frags.completed.PhotoCompressionCompletedFragment_GeneratedInjector;
import com.garroria.toolbox.cleaner.ui.frags.completed.UselessFileCompletedFragment_GeneratedInjector;
import com.garroria.toolbox.cleaner.ui.frags.key.AppManagerFragment_GeneratedInjector;
import com.garroria.toolbox.cleaner.ui.frags.key.AppProcessFragment_GeneratedInjector;
import com.garroria.toolbox.cleaner.ui.frags.key.BatteryStatusFragment_GeneratedInjector;
import com.garroria.toolbox.cleaner.ui.frags.key.LargeFileFragment_GeneratedInjector;
import com.garroria.toolbox.cleaner.ui.frags.key.PhotoCompressionFragment_GeneratedInjector;
import com.garroria.toolbox.cleaner.ui.frags.key.UselessFileFragment_GeneratedInjector;

import dagger.Binds;
import dagger.Component;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.android.scopes.ActivityScoped;
import dagger.hilt.android.scopes.FragmentScoped;
import dagger.hilt.android.scopes.ServiceScoped;
import dagger.hilt.android.scopes.ViewModelScoped;
import dagger.hilt.android.scopes.ViewScoped;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.migration.DisableInstallInCheck;

import javax.inject.Singleton;

/**
 * Only a namespace: it has no members of its own and every nested type is static, so nothing here
 * needs an instance. The application builds the root through the nested name, as in
 * DaggerCTApp_HiltComponents_SingletonC.
 */
public final class CTApp_HiltComponents {
  @dagger.Module(
      subcomponents = ServiceC.class
  )
  @DisableInstallInCheck
  public interface ServiceCBuilderModule {
    /**
     * A request for Hilt's generic ServiceComponentBuilder is answered with ServiceC.Builder, so
     * Hilt code that knows only the generic type still builds this app's service component.
     */
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  /**
   * Installed by SingletonC, so the retained-activity component is built from the application's
   * root component.
   */
  @dagger.Module(
      subcomponents = ActivityRetainedC.class
  )
  @DisableInstallInCheck
  public interface ActivityRetainedCBuilderModule {
    /**
     * Lets Hilt's retained-activity manager, which asks for ActivityRetainedComponentBuilder,
     * receive ActivityRetainedC.Builder.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Installed by ActivityRetainedC, so every ActivityC is built inside a retained component and
   * can use its bindings.
   */
  @dagger.Module(
      subcomponents = ActivityC.class
  )
  @DisableInstallInCheck
  public interface ActivityCBuilderModule {
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Also installed by ActivityRetainedC, which makes ViewModelC a sibling of ActivityC rather than
   * its child: view-model bindings cannot reach activity-scoped ones.
   */
  @dagger.Module(
      subcomponents = ViewModelC.class
  )
  @DisableInstallInCheck
  public interface ViewModelCBuilderModule {
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Installed by ActivityC, so a ViewC is built under the component of the activity it belongs to.
   */
  @dagger.Module(
      subcomponents = ViewC.class
  )
  @DisableInstallInCheck
  public interface ViewCBuilderModule {
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Installed by ActivityC; FragmentC is therefore a child of ActivityC and can use
   * activity-scoped bindings.
   */
  @dagger.Module(
      subcomponents = FragmentC.class
  )
  @DisableInstallInCheck
  public interface FragmentCBuilderModule {
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Installed by FragmentC, not ActivityC: a ViewWithFragmentC sits under a fragment's component,
   * while a plain ViewC sits directly under the activity's.
   */
  @dagger.Module(
      subcomponents = ViewWithFragmentC.class
  )
  @DisableInstallInCheck
  public interface ViewWithFragmentCBuilderModule {
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  @Subcomponent
  @ServiceScoped
  public abstract static class ServiceC implements KeepService_GeneratedInjector,
      TopService_GeneratedInjector,
      ServiceComponent,
      GeneratedComponent {
    /**
     * The empty body is enough: all builder methods come from ServiceComponentBuilder, and the
     * annotation tells Dagger to implement this interface as the way to create ServiceC. The other
     * nested Builder interfaces follow the same pattern.
     */
    @Subcomponent.Builder
    public interface Builder extends ServiceComponentBuilder {
    }
  }

  @Subcomponent(
      modules = {
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class
      }
  )
  @ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    @Subcomponent.Builder
    public interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  @Subcomponent(
      modules = {
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class
      }
  )
  @ActivityScoped
  public abstract static class ActivityC implements MainActivity_GeneratedInjector,
      PermissionAutoCloseActivity_GeneratedInjector,
      ReCallActivity_GeneratedInjector,
      SettingsActivity_GeneratedInjector,
      SplashActivity_GeneratedInjector,
      TipsActivity_GeneratedInjector,
      WebActivity_GeneratedInjector,
      AppManagerActivity_GeneratedInjector,
      AppProcessActivity_GeneratedInjector,
      BatteryInfoActivity_GeneratedInjector,
      LargeFileActivity_GeneratedInjector,
      PhotoCompressionActivity_GeneratedInjector,
      UselessFileActivity_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    @Subcomponent.Builder
    public interface Builder extends ActivityComponentBuilder {
    }
  }

  @Subcomponent
  @ViewModelScoped
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    @Subcomponent.Builder
    public interface Builder extends ViewModelComponentBuilder {
    }
  }

  @Subcomponent
  @ViewScoped
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    @Subcomponent.Builder
    public interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Injection for every class in the ui.frags and ui.dias packages listed here runs through this
   * component. FragmentEntryPoint supplies default view-model factories for fragments, and
   * ViewWithFragmentComponentBuilderEntryPoint hands out the ViewWithFragmentC builder that its
   * module makes available.
   */
  @Subcomponent(
      modules = ViewWithFragmentCBuilderModule.class
  )
  @FragmentScoped
  public abstract static class FragmentC implements ScoreDialog_GeneratedInjector,
      StoragePermissionNeedDialog_GeneratedInjector,
      PhotoCompressionPreviewFragment_GeneratedInjector,
      AppStorageUsageFragment_GeneratedInjector,
      BatteryPowerFragment_GeneratedInjector,
      NativeAdFragment_GeneratedInjector,
      RamUsedFragment_GeneratedInjector,
      UselessFileSizeFragment_GeneratedInjector,
      LargeFileCleanFragment_GeneratedInjector,
      PhotoCompressionCompressFragment_GeneratedInjector,
      UselessFileCleanFragment_GeneratedInjector,
      AppManagerScanFragment_GeneratedInjector,
      AppProcessScanFragment_GeneratedInjector,
      BatteryInfoScanFragment_GeneratedInjector,
      LargeFileScanFragment_GeneratedInjector,
      PhotoCompressionScanFragment_GeneratedInjector,
      UselessFileScanFragment_GeneratedInjector,
      LargeFileCompletedFragment_GeneratedInjector,
      PhotoCompressionCompletedFragment_GeneratedInjector,
      UselessFileCompletedFragment_GeneratedInjector,
      AppManagerFragment_GeneratedInjector,
      AppProcessFragment_GeneratedInjector,
      BatteryStatusFragment_GeneratedInjector,
      LargeFileFragment_GeneratedInjector,
      PhotoCompressionFragment_GeneratedInjector,
      UselessFileFragment_GeneratedInjector,
      FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    @Subcomponent.Builder
    public interface Builder extends FragmentComponentBuilder {
    }
  }

  @Subcomponent
  @ViewScoped
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    @Subcomponent.Builder
    public interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  @Component(
      modules = {
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements CTApp_GeneratedInjector,
      BatteryReceiver_GeneratedInjector,
      DeleteNotificationReceiver_GeneratedInjector,
      PackageReceiver_GeneratedInjector,
      ScreenLockReceiver_GeneratedInjector,
      StartReceiver_GeneratedInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent {
  }
}
