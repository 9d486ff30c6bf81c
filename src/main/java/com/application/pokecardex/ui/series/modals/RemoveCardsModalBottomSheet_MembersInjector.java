/*
 * Sets the ajoutsManager field of a RemoveCardsModalBottomSheet through Dagger's members
 * injection. The injector holds a provider, and each injectMembers call takes an AjoutsManager
 * from it and passes it to the static setter. Other Dagger code can also call that setter
 * directly. Because the setter writes the field from this class, the field cannot be private.
 */
package com.application.pokecardex.ui.series.modals;

import com.application.pokecardex.managers.AjoutsManager;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class RemoveCardsModalBottomSheet_MembersInjector implements MembersInjector<RemoveCardsModalBottomSheet> {
  private final Provider<AjoutsManager> ajoutsManagerProvider;

  public RemoveCardsModalBottomSheet_MembersInjector(Provider<AjoutsManager> ajoutsManagerProvider) {
    this.ajoutsManagerProvider = ajoutsManagerProvider;
  }

  public static MembersInjector<RemoveCardsModalBottomSheet> create(Provider<AjoutsManager> ajoutsManagerProvider) {
    return new RemoveCardsModalBottomSheet_MembersInjector(ajoutsManagerProvider);
  }

  @Override
  public void injectMembers(RemoveCardsModalBottomSheet instance) {
    // The provider is asked on every call, so whether sheets share one manager depends on how the
    // provider is scoped.
    injectAjoutsManager(instance, ajoutsManagerProvider.get());
  }

  @InjectedFieldSignature("com.application.pokecardex.ui.series.modals.RemoveCardsModalBottomSheet.ajoutsManager")
  public static void injectAjoutsManager(RemoveCardsModalBottomSheet instance, AjoutsManager ajoutsManager) {
    instance.ajoutsManager = ajoutsManager;
  }
}
