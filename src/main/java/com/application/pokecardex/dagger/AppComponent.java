/*
 * Declares the component's members-injection methods. Calling one on a live object fills that
 * object's @Inject fields, and those of its superclasses, from the four listed modules.
 * ApplicationModule has no no-argument constructor, so an instance of it must be handed to the
 * component when the component is built. Singleton-scoped bindings are kept one per component
 * instance, so they are shared only through a single component.
 */
package com.application.pokecardex.dagger;

import com.application.pokecardex.base.BaseActivity;
import com.application.pokecardex.ui.MainActivity;
import com.application.pokecardex.ui.cartes.modals.ActionSelectionModalBottomSheet;
import com.application.pokecardex.ui.cartes.modals.SelectEtatModalBottomSheet;
import com.application.pokecardex.ui.cartes.modals.ShowCardModalBottomSheet;
import com.application.pokecardex.ui.home.InscriptionActivity;
import com.application.pokecardex.ui.home.LoginActivity;
import com.application.pokecardex.ui.home.LoginIssuesBottomSheet;
import com.application.pokecardex.ui.others.DeleteAccountActivity;
import com.application.pokecardex.ui.others.SelectLangageActivity;
import com.application.pokecardex.ui.others.SettingsFragment;
import com.application.pokecardex.ui.others.SynchronizationActivity;
import com.application.pokecardex.ui.others.UpdateAppliActivity;
import com.application.pokecardex.ui.scans.ScansBlocsFragment;
import com.application.pokecardex.ui.scans.ScansSeriesFragment;
import com.application.pokecardex.ui.selection.SelectionRaretesActivity;
import com.application.pokecardex.ui.selection.SelectionSeriesActivity;
import com.application.pokecardex.ui.series.modals.AddCardFastModalBottomSheet;
import com.application.pokecardex.ui.series.modals.AddCardModalBottomSheet;
import com.application.pokecardex.ui.series.modals.AddGlobalModalBottomSheet;
import com.application.pokecardex.ui.series.modals.RemoveCardsModalBottomSheet;
import com.application.pokecardex.ui.wishlist.AddGlobalToWishlistModalBottomSheet;
import com.application.pokecardex.ui.wishlist.AddToWishlistModalBottomSheet;
import com.application.pokecardex.ui.wishlist.CreateWishlistModalBottomSheet;
import com.application.pokecardex.util.AnalyticsApplication;

import javax.inject.Singleton;

import dagger.Component;

/**
 * The app's component: the application, activities, fragments and bottom sheets it fills in
 * (DaggerAppComponent implements it).
 */
@Singleton
@Component(modules = {ApplicationModule.class, EnvModule.class, DatabaseModule.class, PreferencesModule.class})
public interface AppComponent {
    // Fills the application's own fields; it must be called before any code reads them.
    void inject(AnalyticsApplication pokecardexApplication);

    // Injects only the fields declared up to BaseActivity. A subclass passed here gets none of its
    // own fields filled, so subclasses with @Inject fields need their own method, as the
    // activities below have.
    void inject(BaseActivity baseActivity);

    // Fills MainActivity's fields and, through its superclass, BaseActivity's preferences in the
    // same call.
    void inject(MainActivity baseActivity);

    void inject(LoginActivity baseActivity);

    void inject(InscriptionActivity baseActivity);

    void inject(SelectLangageActivity baseActivity);

    void inject(SynchronizationActivity baseActivity);

    void inject(UpdateAppliActivity baseActivity);

    void inject(DeleteAccountActivity baseActivity);

    void inject(SelectionSeriesActivity baseActivity);

    void inject(SelectionRaretesActivity baseActivity);

    // Fragments and bottom sheets follow the same rule: the declared parameter type decides which
    // fields are filled.
    void inject(SettingsFragment baseFragment);

    void inject(ScansBlocsFragment baseFragment);

    void inject(ScansSeriesFragment baseFragment);

    void inject(LoginIssuesBottomSheet modalBottomSheet);

    void inject(AddCardFastModalBottomSheet modalBottomSheet);

    void inject(AddCardModalBottomSheet modalBottomSheet);

    void inject(AddGlobalModalBottomSheet modalBottomSheet);

    void inject(RemoveCardsModalBottomSheet modalBottomSheet);

    void inject(ShowCardModalBottomSheet modalBottomSheet);

    void inject(SelectEtatModalBottomSheet modalBottomSheet);

    void inject(ActionSelectionModalBottomSheet modalBottomSheet);

    void inject(AddToWishlistModalBottomSheet modalBottomSheet);

    void inject(AddGlobalToWishlistModalBottomSheet modalBottomSheet);

    void inject(CreateWishlistModalBottomSheet modalBottomSheet);
}
