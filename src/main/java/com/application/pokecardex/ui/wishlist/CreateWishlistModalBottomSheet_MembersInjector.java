/*
 * Supplies CreateWishlistModalBottomSheet with its repository and its shared BehaviorSubject from
 * two providers. injectMembers sets both through static setters in declaration order, and the
 * setters assign the sheet's public lateinit properties directly.
 */
package com.application.pokecardex.ui.wishlist;

import com.application.pokecardex.database.repository.WishListRepository;
import io.reactivex.subjects.BehaviorSubject;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class CreateWishlistModalBottomSheet_MembersInjector implements MembersInjector<CreateWishlistModalBottomSheet> {
  private final Provider<WishListRepository> wishListRepositoryProvider;

  /**
   * The subject is looked up by its full generic type, BehaviorSubject<Boolean>; the empty
   * qualifier metadata means no qualifier narrows it further.
   */
  private final Provider<BehaviorSubject<Boolean>> updatedWishlistsProvider;

  public CreateWishlistModalBottomSheet_MembersInjector(Provider<WishListRepository> wishListRepositoryProvider, Provider<BehaviorSubject<Boolean>> updatedWishlistsProvider) {
    this.wishListRepositoryProvider = wishListRepositoryProvider;
    this.updatedWishlistsProvider = updatedWishlistsProvider;
  }

  public static MembersInjector<CreateWishlistModalBottomSheet> create(Provider<WishListRepository> wishListRepositoryProvider, Provider<BehaviorSubject<Boolean>> updatedWishlistsProvider) {
    return new CreateWishlistModalBottomSheet_MembersInjector(wishListRepositoryProvider, updatedWishlistsProvider);
  }

  @Override
  public void injectMembers(CreateWishlistModalBottomSheet instance) {
    injectWishListRepository(instance, wishListRepositoryProvider.get());
    injectUpdatedWishlists(instance, updatedWishlistsProvider.get());
  }

  @InjectedFieldSignature("com.application.pokecardex.ui.wishlist.CreateWishlistModalBottomSheet.wishListRepository")
  public static void injectWishListRepository(CreateWishlistModalBottomSheet instance, WishListRepository wishListRepository) {
    instance.wishListRepository = wishListRepository;
  }

  @InjectedFieldSignature("com.application.pokecardex.ui.wishlist.CreateWishlistModalBottomSheet.updatedWishlists")
  public static void injectUpdatedWishlists(CreateWishlistModalBottomSheet instance, BehaviorSubject<Boolean> updatedWishlists) {
    instance.updatedWishlists = updatedWishlists;
  }
}
