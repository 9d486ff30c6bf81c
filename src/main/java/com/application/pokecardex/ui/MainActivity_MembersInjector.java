package com.application.pokecardex.ui;

import android.content.SharedPreferences;
import com.application.pokecardex.base.BaseActivity_MembersInjector;
import com.application.pokecardex.billing.PurchaseViewModel;
import com.application.pokecardex.database.repository.ListesRepository;
import com.application.pokecardex.database.repository.SelectionRaretesRepository;
import com.application.pokecardex.database.repository.WishListRepository;
import com.application.pokecardex.managers.AjoutsManager;
import com.application.pokecardex.managers.AppRaterManager;
import com.application.pokecardex.managers.PreferencesManager;
import com.application.pokecardex.networking.ServiceAPI;
import com.application.pokecardex.ui.camera.viewmodel.CustomViewModelsFactory;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<ServiceAPI> serviceAPIProvider;

  private final Provider<AjoutsManager> ajoutsManagerProvider;

  private final Provider<SharedPreferences> defaultPreferencesProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  private final Provider<SelectionRaretesRepository> selectionRaretesRepositoryProvider;

  private final Provider<AppRaterManager> appRaterManagerProvider;

  private final Provider<ListesRepository> listesRepositoryProvider;

  private final Provider<PurchaseViewModel.PurchaseViewModelFactory> purchaseViewModelFactoryProvider;

  private final Provider<WishListRepository> wishListRepositoryProvider;

  private final Provider<CustomViewModelsFactory> customViewModelsFactoryProvider;

  public MainActivity_MembersInjector(Provider<SharedPreferences> preferencesProvider, Provider<ServiceAPI> serviceAPIProvider, Provider<AjoutsManager> ajoutsManagerProvider, Provider<SharedPreferences> defaultPreferencesProvider, Provider<PreferencesManager> preferencesManagerProvider, Provider<SelectionRaretesRepository> selectionRaretesRepositoryProvider, Provider<AppRaterManager> appRaterManagerProvider, Provider<ListesRepository> listesRepositoryProvider, Provider<PurchaseViewModel.PurchaseViewModelFactory> purchaseViewModelFactoryProvider, Provider<WishListRepository> wishListRepositoryProvider, Provider<CustomViewModelsFactory> customViewModelsFactoryProvider) {
    this.preferencesProvider = preferencesProvider;
    this.serviceAPIProvider = serviceAPIProvider;
    this.ajoutsManagerProvider = ajoutsManagerProvider;
    this.defaultPreferencesProvider = defaultPreferencesProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.selectionRaretesRepositoryProvider = selectionRaretesRepositoryProvider;
    this.appRaterManagerProvider = appRaterManagerProvider;
    this.listesRepositoryProvider = listesRepositoryProvider;
    this.purchaseViewModelFactoryProvider = purchaseViewModelFactoryProvider;
    this.wishListRepositoryProvider = wishListRepositoryProvider;
    this.customViewModelsFactoryProvider = customViewModelsFactoryProvider;
  }

  public static MembersInjector<MainActivity> create(Provider<SharedPreferences> preferencesProvider, Provider<ServiceAPI> serviceAPIProvider, Provider<AjoutsManager> ajoutsManagerProvider, Provider<SharedPreferences> defaultPreferencesProvider, Provider<PreferencesManager> preferencesManagerProvider, Provider<SelectionRaretesRepository> selectionRaretesRepositoryProvider, Provider<AppRaterManager> appRaterManagerProvider, Provider<ListesRepository> listesRepositoryProvider, Provider<PurchaseViewModel.PurchaseViewModelFactory> purchaseViewModelFactoryProvider, Provider<WishListRepository> wishListRepositoryProvider, Provider<CustomViewModelsFactory> customViewModelsFactoryProvider) {
    return new MainActivity_MembersInjector(preferencesProvider, serviceAPIProvider, ajoutsManagerProvider, defaultPreferencesProvider, preferencesManagerProvider, selectionRaretesRepositoryProvider, appRaterManagerProvider, listesRepositoryProvider, purchaseViewModelFactoryProvider, wishListRepositoryProvider, customViewModelsFactoryProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    BaseActivity_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    injectServiceAPI(instance, serviceAPIProvider.get());
    injectAjoutsManager(instance, ajoutsManagerProvider.get());
    injectDefaultPreferences(instance, defaultPreferencesProvider.get());
    injectPreferencesManager(instance, preferencesManagerProvider.get());
    injectSelectionRaretesRepository(instance, selectionRaretesRepositoryProvider.get());
    injectAppRaterManager(instance, appRaterManagerProvider.get());
    injectListesRepository(instance, listesRepositoryProvider.get());
    injectPurchaseViewModelFactory(instance, purchaseViewModelFactoryProvider.get());
    injectWishListRepository(instance, wishListRepositoryProvider.get());
    injectCustomViewModelsFactory(instance, customViewModelsFactoryProvider.get());
  }

  @InjectedFieldSignature("com.application.pokecardex.ui.MainActivity.serviceAPI")
  public static void injectServiceAPI(MainActivity instance, ServiceAPI serviceAPI) {
    instance.serviceAPI = serviceAPI;
  }

  @InjectedFieldSignature("com.application.pokecardex.ui.MainActivity.ajoutsManager")
  public static void injectAjoutsManager(MainActivity instance, AjoutsManager ajoutsManager) {
    instance.ajoutsManager = ajoutsManager;
  }

  @InjectedFieldSignature("com.application.pokecardex.ui.MainActivity.defaultPreferences")
  public static void injectDefaultPreferences(MainActivity instance, SharedPreferences defaultPreferences) {
    instance.defaultPreferences = defaultPreferences;
  }

  @InjectedFieldSignature("com.application.pokecardex.ui.MainActivity.preferencesManager")
  public static void injectPreferencesManager(MainActivity instance, PreferencesManager preferencesManager) {
    instance.preferencesManager = preferencesManager;
  }

  @InjectedFieldSignature("com.application.pokecardex.ui.MainActivity.selectionRaretesRepository")
  public static void injectSelectionRaretesRepository(MainActivity instance, SelectionRaretesRepository selectionRaretesRepository) {
    instance.selectionRaretesRepository = selectionRaretesRepository;
  }

  @InjectedFieldSignature("com.application.pokecardex.ui.MainActivity.appRaterManager")
  public static void injectAppRaterManager(MainActivity instance, AppRaterManager appRaterManager) {
    instance.appRaterManager = appRaterManager;
  }

  @InjectedFieldSignature("com.application.pokecardex.ui.MainActivity.listesRepository")
  public static void injectListesRepository(MainActivity instance, ListesRepository listesRepository) {
    instance.listesRepository = listesRepository;
  }

  @InjectedFieldSignature("com.application.pokecardex.ui.MainActivity.purchaseViewModelFactory")
  public static void injectPurchaseViewModelFactory(MainActivity instance, PurchaseViewModel.PurchaseViewModelFactory purchaseViewModelFactory) {
    instance.purchaseViewModelFactory = purchaseViewModelFactory;
  }

  @InjectedFieldSignature("com.application.pokecardex.ui.MainActivity.wishListRepository")
  public static void injectWishListRepository(MainActivity instance, WishListRepository wishListRepository) {
    instance.wishListRepository = wishListRepository;
  }

  @InjectedFieldSignature("com.application.pokecardex.ui.MainActivity.customViewModelsFactory")
  public static void injectCustomViewModelsFactory(MainActivity instance, CustomViewModelsFactory customViewModelsFactory) {
    instance.customViewModelsFactory = customViewModelsFactory;
  }
}
