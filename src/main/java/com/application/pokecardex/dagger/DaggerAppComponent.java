/*
 * Builds the application's dependency graph with Dagger. A Builder collects the module instances,
 * and AppComponentImpl turns them into providers, which it then uses to fill the fields of
 * activities, fragments, bottom sheets and the application object. At construction, initialize
 * wires one provider per shared dependency: two Room databases and their DAOs, two
 * SharedPreferences, the network chain, and LiveData and Rx subjects, most of them wrapped in
 * DoubleCheck so each is built once. Repositories, managers and factories are not cached: each
 * create method builds a fresh object over those shared providers. Callers go through builder(),
 * set the application and environment modules, call build(), then call inject with the target
 * object.
 */
package com.application.pokecardex.dagger;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.lifecycle.MutableLiveData;

import com.application.pokecardex.base.BaseActivity;
import com.application.pokecardex.base.BaseActivity_MembersInjector;
import com.application.pokecardex.base.BaseFragment_MembersInjector;
import com.application.pokecardex.billing.PurchaseViewModel;
import com.application.pokecardex.database.AppDatabase;
import com.application.pokecardex.database.JapanSynchronizationManager;
import com.application.pokecardex.database.SynchronizationManager;
import com.application.pokecardex.database.WorldSynchronizationManager;
import com.application.pokecardex.database.dao.AffichageSerieDao;
import com.application.pokecardex.database.dao.AjoutsDao;
import com.application.pokecardex.database.dao.AjoutsGradesDao;
import com.application.pokecardex.database.dao.BlocsDao;
import com.application.pokecardex.database.dao.CartesDao;
import com.application.pokecardex.database.dao.IllustrateursDao;
import com.application.pokecardex.database.dao.ListesDao;
import com.application.pokecardex.database.dao.NotationDao;
import com.application.pokecardex.database.dao.SelectionRareteDao;
import com.application.pokecardex.database.dao.SeriesDao;
import com.application.pokecardex.database.dao.SocieteDao;
import com.application.pokecardex.database.dao.VersionsDao;
import com.application.pokecardex.database.dao.WishListDao;
import com.application.pokecardex.database.repository.AffichageSerieRepository;
import com.application.pokecardex.database.repository.AjoutsGradesRepository;
import com.application.pokecardex.database.repository.AjoutsRepository;
import com.application.pokecardex.database.repository.BlocsRepository;
import com.application.pokecardex.database.repository.CartesRepository;
import com.application.pokecardex.database.repository.IllustrateursRepository;
import com.application.pokecardex.database.repository.ListesRepository;
import com.application.pokecardex.database.repository.NotationsRepository;
import com.application.pokecardex.database.repository.SelectionRaretesRepository;
import com.application.pokecardex.database.repository.SeriesRepository;
import com.application.pokecardex.database.repository.SocieteRepository;
import com.application.pokecardex.database.repository.VersionsRepository;
import com.application.pokecardex.database.repository.WishListRepository;
import com.application.pokecardex.managers.AjoutsManager;
import com.application.pokecardex.managers.AppRaterManager;
import com.application.pokecardex.managers.PreferencesManager;
import com.application.pokecardex.managers.PreferencesManager_Factory;
import com.application.pokecardex.managers.ScanPreferences;
import com.application.pokecardex.managers.SocialManager;
import com.application.pokecardex.managers.StatsManager;
import com.application.pokecardex.networking.ServiceAPI;
import com.application.pokecardex.networking.ServiceAPI_Factory;
import com.application.pokecardex.ui.MainActivity;
import com.application.pokecardex.ui.MainActivity_MembersInjector;
import com.application.pokecardex.ui.camera.viewmodel.CustomViewModelsFactory;
import com.application.pokecardex.ui.cartes.modals.ActionSelectionModalBottomSheet;
import com.application.pokecardex.ui.cartes.modals.SelectEtatModalBottomSheet;
import com.application.pokecardex.ui.cartes.modals.ShowCardModalBottomSheet;
import com.application.pokecardex.ui.cartes.modals.ShowCardModalBottomSheet_MembersInjector;
import com.application.pokecardex.ui.helpers.ImageLoaderHelper;
import com.application.pokecardex.ui.home.InscriptionActivity;
import com.application.pokecardex.ui.home.InscriptionActivity_MembersInjector;
import com.application.pokecardex.ui.home.LoginActivity;
import com.application.pokecardex.ui.home.LoginActivity_MembersInjector;
import com.application.pokecardex.ui.home.LoginIssuesBottomSheet;
import com.application.pokecardex.ui.home.LoginIssuesBottomSheet_MembersInjector;
import com.application.pokecardex.ui.others.DeleteAccountActivity;
import com.application.pokecardex.ui.others.DeleteAccountActivity_MembersInjector;
import com.application.pokecardex.ui.others.SelectLangageActivity;
import com.application.pokecardex.ui.others.SelectLangageActivity_MembersInjector;
import com.application.pokecardex.ui.others.SettingsFragment;
import com.application.pokecardex.ui.others.SettingsFragment_MembersInjector;
import com.application.pokecardex.ui.others.SynchronizationActivity;
import com.application.pokecardex.ui.others.SynchronizationActivity_MembersInjector;
import com.application.pokecardex.ui.others.UpdateAppliActivity;
import com.application.pokecardex.ui.others.UpdateAppliActivity_MembersInjector;
import com.application.pokecardex.ui.scans.ScansBlocsFragment;
import com.application.pokecardex.ui.scans.ScansBlocsFragment_MembersInjector;
import com.application.pokecardex.ui.scans.ScansSeriesFragment;
import com.application.pokecardex.ui.scans.ScansSeriesFragment_MembersInjector;
import com.application.pokecardex.ui.selection.SelectionRaretesActivity;
import com.application.pokecardex.ui.selection.SelectionRaretesActivity_MembersInjector;
import com.application.pokecardex.ui.selection.SelectionSeriesActivity;
import com.application.pokecardex.ui.selection.SelectionSeriesActivity_MembersInjector;
import com.application.pokecardex.ui.series.modals.AddCardFastModalBottomSheet;
import com.application.pokecardex.ui.series.modals.AddCardFastModalBottomSheet_MembersInjector;
import com.application.pokecardex.ui.series.modals.AddCardModalBottomSheet;
import com.application.pokecardex.ui.series.modals.AddCardModalBottomSheet_MembersInjector;
import com.application.pokecardex.ui.series.modals.AddGlobalModalBottomSheet;
import com.application.pokecardex.ui.series.modals.AddGlobalModalBottomSheet_MembersInjector;
import com.application.pokecardex.ui.series.modals.RemoveCardsModalBottomSheet;
import com.application.pokecardex.ui.series.modals.RemoveCardsModalBottomSheet_MembersInjector;
import com.application.pokecardex.ui.wishlist.AddGlobalToWishlistModalBottomSheet;
import com.application.pokecardex.ui.wishlist.AddGlobalToWishlistModalBottomSheet_MembersInjector;
import com.application.pokecardex.ui.wishlist.AddToWishlistModalBottomSheet;
import com.application.pokecardex.ui.wishlist.AddToWishlistModalBottomSheet_MembersInjector;
import com.application.pokecardex.ui.wishlist.CreateWishlistModalBottomSheet;
import com.application.pokecardex.ui.wishlist.CreateWishlistModalBottomSheet_MembersInjector;
import com.application.pokecardex.util.AnalyticsApplication;
import com.application.pokecardex.util.AnalyticsApplication_MembersInjector;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.reactivex.subjects.BehaviorSubject;

