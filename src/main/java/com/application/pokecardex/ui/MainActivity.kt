/*
 * Runs the app's main screen: an activity whose side drawer is built from a fixed table of
 * sections plus four extra entries, and a Compose NavHost that draws the route each section opens.
 * onCreate injects the fields, registers the bottom-sheet result listeners, builds the drawer,
 * watches the purchase state, and then sets the Compose content. That content runs under a
 * provider that makes PreferencesManager available to it. Hosted screens get a callbacks object
 * whose actions open bottom sheets, and each sheet's result comes back through a fragment-result
 * listener that may open the next sheet. The pendingSerie and pendingCards fields hold what that
 * chain of sheets is for. onResume turns the synchronisation's preference flags into one bump of a
 * counter that the collection screen watches.
 */
package com.application.pokecardex.ui

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf

import com.application.pokecardex.managers.PreferencesManager
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.activity.compose.BackHandler
import androidx.activity.viewModels
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.Text
import androidx.compose.material3.adaptive.ExperimentalMaterial3AdaptiveApi
import androidx.compose.material3.adaptive.currentWindowAdaptiveInfo
import androidx.compose.material3.adaptive.layout.ListDetailPaneScaffold
import androidx.compose.material3.adaptive.layout.PaneAdaptedValue
import androidx.compose.material3.adaptive.layout.ThreePaneScaffoldValue
import androidx.compose.material3.adaptive.layout.calculatePaneScaffoldDirective
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.core.view.GravityCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import androidx.navigation.compose.rememberNavController
import androidx.navigation.toRoute
import com.application.pokecardex.R
import com.application.pokecardex.base.Const
import com.application.pokecardex.base.ViewBindingActivity
import com.application.pokecardex.billing.PurchaseViewModel
import com.application.pokecardex.database.repository.ListesRepository
import com.application.pokecardex.database.repository.SelectionRaretesRepository
import com.application.pokecardex.database.repository.WishListRepository
import com.application.pokecardex.databinding.MenuLayoutBinding
import com.application.pokecardex.managers.AjoutsManager
import com.application.pokecardex.managers.AppRaterManager
import com.application.pokecardex.networking.ServiceAPI
import com.application.pokecardex.ui.camera.CameraPreviewScreen
import com.application.pokecardex.ui.camera.viewmodel.CameraScanViewModel
import com.application.pokecardex.ui.camera.viewmodel.CustomViewModelsFactory
import com.application.pokecardex.ui.cartes.ListeCartesScreen
import com.application.pokecardex.ui.cartes.modals.ActionSelectionModalBottomSheet
import com.application.pokecardex.ui.cartes.modals.SelectEtatModalBottomSheet
import com.application.pokecardex.ui.cartes.modals.ShowCardModalBottomSheet
import com.application.pokecardex.ui.cartes.RecherchesScreen
import com.application.pokecardex.ui.cartes.gradees.GradeesViewModel
import com.application.pokecardex.ui.compose.NewsScanner
import com.application.pokecardex.ui.compose.StatistiquesDetailsContent
import com.application.pokecardex.ui.helpers.DataPicture
import com.application.pokecardex.ui.compose.StatistiquesScreen
import com.application.pokecardex.ui.home.LoginActivity
import com.application.pokecardex.ui.listes.ListeCartesScreenCallbacks
import com.application.pokecardex.ui.listes.ListesScreen
import com.application.pokecardex.ui.navigation.CarteDetailsPane
import com.application.pokecardex.ui.navigation.MyCollectionNavigator
import com.application.pokecardex.ui.news.NewsSections
import com.application.pokecardex.ui.others.SettingsActivity
import com.application.pokecardex.ui.others.UpdateAppliActivity
import com.application.pokecardex.ui.others.synchronizeData
import com.application.pokecardex.ui.series.modals.AddCardModalBottomSheet
import com.application.pokecardex.ui.series.modals.AddGlobalModalBottomSheet
import com.application.pokecardex.ui.series.modals.RemoveCardsModalBottomSheet
import com.application.pokecardex.ui.series.vm.FiltersSelectionViewModel
import com.application.pokecardex.ui.series.vm.SeriesViewModel
import com.application.pokecardex.ui.social.GradedCollectionList
import com.application.pokecardex.ui.social.ListSeries
import com.application.pokecardex.ui.social.SocialCollection
import com.application.pokecardex.ui.social.SocialGraded
import com.application.pokecardex.ui.social.SocialMain
import com.application.pokecardex.ui.social.SocialMenu
import com.application.pokecardex.ui.social.viewmodel.MainViewModel
import com.application.pokecardex.ui.social.viewmodel.SocialViewModel
import com.application.pokecardex.ui.wishlist.AddGlobalToWishlistModalBottomSheet
import com.application.pokecardex.ui.wishlist.AddToWishlistModalBottomSheet
import com.application.pokecardex.ui.wishlist.CreateWishlistModalBottomSheet
import com.application.pokecardex.ui.wishlist.WishlistScreen
import com.application.pokecardex.util.AnalyticsApplication
import com.application.pokecardex.util.Utils
import com.application.pokecardex.util.openUrl
import com.google.android.play.core.review.ReviewManagerFactory
import com.revenuecat.purchases.ui.revenuecatui.activity.PaywallActivityLauncher
import com.revenuecat.purchases.ui.revenuecatui.activity.PaywallResult
import com.revenuecat.purchases.ui.revenuecatui.activity.PaywallResultHandler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

