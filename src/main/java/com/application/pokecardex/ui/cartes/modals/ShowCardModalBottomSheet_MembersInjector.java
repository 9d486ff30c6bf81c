/*
 * Fills ShowCardModalBottomSheet's imageLoaderHelper field. injectMembers takes a value from the
 * provider on each call and assigns it through the static injectImageLoaderHelper, which can also
 * be called directly with a ready value.
 */
package com.application.pokecardex.ui.cartes.modals;

import com.application.pokecardex.ui.helpers.ImageLoaderHelper;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class ShowCardModalBottomSheet_MembersInjector implements MembersInjector<ShowCardModalBottomSheet> {
  /**
   * Asked once per injectMembers call; whether it returns the same instance each time depends on
   * how it is bound.
   */
  private final Provider<ImageLoaderHelper> imageLoaderHelperProvider;

  public ShowCardModalBottomSheet_MembersInjector(Provider<ImageLoaderHelper> imageLoaderHelperProvider) {
    this.imageLoaderHelperProvider = imageLoaderHelperProvider;
  }

  public static MembersInjector<ShowCardModalBottomSheet> create(Provider<ImageLoaderHelper> imageLoaderHelperProvider) {
    return new ShowCardModalBottomSheet_MembersInjector(imageLoaderHelperProvider);
  }

  @Override
  public void injectMembers(ShowCardModalBottomSheet instance) {
    injectImageLoaderHelper(instance, imageLoaderHelperProvider.get());
  }

  /**
   * Names the exact field this method writes.
   */
  @InjectedFieldSignature("com.application.pokecardex.ui.cartes.modals.ShowCardModalBottomSheet.imageLoaderHelper")
  public static void injectImageLoaderHelper(ShowCardModalBottomSheet instance, ImageLoaderHelper imageLoaderHelper) {
    instance.imageLoaderHelper = imageLoaderHelper;
  }
}
