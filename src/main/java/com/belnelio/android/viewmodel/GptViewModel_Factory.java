/*
 * Factory for GptViewModel, which has no dependencies. create always returns one shared factory,
 * while get and newInstance build a new view model on each call.
 */
package com.belnelio.android.viewmodel;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GptViewModel_Factory implements Factory<GptViewModel> {
  @Override
  public GptViewModel get() {
    return newInstance();
  }

  public static GptViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GptViewModel newInstance() {
    return new GptViewModel();
  }

  // The holder class is initialized on the first create() call, which makes the shared instance
  // lazy and thread-safe under JVM class-initialization rules.
  private static final class InstanceHolder {
    private static final GptViewModel_Factory INSTANCE = new GptViewModel_Factory();
  }
}
