/*
 * Fills a SelectionSeriesActivity's four injected fields. The SharedPreferences goes through
 * BaseActivity_MembersInjector because it belongs to the base activity. The three repositories
 * (display settings, series and blocs) are the activity's own fields and are set through the
 * static setters below. Providers are stored by the constructor or create and are only called in
 * injectMembers, once per field per injection.
 */
package com.application.pokecardex.ui.selection;

import android.content.SharedPreferences;
import com.application.pokecardex.base.BaseActivity_MembersInjector;
import com.application.pokecardex.database.repository.AffichageSerieRepository;
import com.application.pokecardex.database.repository.BlocsRepository;
import com.application.pokecardex.database.repository.SeriesRepository;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class SelectionSeriesActivity_MembersInjector implements MembersInjector<SelectionSeriesActivity> {
  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<AffichageSerieRepository> affichageSerieRepositoryProvider;

  private final Provider<SeriesRepository> seriesRepositoryProvider;

  private final Provider<BlocsRepository> blocsRepositoryProvider;

  /**
   * The four providers have distinct types, and they are stored in the order given without being
   * called or null-checked.
   */
  public SelectionSeriesActivity_MembersInjector(Provider<SharedPreferences> preferencesProvider, Provider<AffichageSerieRepository> affichageSerieRepositoryProvider, Provider<SeriesRepository> seriesRepositoryProvider, Provider<BlocsRepository> blocsRepositoryProvider) {
    this.preferencesProvider = preferencesProvider;
    this.affichageSerieRepositoryProvider = affichageSerieRepositoryProvider;
    this.seriesRepositoryProvider = seriesRepositoryProvider;
    this.blocsRepositoryProvider = blocsRepositoryProvider;
  }

  public static MembersInjector<SelectionSeriesActivity> create(Provider<SharedPreferences> preferencesProvider, Provider<AffichageSerieRepository> affichageSerieRepositoryProvider, Provider<SeriesRepository> seriesRepositoryProvider, Provider<BlocsRepository> blocsRepositoryProvider) {
    return new SelectionSeriesActivity_MembersInjector(preferencesProvider, affichageSerieRepositoryProvider, seriesRepositoryProvider, blocsRepositoryProvider);
  }

  @Override
  public void injectMembers(SelectionSeriesActivity instance) {
    // The inherited preferences field is set before the three repositories. A fresh get() is made
    // for each field on every injection.
    BaseActivity_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    injectAffichageSerieRepository(instance, affichageSerieRepositoryProvider.get());
    injectSeriesRepository(instance, seriesRepositoryProvider.get());
    injectBlocsRepository(instance, blocsRepositoryProvider.get());
  }

  /**
   * Writes the field directly, accepting null and replacing any earlier value; the annotation
   * names that field.
   */
  @InjectedFieldSignature("com.application.pokecardex.ui.selection.SelectionSeriesActivity.affichageSerieRepository")
  public static void injectAffichageSerieRepository(SelectionSeriesActivity instance, AffichageSerieRepository affichageSerieRepository) {
    instance.affichageSerieRepository = affichageSerieRepository;
  }

  /**
   * Same direct assignment, for the series repository field.
   */
  @InjectedFieldSignature("com.application.pokecardex.ui.selection.SelectionSeriesActivity.seriesRepository")
  public static void injectSeriesRepository(SelectionSeriesActivity instance, SeriesRepository seriesRepository) {
    instance.seriesRepository = seriesRepository;
  }

  /**
   * Same direct assignment, for the blocs repository field.
   */
  @InjectedFieldSignature("com.application.pokecardex.ui.selection.SelectionSeriesActivity.blocsRepository")
  public static void injectBlocsRepository(SelectionSeriesActivity instance, BlocsRepository blocsRepository) {
    instance.blocsRepository = blocsRepository;
  }
}