/**
 * This composition local has no default value. Reading it where no CompositionLocalProvider
 * supplies a value throws IllegalStateException, so screens may read it only inside the provider
 * that onCreate places around MainContent.
 */
val LocalPreferencesManager: ProvidableCompositionLocal<PreferencesManager> =
    compositionLocalOf { throw IllegalStateException("No PreferencesManager provided") }

/**
 * The app's main screen, opened once the account is synchronised or the zone chosen: the drawer
 * (menu_layout's drawer_container, header for its head) opens each section, and a NavHost over the
 * sections' routes shows them. The screens take their view models from the injected factory and hand
 * their navigation up to it; the banner ad shows for the unpaid.
 */
class MainActivity : ViewBindingActivity<MenuLayoutBinding>(), PaywallResultHandler {

    /**
     * Only setUpDrawer uses this, to fetch the announcement shown in the drawer header.
     */
    @Inject
    lateinit var serviceAPI: ServiceAPI

    @Inject
    lateinit var ajoutsManager: AjoutsManager

    @Inject
    lateinit var defaultPreferences: SharedPreferences

    /**
     * Handed to the whole Compose tree through LocalPreferencesManager.
     */
    @Inject
    lateinit var preferencesManager: PreferencesManager

    @Inject
    lateinit var selectionRaretesRepository: SelectionRaretesRepository

    /**
     * onCreate records each launch here before asking whether the rating prompt is due, so the
     * answer already counts the current launch.
     */
    @Inject
    lateinit var appRaterManager: AppRaterManager

    @Inject
    lateinit var listesRepository: ListesRepository

    /**
     * Builds purchaseViewModel, whose isPremium drives the ads and the scanner's premium flag.
     */
    @Inject
    lateinit var purchaseViewModelFactory: PurchaseViewModel.PurchaseViewModelFactory

    @Inject
    lateinit var wishListRepository: WishListRepository

    /**
     * Builds mainViewModel and every view model that MainContent's destinations obtain through
     * viewModel(factory = ...).
     */
    @Inject
    lateinit var customViewModelsFactory: CustomViewModelsFactory

    /**
     * Gives the base class MenuLayoutBinding's inflate function. drawerContainer, drawerLayout,
     * composeView and the ad views used below come from this binding.
     */
    override val bindingInflater: (LayoutInflater) -> MenuLayoutBinding
        get() = MenuLayoutBinding::inflate

    /**
     * This is a lazy delegate, so the factory is first read when mainViewModel is first used, and
     * that happens after injection in onCreate. It holds the shared snackbar host, the maintenance
     * and card-added states, and automatic synchronisation.
     */
    val mainViewModel: MainViewModel by viewModels { customViewModelsFactory }
    private val purchaseViewModel: PurchaseViewModel by viewModels { purchaseViewModelFactory }
    /**
     * Created in onCreate with this activity as both host and result handler, so showPaywall
     * cannot run before onCreate.
     */
    private lateinit var paywallActivityLauncher: PaywallActivityLauncher

