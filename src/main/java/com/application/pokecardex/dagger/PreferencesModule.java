/*
 * Builds the shared preference stores and reactive state: two SharedPreferences opened from a
 * Context, BehaviorSubjects seeded either from PreferencesManager or from fixed defaults, and two
 * LiveData flags. Each method returns a new object, so sharing between screens relies on how
 * callers scope them. A BehaviorSubject replays its latest value, so a late subscriber still gets
 * the current filters or count.
 */
package com.application.pokecardex.dagger;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.lifecycle.MutableLiveData;
import androidx.preference.PreferenceManager;

import com.application.pokecardex.managers.PreferencesManager;

import dagger.Module;

import io.reactivex.subjects.BehaviorSubject;

/**
 * The two preference stores and the subjects shared by the screens: the card filters (the saved
 * ones and the ones of the current screen only), the count of cards the filters let through, the
 * pending wishlist changes and the pro/plus flags.
 */
@Module
public class PreferencesModule {

    /**
     * The app's private store, under the package's name (RequestPostBody reads it by that name).
     */
    public SharedPreferences providePreferences(Context context) {
        return context.getSharedPreferences("com.application.pokecardex", Context.MODE_PRIVATE);
    }

    /**
     * The settings screen's store.
     */
    public SharedPreferences provideDefaultPreferences(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * The manager is read once, at creation; later changes made through the manager do not reach
     * this subject unless something publishes them.
     */
    public BehaviorSubject<CardsFilters> provideFilters(PreferencesManager manager) {
        return BehaviorSubject.createDefault(manager.getFilters());
    }

    /**
     * Starts from a default CardsFilters and ignores anything stored.
     */
    public BehaviorSubject<CardsFilters> provideFiltersNotSaved() {
        return BehaviorSubject.createDefault(new CardsFilters());
    }

    /**
     * Holds 0 until a filtering pass publishes a real count.
     */
    public BehaviorSubject<Integer> provideCardsFilterResult() {
        return BehaviorSubject.createDefault(0);
    }

    /**
     * Starts from the stored flag, so changes not yet saved before the last stop are still sent.
     */
    public BehaviorSubject<Boolean> provideUpdatedWishlists(PreferencesManager manager) {
        return BehaviorSubject.createDefault(manager.isWishlistUpdated());
    }

    /**
     * Both flags start false until some other code posts the real status.
     */
    public MutableLiveData<Boolean> provideProActive() {
        return new MutableLiveData<>(false);
    }

    public MutableLiveData<Boolean> providePlusActive() {
        return new MutableLiveData<>(false);
    }
}