/**
 * Holds only the builder() entry point, with the Builder and the component implementation nested
 * inside.
 */
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerAppComponent {
  // Returns a new, empty Builder on each call. Each build() result is a separate component with
  // its own DoubleCheck caches, so singletons are shared only within one component.
  public static Builder builder() {
    return new Builder();
  }

  // Collects module instances before build(). The application and environment modules must be set
  // through the setters; the database and preferences modules can be left null.
  public static final class Builder {
    /**
     * Required: build() fails if this is still null. It supplies the context, application and gson
     * providers in initialize.
     */
    public ApplicationModule applicationModule;

    /**
     * Required as well. It supplies the logging interceptor, HTTP client, Retrofit and API
     * providers, which are the inputs to serviceApi.
     */
    public EnvModule envModule;

    /**
     * Optional: if it is still null at build(), a default instance is created. It is the source of
     * both Room databases and every DAO.
     */
    public DatabaseModule databaseModule;

    /**
     * Optional in the same way as databaseModule. It is the source of both SharedPreferences, the
     * proActive and plusActive LiveData, and the wishlist and filter subjects.
     */
    public PreferencesModule preferencesModule;

    public Builder() {
    }

    /**
     * Preconditions.checkNotNull throws NullPointerException at once, so a null module is rejected
     * here rather than at build(). Returns this for chaining.
     */
    public Builder setApplicationModule(ApplicationModule applicationModule) {
      this.applicationModule = (ApplicationModule) Preconditions.checkNotNull(applicationModule);
      return this;
    }

    /**
     * Applies the same null check as setApplicationModule.
     */
    public Builder setEnvModule(EnvModule envModule) {
      this.envModule = (EnvModule) Preconditions.checkNotNull(envModule);
      return this;
    }

    /**
     * Validates and completes the module set, then hands it to AppComponentImpl, whose constructor
     * wires every provider straight away. Setter calls made after this only affect the Builder,
     * not the component already returned.
     */
    public AppComponent build() {
      // checkBuilderRequirement throws IllegalStateException naming the module class when a
      // required module was never set.
      Preconditions.checkBuilderRequirement(applicationModule, ApplicationModule.class);
      Preconditions.checkBuilderRequirement(envModule, EnvModule.class);
      // The defaults are stored on the Builder itself, so calling build() twice reuses the same
      // DatabaseModule and PreferencesModule objects in both components.
      if (databaseModule == null) {
        this.databaseModule = new DatabaseModule();
      }
      if (preferencesModule == null) {
        this.preferencesModule = new PreferencesModule();
      }
      return new AppComponentImpl(applicationModule, envModule, databaseModule, preferencesModule);
    }
  }

  // Keeps one provider field per shared dependency. The fields are assigned in initialize during
  // construction, so they hold null until the constructor has run.
  public static final class AppComponentImpl implements AppComponent {
    public final AppComponentImpl self = this;

    /**
     * appDatabase and japanAppDatabase are separate databases. Every japan-prefixed DAO field
     * below is drawn from japanAppDatabase, and every other DAO field is drawn from appDatabase.
     */
    public Provider<AppDatabase> appDatabase;

    /**
     * preferences and defaultPreferences are two SharedPreferences providers built from the same
     * context; both go into every PreferencesManager created here.
     */
    public Provider<SharedPreferences> preferences;

    public Provider<Context> context;

    public Provider<SharedPreferences> defaultPreferences;

    public Provider<WishListDao> wishListDao;

    public Provider<AppDatabase> japanAppDatabase;

    public Provider<WishListDao> japanWishListDao;

    public Provider<AjoutsDao> ajoutsDao;

    public Provider<AjoutsDao> japanAjoutsDao;

    public Provider<AjoutsGradesDao> ajoutsGradesDao;

    public Provider<AjoutsGradesDao> japanAjoutsGradesDao;

    /**
     * okHttpClient, retrofit, pokecardexApi, gson and httpLoggingInterceptor are raw Providers. In
     * this class they are read only inside initialize, as inputs to the next factory in the chain
     * that ends at serviceApi.
     */
    public Provider okHttpClient;

    public Provider retrofit;

    public Provider pokecardexApi;

    /**
     * This is the one provider not wrapped in DoubleCheck. It is handed to the serviceApi,
     * updatedWishlists and filters factories, while this class builds its own PreferencesManager
     * objects in createPreferencesManager instead.
     */
    public Provider<PreferencesManager> preferencesManager;

    public Provider<ServiceAPI> serviceApi;

    public Provider gson;

    public Provider httpLoggingInterceptor;

    /**
     * proActive and plusActive are component-wide singletons. The same LiveData objects reach
     * AnalyticsApplication and every PurchaseViewModelFactory, so a value set through one is seen
     * by the others.
     */
    public Provider<MutableLiveData<Boolean>> proActive;

    public Provider<MutableLiveData<Boolean>> plusActive;

    /**
     * One subject is shared by AjoutsManager, CustomViewModelsFactory, AnalyticsApplication and
     * CreateWishlistModalBottomSheet, so a value emitted by any one of them reaches subscribers in
     * the others.
     */
    public Provider<BehaviorSubject<Boolean>> updatedWishlists;

    public Provider<CartesDao> cartesDao;

    public Provider<CartesDao> japanCartesDao;

    public Provider<SeriesDao> seriesDao;

    public Provider<SeriesDao> japanSeriesDao;

    public Provider<SelectionRareteDao> selectionRareteDao;

    public Provider<ListesDao> listesDao;

    public Provider<Application> application;

    public Provider<BlocsDao> blocsDao;

    public Provider<IllustrateursDao> illustrateursDao;

    public Provider<VersionsDao> versionsDao;

    public Provider<AffichageSerieDao> affichageDao;

    public Provider<SocieteDao> societeDao;

    public Provider<NotationDao> notationDao;

    public Provider<AffichageSerieDao> japanAffichageDao;

    public Provider<SocieteDao> japanSocieteDao;

    public Provider<NotationDao> japanNotationDao;

    public Provider<SelectionRareteDao> japanSelectionRareteDao;

    public Provider<ListesDao> japanListesDao;

    public Provider<BlocsDao> japanBlocsDao;

    public Provider<IllustrateursDao> japanIllustrateursDao;

    public Provider<VersionsDao> japanVersionsDao;

    /**
     * filters, filtersNotSaved and cardsFilterResult are single subjects per component, shared by
     * both scans fragments and CustomViewModelsFactory; SettingsFragment gets filters only. As
     * BehaviorSubjects they replay the latest value to each new subscriber.
     */
    public Provider<BehaviorSubject<CardsFilters>> filters;

    public Provider<BehaviorSubject<CardsFilters>> filtersNotSaved;

    public Provider<BehaviorSubject<Integer>> cardsFilterResult;

    /**
     * Delegates all wiring to initialize. No provider is invoked at this point, so no database,
     * preferences or network object exists until a get() call first needs it.
     */
    public AppComponentImpl(ApplicationModule applicationModuleParam,
        EnvModule envModuleParam, DatabaseModule databaseModuleParam,
        PreferencesModule preferencesModuleParam) {

      initialize(applicationModuleParam, envModuleParam, databaseModuleParam, preferencesModuleParam);

    }

    /**
     * Builds a new repository on each call. The two DAOs are DoubleCheck singletons, so every
     * repository shares them, while the PreferencesManager passed in is always a fresh one.
     */
    public final AjoutsGradesRepository createAjoutsGradesRepository() {
      return new AjoutsGradesRepository((AjoutsGradesDao) ajoutsGradesDao.get(), (AjoutsGradesDao) japanAjoutsGradesDao.get(), createPreferencesManager());
    }

    /**
     * Creates five repositories plus a PreferencesManager of its own, and each repository makes
     * one too, so a single call yields six PreferencesManager objects over the same two
     * SharedPreferences. Apart from the DAOs underneath, only updatedWishlists is a shared
     * instance.
     */
    public final AjoutsManager createAjoutsManager() {
      return new AjoutsManager(createCartesRepository(), createAjoutsRepository(), createAjoutsGradesRepository(), createSeriesRepository(), createWishListRepository(), createPreferencesManager(), updatedWishlists.get());
    }

    /**
     * Takes the appDatabase ajouts DAO, its japanAppDatabase counterpart and a new
     * PreferencesManager. The other repository methods below follow this same pattern.
     */
    public final AjoutsRepository createAjoutsRepository() {
      return new AjoutsRepository((AjoutsDao) ajoutsDao.get(), (AjoutsDao) japanAjoutsDao.get(), createPreferencesManager());
    }

    /**
     * Receives only the preferences SharedPreferences, not defaultPreferences. Each call returns a
     * new manager over that shared instance.
     */
    public final AppRaterManager createAppRaterManager() {
      return new AppRaterManager(preferences.get());
    }

    public final BlocsRepository createBlocsRepository() {
      return new BlocsRepository((BlocsDao) blocsDao.get(), (BlocsDao) japanBlocsDao.get(), createPreferencesManager());
    }

    /**
     * Like the other repositories, it receives both the world and Japan DAO and is rebuilt on each
     * call, so separate callers hold separate CartesRepository objects.
     */
    public final CartesRepository createCartesRepository() {
      return new CartesRepository((CartesDao) cartesDao.get(), (CartesDao) japanCartesDao.get(), createPreferencesManager());
    }

    /**
     * This is the widest graph in the class: one call invokes sixteen create methods, among them
     * AjoutsManager, StatsManager, SocialManager and both synchronization managers, each with its
     * own nested repositories and PreferencesManager objects. The only shared pieces are those
     * read from providers: application, serviceApi, updatedWishlists and the three filter
     * subjects, plus the DAOs and databases beneath.
     */
    public final CustomViewModelsFactory createCustomViewModelsFactory() {
      return new CustomViewModelsFactory(application.get(), createCartesRepository(), createSeriesRepository(), createListesRepository(), createAjoutsManager(), createAjoutsRepository(), createPreferencesManager(), createScanPreferences(), serviceApi.get(), createWishListRepository(), createBlocsRepository(), createStatsManager(), createSocialManager(), createIllustrateursRepository(), createVersionsRepository(), createWorldSynchronizationManager(), createJapanSynchronizationManager(), createAjoutsGradesRepository(), filters.get(), updatedWishlists.get(), filtersNotSaved.get(), cardsFilterResult.get());
    }

    public final IllustrateursRepository createIllustrateursRepository() {
      return new IllustrateursRepository((IllustrateursDao) illustrateursDao.get(), (IllustrateursDao) japanIllustrateursDao.get(), createPreferencesManager());
    }

    /**
     * Receives every japanAppDatabase DAO, the database itself and the context. Because all of
     * these are singletons, two managers built by separate calls hold the same DAO and database
     * objects.
     */
    public final JapanSynchronizationManager createJapanSynchronizationManager() {
      return new JapanSynchronizationManager((CartesDao) japanCartesDao.get(), (SeriesDao) japanSeriesDao.get(), (AffichageSerieDao) japanAffichageDao.get(), (BlocsDao) japanBlocsDao.get(), (AjoutsDao) japanAjoutsDao.get(), (AjoutsGradesDao) japanAjoutsGradesDao.get(), (VersionsDao) japanVersionsDao.get(), (SocieteDao) japanSocieteDao.get(), (NotationDao) japanNotationDao.get(), (WishListDao) japanWishListDao.get(), (IllustrateursDao) japanIllustrateursDao.get(), (AppDatabase) japanAppDatabase.get(), (Context) context.get());
    }

    public final ListesRepository createListesRepository() {
      return new ListesRepository((ListesDao) listesDao.get(), (ListesDao) japanListesDao.get(), createPreferencesManager());
    }

    public final NotationsRepository createNotationsRepository() {
      return new NotationsRepository((NotationDao) notationDao.get(), (NotationDao) japanNotationDao.get(), createPreferencesManager());
    }

    /**
     * Each call yields a new PreferencesManager. The instances have in common only the context and
     * the two SharedPreferences singletons passed in.
     */
    public final PreferencesManager createPreferencesManager() {
      return new PreferencesManager((Context) context.get(), preferences.get(), defaultPreferences.get());
    }

    /**
     * Passes the shared proActive and plusActive LiveData, so the factories given to MainActivity
     * and SettingsFragment work on the same two objects.
     */
    public PurchaseViewModel.PurchaseViewModelFactory createPurchaseViewModelFactory() {
      return new PurchaseViewModel.PurchaseViewModelFactory(proActive.get(), plusActive.get());
    }

    /**
     * Needs only the context and builds a new ScanPreferences on each call.
     */
    public final ScanPreferences createScanPreferences() {
      return new ScanPreferences((Context) context.get());
    }

    public final SelectionRaretesRepository createSelectionRaretesRepository() {
      return new SelectionRaretesRepository((SelectionRareteDao) selectionRareteDao.get(), (SelectionRareteDao) japanSelectionRareteDao.get(), createPreferencesManager());
    }

    public final SeriesRepository createSeriesRepository() {
      return new SeriesRepository((SeriesDao) seriesDao.get(), (SeriesDao) japanSeriesDao.get(), createPreferencesManager());
    }

    /**
     * Skips the repositories and takes raw DAOs from both databases: ajouts, ajoutsGrades and
     * cartes, each paired with its Japan counterpart, plus a new PreferencesManager.
     */
    public final SocialManager createSocialManager() {
      return new SocialManager((AjoutsDao) ajoutsDao.get(), (AjoutsDao) japanAjoutsDao.get(), (AjoutsGradesDao) ajoutsGradesDao.get(), (AjoutsGradesDao) japanAjoutsGradesDao.get(), (CartesDao) cartesDao.get(), (CartesDao) japanCartesDao.get(), createPreferencesManager());
    }

    public final SocieteRepository createSocieteRepository() {
      return new SocieteRepository((SocieteDao) societeDao.get(), (SocieteDao) japanSocieteDao.get(), createPreferencesManager());
    }

    /**
     * One call builds three repositories plus a PreferencesManager of its own.
     * createCartesRepository, createAjoutsRepository and createSeriesRepository each add another,
     * so four PreferencesManager objects result.
     */
    public final StatsManager createStatsManager() {
      return new StatsManager(createCartesRepository(), createAjoutsRepository(), createSeriesRepository(), createPreferencesManager());
    }

    /**
     * Wraps a newly built world and Japan synchronization manager pair. Injecting
     * DeleteAccountActivity therefore creates two such pairs: one passed directly and one inside
     * this manager.
     */
    public final SynchronizationManager createSynchronizationManager() {
      return new SynchronizationManager(createWorldSynchronizationManager(), createJapanSynchronizationManager(), (Context) context.get());
    }

    public final VersionsRepository createVersionsRepository() {
      return new VersionsRepository((VersionsDao) versionsDao.get(), (VersionsDao) japanVersionsDao.get(), createPreferencesManager());
    }

    public final WishListRepository createWishListRepository() {
      return new WishListRepository((WishListDao) wishListDao.get(), (WishListDao) japanWishListDao.get(), createPreferencesManager());
    }

    /**
     * Mirrors createJapanSynchronizationManager over appDatabase and its DAOs, with the arguments
     * in the same order.
     */
    public final WorldSynchronizationManager createWorldSynchronizationManager() {
      return new WorldSynchronizationManager((CartesDao) cartesDao.get(), (SeriesDao) seriesDao.get(), (AffichageSerieDao) affichageDao.get(), (BlocsDao) blocsDao.get(), (AjoutsDao) ajoutsDao.get(), (AjoutsGradesDao) ajoutsGradesDao.get(), (VersionsDao) versionsDao.get(), (SocieteDao) societeDao.get(), (NotationDao) notationDao.get(), (WishListDao) wishListDao.get(), (IllustrateursDao) illustrateursDao.get(), (AppDatabase) appDatabase.get(), (Context) context.get());
    }

    public final AffichageSerieRepository createAffichageSerieRepository() {
      return new AffichageSerieRepository((AffichageSerieDao) affichageDao.get(), (AffichageSerieDao) japanAffichageDao.get(), createPreferencesManager());
    }

    /**
     * Order matters here. Each factory receives the provider field object, not its value, so every
     * field must already be assigned when it is passed; moving preferences above context, for
     * example, would hand a null provider to the factory. DoubleCheck defers construction to the
     * first get() and caches the result, using double-checked locking so concurrent first calls
     * still share one instance.
     */
    @SuppressWarnings("unchecked")
    public final void initialize(final ApplicationModule applicationModuleParam,
        final EnvModule envModuleParam, final DatabaseModule databaseModuleParam,
        final PreferencesModule preferencesModuleParam) {
      // context is assigned first because preferences, defaultPreferences and both databases are
      // built from it.
      this.context = DoubleCheck.provider(ApplicationModule_ProvideContextFactory.create(applicationModuleParam));
      this.preferences = DoubleCheck.provider(PreferencesModule_ProvidePreferencesFactory.create(preferencesModuleParam, context));
      this.defaultPreferences = DoubleCheck.provider(PreferencesModule_ProvideDefaultPreferencesFactory.create(preferencesModuleParam, context));
      // Both databases come from the same context but from separate factories and separate
      // DoubleCheck wrappers, so each has its own cached instance and its own set of DAOs.
      this.appDatabase = DoubleCheck.provider(DatabaseModule_ProvidesRoomDatabaseFactory.create(databaseModuleParam, context));
      this.wishListDao = DoubleCheck.provider(DatabaseModule_ProvidesWishListDaoFactory.create(databaseModuleParam, appDatabase));
      this.japanAppDatabase = DoubleCheck.provider(DatabaseModule_ProvidesJapanRoomDatabaseFactory.create(databaseModuleParam, context));
      this.japanWishListDao = DoubleCheck.provider(DatabaseModule_ProvidesJapanWishListDaoFactory.create(databaseModuleParam, japanAppDatabase));
      this.ajoutsDao = DoubleCheck.provider(DatabaseModule_ProvidesAjoutsDaoFactory.create(databaseModuleParam, appDatabase));
      this.japanAjoutsDao = DoubleCheck.provider(DatabaseModule_ProvidesJapanAjoutsDaoFactory.create(databaseModuleParam, japanAppDatabase));
      this.ajoutsGradesDao = DoubleCheck.provider(DatabaseModule_ProvidesAjoutsGradesDaoFactory.create(databaseModuleParam, appDatabase));
      this.japanAjoutsGradesDao = DoubleCheck.provider(DatabaseModule_ProvidesJapanAjoutsGradesDaoFactory.create(databaseModuleParam, japanAppDatabase));
      // The network chain is assigned in dependency order: interceptor, then client, then gson,
      // then Retrofit from the client and gson, then the API object from Retrofit.
      this.httpLoggingInterceptor = DoubleCheck.provider(EnvModule_ProvideHttpLoggingInterceptorFactory.create(envModuleParam));
      this.okHttpClient = DoubleCheck.provider(EnvModule_ProvideOkHTTPclientFactory.create(envModuleParam, httpLoggingInterceptor));
      this.gson = DoubleCheck.provider(ApplicationModule_ProvideGsonFactory.create(applicationModuleParam));
      this.retrofit = DoubleCheck.provider(EnvModule_ProvideRetrofitFactory.create(envModuleParam, okHttpClient, gson));
      this.pokecardexApi = DoubleCheck.provider(EnvModule_PokecardexAPIFactory.create(envModuleParam, retrofit));
      // Without DoubleCheck, this class adds no caching to whatever PreferencesManager_Factory
      // returns; the provider is passed to the serviceApi, updatedWishlists and filters factories.
      this.preferencesManager = PreferencesManager_Factory.create(context, preferences, defaultPreferences);
      // Combines the API object, the context and the preferencesManager provider. It is memoized,
      // so one ServiceAPI is shared by every activity, fragment and factory it is injected into.
      this.serviceApi = DoubleCheck.provider(ServiceAPI_Factory.create(pokecardexApi, context, preferencesManager));
      // proActive and plusActive take no input beyond the module itself.
      this.proActive = DoubleCheck.provider(PreferencesModule_ProvideProActiveFactory.create(preferencesModuleParam));
      this.plusActive = DoubleCheck.provider(PreferencesModule_ProvidePlusActiveFactory.create(preferencesModuleParam));
      // updatedWishlists, like filters further down, receives the preferencesManager provider,
      // whereas filtersNotSaved and cardsFilterResult receive none.
      this.updatedWishlists = DoubleCheck.provider(PreferencesModule_ProvideUpdatedWishlistsFactory.create(preferencesModuleParam, preferencesManager));
      this.cartesDao = DoubleCheck.provider(DatabaseModule_ProvidesCartesDaoFactory.create(databaseModuleParam, appDatabase));
      this.japanCartesDao = DoubleCheck.provider(DatabaseModule_ProvidesJapanCartesDaoFactory.create(databaseModuleParam, japanAppDatabase));
      this.seriesDao = DoubleCheck.provider(DatabaseModule_ProvidesSeriesDaoFactory.create(databaseModuleParam, appDatabase));
      this.japanSeriesDao = DoubleCheck.provider(DatabaseModule_ProvidesJapanSeriesDaoFactory.create(databaseModuleParam, japanAppDatabase));
      this.selectionRareteDao = DoubleCheck.provider(DatabaseModule_ProvidesSelectionRareteDaoFactory.create(databaseModuleParam, appDatabase));
      this.japanSelectionRareteDao = DoubleCheck.provider(DatabaseModule_ProvidesJapanSelectionRareteDaoFactory.create(databaseModuleParam, japanAppDatabase));
      this.listesDao = DoubleCheck.provider(DatabaseModule_ProvidesListesDaoFactory.create(databaseModuleParam, appDatabase));
      this.japanListesDao = DoubleCheck.provider(DatabaseModule_ProvidesJapanListesDaoFactory.create(databaseModuleParam, japanAppDatabase));
      // application and context both come from applicationModule but through separate providers.
      this.application = DoubleCheck.provider(ApplicationModule_ProvideApplicationFactory.create(applicationModuleParam));
      this.blocsDao = DoubleCheck.provider(DatabaseModule_ProvidesBlocsDaoFactory.create(databaseModuleParam, appDatabase));
      this.japanBlocsDao = DoubleCheck.provider(DatabaseModule_ProvidesJapanBlocsDaoFactory.create(databaseModuleParam, japanAppDatabase));
      this.illustrateursDao = DoubleCheck.provider(DatabaseModule_ProvidesIllustrateursDaoFactory.create(databaseModuleParam, appDatabase));
      this.japanIllustrateursDao = DoubleCheck.provider(DatabaseModule_ProvidesJapanIllustrateursDaoFactory.create(databaseModuleParam, japanAppDatabase));
      this.versionsDao = DoubleCheck.provider(DatabaseModule_ProvidesVersionsDaoFactory.create(databaseModuleParam, appDatabase));
      this.japanVersionsDao = DoubleCheck.provider(DatabaseModule_ProvidesJapanVersionsDaoFactory.create(databaseModuleParam, japanAppDatabase));
      this.affichageDao = DoubleCheck.provider(DatabaseModule_ProvidesAffichageDaoFactory.create(databaseModuleParam, appDatabase));
      this.societeDao = DoubleCheck.provider(DatabaseModule_ProvidesSocieteDaoFactory.create(databaseModuleParam, appDatabase));
      this.notationDao = DoubleCheck.provider(DatabaseModule_ProvidesNotationDaoFactory.create(databaseModuleParam, appDatabase));
      this.japanAffichageDao = DoubleCheck.provider(DatabaseModule_ProvidesJapanAffichageDaoFactory.create(databaseModuleParam, japanAppDatabase));
      this.japanSocieteDao = DoubleCheck.provider(DatabaseModule_ProvidesJapanSocieteDaoFactory.create(databaseModuleParam, japanAppDatabase));
      this.japanNotationDao = DoubleCheck.provider(DatabaseModule_ProvidesJapanNotationDaoFactory.create(databaseModuleParam, japanAppDatabase));
      this.filters = DoubleCheck.provider(PreferencesModule_ProvideFiltersFactory.create(preferencesModuleParam, preferencesManager));
      this.filtersNotSaved = DoubleCheck.provider(PreferencesModule_ProvideFiltersNotSavedFactory.create(preferencesModuleParam));
      this.cardsFilterResult = DoubleCheck.provider(PreferencesModule_ProvideCardsFilterResultFactory.create(preferencesModuleParam));
    }

    /**
     * Each inject method fills fields through the matching MembersInjector and returns the same
     * instance. ImageLoaderHelper is constructed directly with new, so each sheet gets its own and
     * none is cached.
     */
    public final AddCardFastModalBottomSheet injectAddCardFastModalBottomSheet(
        AddCardFastModalBottomSheet instance) {
      AddCardFastModalBottomSheet_MembersInjector.injectCartesRepository(instance, createCartesRepository());
      AddCardFastModalBottomSheet_MembersInjector.injectVersionsRepository(instance, createVersionsRepository());
      AddCardFastModalBottomSheet_MembersInjector.injectAjoutsManager(instance, createAjoutsManager());
      AddCardFastModalBottomSheet_MembersInjector.injectImageLoaderHelper(instance, new ImageLoaderHelper());
      AddCardFastModalBottomSheet_MembersInjector.injectPreferencesManager(instance, createPreferencesManager());
      return instance;
    }

    /**
     * Extends the fast sheet's set with SocieteRepository and NotationsRepository; every
     * repository here is built fresh for this injection.
     */
    public final AddCardModalBottomSheet injectAddCardModalBottomSheet(AddCardModalBottomSheet instance)
        {
      AddCardModalBottomSheet_MembersInjector.injectCartesRepository(instance, createCartesRepository());
      AddCardModalBottomSheet_MembersInjector.injectVersionsRepository(instance, createVersionsRepository());
      AddCardModalBottomSheet_MembersInjector.injectSocieteRepository(instance, createSocieteRepository());
      AddCardModalBottomSheet_MembersInjector.injectNotationsRepository(instance, createNotationsRepository());
      AddCardModalBottomSheet_MembersInjector.injectAjoutsManager(instance, createAjoutsManager());
      AddCardModalBottomSheet_MembersInjector.injectPreferencesManager(instance, createPreferencesManager());
      AddCardModalBottomSheet_MembersInjector.injectImageLoaderHelper(instance, new ImageLoaderHelper());
      return instance;
    }

    public final AddGlobalModalBottomSheet injectAddGlobalModalBottomSheet(
        AddGlobalModalBottomSheet instance) {
      AddGlobalModalBottomSheet_MembersInjector.injectCartesRepository(instance, createCartesRepository());
      AddGlobalModalBottomSheet_MembersInjector.injectSeriesRepository(instance, createSeriesRepository());
      AddGlobalModalBottomSheet_MembersInjector.injectVersionsRepository(instance, createVersionsRepository());
      AddGlobalModalBottomSheet_MembersInjector.injectAjoutsManager(instance, createAjoutsManager());
      AddGlobalModalBottomSheet_MembersInjector.injectPreferencesManager(instance, createPreferencesManager());
      return instance;
    }

    /**
     * The two wishlist sheets receive identical dependency sets, each built fresh per injection,
     * with its own ImageLoaderHelper.
     */
    public final AddGlobalToWishlistModalBottomSheet injectAddGlobalToWishlistModalBottomSheet(
        AddGlobalToWishlistModalBottomSheet instance) {
      AddGlobalToWishlistModalBottomSheet_MembersInjector.injectCartesRepository(instance, createCartesRepository());
      AddGlobalToWishlistModalBottomSheet_MembersInjector.injectVersionsRepository(instance, createVersionsRepository());
      AddGlobalToWishlistModalBottomSheet_MembersInjector.injectAjoutsManager(instance, createAjoutsManager());
      AddGlobalToWishlistModalBottomSheet_MembersInjector.injectPreferencesManager(instance, createPreferencesManager());
      AddGlobalToWishlistModalBottomSheet_MembersInjector.injectImageLoaderHelper(instance, new ImageLoaderHelper());
      AddGlobalToWishlistModalBottomSheet_MembersInjector.injectWishListRepository(instance, createWishListRepository());
      return instance;
    }

    public final AddToWishlistModalBottomSheet injectAddToWishlistModalBottomSheet(
        AddToWishlistModalBottomSheet instance) {
      AddToWishlistModalBottomSheet_MembersInjector.injectCartesRepository(instance, createCartesRepository());
      AddToWishlistModalBottomSheet_MembersInjector.injectVersionsRepository(instance, createVersionsRepository());
      AddToWishlistModalBottomSheet_MembersInjector.injectAjoutsManager(instance, createAjoutsManager());
      AddToWishlistModalBottomSheet_MembersInjector.injectPreferencesManager(instance, createPreferencesManager());
      AddToWishlistModalBottomSheet_MembersInjector.injectImageLoaderHelper(instance, new ImageLoaderHelper());
      AddToWishlistModalBottomSheet_MembersInjector.injectWishListRepository(instance, createWishListRepository());
      return instance;
    }

    /**
     * Injects the application object. The singletons it receives (serviceApi, proActive,
     * plusActive, preferences and updatedWishlists) are the same instances this component later
     * hands to activities and fragments.
     */
    public final AnalyticsApplication injectAnalyticsApplication(AnalyticsApplication instance) {
      AnalyticsApplication_MembersInjector.injectPreferencesManager(instance, createPreferencesManager());
      AnalyticsApplication_MembersInjector.injectWishListRepository(instance, createWishListRepository());
      AnalyticsApplication_MembersInjector.injectAjoutsRepository(instance, createAjoutsRepository());
      AnalyticsApplication_MembersInjector.injectAjoutsGradesRepository(instance, createAjoutsGradesRepository());
      AnalyticsApplication_MembersInjector.injectServiceAPI(instance, serviceApi.get());
      AnalyticsApplication_MembersInjector.injectProActive(instance, proActive.get());
      AnalyticsApplication_MembersInjector.injectPlusActive(instance, plusActive.get());
      AnalyticsApplication_MembersInjector.injectPreferences(instance, preferences.get());
      AnalyticsApplication_MembersInjector.injectUpdatedWishlists(instance, updatedWishlists.get());
      return instance;
    }

    /**
     * Fills only the preferences field. Each activity injector below makes this same call first
     * and then sets its own members.
     */
    public final BaseActivity injectBaseActivity(BaseActivity instance) {
      BaseActivity_MembersInjector.injectPreferences(instance, preferences.get());
      return instance;
    }

    public final CreateWishlistModalBottomSheet injectCreateWishlistModalBottomSheet(
        CreateWishlistModalBottomSheet instance) {
      CreateWishlistModalBottomSheet_MembersInjector.injectWishListRepository(instance, createWishListRepository());
      CreateWishlistModalBottomSheet_MembersInjector.injectUpdatedWishlists(instance, updatedWishlists.get());
      return instance;
    }

    /**
     * Gets world and Japan synchronization managers directly and again inside
     * SynchronizationManager, four manager objects in all, every one bound to the same DAO and
     * database singletons.
     */
    public final DeleteAccountActivity injectDeleteAccountActivity(DeleteAccountActivity instance) {
      BaseActivity_MembersInjector.injectPreferences(instance, preferences.get());
      DeleteAccountActivity_MembersInjector.injectServiceAPI(instance, serviceApi.get());
      DeleteAccountActivity_MembersInjector.injectWorldSynchronizationManager(instance, createWorldSynchronizationManager());
      DeleteAccountActivity_MembersInjector.injectJapanSynchronizationManager(instance, createJapanSynchronizationManager());
      DeleteAccountActivity_MembersInjector.injectSynchronizationManager(instance, createSynchronizationManager());
      DeleteAccountActivity_MembersInjector.injectPreferencesManager(instance, createPreferencesManager());
      return instance;
    }

    public final InscriptionActivity injectInscriptionActivity(InscriptionActivity instance) {
      BaseActivity_MembersInjector.injectPreferences(instance, preferences.get());
      InscriptionActivity_MembersInjector.injectServiceAPI(instance, serviceApi.get());
      return instance;
    }

    /**
     * Takes ajoutsDao and japanAjoutsDao directly rather than through a repository; they are the
     * same singleton DAOs that repositories wrap elsewhere.
     */
    public final LoginActivity injectLoginActivity(LoginActivity instance) {
      BaseActivity_MembersInjector.injectPreferences(instance, preferences.get());
      LoginActivity_MembersInjector.injectServiceAPI(instance, serviceApi.get());
      LoginActivity_MembersInjector.injectPreferencesManager(instance, createPreferencesManager());
      LoginActivity_MembersInjector.injectDefaultPreferences(instance, defaultPreferences.get());
      LoginActivity_MembersInjector.injectAjoutsDao(instance, ajoutsDao.get());
      LoginActivity_MembersInjector.injectJapanAjoutsDao(instance, japanAjoutsDao.get());
      LoginActivity_MembersInjector.injectSelectionRaretesRepository(instance, createSelectionRaretesRepository());
      return instance;
    }

    public final LoginIssuesBottomSheet injectLoginIssuesBottomSheet(LoginIssuesBottomSheet instance) {
      LoginIssuesBottomSheet_MembersInjector.injectImageLoaderHelper(instance, new ImageLoaderHelper());
      return instance;
    }

    /**
     * BaseActivity's preferences is injected first, then MainActivity's own members. Because
     * createCustomViewModelsFactory builds the large graph described on that method, each
     * MainActivity injection constructs a full set of repositories and managers of its own.
     */
    public final MainActivity injectMainActivity(MainActivity instance) {
      BaseActivity_MembersInjector.injectPreferences(instance, preferences.get());
      MainActivity_MembersInjector.injectServiceAPI(instance, serviceApi.get());
      MainActivity_MembersInjector.injectAjoutsManager(instance, createAjoutsManager());
      MainActivity_MembersInjector.injectDefaultPreferences(instance, defaultPreferences.get());
      MainActivity_MembersInjector.injectPreferencesManager(instance, createPreferencesManager());
      MainActivity_MembersInjector.injectSelectionRaretesRepository(instance, createSelectionRaretesRepository());
      MainActivity_MembersInjector.injectAppRaterManager(instance, createAppRaterManager());
      MainActivity_MembersInjector.injectListesRepository(instance, createListesRepository());
      MainActivity_MembersInjector.injectPurchaseViewModelFactory(instance, createPurchaseViewModelFactory());
      MainActivity_MembersInjector.injectWishListRepository(instance, createWishListRepository());
      MainActivity_MembersInjector.injectCustomViewModelsFactory(instance, createCustomViewModelsFactory());
      return instance;
    }

    public final RemoveCardsModalBottomSheet injectRemoveCardsModalBottomSheet(
        RemoveCardsModalBottomSheet instance) {
      RemoveCardsModalBottomSheet_MembersInjector.injectAjoutsManager(instance, createAjoutsManager());
      return instance;
    }

    /**
     * Fragments receive the BaseFragment members first, then their own. The filter subjects are
     * the same ones given to ScansSeriesFragment, so a filter change emitted in one fragment
     * reaches the other.
     */
    public final ScansBlocsFragment injectScansBlocsFragment(ScansBlocsFragment instance) {
      BaseFragment_MembersInjector.injectAjoutsRepository(instance, createAjoutsRepository());
      BaseFragment_MembersInjector.injectAjoutsGradesRepository(instance, createAjoutsGradesRepository());
      BaseFragment_MembersInjector.injectServiceAPI(instance, serviceApi.get());
      BaseFragment_MembersInjector.injectAjoutsManager(instance, createAjoutsManager());
      BaseFragment_MembersInjector.injectPreferences(instance, preferences.get());
      BaseFragment_MembersInjector.injectDefaultPreferences(instance, defaultPreferences.get());
      BaseFragment_MembersInjector.injectPreferencesManager(instance, createPreferencesManager());
      BaseFragment_MembersInjector.injectFilters(instance, filters.get());
      BaseFragment_MembersInjector.injectFiltersNotSaved(instance, filtersNotSaved.get());
      BaseFragment_MembersInjector.injectCardsFilterResult(instance, cardsFilterResult.get());
      BaseFragment_MembersInjector.injectAppRaterManager(instance, createAppRaterManager());
      ScansBlocsFragment_MembersInjector.injectBlocsRepository(instance, createBlocsRepository());
      return instance;
    }

    /**
     * Receives the same base members as ScansBlocsFragment, plus SeriesRepository and
     * BlocsRepository.
     */
    public final ScansSeriesFragment injectScansSeriesFragment(ScansSeriesFragment instance) {
      BaseFragment_MembersInjector.injectAjoutsRepository(instance, createAjoutsRepository());
      BaseFragment_MembersInjector.injectAjoutsGradesRepository(instance, createAjoutsGradesRepository());
      BaseFragment_MembersInjector.injectServiceAPI(instance, serviceApi.get());
      BaseFragment_MembersInjector.injectAjoutsManager(instance, createAjoutsManager());
      BaseFragment_MembersInjector.injectPreferences(instance, preferences.get());
      BaseFragment_MembersInjector.injectDefaultPreferences(instance, defaultPreferences.get());
      BaseFragment_MembersInjector.injectPreferencesManager(instance, createPreferencesManager());
      BaseFragment_MembersInjector.injectFilters(instance, filters.get());
      BaseFragment_MembersInjector.injectFiltersNotSaved(instance, filtersNotSaved.get());
      BaseFragment_MembersInjector.injectCardsFilterResult(instance, cardsFilterResult.get());
      BaseFragment_MembersInjector.injectAppRaterManager(instance, createAppRaterManager());
      ScansSeriesFragment_MembersInjector.injectSeriesRepository(instance, createSeriesRepository());
      ScansSeriesFragment_MembersInjector.injectBlocsRepository(instance, createBlocsRepository());
      return instance;
    }

    /**
     * Takes seriesDao and japanSeriesDao directly rather than through a SeriesRepository.
     */
    public final SelectLangageActivity injectSelectLangageActivity(SelectLangageActivity instance) {
      BaseActivity_MembersInjector.injectPreferences(instance, preferences.get());
      SelectLangageActivity_MembersInjector.injectSeriesDao(instance, seriesDao.get());
      SelectLangageActivity_MembersInjector.injectJapanSeriesDao(instance, japanSeriesDao.get());
      SelectLangageActivity_MembersInjector.injectPreferencesManager(instance, createPreferencesManager());
      return instance;
    }

    public final SelectionRaretesActivity injectSelectionRaretesActivity(
        SelectionRaretesActivity instance) {
      BaseActivity_MembersInjector.injectPreferences(instance, preferences.get());
      SelectionRaretesActivity_MembersInjector.injectSelectionRaretesRepository(instance, createSelectionRaretesRepository());
      return instance;
    }

    public final SelectionSeriesActivity injectSelectionSeriesActivity(SelectionSeriesActivity instance) {
      BaseActivity_MembersInjector.injectPreferences(instance, preferences.get());
      SelectionSeriesActivity_MembersInjector.injectAffichageSerieRepository(instance, createAffichageSerieRepository());
      SelectionSeriesActivity_MembersInjector.injectSeriesRepository(instance, createSeriesRepository());
      SelectionSeriesActivity_MembersInjector.injectBlocsRepository(instance, createBlocsRepository());
      return instance;
    }

    /**
     * Filled through its own injector, it gets no BaseFragment members. It shares the filters
     * subject but not filtersNotSaved or cardsFilterResult.
     */
    public final SettingsFragment injectSettingsFragment(SettingsFragment instance) {
      SettingsFragment_MembersInjector.injectPreferences(instance, preferences.get());
      SettingsFragment_MembersInjector.injectFilters(instance, filters.get());
      SettingsFragment_MembersInjector.injectPreferencesManager(instance, createPreferencesManager());
      SettingsFragment_MembersInjector.injectPurchaseViewModelFactory(instance, createPurchaseViewModelFactory());
      return instance;
    }

    /**
     * Receives only an ImageLoaderHelper, created new for each injection.
     */
    public final ShowCardModalBottomSheet injectShowCardModalBottomSheet(
        ShowCardModalBottomSheet instance) {
      ShowCardModalBottomSheet_MembersInjector.injectImageLoaderHelper(instance, new ImageLoaderHelper());
      return instance;
    }

    /**
     * Uses both synchronization managers and five raw DAOs from both databases alongside
     * repositories. All five DAOs are the same singletons those managers hold.
     */
    public final SynchronizationActivity injectSynchronizationActivity(SynchronizationActivity instance)
        {
      BaseActivity_MembersInjector.injectPreferences(instance, preferences.get());
      SynchronizationActivity_MembersInjector.injectServiceAPI(instance, serviceApi.get());
      SynchronizationActivity_MembersInjector.injectWorldSynchronizationManager(instance, createWorldSynchronizationManager());
      SynchronizationActivity_MembersInjector.injectJapanSynchronizationManager(instance, createJapanSynchronizationManager());
      SynchronizationActivity_MembersInjector.injectSelectionRaretesRepository(instance, createSelectionRaretesRepository());
      SynchronizationActivity_MembersInjector.injectListesRepository(instance, createListesRepository());
      SynchronizationActivity_MembersInjector.injectAjoutsDao(instance, ajoutsDao.get());
      SynchronizationActivity_MembersInjector.injectCartesDao(instance, cartesDao.get());
      SynchronizationActivity_MembersInjector.injectJapanAjoutsDao(instance, japanAjoutsDao.get());
      SynchronizationActivity_MembersInjector.injectAjoutsGradesDao(instance, ajoutsGradesDao.get());
      SynchronizationActivity_MembersInjector.injectJapanAjoutsGradesDao(instance, japanAjoutsGradesDao.get());
      SynchronizationActivity_MembersInjector.injectPreferencesManager(instance, createPreferencesManager());
      return instance;
    }

    /**
     * Only the world-side synchronization manager is injected here, not the Japan one.
     */
    public final UpdateAppliActivity injectUpdateAppliActivity(UpdateAppliActivity instance) {
      BaseActivity_MembersInjector.injectPreferences(instance, preferences.get());
      UpdateAppliActivity_MembersInjector.injectWorldSynchronizationManager(instance, createWorldSynchronizationManager());
      UpdateAppliActivity_MembersInjector.injectPreferencesManager(instance, createPreferencesManager());
      return instance;
    }

    /**
     * Each override is chosen by the argument's static type. A MainActivity passed through a
     * BaseActivity reference resolves to inject(BaseActivity) and receives only preferences.
     */
    @Override
    public void inject(MainActivity baseActivity) {
      injectMainActivity(baseActivity);
    }

    @Override
    public void inject(SelectionSeriesActivity baseActivity) {
      injectSelectionSeriesActivity(baseActivity);
    }

    @Override
    public void inject(BaseActivity baseActivity) {
      injectBaseActivity(baseActivity);
    }

    @Override
    public void inject(AddCardFastModalBottomSheet modalBottomSheet) {
      injectAddCardFastModalBottomSheet(modalBottomSheet);
    }

    @Override
    public void inject(SynchronizationActivity baseActivity) {
      injectSynchronizationActivity(baseActivity);
    }

    @Override
    public void inject(UpdateAppliActivity baseActivity) {
      injectUpdateAppliActivity(baseActivity);
    }

    @Override
    public void inject(AddGlobalModalBottomSheet modalBottomSheet) {
      injectAddGlobalModalBottomSheet(modalBottomSheet);
    }

    @Override
    public void inject(LoginIssuesBottomSheet modalBottomSheet) {
      injectLoginIssuesBottomSheet(modalBottomSheet);
    }

    @Override
    public void inject(ScansBlocsFragment baseFragment) {
      injectScansBlocsFragment(baseFragment);
    }

    @Override
    public void inject(SelectLangageActivity baseActivity) {
      injectSelectLangageActivity(baseActivity);
    }

    @Override
    public void inject(ShowCardModalBottomSheet modalBottomSheet) {
      injectShowCardModalBottomSheet(modalBottomSheet);
    }

    @Override
    public void inject(RemoveCardsModalBottomSheet modalBottomSheet) {
      injectRemoveCardsModalBottomSheet(modalBottomSheet);
    }

    @Override
    public void inject(InscriptionActivity baseActivity) {
      injectInscriptionActivity(baseActivity);
    }

    @Override
    public void inject(SettingsFragment baseFragment) {
      injectSettingsFragment(baseFragment);
    }

    @Override
    public void inject(DeleteAccountActivity baseActivity) {
      injectDeleteAccountActivity(baseActivity);
    }

    @Override
    public void inject(AddToWishlistModalBottomSheet modalBottomSheet) {
      injectAddToWishlistModalBottomSheet(modalBottomSheet);
    }

    @Override
    public void inject(ScansSeriesFragment baseFragment) {
      injectScansSeriesFragment(baseFragment);
    }

    @Override
    public void inject(AddCardModalBottomSheet modalBottomSheet) {
      injectAddCardModalBottomSheet(modalBottomSheet);
    }

    @Override
    public void inject(SelectionRaretesActivity baseActivity) {
      injectSelectionRaretesActivity(baseActivity);
    }

    /**
     * The call does nothing to the sheet. It exists because the component interface declares an
     * inject method for this type.
     */
    @Override
    public void inject(SelectEtatModalBottomSheet modalBottomSheet) {
      // No members to inject.
    }

    @Override
    public void inject(ActionSelectionModalBottomSheet modalBottomSheet) {
      // No members to inject.
    }

    /**
     * Entry point for the application object; its members are listed in
     * injectAnalyticsApplication.
     */
    @Override
    public void inject(AnalyticsApplication pokecardexApplication) {
      injectAnalyticsApplication(pokecardexApplication);
    }

    @Override
    public void inject(CreateWishlistModalBottomSheet modalBottomSheet) {
      injectCreateWishlistModalBottomSheet(modalBottomSheet);
    }

    @Override
    public void inject(AddGlobalToWishlistModalBottomSheet modalBottomSheet) {
      injectAddGlobalToWishlistModalBottomSheet(modalBottomSheet);
    }

    /**
     * Like the other overloads, it discards the returned instance, since injection changes the
     * argument in place.
     */
    @Override
    public void inject(LoginActivity baseActivity) {
      injectLoginActivity(baseActivity);
    }
  }
}
