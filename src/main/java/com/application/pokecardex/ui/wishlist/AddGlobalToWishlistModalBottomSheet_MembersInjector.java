/*
 * Fills the six injected fields of AddGlobalToWishlistModalBottomSheet from Dagger providers. The
 * constructor or create stores the providers. injectMembers then asks each provider for a value
 * and hands it to the matching static setter, in the order the fields are declared. Each setter
 * writes straight to the sheet's lateinit property, which works because a public lateinit var
 * exposes its backing field with the same visibility. The sheet cannot use any of these fields
 * until this has run on it.
 */
package com.application.pokecardex.ui.wishlist;

import com.application.pokecardex.database.repository.CartesRepository;
import com.application.pokecardex.database.repository.VersionsRepository;
import com.application.pokecardex.database.repository.WishListRepository;
import com.application.pokecardex.managers.AjoutsManager;
import com.application.pokecardex.managers.PreferencesManager;
import com.application.pokecardex.ui.helpers.ImageLoaderHelper;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

/**
 * The qualifier list is empty, so none of the injected fields carries a qualifier and each is
 * matched by its type alone.
 */
@QualifierMetadata
@DaggerGenerated
public final class AddGlobalToWishlistModalBottomSheet_MembersInjector implements MembersInjector<AddGlobalToWishlistModalBottomSheet> {
  /**
   * There is one provider per injected field. get is called on every injection, so whether two
   * sheets share an instance depends on how that provider is scoped.
   */
  private final Provider<CartesRepository> cartesRepositoryProvider;

  private final Provider<VersionsRepository> versionsRepositoryProvider;

  private final Provider<AjoutsManager> ajoutsManagerProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  private final Provider<ImageLoaderHelper> imageLoaderHelperProvider;

  private final Provider<WishListRepository> wishListRepositoryProvider;

  /**
   * Only stores the providers; nothing is fetched until injectMembers runs.
   */
  public AddGlobalToWishlistModalBottomSheet_MembersInjector(Provider<CartesRepository> cartesRepositoryProvider, Provider<VersionsRepository> versionsRepositoryProvider, Provider<AjoutsManager> ajoutsManagerProvider, Provider<PreferencesManager> preferencesManagerProvider, Provider<ImageLoaderHelper> imageLoaderHelperProvider, Provider<WishListRepository> wishListRepositoryProvider) {
    this.cartesRepositoryProvider = cartesRepositoryProvider;
    this.versionsRepositoryProvider = versionsRepositoryProvider;
    this.ajoutsManagerProvider = ajoutsManagerProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.imageLoaderHelperProvider = imageLoaderHelperProvider;
    this.wishListRepositoryProvider = wishListRepositoryProvider;
  }

  /**
   * Static factory with the same effect as the constructor, taking the providers in field order.
   */
  public static MembersInjector<AddGlobalToWishlistModalBottomSheet> create(Provider<CartesRepository> cartesRepositoryProvider, Provider<VersionsRepository> versionsRepositoryProvider, Provider<AjoutsManager> ajoutsManagerProvider, Provider<PreferencesManager> preferencesManagerProvider, Provider<ImageLoaderHelper> imageLoaderHelperProvider, Provider<WishListRepository> wishListRepositoryProvider) {
    return new AddGlobalToWishlistModalBottomSheet_MembersInjector(cartesRepositoryProvider, versionsRepositoryProvider, ajoutsManagerProvider, preferencesManagerProvider, imageLoaderHelperProvider, wishListRepositoryProvider);
  }

  /**
   * Injects one sheet per call. If a provider throws, the fields set before it keep their values
   * and the later ones stay uninitialized, so reading them raises
   * UninitializedPropertyAccessException.
   */
  @Override
  public void injectMembers(AddGlobalToWishlistModalBottomSheet instance) {
    injectCartesRepository(instance, cartesRepositoryProvider.get());
    injectVersionsRepository(instance, versionsRepositoryProvider.get());
    injectAjoutsManager(instance, ajoutsManagerProvider.get());
    injectPreferencesManager(instance, preferencesManagerProvider.get());
    injectImageLoaderHelper(instance, imageLoaderHelperProvider.get());
    injectWishListRepository(instance, wishListRepositoryProvider.get());
  }

  /**
   * The annotation records which field this setter writes. The setter is public and static, so a
   * single field can be set without a full injectMembers call.
   */
  @InjectedFieldSignature("com.application.pokecardex.ui.wishlist.AddGlobalToWishlistModalBottomSheet.cartesRepository")
  public static void injectCartesRepository(AddGlobalToWishlistModalBottomSheet instance, CartesRepository cartesRepository) {
    instance.cartesRepository = cartesRepository;
  }

  @InjectedFieldSignature("com.application.pokecardex.ui.wishlist.AddGlobalToWishlistModalBottomSheet.versionsRepository")
  public static void injectVersionsRepository(AddGlobalToWishlistModalBottomSheet instance, VersionsRepository versionsRepository) {
    instance.versionsRepository = versionsRepository;
  }

  @InjectedFieldSignature("com.application.pokecardex.ui.wishlist.AddGlobalToWishlistModalBottomSheet.ajoutsManager")
  public static void injectAjoutsManager(AddGlobalToWishlistModalBottomSheet instance, AjoutsManager ajoutsManager) {
    instance.ajoutsManager = ajoutsManager;
  }

  @InjectedFieldSignature("com.application.pokecardex.ui.wishlist.AddGlobalToWishlistModalBottomSheet.preferencesManager")
  public static void injectPreferencesManager(AddGlobalToWishlistModalBottomSheet instance, PreferencesManager preferencesManager) {
    instance.preferencesManager = preferencesManager;
  }

  @InjectedFieldSignature("com.application.pokecardex.ui.wishlist.AddGlobalToWishlistModalBottomSheet.imageLoaderHelper")
  public static void injectImageLoaderHelper(AddGlobalToWishlistModalBottomSheet instance, ImageLoaderHelper imageLoaderHelper) {
    instance.imageLoaderHelper = imageLoaderHelper;
  }

  @InjectedFieldSignature("com.application.pokecardex.ui.wishlist.AddGlobalToWishlistModalBottomSheet.wishListRepository")
  public static void injectWishListRepository(AddGlobalToWishlistModalBottomSheet instance, WishListRepository wishListRepository) {
    // Plain assignment with no null check, so whatever the provider returned is stored as is.
    instance.wishListRepository = wishListRepository;
  }
}