    /** Counts the synchronisations seen: the collection reads its blocs again at each. */
    private var refresh by mutableIntStateOf(0)

    /** The purchase state, as the scanner reads it. */
    private var premium by mutableStateOf(false)

    /** Set by the NavHost when it is first composed. */
    lateinit var navController: NavHostController

    /** The drawer's sections, in its order: the label, the icon and the route opened. */
    private val sections: List<Triple<Int, Int, Any>> = listOf(
        Triple(R.string.accueil, R.drawable.ic_collection, MainNavigation.Collection),
        Triple(R.string.my_cards, R.drawable.ic_my_collection, MainNavigation.MyCollection),
        Triple(R.string.my_graded_card, R.drawable.ic_my_collection, MainNavigation.Grades),
        Triple(R.string.wishlist_bottom_title, R.drawable.ic_wishlist, MainNavigation.Souhaits),
        Triple(R.string.listes, R.drawable.ic_listes, MainNavigation.Listes),
        Triple(R.string.recherche, R.drawable.ic_search, MainNavigation.Recherche),
        Triple(R.string.statistiques, R.drawable.ic_stats, MainNavigation.Statistiques),
        Triple(R.string.news_and_articles, R.drawable.ic_news, MainNavigation.News),
        Triple(R.string.share_collection, R.drawable.ic_share, MainNavigation.Share),
        Triple(R.string.scanner_title, R.drawable.ic_scan_card, MainNavigation.Scanner),
    )

    /** The series ("add all") or the selected cards that the next chosen action or condition is for. */
    private var pendingSerie = 0
    /**
     * This field is replaced rather than mutated: it is emptied for "add all" and filled from the
     * selection's Int ids. Example: openAddGlobal(42) sets pendingSerie 42 and pendingCards []. If
     * the condition sheet then returns 3, the listener opens
     * AddGlobalModalBottomSheet.newInstance(3, 42, []).
     */
    private var pendingCards = arrayListOf<Int>()

