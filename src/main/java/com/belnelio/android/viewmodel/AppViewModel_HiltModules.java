package com.belnelio.android.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class AppViewModel_HiltModules {
  private AppViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must equal the StringKey in BindsModule so the key set and the view model map stay in
      // step.
      return "com.belnelio.android.viewmodel.AppViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Puts AppViewModel into the ViewModel map under its class name.
     */
    @Binds
    @IntoMap
    @StringKey("com.belnelio.android.viewmodel.AppViewModel")
    public abstract ViewModel binds(AppViewModel vm);
  }
}
