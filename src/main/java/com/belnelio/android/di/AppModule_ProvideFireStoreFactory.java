package com.belnelio.android.di;

import com.google.firebase.firestore.FirebaseFirestore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvideFireStoreFactory implements Factory<FirebaseFirestore> {
  private final AppModule module;

  public AppModule_ProvideFireStoreFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public FirebaseFirestore get() {
    // Goes through the module on every call, so this factory does not cache the instance itself.
    return provideFireStore(module);
  }

  public static AppModule_ProvideFireStoreFactory create(AppModule module) {
    return new AppModule_ProvideFireStoreFactory(module);
  }

  // Throws if the module's provideFireStore() returns null, so a null instance never reaches a
  // consumer.
  public static FirebaseFirestore provideFireStore(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideFireStore());
  }
}