    /**
     * The order of steps matters: injection comes first, then the launcher and the sheet
     * listeners, then the drawer (which onResume later reads), and last the Compose content that
     * assigns navController.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        (application as AnalyticsApplication).appComponent.inject(this)
        super.onCreate(savedInstanceState)
        paywallActivityLauncher = PaywallActivityLauncher(this, this)
        // The listeners are registered with this activity as lifecycle owner, so they deliver
        // sheet results only while the activity is at least started.
        listenToSheets()
        appRaterManager.recordLaunch()
        // The review flow is only requested here. It launches when the request succeeds, and a
        // failed request is ignored.
        if (appRaterManager.shouldShowRatePrompt()) {
            val reviewManager = ReviewManagerFactory.create(this)
            reviewManager.requestReviewFlow().addOnSuccessListener { reviewManager.launchReviewFlow(this, it) }
        }
        setUpDrawer()
        // A null value counts as not premium. Each non-premium value shows the ad container and
        // initialises the ads again; a premium value hides the container.
        purchaseViewModel.isPremium.observe(this) { premium ->
            this.premium = premium == true
            binding.adviewContainer.visibility = if (premium == true) View.GONE else View.VISIBLE
            if (premium != true) initializeMobileAds(binding.mainActivityAdview)
        }
        binding.composeView.setContent {
            // Provides preferencesManager as LocalPreferencesManager for everything MainContent
            // draws.
            CompositionLocalProvider(LocalPreferencesManager provides preferencesManager) {
                MainContent()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // What the synchronisation left changed: the screens read it again once.
        if (preferences.getBoolean(Const.PREF_REFRESH_COLLECTION, false) ||
            preferences.getBoolean(Const.PREF_REFRESH_JAPAN_COLLECTION, false) ||
            preferences.getBoolean(Const.PREF_REFRESH_LISTS, false) ||
            preferences.getBoolean(Const.PREF_REFRESH_WISHLIST, false)
        ) {
            // The four flags are cleared in the same edit that follows the check, so the next
            // resume reloads nothing unless a new synchronisation sets a flag again.
            preferences.edit().putBoolean(Const.PREF_REFRESH_COLLECTION, false)
                .putBoolean(Const.PREF_REFRESH_JAPAN_COLLECTION, false).putBoolean(Const.PREF_REFRESH_LISTS, false)
                .putBoolean(Const.PREF_REFRESH_WISHLIST, false).apply()
            // Changing refresh restarts the Collection destination's LaunchedEffect keyed on it.
            // Example: after a synchronisation, refresh goes from 0 to 1 and loadBlocs runs once.
            // The first composition, with 0, does not reload.
            refresh++
        }
        // Automatic synchronisation is started again at every resume.
        mainViewModel.startSynchroAuto()
        // The update entry is added in onCreate, so it exists by now. Its visibility follows
        // PREF_SYNC_REQUIRED each time the activity resumes.
        binding.drawerContainer.menu.findItem(UPDATE_ITEM)?.isVisible = preferences.getBoolean(Const.PREF_SYNC_REQUIRED, false)
    }

    private fun setUpDrawer() {
        val menu = binding.drawerContainer.menu
        // Each section's item id and order equal its index in sections (0 to 9). onDrawerItem's
        // else branch relies on this to look up the route with sections[item.itemId].
        sections.forEachIndexed { index, (label, icon, _) -> menu.add(0, index, index, label).setIcon(icon) }
        // The fixed entries go in group 1 with orders 100 to 103, so they sort after the ten
        // sections.
        menu.add(1, SETTINGS_ITEM, 100, R.string.parametres).setIcon(R.drawable.ic_settings)
        menu.add(1, SYNC_ITEM, 101, R.string.synchronisation).setIcon(R.drawable.ic_sync)
        // The update entry starts hidden; onResume decides whether it shows.
        menu.add(1, UPDATE_ITEM, 102, R.string.update_bdd).setIcon(R.drawable.ic_sync).isVisible = false
        menu.add(1, PREMIUM_ITEM, 103, R.string.access_pro_features).setIcon(R.drawable.premium_icon)
        binding.drawerContainer.setNavigationItemSelectedListener { onDrawerItem(it) }
        val header = binding.drawerContainer.inflateHeaderView(R.layout.header)
        // The announcement request runs on the io scheduler and its result is applied on the main
        // thread. The subscription is kept in compositeDisposable.
        compositeDisposable.add(
            serviceAPI.getAnnonce().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe({ annonce ->
                    if (annonce.error == null && annonce.message.isNotEmpty()) {
                        header.findViewById<TextView>(R.id.text_annonce).text = "${annonce.titre}\n${annonce.message}"
                        header.findViewById<Button>(R.id.annonce_goto).apply {
                            // The button shows only when the announcement has a link, and a click
                            // opens that link with ACTION_VIEW.
                            visibility = if (annonce.lien.isNotEmpty()) View.VISIBLE else View.GONE
                            setOnClickListener { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(annonce.lien))) }
                        }
                    }
                }, { showError(it) })
        )
    }

    /**
     * This always returns true and always closes the drawer. The fixed ids are matched first, and
     * any other id is taken as a section index.
     */
    fun onDrawerItem(item: MenuItem): Boolean {
        when (item.itemId) {
            SETTINGS_ITEM -> startActivity(Intent(this, SettingsActivity::class.java))
            SYNC_ITEM -> Utils.synchronizeData(this, true)
            UPDATE_ITEM -> startActivity(Intent(this, UpdateAppliActivity::class.java))
            PREMIUM_ITEM -> showPaywall()
            else -> navController.navigate(sections[item.itemId].third) {
                popUpTo(MainNavigation.Collection)
                launchSingleTop = true
            }
        }
        binding.drawerLayout.closeDrawer(GravityCompat.START)
        return true
    }

    /**
     * Goes through the launcher's launchIfNeeded with the given identifiers; the outcome returns
     * in onActivityResult.
     */
    private fun showPaywall() = paywallActivityLauncher.launchIfNeeded("pokecardex_plus", "pokecardex_plus")

