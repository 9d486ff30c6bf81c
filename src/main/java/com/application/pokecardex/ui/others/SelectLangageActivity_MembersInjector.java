/*
 * Fills the four dependency fields of a SelectLangageActivity. The constructor keeps the
 * providers, and injectMembers asks each once and passes the value to a public static setter. The
 * SharedPreferences goes to the base-class field through BaseActivity_MembersInjector. The setters
 * write the Kotlin lateinit properties directly, which works because lateinit exposes its backing
 * field with the property's visibility.
 */
package com.application.pokecardex.ui.others;

import android.content.SharedPreferences;
import com.application.pokecardex.base.BaseActivity_MembersInjector;
import com.application.pokecardex.database.dao.SeriesDao;
import com.application.pokecardex.managers.PreferencesManager;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class SelectLangageActivity_MembersInjector implements MembersInjector<SelectLangageActivity> {
  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<SeriesDao> seriesDaoProvider;

  /**
   * This has the same type as seriesDaoProvider, so only the argument position decides which DAO
   * becomes japanSeriesDao. Swapping the second and third arguments compiles and puts each zone's
   * series on the other zone's card.
   */
  private final Provider<SeriesDao> japanSeriesDaoProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  public SelectLangageActivity_MembersInjector(Provider<SharedPreferences> preferencesProvider, Provider<SeriesDao> seriesDaoProvider, Provider<SeriesDao> japanSeriesDaoProvider, Provider<PreferencesManager> preferencesManagerProvider) {
    this.preferencesProvider = preferencesProvider;
    this.seriesDaoProvider = seriesDaoProvider;
    this.japanSeriesDaoProvider = japanSeriesDaoProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
  }

  /**
   * Does the same as the constructor, returned as the MembersInjector interface.
   */
  public static MembersInjector<SelectLangageActivity> create(Provider<SharedPreferences> preferencesProvider, Provider<SeriesDao> seriesDaoProvider, Provider<SeriesDao> japanSeriesDaoProvider, Provider<PreferencesManager> preferencesManagerProvider) {
    return new SelectLangageActivity_MembersInjector(preferencesProvider, seriesDaoProvider, japanSeriesDaoProvider, preferencesManagerProvider);
  }

  @Override
  public void injectMembers(SelectLangageActivity instance) {
    // Every call asks each provider again. The writes are independent, so their order carries no
    // rule.
    BaseActivity_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    injectSeriesDao(instance, seriesDaoProvider.get());
    injectJapanSeriesDao(instance, japanSeriesDaoProvider.get());
    injectPreferencesManager(instance, preferencesManagerProvider.get());
  }

  @InjectedFieldSignature("com.application.pokecardex.ui.others.SelectLangageActivity.seriesDao")
  public static void injectSeriesDao(SelectLangageActivity instance, SeriesDao seriesDao) {
    instance.seriesDao = seriesDao;
  }

  @InjectedFieldSignature("com.application.pokecardex.ui.others.SelectLangageActivity.japanSeriesDao")
  public static void injectJapanSeriesDao(SelectLangageActivity instance, SeriesDao japanSeriesDao) {
    // The value is assigned as given. A null written here makes the lateinit property read as
    // uninitialized and throw when the activity uses it.
    instance.japanSeriesDao = japanSeriesDao;
  }

  @InjectedFieldSignature("com.application.pokecardex.ui.others.SelectLangageActivity.preferencesManager")
  public static void injectPreferencesManager(SelectLangageActivity instance, PreferencesManager preferencesManager) {
    instance.preferencesManager = preferencesManager;
  }
}
