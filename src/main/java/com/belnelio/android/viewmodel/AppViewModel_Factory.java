/*
 * Dagger-style factory that builds AppViewModel. get() fetches a Firestore instance and the App
 * from their providers on every call and passes them to newInstance. create wraps the two
 * providers in a new factory, and newInstance builds the view model directly from dependencies
 * already in hand.
 */
package com.belnelio.android.viewmodel;

import com.belnelio.android.App;
import com.google.firebase.firestore.FirebaseFirestore;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppViewModel_Factory implements Factory<AppViewModel> {
  private final Provider<FirebaseFirestore> fireStoreProvider;

  private final Provider<App> contextProvider;

  public AppViewModel_Factory(Provider<FirebaseFirestore> fireStoreProvider,
      Provider<App> contextProvider) {
    this.fireStoreProvider = fireStoreProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public AppViewModel get() {
    // Each call asks both providers again, so whether instances are shared depends on how those
    // providers are scoped.
    return newInstance(fireStoreProvider.get(), contextProvider.get());
  }

  public static AppViewModel_Factory create(Provider<FirebaseFirestore> fireStoreProvider,
      Provider<App> contextProvider) {
    return new AppViewModel_Factory(fireStoreProvider, contextProvider);
  }

  public static AppViewModel newInstance(FirebaseFirestore fireStore, App context) {
    return new AppViewModel(fireStore, context);
  }
}
