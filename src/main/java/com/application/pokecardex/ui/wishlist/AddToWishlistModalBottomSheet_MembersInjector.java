/*
 * Sets the six dependencies of AddToWishlistModalBottomSheet, held as Dagger providers passed to
 * the constructor or to create. injectMembers pulls one value from each provider and passes it to
 * the matching static setter, in field declaration order. Each setter assigns the sheet's public
 * lateinit property directly. The sheet reads these fields from onViewCreated on, so this has to
 * run on it before its view is built.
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
 * No qualifier is listed, so each field is resolved by its type alone.
 */
@QualifierMetadata
@DaggerGenerated
public final class AddToWishlistModalBottomSheet_MembersInjector implements MembersInjector<AddToWishlistModalBottomSheet> {
  /**
   * Providers are stored rather than instances: each injection asks again, and whether instances
   * are shared depends on each provider's scope.
   */
  private final Provider<CartesRepository> cartesRepositoryProvider;

  private final Provider<VersionsRepository> versionsRepositoryProvider;

  private final Provider<AjoutsManager> ajoutsManagerProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  private final Provider<ImageLoaderHelper> imageLoaderHelperProvider;

  private final Provider<WishListRepository> wishListRepositoryProvider;

  /**
   * Stores the providers only; no provider is called here.
   */
  public AddToWishlistModalBottomSheet_MembersInjector(Provider<CartesRepository> cartesRepositoryProvider, Provider<VersionsRepository> versionsRepositoryProvider, Provider<AjoutsManager> ajoutsManagerProvider, Provider<PreferencesManager> preferencesManagerProvider, Provider<ImageLoaderHelper> imageLoaderHelperProvider, Provider<WishListRepository> wishListRepositoryProvider) {
    this.cartesRepositoryProvider = cartesRepositoryProvider;
    this.versionsRepositoryProvider = versionsRepositoryProvider;
    this.ajoutsManagerProvider = ajoutsManagerProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.imageLoaderHelperProvider = imageLoaderHelperProvider;
    this.wishListRepositoryProvider = wishListRepositoryProvider;
  }

  /**
   * Equivalent to the constructor, with the arguments in field order.
   */
  public static MembersInjector<AddToWishlistModalBottomSheet> create(Provider<CartesRepository> cartesRepositoryProvider, Provider<VersionsRepository> versionsRepositoryProvider, Provider<AjoutsManager> ajoutsManagerProvider, Provider<PreferencesManager> preferencesManagerProvider, Provider<ImageLoaderHelper> imageLoaderHelperProvider, Provider<WishListRepository> wishListRepositoryProvider) {
    return new AddToWishlistModalBottomSheet_MembersInjector(cartesRepositoryProvider, versionsRepositoryProvider, ajoutsManagerProvider, preferencesManagerProvider, imageLoaderHelperProvider, wishListRepositoryProvider);
  }

  /**
   * Fills one sheet per call. A provider that throws stops the sequence, and the fields after it
   * stay uninitialized.
   */
  @Override
  public void injectMembers(AddToWishlistModalBottomSheet instance) {
    injectCartesRepository(instance, cartesRepositoryProvider.get());
    injectVersionsRepository(instance, versionsRepositoryProvider.get());
    injectAjoutsManager(instance, ajoutsManagerProvider.get());
    injectPreferencesManager(instance, preferencesManagerProvider.get());
    injectImageLoaderHelper(instance, imageLoaderHelperProvider.get());
    injectWishListRepository(instance, wishListRepositoryProvider.get());
  }

  /**
   * The annotation names the field this setter targets. Being public and static, the setter lets
   * one field be assigned on its own.
   */
  @InjectedFieldSignature("com.application.pokecardex.ui.wishlist.AddToWishlistModalBottomSheet.cartesRepository")
  public static void injectCartesRepository(AddToWishlistModalBottomSheet instance, CartesRepository cartesRepository) {
    instance.cartesRepository = cartesRepository;
  }

  @InjectedFieldSignature("com.application.pokecardex.ui.wishlist.AddToWishlistModalBottomSheet.versionsRepository")
  public static void injectVersionsRepository(AddToWishlistModalBottomSheet instance, VersionsRepository versionsRepository) {
    instance.versionsRepository = versionsRepository;
  }

  @InjectedFieldSignature("com.application.pokecardex.ui.wishlist.AddToWishlistModalBottomSheet.ajoutsManager")
  public static void injectAjoutsManager(AddToWishlistModalBottomSheet instance, AjoutsManager ajoutsManager) {
    instance.ajoutsManager = ajoutsManager;
  }

  @InjectedFieldSignature("com.application.pokecardex.ui.wishlist.AddToWishlistModalBottomSheet.preferencesManager")
  public static void injectPreferencesManager(AddToWishlistModalBottomSheet instance, PreferencesManager preferencesManager) {
    instance.preferencesManager = preferencesManager;
  }

  @InjectedFieldSignature("com.application.pokecardex.ui.wishlist.AddToWishlistModalBottomSheet.imageLoaderHelper")
  public static void injectImageLoaderHelper(AddToWishlistModalBottomSheet instance, ImageLoaderHelper imageLoaderHelper) {
    instance.imageLoaderHelper = imageLoaderHelper;
  }

  @InjectedFieldSignature("com.application.pokecardex.ui.wishlist.AddToWishlistModalBottomSheet.wishListRepository")
  public static void injectWishListRepository(AddToWishlistModalBottomSheet instance, WishListRepository wishListRepository) {
    // Direct assignment with no check; the sheet's wishlist stream is built from whatever is
    // stored here.
    instance.wishListRepository = wishListRepository;
  }
}