    /**
     * Both a purchase and a restore pass the returned customerInfo to the application's
     * updateEntitlements. Any other result changes nothing.
     */
    override fun onActivityResult(result: PaywallResult) {
        when (result) {
            is PaywallResult.Purchased -> (application as AnalyticsApplication).updateEntitlements(result.customerInfo)
            is PaywallResult.Restored -> (application as AnalyticsApplication).updateEntitlements(result.customerInfo)
            else -> Unit
        }
    }

    /**
     * Used by MenuIcon, the screens' openMenu callback, and the Statistiques and News screens.
     */
    fun openMenu() = binding.drawerLayout.openDrawer(GravityCompat.START)

    @Composable
    private fun MenuIcon() = IconButton(onClick = { openMenu() }) { Icon(Icons.Filled.Menu, contentDescription = null) }

    /** The friend's collection's view model, shared by the destinations of the Share graph. */
    @Composable
    private fun socialViewModel(entry: NavBackStackEntry): SocialViewModel =
        viewModel(remember(entry) { navController.getBackStackEntry(MainNavigation.Share) }, factory = customViewModelsFactory)

    /** The callbacks that the hosted screens hand up; adding, wishing and the selection's actions open their sheets. */
    private fun screenCallbacks(back: () -> Unit) = ListeCartesScreenCallbacks(
        navigateBack = back,
        navigateToStats = { navController.navigate(StatistiquesNavigation.StatsDetails(it.idSerie, false)) },
        onNavigateToCarte = { navController.navigate(MainNavigation.CardDetails(it.carte.idCarte, idSerie = it.carte.idSerie)) },
        openMenu = { openMenu() },
        onAddCard = { show(AddCardModalBottomSheet.newInstance(it.carte.idCarte)) },
        wishClickListener = { show(AddToWishlistModalBottomSheet.newInstance(it.carte.idCarte)) },
        openAddGlobal = { idSerie ->
            pendingSerie = idSerie
            pendingCards = arrayListOf()
            show(SelectEtatModalBottomSheet.newInstance(true))
        },
        multipleSelectionAction = { ids ->
            pendingSerie = 0
            pendingCards = ArrayList(ids.filterIsInstance<Int>())
            show(ActionSelectionModalBottomSheet.newInstance(listOf(1, 2, 3)))
        },
        onLongClickListener = { show(ShowCardModalBottomSheet.newInstance(DataPicture.of(it))) },
        cartesOnLongClickListener = { show(ShowCardModalBottomSheet.newInstance(DataPicture.of(it))) },
    )

    /**
     * The tag is the sheet class's simple name.
     */
    private fun show(sheet: DialogFragment) = sheet.show(supportFragmentManager, sheet.javaClass.simpleName)

    /**
     * The sheets' results: the action chosen for the selected cards (add them in a condition, wish
     * them, remove them), the condition chosen for them or for a whole series, a card added.
     */
    private fun listenToSheets() {
        // The value is one of the options 1, 2 or 3 that multipleSelectionAction offers. 1 asks
        // for a condition (passing false, where "add all" passes true), 2 wishes the cards and 3
        // removes them. Other values are ignored.
        supportFragmentManager.setFragmentResultListener("REQUEST_KEY_MULTIPLE_SELECTION", this) { _, result ->
            when (result.getInt("RESULT_KEY_MULTIPLE_SELECTION")) {
                1 -> show(SelectEtatModalBottomSheet.newInstance(false))
                2 -> show(AddGlobalToWishlistModalBottomSheet.newInstance(cardIds = pendingCards))
                3 -> show(RemoveCardsModalBottomSheet.newInstance(pendingCards))
            }
        }
        // The chosen condition goes to the add sheet together with both pending fields. For a
        // selection pendingSerie is 0, and for "add all" pendingCards is empty.
        supportFragmentManager.setFragmentResultListener("REQUEST_KEY_SELECT_ETAT", this) { _, result ->
            show(AddGlobalModalBottomSheet.newInstance(result.getInt("EXTRA_ETAT_ID"), pendingSerie, pendingCards))
        }
        // A card added from the sheet is reported to mainViewModel, whose cardAddedState shows the
        // card-added text.
        supportFragmentManager.setFragmentResultListener(AddCardModalBottomSheet.REQUEST_KEY_CARD_ADDED, this) { _, _ ->
            mainViewModel.onCardAdded()
        }
    }

