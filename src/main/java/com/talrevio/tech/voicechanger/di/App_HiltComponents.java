/*
 * Defines a Dagger Hilt component tree with one root, SingletonC, and seven subcomponents attached
 * beneath it by builder modules. Each builder module names one subcomponent and binds its Builder
 * to the matching Hilt builder interface. The parent that installs that module is where the child
 * gets created. The tree is SingletonC over ActivityRetainedC and ServiceC, ActivityRetainedC over
 * ActivityC and ViewModelC, ActivityC over ViewC and FragmentC, and FragmentC over
 * ViewWithFragmentC. Components reach Hilt's managers through the entry-point and injector
 * interfaces they implement, and each carries a scope so scoped bindings live as long as that
 * component instance.
 */
package com.talrevio.tech.voicechanger.di;

import com.talrevio.tech.voicechanger.di.modules.AppModule;
import com.talrevio.tech.voicechanger.presentation.activities.MainActivity_GeneratedInjector;
import com.talrevio.tech.voicechanger.presentation.fragments.AudioSavingFragment_GeneratedInjector;
import com.talrevio.tech.voicechanger.presentation.fragments.AudioSelectionFragment_GeneratedInjector;
import com.talrevio.tech.voicechanger.presentation.fragments.CustomEditFragment_GeneratedInjector;
import com.talrevio.tech.voicechanger.presentation.fragments.RecorderFragment_GeneratedInjector;
import com.talrevio.tech.voicechanger.presentation.fragments.RecordingFragment_GeneratedInjector;
import com.talrevio.tech.voicechanger.presentation.fragments.SavedAudiosFragment_GeneratedInjector;
import com.talrevio.tech.voicechanger.presentation.fragments.SavedSuccessFragment_GeneratedInjector;
import com.talrevio.tech.voicechanger.presentation.fragments.TextToAudioFragment_GeneratedInjector;
import com.talrevio.tech.voicechanger.presentation.fragments.VideoRecordingFragment_GeneratedInjector;
import com.talrevio.tech.voicechanger.presentation.fragments.VoicesFragment_GeneratedInjector;
import com.talrevio.tech.voicechanger.presentation.viewModels.AudioSelectionViewModel_HiltModules;
import com.talrevio.tech.voicechanger.presentation.viewModels.CustomEditViewModel_HiltModules;
import com.talrevio.tech.voicechanger.presentation.viewModels.EffectsViewModel_HiltModules;
import com.talrevio.tech.voicechanger.presentation.viewModels.HistoryViewModel_HiltModules;
import com.talrevio.tech.voicechanger.presentation.viewModels.RecordingViewModel_HiltModules;
import com.talrevio.tech.voicechanger.presentation.viewModels.SavedSuccessFragmentViewModel_HiltModules;
import com.talrevio.tech.voicechanger.presentation.viewModels.SharedViewModel_HiltModules;
import com.talrevio.tech.voicechanger.presentation.viewModels.VideoRecordingViewModel_HiltModules;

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
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.android.scopes.ActivityScoped;
import dagger.hilt.android.scopes.FragmentScoped;
import dagger.hilt.android.scopes.ServiceScoped;
import dagger.hilt.android.scopes.ViewModelScoped;
import dagger.hilt.android.scopes.ViewScoped;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

public final class App_HiltComponents {
  /**
   * Private so the holder class is never instantiated; only its nested types are used.
   */
  private App_HiltComponents() {
  }

