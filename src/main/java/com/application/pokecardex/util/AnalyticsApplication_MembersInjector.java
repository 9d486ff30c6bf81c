/*
 * Fills the nine injected fields of an AnalyticsApplication from Dagger providers. The
 * constructor, or create, keeps the providers. Each injectMembers call asks every provider for one
 * value through get() and hands it to a static method that writes one field; those methods can
 * also be called alone. Whether get() gives a shared object or a new one depends on the binding
 * behind each provider, not on this class.
 */
package com.application.pokecardex.util;

import android.content.SharedPreferences;

import androidx.lifecycle.MutableLiveData;

import com.application.pokecardex.database.repository.AjoutsGradesRepository;
import com.application.pokecardex.database.repository.AjoutsRepository;
import com.application.pokecardex.database.repository.WishListRepository;
import com.application.pokecardex.managers.PreferencesManager;
import com.application.pokecardex.networking.ServiceAPI;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

import io.reactivex.subjects.BehaviorSubject;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AnalyticsApplication_MembersInjector implements MembersInjector<AnalyticsApplication> {
  // One provider per injected field, kept for every later injectMembers call.
  private final Provider<PreferencesManager> preferencesManagerProvider;

  private final Provider<WishListRepository> wishListRepositoryProvider;

  private final Provider<AjoutsRepository> ajoutsRepositoryProvider;

  private final Provider<AjoutsGradesRepository> ajoutsGradesRepositoryProvider;

  private final Provider<ServiceAPI> serviceAPIProvider;

  // This provider and plusActiveProvider have the same raw type, MutableLiveData, so only their
  // places among the constructor's arguments tell them apart. Swapping the two arguments would
  // still compile and would swap the fields.
  private final Provider<MutableLiveData> proActiveProvider;

  private final Provider<MutableLiveData> plusActiveProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  // A raw BehaviorSubject: its element type is not checked here, so the field gets whatever
  // subject the binding supplies.
  private final Provider<BehaviorSubject> updatedWishlistsProvider;

  public AnalyticsApplication_MembersInjector(Provider<PreferencesManager> preferencesManagerProvider, Provider<WishListRepository> wishListRepositoryProvider, Provider<AjoutsRepository> ajoutsRepositoryProvider, Provider<AjoutsGradesRepository> ajoutsGradesRepositoryProvider, Provider<ServiceAPI> serviceAPIProvider, Provider<MutableLiveData> proActiveProvider, Provider<MutableLiveData> plusActiveProvider, Provider<SharedPreferences> preferencesProvider, Provider<BehaviorSubject> updatedWishlistsProvider) {
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.wishListRepositoryProvider = wishListRepositoryProvider;
    this.ajoutsRepositoryProvider = ajoutsRepositoryProvider;
    this.ajoutsGradesRepositoryProvider = ajoutsGradesRepositoryProvider;
    this.serviceAPIProvider = serviceAPIProvider;
    this.proActiveProvider = proActiveProvider;
    this.plusActiveProvider = plusActiveProvider;
    this.preferencesProvider = preferencesProvider;
    this.updatedWishlistsProvider = updatedWishlistsProvider;
  }

  // Takes the same arguments in the same order as the constructor, proActive before plusActive.
  public static MembersInjector<AnalyticsApplication> create(Provider<PreferencesManager> preferencesManagerProvider, Provider<WishListRepository> wishListRepositoryProvider, Provider<AjoutsRepository> ajoutsRepositoryProvider, Provider<AjoutsGradesRepository> ajoutsGradesRepositoryProvider, Provider<ServiceAPI> serviceAPIProvider, Provider<MutableLiveData> proActiveProvider, Provider<MutableLiveData> plusActiveProvider, Provider<SharedPreferences> preferencesProvider, Provider<BehaviorSubject> updatedWishlistsProvider) {
    return new AnalyticsApplication_MembersInjector(preferencesManagerProvider, wishListRepositoryProvider, ajoutsRepositoryProvider, ajoutsGradesRepositoryProvider, serviceAPIProvider, proActiveProvider, plusActiveProvider, preferencesProvider, updatedWishlistsProvider);
  }

  @Override
  public void injectMembers(AnalyticsApplication instance) {
    // Fields are set one at a time in this order; if a provider throws, the fields after it stay
    // unset.
    injectPreferencesManager(instance, preferencesManagerProvider.get());
    injectWishListRepository(instance, wishListRepositoryProvider.get());
    injectAjoutsRepository(instance, ajoutsRepositoryProvider.get());
    injectAjoutsGradesRepository(instance, ajoutsGradesRepositoryProvider.get());
    injectServiceAPI(instance, serviceAPIProvider.get());
    injectProActive(instance, proActiveProvider.get());
    injectPlusActive(instance, plusActiveProvider.get());
    injectPreferences(instance, preferencesProvider.get());
    injectUpdatedWishlists(instance, updatedWishlistsProvider.get());
  }

  // Writes the field directly from another class, so the field cannot be private; the annotation
  // records its full name.
  @InjectedFieldSignature("com.application.pokecardex.util.AnalyticsApplication.preferencesManager")
  public static void injectPreferencesManager(AnalyticsApplication instance, PreferencesManager preferencesManager) {
    instance.preferencesManager = preferencesManager;
  }

  @InjectedFieldSignature("com.application.pokecardex.util.AnalyticsApplication.wishListRepository")
  public static void injectWishListRepository(AnalyticsApplication instance, WishListRepository wishListRepository) {
    instance.wishListRepository = wishListRepository;
  }

  @InjectedFieldSignature("com.application.pokecardex.util.AnalyticsApplication.ajoutsRepository")
  public static void injectAjoutsRepository(AnalyticsApplication instance, AjoutsRepository ajoutsRepository) {
    instance.ajoutsRepository = ajoutsRepository;
  }

  @InjectedFieldSignature("com.application.pokecardex.util.AnalyticsApplication.ajoutsGradesRepository")
  public static void injectAjoutsGradesRepository(AnalyticsApplication instance, AjoutsGradesRepository ajoutsGradesRepository) {
    instance.ajoutsGradesRepository = ajoutsGradesRepository;
  }

  @InjectedFieldSignature("com.application.pokecardex.util.AnalyticsApplication.serviceAPI")
  public static void injectServiceAPI(AnalyticsApplication instance, ServiceAPI serviceAPI) {
    instance.serviceAPI = serviceAPI;
  }

  @InjectedFieldSignature("com.application.pokecardex.util.AnalyticsApplication.proActive")
  public static void injectProActive(AnalyticsApplication instance, MutableLiveData proActive) {
    instance.proActive = proActive;
  }

  @InjectedFieldSignature("com.application.pokecardex.util.AnalyticsApplication.plusActive")
  public static void injectPlusActive(AnalyticsApplication instance, MutableLiveData plusActive) {
    instance.plusActive = plusActive;
  }

  // The method and its parameter are named preferences, but the field written is prefs.
  @InjectedFieldSignature("com.application.pokecardex.util.AnalyticsApplication.prefs")
  public static void injectPreferences(AnalyticsApplication instance, SharedPreferences preferences) {
    instance.prefs = preferences;
  }

  // Likewise the method says updatedWishlists, while the field written is wishlistUpdated.
  @InjectedFieldSignature("com.application.pokecardex.util.AnalyticsApplication.wishlistUpdated")
  public static void injectUpdatedWishlists(AnalyticsApplication instance, BehaviorSubject updatedWishlists) {
    instance.wishlistUpdated = updatedWishlists;
  }
}