    @OptIn(ExperimentalMaterial3AdaptiveApi::class)
    @Composable
    private fun MainContent() {
        // rememberNavController keeps the same controller across recompositions. Assigning it on
        // each pass keeps navController set for onDrawerItem, which fails if used before this
        // first composition.
        val controller = rememberNavController()
        navController = controller
        val maintenance by mainViewModel.maintenanceState.collectAsState()
        val cardAdded by mainViewModel.cardAddedState.collectAsState()
        // The Box layers the NavHost, the snackbar host and the overlays drawn after it, each
        // placed with its own alignment.
        Box(Modifier.fillMaxSize()) {
            NavHost(controller, startDestination = MainNavigation.Collection) {
                composable<MainNavigation.Collection> {
                    val seriesViewModel: SeriesViewModel = viewModel(factory = customViewModelsFactory)
                    val state by seriesViewModel.state.collectAsState()
                    val blocs by seriesViewModel.blocs.collectAsState()
                    val displayBlocs by seriesViewModel.displayBlocs.collectAsState()
                    // null shows the series list. A series id shows that series' cards in place,
                    // with no separate navigation destination, and Back or the screen's back
                    // callback returns it to null. The value is saved across configuration
                    // changes.
                    var serie by rememberSaveable { mutableStateOf<Int?>(null) }
                    val listState = rememberLazyListState()
                    // Bloc loading runs again only after onResume has bumped refresh, never for
                    // the initial 0.
                    LaunchedEffect(refresh) { if (refresh > 0) seriesViewModel.loadBlocs() }
                    val gridState = rememberLazyGridState()
                    // ListeCartesScreen returns Unit, so when a series is set, the elvis branch
                    // and its ListSeries are skipped.
                    serie?.let { idSerie ->
                        BackHandler { serie = null }
                        ListeCartesScreen(
                            idSerie, viewModel(factory = customViewModelsFactory),
                            viewModel<FiltersSelectionViewModel>(factory = customViewModelsFactory),
                            isRoot = false, isCompact = true, callbacks = screenCallbacks { serie = null },
                            snackbarHostState = mainViewModel.snackbarHostState, gridState = gridState, onFilterClick = {}
                        )
                    } ?: ListSeries(
                        blocs, state.displaySerie, state.collectionZone, showHeader = false, displayBlocs = displayBlocs,
                        onNavigateToSerie = { serie = it.idSerie }, toggleDisplay = seriesViewModel::toggleDisplay,
                        title = { Text(stringResource(R.string.accueil)) }, navigationIcon = { MenuIcon() },
                        isLoading = state.isLoading, onHeaderClick = seriesViewModel::toggleBloc,
                        onRefresh = seriesViewModel::loadBlocs, onRetry = seriesViewModel::loadBlocs, listState = listState
                    )
                }
                composable<MainNavigation.CardDetails> { entry ->
                    val details = entry.toRoute<MainNavigation.CardDetails>()
                    // The value is fixed: the detail pane is expanded and the list and extra panes
                    // are hidden, so only the detail shows at any window size; the list pane is
                    // empty.
                    ListDetailPaneScaffold(
                        directive = calculatePaneScaffoldDirective(currentWindowAdaptiveInfo()),
                        value = ThreePaneScaffoldValue(PaneAdaptedValue.Expanded, PaneAdaptedValue.Hidden, PaneAdaptedValue.Hidden),
                        listPane = {},
                        detailPane = {
                            CarteDetailsPane(
                                mainViewModel, customViewModelsFactory, details.canEdit, details, isCollection = false,
                                onBackPressed = { controller.popBackStack() },
                                onSelectCard = { controller.navigate(details.copy(idCard = it.carte.idCarte, idSerie = it.carte.idSerie, idListe = null)) },
                                screenCallbacks = screenCallbacks { controller.popBackStack() },
                            )
                        },
                    )
                }
                composable<StatistiquesNavigation.StatsDetails> { entry ->
                    val stats = entry.toRoute<StatistiquesNavigation.StatsDetails>()
                    StatistiquesDetailsContent(
                        customViewModelsFactory, idSerie = stats.idSerie, isDeck = stats.isDeck,
                        onBack = { controller.popBackStack() }
                    )
                }
                composable<MainNavigation.MyCollection> {
                    // Card choices inside My Collection do not push a CardDetails route. The
                    // overridden onNavigateToCarte stores the target, saved across configuration
                    // changes, and MyCollectionNavigator receives it as initialTarget.
                    var target by rememberSaveable { mutableStateOf<MainNavigation.CardDetails?>(null) }
                    MyCollectionNavigator(
                        mainViewModel, customViewModelsFactory,
                        calculatePaneScaffoldDirective(currentWindowAdaptiveInfo()),
                        onBackPressed = { controller.popBackStack() }, initialTarget = target,
                        isNavigatingToASpecificListe = false,
                        filtersViewModel = viewModel(factory = customViewModelsFactory), openMenuWhileInCarteDetails = true,
                        screenCallbacks = screenCallbacks { controller.popBackStack() }.copy(
                            onNavigateToCarte = { target = MainNavigation.CardDetails(it.carte.idCarte, idSerie = it.carte.idSerie) }
                        )
                    )
                }
                composable<MainNavigation.Grades> {
                    val gradeesViewModel: GradeesViewModel = viewModel(factory = customViewModelsFactory)
                    val graded by gradeesViewModel.gradedCards.collectAsState()
                    // Cards are opened as CardDetails with only the id set, so social is false and
                    // canEdit is true.
                    GradedCollectionList(
                        graded, listOf(), showSectionHeaders = false, navigationIcon = { MenuIcon() },
                        navigateToCard = { controller.navigate(MainNavigation.CardDetails(it)) },
                        gridState = rememberLazyGridState()
                    )
                }
                // Drawer entries point to the graph route, and the graph opens its start
                // destination.
                navigation<MainNavigation.Souhaits>(startDestination = WishlistNavigation.Main) {
                    composable<WishlistNavigation.Main> {
                        WishlistScreen(
                            viewModel(factory = customViewModelsFactory), screenCallbacks { controller.popBackStack() },
                            onCreateWishlist = { show(CreateWishlistModalBottomSheet()) }
                        )
                    }
                }
                composable<MainNavigation.Scanner> {
                    val scanViewModel: CameraScanViewModel = viewModel(factory = customViewModelsFactory)
                    // premium is Compose state, so the scanner recomposes whenever the purchase
                    // observer changes it. onSubscribe opens the paywall.
                    CameraPreviewScreen(
                        scanViewModel, premium, onClose = { controller.popBackStack() },
                        onAddCard = { show(AddCardModalBottomSheet.newInstance(it.carte.idCarte)) },
                        onCardAdded = mainViewModel::onCardAdded,
                        onSubscribe = ::showPaywall
                    )
                }
                composable<MainNavigation.Listes> {
                    ListesScreen(viewModel(factory = customViewModelsFactory), viewModel(factory = customViewModelsFactory), screenCallbacks { controller.popBackStack() })
                }
                navigation<MainNavigation.Recherche>(startDestination = RechercheNavigation.Main) {
                    composable<RechercheNavigation.Main> {
                        RecherchesScreen(viewModel(factory = customViewModelsFactory), viewModel(factory = customViewModelsFactory), screenCallbacks { controller.popBackStack() })
                    }
                }
                navigation<MainNavigation.Statistiques>(startDestination = StatistiquesNavigation.Main) {
                    composable<StatistiquesNavigation.Main> {
                        // The screen chooses the route to navigate to itself.
                        StatistiquesScreen(viewModel(factory = customViewModelsFactory), { controller.navigate(it) }, ::openMenu)
                    }
                }
                navigation<MainNavigation.News>(startDestination = NewsNavigation.Main) {
                    composable<NewsNavigation.Main> {
                        NewsSections(
                            viewModel(factory = customViewModelsFactory), { openUrl(it) },
                            { startActivity(Intent(this@MainActivity, SettingsActivity::class.java)) }, ::openMenu
                        )
                    }
                }
                // The graph starts on Main with a null friend code, which gives an empty query.
                navigation<MainNavigation.Share>(startDestination = SocialNavigation.Main(null)) {
                    composable<SocialNavigation.Menu> {
                        // Menu is reached after a successful search from Main, which navigates
                        // here.
                        SocialMenu(socialViewModel(it).friendCodeFound, { route -> controller.navigate(route) }, navigationIcon = { MenuIcon() })
                    }
                    composable<SocialNavigation.Collection> {
                        // The zone to show comes from the Collection route's own argument.
                        SocialCollection(socialViewModel(it), it.toRoute<SocialNavigation.Collection>().collectionZone, { card -> controller.navigate(card) }, navigationIcon = { MenuIcon() })
                    }
                    composable<SocialNavigation.Graded> {
                        SocialGraded(socialViewModel(it), { card -> controller.navigate(card) }, navigationIcon = { MenuIcon() })
                    }
                    composable<SocialNavigation.Main> {
                        val socialViewModel = socialViewModel(it)
                        val state by socialViewModel.state.collectAsState()
                        // The query starts from the route's friend code, or is empty when that
                        // code is null. Edits are saved across configuration changes.
                        var query by rememberSaveable { mutableStateOf(it.toRoute<SocialNavigation.Main>().friendCode.orEmpty()) }
                        SocialMain(
                            state, query, navigateBack = { controller.popBackStack() },
                            onSearch = { code -> socialViewModel.search(code) { controller.navigate(SocialNavigation.Menu) } },
                            onValueChange = { query = it }, onCheckedChange = socialViewModel::toggleSharing,
                            onGenerateFriendCode = socialViewModel::generateFriendCode,
                            onLogin = { startActivity(Intent(this@MainActivity, LoginActivity::class.java)) },
                            navigationIcon = { MenuIcon() }
                        )
                    }
                }
            }
            // This one host, held by mainViewModel, is shared by every screen that passes
            // mainViewModel.snackbarHostState.
            SnackbarHost(mainViewModel.snackbarHostState, Modifier.align(Alignment.BottomCenter))
            // The scanner is presented once, at the first start of the main screen.
            var newsScanner by rememberSaveable { mutableStateOf(!preferences.getBoolean(PREF_NEWS_SCANNER_SHOWN, false)) }
            // The flag starts true only while PREF_NEWS_SCANNER_SHOWN is unset.
            if (newsScanner) {
                // Clearing the state hides the dialog now, and storing the preference keeps it
                // hidden on later starts.
                val seen = { newsScanner = false; preferences.edit().putBoolean(PREF_NEWS_SCANNER_SHOWN, true).apply() }
                // Both clicking and dismissing mark the dialog as seen; clicking then also opens
                // the scanner.
                NewsScanner(onClick = { seen(); controller.navigate(MainNavigation.Scanner) }, onDismissRequest = seen)
            }
            // While maintenanceState is true, the notice is drawn over the top of whatever screen
            // is showing.
            if (maintenance) {
                Text(stringResource(R.string.under_maintenance), Modifier.align(Alignment.TopCenter))
            }
            if (cardAdded) {
                Text(stringResource(R.string.card_added), Modifier.align(Alignment.BottomCenter))
            }
        }
    }

    companion object {
        /**
         * Ids 1000 to 1003 stay clear of the section indices 0 to 9, so onDrawerItem's when
         * matches these before its else branch indexes sections.
         */
        private const val SETTINGS_ITEM = 1000
        private const val SYNC_ITEM = 1001
        private const val UPDATE_ITEM = 1002
        private const val PREMIUM_ITEM = 1003
        /**
         * This preference key records that the scanner dialog has been seen.
         */
        private const val PREF_NEWS_SCANNER_SHOWN = "PREF_NEWS_SCANNER_SHOWN"
    }
}
