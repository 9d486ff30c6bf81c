/*
 * Fills the one dependency field of a LoginIssuesBottomSheet. The constructor stores the
 * ImageLoaderHelper provider, and injectMembers asks it once per call and passes the result to
 * injectImageLoaderHelper, which writes the imageLoaderHelper field directly. The setter is public
 * and static, so other code can set the field without a provider.
 */
package com.application.pokecardex.ui.home;

import com.application.pokecardex.ui.helpers.ImageLoaderHelper;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class LoginIssuesBottomSheet_MembersInjector implements MembersInjector<LoginIssuesBottomSheet> {
  private final Provider<ImageLoaderHelper> imageLoaderHelperProvider;

  public LoginIssuesBottomSheet_MembersInjector(Provider<ImageLoaderHelper> imageLoaderHelperProvider) {
    this.imageLoaderHelperProvider = imageLoaderHelperProvider;
  }

  public static MembersInjector<LoginIssuesBottomSheet> create(Provider<ImageLoaderHelper> imageLoaderHelperProvider) {
    return new LoginIssuesBottomSheet_MembersInjector(imageLoaderHelperProvider);
  }

  @Override
  public void injectMembers(LoginIssuesBottomSheet instance) {
    // Calling injectMembers again asks the provider again and overwrites the field.
    injectImageLoaderHelper(instance, imageLoaderHelperProvider.get());
  }

  @InjectedFieldSignature("com.application.pokecardex.ui.home.LoginIssuesBottomSheet.imageLoaderHelper")
  public static void injectImageLoaderHelper(LoginIssuesBottomSheet instance, ImageLoaderHelper imageLoaderHelper) {
    instance.imageLoaderHelper = imageLoaderHelper;
  }
}