  /**
   * SingletonC installs this module, which makes ServiceC a child of the root. The binding lets
   * the service builder entry point on SingletonC return the generic ServiceComponentBuilder
   * instead of the concrete ServiceC.Builder.
   */
  @dagger.Module(
      subcomponents = App_HiltComponents.ServiceC.class
  )
  interface ServiceCBuilderModule {
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  /**
   * Installed in SingletonC, so ActivityRetainedC hangs directly off the root; the binding serves
   * the ActivityRetainedComponentBuilder entry point that SingletonC implements.
   */
  @dagger.Module(
      subcomponents = App_HiltComponents.ActivityRetainedC.class
  )
  interface ActivityRetainedCBuilderModule {
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Installed in ActivityRetainedC, so every ActivityC is created from an activity-retained
   * component; its binding serves the ActivityComponentBuilderEntryPoint declared on
   * ActivityRetainedC.
   */
  @dagger.Module(
      subcomponents = App_HiltComponents.ActivityC.class
  )
  interface ActivityCBuilderModule {
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Also installed in ActivityRetainedC, so ViewModelC is a sibling of ActivityC rather than its
   * child, and view-model bindings cannot reach bindings held in ActivityC.
   */
  @dagger.Module(
      subcomponents = App_HiltComponents.ViewModelC.class
  )
  interface ViewModelCBuilderModule {
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Installed in ActivityC, making ViewC a child of the activity component; its binding serves the
   * ViewComponentBuilderEntryPoint that ActivityC implements.
   */
  @dagger.Module(
      subcomponents = App_HiltComponents.ViewC.class
  )
  interface ViewCBuilderModule {
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Installed in ActivityC beside ViewCBuilderModule; without it the FragmentComponentBuilder
   * requested through ActivityC's fragment builder entry point would have no binding.
   */
  @dagger.Module(
      subcomponents = App_HiltComponents.FragmentC.class
  )
  interface FragmentCBuilderModule {
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Installed in FragmentC, so ViewWithFragmentC can only be built under a fragment component and
   * sees fragment-level bindings that ViewC, built under the activity, cannot.
   */
  @dagger.Module(
      subcomponents = App_HiltComponents.ViewWithFragmentC.class
  )
  interface ViewWithFragmentCBuilderModule {
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  @Subcomponent
  @ViewScoped
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Implements the injector interface of each of the ten fragments, so one fragment component type
   * serves all of them. FragmentEntryPoint gives Hilt's fragment code the default view-model
   * factories. The builder entry point lets views inside a fragment create ViewWithFragmentC
   * through the builder bound by the installed module.
   */
  @Subcomponent(
      modules = ViewWithFragmentCBuilderModule.class
  )
  @FragmentScoped
  public abstract static class FragmentC implements AudioSavingFragment_GeneratedInjector,
      AudioSelectionFragment_GeneratedInjector,
      CustomEditFragment_GeneratedInjector,
      RecorderFragment_GeneratedInjector,
      RecordingFragment_GeneratedInjector,
      SavedAudiosFragment_GeneratedInjector,
      SavedSuccessFragment_GeneratedInjector,
      TextToAudioFragment_GeneratedInjector,
      VideoRecordingFragment_GeneratedInjector,
      VoicesFragment_GeneratedInjector,
      FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Child of ActivityC with no modules of its own, so any binding it needs must come from
   * ActivityC or an ancestor.
   */
  @Subcomponent
  @ViewScoped
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Holds Hilt's view-model factory module plus eight BindsModule entries, one per view model.
   * Each BindsModule has a KeyModule partner installed in ActivityRetainedC, so a view model added
   * to one list needs its partner added to the other. ViewModelFactoriesEntryPoint lets
   * HiltViewModelFactory read these bindings from a built ViewModelC.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          AudioSelectionViewModel_HiltModules.BindsModule.class,
          CustomEditViewModel_HiltModules.BindsModule.class,
          EffectsViewModel_HiltModules.BindsModule.class,
          HistoryViewModel_HiltModules.BindsModule.class,
          RecordingViewModel_HiltModules.BindsModule.class,
          SavedSuccessFragmentViewModel_HiltModules.BindsModule.class,
          SharedViewModel_HiltModules.BindsModule.class,
          VideoRecordingViewModel_HiltModules.BindsModule.class
      }
  )
  @ViewModelScoped
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Holds activity-level bindings and is the parent of ViewC and FragmentC. It injects
   * MainActivity and exposes the builders of both children. It also exposes the view-model factory
   * entry points that Hilt's activity code reads.
   */
  @Subcomponent(
      modules = {
          ViewCBuilderModule.class,
          FragmentCBuilderModule.class,
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class
      }
  )
  @ActivityScoped
  public abstract static class ActivityC implements MainActivity_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Sits between the root and each activity, carrying the eight KeyModule entries and the retained
   * lifecycle module. It is the parent of both ActivityC and ViewModelC, so anything those two
   * share must be bound here or higher.
   */
  @Subcomponent(
      modules = {
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          AudioSelectionViewModel_HiltModules.KeyModule.class,
          CustomEditViewModel_HiltModules.KeyModule.class,
          EffectsViewModel_HiltModules.KeyModule.class,
          HistoryViewModel_HiltModules.KeyModule.class,
          RecordingViewModel_HiltModules.KeyModule.class,
          SavedSuccessFragmentViewModel_HiltModules.KeyModule.class,
          SharedViewModel_HiltModules.KeyModule.class,
          VideoRecordingViewModel_HiltModules.KeyModule.class
      }
  )
  @ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Child of the root with no modules, so services see only SingletonC bindings; it implements no
   * injector interface, so no service is injected through it.
   */
  @Subcomponent
  @ServiceScoped
  public abstract static class ServiceC implements ServiceComponent, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  @Component(
      modules = {
          ApplicationContextModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          AppModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements App_GeneratedInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent {
  }
}
