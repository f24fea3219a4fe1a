/*
 * Wires the app's dependencies and injects them into screens. The constructor builds a graph of
 * Provider objects on top of an AppServiceLocator, and each visit method fills the fields of the
 * activity, fragment, dialog, adapter or binder it is handed. Most repositories and interactors
 * are wrapped with Dagger's DoubleCheck: the first get() builds the instance and later calls
 * return the same one, so that instance is state shared by every screen injected by this object.
 * UserRepository, MediaRepository and the view-model factories are made with new on each call
 * instead. The constructor must finish before any visit runs, because visits read the provider
 * fields it assigns.
 */
package app.di;

import app.data.requests.AppServiceLocator;
import android.app.Application;
import android.content.SharedPreferences;

import dashboard.DashboardViewModelFactory;
import api.ApiWrapper;
import bindings.DependencyProvider;
import bindings.GeoPointRepositoryFactory;
import calendar.EventDateStore;

import com.quadatro.core.DI.DatabaseRepositoryProvider;
import com.quadatro.core.DI.SwitchingProvider;
import com.quadatro.core.data.DataRepository;
import com.quadatro.core.data.OrganizerApi;
import com.quadatro.core.data.SwitchingRepositoryProvider;
import com.quadatro.core.data.db.AppDatabase;
import com.quadatro.core.global.data.ChangesHistoryTrackerRepository;
import com.quadatro.core.global.data.RepositoryFactory;
import com.quadatro.core.global.data.TaskUpdaterRepository;
import com.quadatro.orgovik.MainActivity;
import com.quadatro.orgovik.features.analitycs.FlowAnalyticsFragmentUnscopped;
import com.quadatro.orgovik.features.analitycs.domain.AnalyticsInteractor;
import com.quadatro.orgovik.features.analitycs.domain.AnalyticsInteractorProvider;
import com.quadatro.orgovik.features.analitycs.presentation.dashboard.view.DashboardFragment;
import com.quadatro.orgovik.features.analitycs.presentation.report.view.ReportFragment;

import com.quadatro.orgovik.features.content.FlowContentFragmentUnscopped;
import com.quadatro.orgovik.features.content.presentation.view.ContentFilterFragment;
import com.quadatro.orgovik.features.content.presentation.view.ContentListFragment;
import com.quadatro.orgovik.features.content.presentation.view.ContentSortFragment;
import com.quadatro.orgovik.features.employees.presentation.FlowEmployeesFragmentUnscopped;
import com.quadatro.orgovik.features.employees.presentation.view.EmployeesFragment;
import com.quadatro.orgovik.features.global.data.WorkTrackerRepository;
import com.quadatro.orgovik.features.global.presentation.syncDialog.view.SyncProgressDialog;
import com.quadatro.orgovik.features.global.presentation.syncDialog.viewmodel.SyncDialogViewModel;
import com.quadatro.orgovik.features.locations.data.GeoCategoryFetcher;
import com.quadatro.orgovik.features.locations.data.LocationsDataSource;
import com.quadatro.orgovik.features.locations.data.LocationsLoader;
import com.quadatro.orgovik.features.locations.data.LocationsModuleProvider;
import com.quadatro.orgovik.features.locations.data.LocationsProviderSelector;
import com.quadatro.orgovik.features.locations.data.LocationsRepository;
import com.quadatro.orgovik.features.locations.data.OrganizationRepository;
import com.quadatro.orgovik.features.locations.domain.TaskLocationsInteractor;
import com.quadatro.orgovik.features.locations.presentation.view.GeoTreeFragment;
import com.quadatro.orgovik.features.locations.presentation.view.LocationsFragment;
import com.quadatro.orgovik.features.locations.presentation.view.TaskTreesFragment;
import com.quadatro.orgovik.features.locations.presentation.view.adapters.AddressListAdapter;
import com.quadatro.orgovik.features.locations.presentation.viewmodel.LocationsViewModelFactory;
import com.quadatro.orgovik.features.locations.presentation.viewmodel.TreeViewModelFactory;
import com.quadatro.orgovik.features.locationsMap.domain.MapInterractor;
import com.quadatro.orgovik.features.locationsMap.presentation.view.GeoMapFragment;
import com.quadatro.orgovik.features.locationsMap.presentation.view.MapFragment;
import com.quadatro.orgovik.features.main.data.MenuRepository;
import com.quadatro.orgovik.features.main.data.RepositoryProvider;
import com.quadatro.orgovik.features.main.presentation.view.FlowTaskFragmentUnscopped;
import com.quadatro.orgovik.features.media.data.MediaRepository;
import com.quadatro.orgovik.features.organizations.data.OrganizationCacheManager;
import com.quadatro.orgovik.features.polls.data.PollDataDependencies;
import com.quadatro.orgovik.features.polls.data.PollDataStore;
import com.quadatro.orgovik.features.polls.presentation.view.ExitPollCardFragment;
import com.quadatro.orgovik.features.polls.presentation.view.ExitPollFragment;
import com.quadatro.orgovik.features.polls.presentation.view.FlatDeliveryFragment;
import com.quadatro.orgovik.features.polls.presentation.view.FlatPollCardFragment;
import com.quadatro.orgovik.features.polls.presentation.view.FlatPollFragment;
import com.quadatro.orgovik.features.polls.presentation.view.GeoPollFragment;
import com.quadatro.orgovik.features.polls.presentation.view.OtherPollCardFragment;
import com.quadatro.orgovik.features.polls.presentation.view.OtherPollFragment;
import com.quadatro.orgovik.features.polls.presentation.view.VoterPollCardFragment;
import com.quadatro.orgovik.features.polls.presentation.view.VoterPollFragment;
import com.quadatro.orgovik.features.polls.presentation.view.adapters.MemberRequestsBinder;
import com.quadatro.orgovik.features.polls.presentation.view.adapters.MembersListQuestionBinder;
import com.quadatro.orgovik.features.polls.presentation.viewmodel.FlatPollViewModelFactory;
import com.quadatro.orgovik.features.polls.presentation.viewmodel.OtherPollViewModelFactory;
import com.quadatro.orgovik.features.polls.presentation.viewmodel.PollViewModelFactory;
import com.quadatro.orgovik.features.polls.presentation.viewmodel.VoterPollViewModelFactory;
import com.quadatro.orgovik.features.qr.FlowQRFragmentUnscopped;
import com.quadatro.orgovik.features.qr.presentation.view.QRCardFragment;
import com.quadatro.orgovik.features.qr.presentation.view.QRConfirmFragment;
import com.quadatro.orgovik.features.reportingtable.domain.SummaryTableInteractor;
import com.quadatro.orgovik.features.reportingtable.presentation.view.SummaryTableFragment;
import com.quadatro.orgovik.features.reportingtable.presentation.view.VotersTableFragment;
import com.quadatro.orgovik.features.reportingtable.presentation.viewmodel.TableViewModelFactory;
import com.quadatro.orgovik.features.requests.FlowRequestsFragmentUnscopped;
import com.quadatro.orgovik.features.requests.data.RequestStepRepository;
import com.quadatro.orgovik.features.requests.data.RequestsRepository;
import com.quadatro.orgovik.features.requests.domain.RequestsInterator;
import com.quadatro.orgovik.features.requests.domain.RequestsProviderFactory;
import com.quadatro.orgovik.features.requests.presentation.card.view.RequestCardFragment;
import com.quadatro.orgovik.features.requests.presentation.card.viewmodel.RequestCardViewModelFactory;
import com.quadatro.orgovik.features.requests.presentation.list.view.RequestListFragment;
import com.quadatro.orgovik.features.requests.presentation.list.viewmodel.RequestListViewModelFactory;
import com.quadatro.orgovik.features.requests.presentation.members.view.RequestMembersFragment;
import com.quadatro.orgovik.features.requests.presentation.steps.view.RequestStepFragment;
import com.quadatro.orgovik.features.requests.presentation.steps.viewmodel.RequestStepsViewModelFactory;
import com.quadatro.orgovik.features.requests.presentation.types.view.RequestTypesDialog;
import com.quadatro.orgovik.features.scheduler.SchedulerFlowFragmentUnscopped;
import com.quadatro.orgovik.features.scheduler.presentation.calendar.view.CalendarSchedulerFragment;
import com.quadatro.orgovik.features.scheduler.presentation.eventcard.view.EventCardFragment;
import com.quadatro.orgovik.features.scheduler.presentation.todolist.view.TodoListFragment;
import com.quadatro.orgovik.features.settings.presentation.FlowSettingsFragmentUnscopped;
import com.quadatro.orgovik.features.settings.presentation.view.SettingsListFragment;
import com.quadatro.orgovik.features.settings.presentation.viewmodel.SettingsListViewModel;
import com.quadatro.orgovik.features.supporters.FlowSupportersFragmentUnscopped;
import com.quadatro.orgovik.features.supporters.data.SupRepository;
import com.quadatro.orgovik.features.supporters.data.SupRepositoryProvider;
import com.quadatro.orgovik.features.supporters.domain.SupporterListUseCase;
import com.quadatro.orgovik.features.supporters.presentation.cards.view.SupCardsFragment;
import com.quadatro.orgovik.features.supporters.presentation.table.view.AddressPickerDialog;
import com.quadatro.orgovik.features.supporters.presentation.table.view.ReferentFilterFragment;
import com.quadatro.orgovik.features.supporters.presentation.table.view.ReferentTableFragment;
import com.quadatro.orgovik.features.supporters.presentation.table.view.SupFilterFragment;
import com.quadatro.orgovik.features.supporters.presentation.table.view.SupSortFragment;
import com.quadatro.orgovik.features.supporters.presentation.table.view.SupTableFragment;
import com.quadatro.orgovik.features.taskcards.presentation.view.TaskCardFragment;
import com.quadatro.orgovik.features.taskcards.presentation.view.TaskCardItemFragment;
import com.quadatro.orgovik.features.taskcards.presentation.viewmodel.TaskCardViewModelFactory;
import com.quadatro.orgovik.features.tasklist.presentation.view.CalendarFragment;
import com.quadatro.orgovik.features.tasklist.presentation.view.FilterFragment;
import com.quadatro.orgovik.features.tasklist.presentation.view.SortDialogFragment;
import com.quadatro.orgovik.features.tasklist.presentation.view.TaskListFragment;
import com.quadatro.orgovik.features.tasklist.presentation.view.TimelineFragment;
import com.quadatro.orgovik.features.territories.FlowTerritoriesFragmentUnscopped;
import com.quadatro.orgovik.features.territories.data.GeoPointRepository;
import com.quadatro.orgovik.features.territories.domain.TreeInteractorFactory;
import com.quadatro.orgovik.features.territories.domain.TreeInterractor;
import com.quadatro.orgovik.features.territories.presentation.card.view.LocationCardFragment;
import com.quadatro.orgovik.features.territories.presentation.geocard.view.GeoCardFragment;
import com.quadatro.orgovik.features.territories.presentation.tree.view.TreeFragment;
import com.quadatro.orgovik.features.user.FlowUserFragmentUnscopped;
import com.quadatro.orgovik.features.user.data.UserRepository;
import com.quadatro.orgovik.features.user.presentation.view.UserCardFragment;
import com.quadatro.orgovik.features.votercard.presentation.view.VoterFragment;
import com.quadatro.orgovik.features.ware.FlowWareFragmentUnscopped;
import com.quadatro.orgovik.features.ware.data.WareRepository;
import com.quadatro.orgovik.features.ware.presentation.view.WareCardFragment;
import com.quadatro.orgovik.features.ware.presentation.view.WareConfirmFragment;

import content.ContentRepository;
import app.locations.LocationHierarchyLoader;
import app.navigation.FragmentVisitor;

import java.util.Objects;

import app.poll.ProviderFactory;
import polling.LocationCache;
import polling.LocationRepository;
import app.location.search.Repositories;
import providers.KindedProvider;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;
import preferences.PreferencesStore;
import requests.RequestsViewModelFactory;
import app.calendar.CalendarRepository;
import screens.SingleDependencyFactory;
import screens.ViewModelFactory;
import settings.SettingsViewModelFactory;
import strings.StringDecoder;
import app.content.list.ContentViewModelFactory;
import app.calendar.mapping.VoterRepository;
import wares.WareRepositoryProvider;

/**
 * Visitor over the app's screens: each visitX override receives an already created object and
 * assigns its injectable fields, using the scoped providers below or values fetched from the
 * parent locator.
 */
public class AppComponentImpl extends FragmentVisitor {
    /**
     * Source of the root services: application, preferences, database, app repository, change
     * tracker, sync state and task updater. Every direct read of these goes through
     * Objects.requireNonNull, so a null answer fails at injection with a NullPointerException
     * whose message comes from StringDecoder.
     */
    public final AppServiceLocator parent;
    /**
     * Adapter over parent.getAppRepository(). It is not cached, so each get() asks the locator
     * again.
     */
    public Provider<OrganizerApi> coreDataProvider;
    /**
     * Adapter over parent.getAppDatabase(), uncached like the other root adapters.
     */
    public Provider<AppDatabase> databaseProvider;
    public Provider<ChangesHistoryTrackerRepository> changesTrackerProvider;
    /**
     * Scoped DataRepository, which nearly every visit method reads. The activity, all flow
     * fragments and most view-model factories therefore hold the same instance.
     */
    public Provider<DataRepository> dataRepositoryProvider;
    public Provider<LocationsRepository> locationsRepositoryProvider;
    /**
     * Built from the scoped locations repository and scoped itself, so all of its users share one
     * instance.
     */
    public Provider<LocationsLoader> locationsSourceProvider;
    public Provider<LocationsDataSource> locationsLocalSourceProvider;
    public Provider<GeoCategoryFetcher> locationsDataProvider;
    public Provider<OrganizationRepository> organizationRepositoryProvider;
    public Provider<OrganizationCacheManager> organizationDataProvider;
    public Provider<GeoPointRepository> geoPointRepositoryProvider;
    /**
     * Root adapters left unwrapped. Each get() calls the locator again instead of caching the
     * first result.
     */
    public Provider<Application> applicationProvider;
    public Provider<SharedPreferences> preferencesProvider;
    /**
     * Not wrapped in DoubleCheck, so nothing here caches the UserRepository. Each get() returns
     * whatever its factory builds on that call.
     */
    public Provider<UserRepository> userRepositoryProvider;
    public Provider<TaskLocationsInteractor> locationsDomainProvider;
    public Provider<PollDataStore> pollsDataProvider;
    public Provider<SupRepository> supRepositoryProvider;
    public Provider<LocationHierarchyLoader> settingsSourceProvider;
    public Provider<MapInterractor> mapInteractorProvider;
    public Provider<SupporterListUseCase> supportersDomainProvider;
    public Provider<MenuRepository> menuRepositoryProvider;
    /**
     * Despite its name, this field holds the ContentRepository that the visit methods assign to
     * each contentRepository field.
     */
    public Provider<ContentRepository> sessionProvider;
    public Provider<Repositories> profileProvider;
    public Provider<VoterRepository> daoProvider;
    /**
     * Left unwrapped, like the user repository provider. Its only consumer is the analytics
     * interactor factory, which is itself scoped.
     */
    public Provider<WorkTrackerRepository> workTrackerProvider;
    public Provider<AnalyticsInteractor> analyticsProvider;
    public Provider<TreeInterractor> treeInteractorProvider;
    public Provider<LocationCache> cacheProvider;
    public Provider<EventDateStore> syncProvider;

    public Provider<CalendarRepository> schedulerProvider;
    public Provider<PreferencesStore> qrProvider;
    public Provider<PollDataDependencies> pollsLocalProvider;
    public Provider<LocationRepository> flatPollsProvider;
    public Provider<WareRepository> wareRepositoryProvider;
    public Provider<RequestStepRepository> requestStepRepositoryProvider;
    public Provider<RequestsRepository> requestsRepositoryProvider;
    public Provider<RequestsInterator> requestsInteractorProvider;

    /**
     * The assignment order is a rule here. Each factory captures the current value of the provider
     * fields passed to it, so a field read before it is assigned would be handed over as null and
     * fail only later, when get() runs.
     */
    public AppComponentImpl(AppServiceLocator parent, AppModule appModule) {
        this.parent = parent;
        // The three root adapters come first because almost every factory below takes one or more
        // of them as inputs.
        this.coreDataProvider = new CoreDataProvider(this.parent);
        this.databaseProvider = new DatabaseProvider(this.parent);
        this.changesTrackerProvider = new ChangesTrackerProvider(this.parent);

        // Scoped bindings are wrapped so that each creates a single shared instance;
        // the trailing int of a shared factory selects which binding it builds.
        Provider dataRepositoryFactory = new SwitchingRepositoryProvider(this.coreDataProvider, this.databaseProvider, this.changesTrackerProvider, 0);
        // DoubleCheck.provider keeps an already wrapped factory as it is, so wrapping is applied at
        // most once. The fields are typed, but the factories are raw Provider values. A
        // factory whose index yields the wrong type is therefore not caught by the compiler and
        // shows up only as a ClassCastException where get() is assigned.
        this.dataRepositoryProvider = DoubleCheck.provider(dataRepositoryFactory);
        // Same factory class as the session and request-step bindings further down. Only the
        // trailing int differs, and it picks which binding the factory builds.
        Provider locationsRepositoryFactory = new DependencyProvider(this.databaseProvider, this.coreDataProvider, 2);
        this.locationsRepositoryProvider = DoubleCheck.provider(locationsRepositoryFactory);
        // Depends on the scoped locations repository above, so that field must already be set at
        // this point.
        Provider locationsSourceFactory = new KindedProvider(this.locationsRepositoryProvider, 2);
        this.locationsSourceProvider = DoubleCheck.provider(locationsSourceFactory);
        // Index 0 of a shared factory class that is reused later with indexes 1, 2 and 3, each
        // call taking different input providers.
        Provider locationsLocalSourceFactory = new LocationsModuleProvider(this.databaseProvider, this.coreDataProvider, 0);
        this.locationsLocalSourceProvider = DoubleCheck.provider(locationsLocalSourceFactory);
        // Consumes the local-source provider just built. The same selector class with index 1
        // builds the cache binding from the polls data provider.
        Provider locationsDataFactory = new LocationsProviderSelector(this.locationsLocalSourceProvider, 0);
        this.locationsDataProvider = DoubleCheck.provider(locationsDataFactory);
        // Takes database and core data in the reverse order from the DependencyProvider calls.
        // Each factory class defines its own parameter order.
        Provider organizationRepositoryFactory = new DatabaseRepositoryProvider(this.databaseProvider, this.coreDataProvider);
        this.organizationRepositoryProvider = DoubleCheck.provider(organizationRepositoryFactory);
        // Index 3 of the same KindedProvider class used above with index 2 and, for the work
        // tracker, with index 1.
        Provider organizationDataFactory = new KindedProvider(this.organizationRepositoryProvider, 3);
        this.organizationDataProvider = DoubleCheck.provider(organizationDataFactory);
        // Receives the change tracker as well. Writes made through this repository can therefore
        // reach the same tracker the locator exposes.
        Provider geoPointRepositoryFactory = new GeoPointRepositoryFactory(this.databaseProvider, this.coreDataProvider, this.changesTrackerProvider, 1);
        this.geoPointRepositoryProvider = DoubleCheck.provider(geoPointRepositoryFactory);
        // Created here, before the user repository provider on the next lines, which takes both
        // the application and preferences providers as inputs.
        this.applicationProvider = new ApplicationProvider(this.parent);
        this.preferencesProvider = new PreferencesProvider(this.parent);
        // Shares its factory class with the requests interactor (index 0). Here index 1 combines
        // application, database, preferences and change tracker.
        this.userRepositoryProvider = new RequestsProviderFactory(this.applicationProvider, this.databaseProvider, this.preferencesProvider, this.changesTrackerProvider, 1);
        // Needs six providers, all assigned above: locations source and data, organization data,
        // data repository, geo points and user repository. Moving this line earlier would pass
        // nulls into the factory.
        Provider locationsDomainFactory = new AnalyticsInteractorProvider(this.locationsSourceProvider, this.locationsDataProvider, this.organizationDataProvider, this.dataRepositoryProvider, this.geoPointRepositoryProvider, this.userRepositoryProvider, 1);
        this.locationsDomainProvider = DoubleCheck.provider(locationsDomainFactory);
        // Reuses LocationsModuleProvider with index 1. Here it is fed the database and the change
        // tracker instead of the core data adapter.
        Provider pollsDataFactory = new LocationsModuleProvider(this.databaseProvider, this.changesTrackerProvider, 1);
        this.pollsDataProvider = DoubleCheck.provider(pollsDataFactory);
        Provider supRepositoryFactory = new SupRepositoryProvider(this.databaseProvider, this.coreDataProvider, this.changesTrackerProvider);
        this.supRepositoryProvider = DoubleCheck.provider(supRepositoryFactory);
        // Built from user, locations and supporter repositories. Later visits hand this one scoped
        // instance to VoterFragment, RequestCardFragment and the supporter screens.
        Provider settingsSourceFactory = new SwitchingRepositoryProvider(this.userRepositoryProvider, this.locationsRepositoryProvider, this.supRepositoryProvider, 3);
        this.settingsSourceProvider = DoubleCheck.provider(settingsSourceFactory);
        // Depends on locationsDomainProvider, so it must be assigned after that field.
        Provider mapInteractorFactory = new DependencyProvider(this.dataRepositoryProvider, this.locationsDomainProvider, 3);
        this.mapInteractorProvider = DoubleCheck.provider(mapInteractorFactory);
        // Feeds every screen that uses createSupportersPollViewModel, so they all see one
        // SupporterListUseCase.
        Provider supportersDomainFactory = new ProviderFactory(this.supRepositoryProvider, 3);
        this.supportersDomainProvider = DoubleCheck.provider(supportersDomainFactory);
        Provider menuRepositoryFactory = new RepositoryProvider(this.coreDataProvider, this.databaseProvider, 0);
        this.menuRepositoryProvider = DoubleCheck.provider(menuRepositoryFactory);
        // Scoped, so the content repository given to MainActivity and to each flow fragment is the
        // same object.
        Provider sessionFactory = new DependencyProvider(this.databaseProvider, this.coreDataProvider, 1);
        this.sessionProvider = DoubleCheck.provider(sessionFactory);
        // Index 3 of LocationsModuleProvider, combining the unscoped user repository provider with
        // the scoped locations repository.
        Provider profileFactory = new LocationsModuleProvider(this.userRepositoryProvider, this.locationsRepositoryProvider, 3);
        this.profileProvider = DoubleCheck.provider(profileFactory);
        // Provides the VoterRepository consumed by the analytics interactor below.
        Provider daoFactory = new ProviderFactory(this.databaseProvider, 1);
        this.daoProvider = DoubleCheck.provider(daoFactory);
        // Raw KindedProvider assigned straight to a typed field with no DoubleCheck. Each get()
        // calls the factory again.
        this.workTrackerProvider = new KindedProvider(this.preferencesProvider, 1);
        // Same factory class as locationsDomainFactory but with index 0 and a different argument
        // list. The index decides what gets built, not the argument types.
        Provider analyticsFactory = new AnalyticsInteractorProvider(this.daoProvider, this.workTrackerProvider, this.locationsSourceProvider, this.userRepositoryProvider, this.dataRepositoryProvider, this.geoPointRepositoryProvider, 0);
        this.analyticsProvider = DoubleCheck.provider(analyticsFactory);
        // Dedicated factory with no index. The resulting tree interactor is shared by the location
        // card, geo card and tree screens.
        Provider treeInteractorFactory = new TreeInteractorFactory(this.locationsRepositoryProvider, this.userRepositoryProvider, this.geoPointRepositoryProvider);
        this.treeInteractorProvider = DoubleCheck.provider(treeInteractorFactory);
        // Depends on pollsDataProvider, which was assigned earlier in the constructor.
        Provider cacheFactory = new LocationsProviderSelector(this.pollsDataProvider, 1);
        this.cacheProvider = DoubleCheck.provider(cacheFactory);
        // Must precede schedulerFactory, which takes this provider as its first input.
        Provider syncFactory = new RepositoryFactory(this.databaseProvider, 1);
        this.syncProvider = DoubleCheck.provider(syncFactory);
        // Index 2 of SwitchingRepositoryProvider, combining the sync store, data repository and
        // preferences. All three scheduler screens share the resulting CalendarRepository.
        Provider schedulerFactory = new SwitchingRepositoryProvider(this.syncProvider, this.dataRepositoryProvider, this.preferencesProvider, 2);
        this.schedulerProvider = DoubleCheck.provider(schedulerFactory);
        // Needs only the core data adapter. The scoped result is shared by both QR screens.
        Provider qrFactory = new SwitchingProvider(this.coreDataProvider, 1);
        this.qrProvider = DoubleCheck.provider(qrFactory);
        // Must run before the next factory, which wraps this provider.
        Provider pollsLocalFactory = new RepositoryProvider(this.databaseProvider, this.changesTrackerProvider, 1);
        this.pollsLocalProvider = DoubleCheck.provider(pollsLocalFactory);
        // Consumes pollsLocalProvider, so the flat-delivery screen sees the poll dependencies
        // built on the previous lines.
        Provider flatPollsFactory = new ProviderFactory(this.pollsLocalProvider, 2);
        this.flatPollsProvider = DoubleCheck.provider(flatPollsFactory);
        // Index 4 of DependencyProvider, the highest index used in this constructor.
        Provider requestStepRepositoryFactory = new DependencyProvider(this.databaseProvider, this.coreDataProvider, 4);
        this.requestStepRepositoryProvider = DoubleCheck.provider(requestStepRepositoryFactory);
        Provider requestsRepositoryFactory = new LocationsModuleProvider(this.databaseProvider, this.coreDataProvider, 2);
        this.requestsRepositoryProvider = DoubleCheck.provider(requestsRepositoryFactory);
        // Needs the step and request repositories from the two lines above, plus the locations and
        // supporter repositories from earlier. Every requests screen and the member-requests
        // binder share this interactor.
        Provider requestsInteractorFactory = new RequestsProviderFactory(this.requestStepRepositoryProvider, this.requestsRepositoryProvider, this.locationsRepositoryProvider, this.supRepositoryProvider, 0);
        this.requestsInteractorProvider = DoubleCheck.provider(requestsInteractorFactory);
        // Assigned last, since nothing else in the constructor depends on it. Only the ware
        // screens read it.
        Provider wareRepositoryFactory = new WareRepositoryProvider(this.coreDataProvider, 1);
        this.wareRepositoryProvider = DoubleCheck.provider(wareRepositoryFactory);
    }

    /**
     * Flow fragments receive only the two scoped repositories, so state kept in them is visible
     * across all flows.
     */
    @Override
    public void visitFlowQRFragmentUnscopped(FlowQRFragmentUnscopped obj) {
        obj.dataRepository = dataRepositoryProvider.get();
        obj.contentRepository = sessionProvider.get();
    }

    /**
     * The preferences come straight from the locator instead of preferencesProvider, but they pass
     * the same null check. A missing instance throws before the factory is constructed.
     */
    @Override
    public void visitQRCardFragment(QRCardFragment obj) {
        obj.viewModelFactory = new VoterPollViewModelFactory(Objects.requireNonNull(this.parent.getSharedPreferences(), StringDecoder.decode(-2121003854916559L)), this.qrProvider.get());
    }

    /**
     * Uses the same qrProvider instance as the card screen, so the confirm step works against the
     * QR store the card used.
     */
    @Override
    public void visitQRConfirmFragment(QRConfirmFragment obj) {
        obj.viewModelFactory = new SettingsViewModelFactory(Objects.requireNonNull(this.parent.getSharedPreferences(), StringDecoder.decode(-2121248668052431L)), this.qrProvider.get());
    }

    @Override
    public void visitFlowWareFragmentUnscopped(FlowWareFragmentUnscopped obj) {
        obj.dataRepository = dataRepositoryProvider.get();
        obj.contentRepository = sessionProvider.get();
    }

    /**
     * Java evaluates arguments left to right, so the preferences check runs before the ware
     * repository is first built.
     */
    @Override
    public void visitWareCardFragment(WareCardFragment obj) {
        obj.viewModelFactory = new viewmodel.ViewModelFactory(Objects.requireNonNull(this.parent.getSharedPreferences(), StringDecoder.decode(-2122227920595919L)), this.wareRepositoryProvider.get());
    }

    /**
     * Shares the scoped ware repository with the card fragment. It is wrapped by a different
     * factory class.
     */
    @Override
    public void visitWareConfirmFragment(WareConfirmFragment obj) {
        obj.viewModelFactory = new ContentViewModelFactory(Objects.requireNonNull(this.parent.getSharedPreferences(), StringDecoder.decode(-2122472733731791L)), this.wareRepositoryProvider.get());
    }

    @Override
    public void visitSchedulerFlowFragmentUnscopped(SchedulerFlowFragmentUnscopped obj) {
        obj.dataRepository = this.dataRepositoryProvider.get();
        obj.contentRepository = this.sessionProvider.get();
    }

    /**
     * The calendar, event card and to-do screens all wrap one scoped CalendarRepository, each in
     * its own factory class.
     */
    @Override
    public void visitCalendarSchedulerFragment(CalendarSchedulerFragment obj) {
        obj.viewModelFactory = new RequestStepsViewModelFactory(this.schedulerProvider.get());
    }

    @Override
    public void visitEventCardFragment(EventCardFragment obj) {
        obj.viewModelFactory = new RequestListViewModelFactory(this.schedulerProvider.get());
    }

    /**
     * The argument order is reversed compared with the other scheduler screens: repository first,
     * then null-checked preferences.
     */
    @Override
    public void visitTodoListFragment(TodoListFragment obj) {
        obj.viewModelFactory = new ViewModelFactory(this.schedulerProvider.get(), Objects.requireNonNull(this.parent.getSharedPreferences(), StringDecoder.decode(-2120759041780687L)));
    }

    /**
     * Besides the shared repositories, the settings flow receives the sync state repository
     * straight from the locator, null-checked.
     */
    @Override
    public void visitFlowSettingsFragmentUnscopped(FlowSettingsFragmentUnscopped obj) {
        obj.dataRepository = this.dataRepositoryProvider.get();
        obj.contentRepository = this.sessionProvider.get();
        obj.syncStateRepository = Objects.requireNonNull(this.parent.getSyncStateRepository(), StringDecoder.decode(-2125410491362255L));
    }

    /**
     * The change tracker and preferences are read from the locator on every visit, not from the
     * root adapters. Either one being null throws before the factory exists.
     */
    @Override
    public void visitSettingsListFragment(SettingsListFragment obj) {
        obj.viewModelFactory = new SettingsListViewModel.Factory(this.dataRepositoryProvider.get(), Objects.requireNonNull(this.parent.getChangesHistoryTrackerRepository(), StringDecoder.decode(-2122717546867663L)), Objects.requireNonNull(this.parent.getSharedPreferences(), StringDecoder.decode(-2122962360003535L)));
    }

    /**
     * The user repository is freshly built on each visit, unlike the two scoped repositories
     * assigned after it.
     */
    @Override
    public void visitFlowSupportersFragmentUnscopped(FlowSupportersFragmentUnscopped obj) {
        obj.userRepository = this.createUserRepository();
        obj.dataRepository = this.dataRepositoryProvider.get();
        obj.contentRepository = this.sessionProvider.get();
    }

    /**
     * The use case comes first and the preferences second, the reverse of createContentViewModel's
     * arguments for the same factory class.
     */
    @Override
    public void visitSupCardsFragment(SupCardsFragment obj) {
        obj.viewModelFactory = new ContentViewModelFactory(this.supportersDomainProvider.get(), Objects.requireNonNull(this.parent.getSharedPreferences(), StringDecoder.decode(-2118800536693711L)));
    }

    /**
     * Each supporter screen gets its own factory object, but all of them wrap the same scoped use
     * case and settings source.
     */
    @Override
    public void visitAddressPickerDialog(AddressPickerDialog obj) {
        obj.viewModelFactory = this.createSupportersPollViewModel();
    }

    @Override
    public void visitReferentFilterFragment(ReferentFilterFragment obj) {
        obj.viewModelFactory = this.createSupportersPollViewModel();
    }

    @Override
    public void visitReferentTableFragment(ReferentTableFragment obj) {
        obj.viewModelFactory = this.createSupportersPollViewModel();
    }

    /**
     * The activity receives the widest set of dependencies: the scoped data, menu and content
     * repositories, a freshly built UserRepository, and the database, sync state and task updater
     * taken straight from the locator.
     */
    @Override
    public void visitMainActivity(MainActivity obj) {
        obj.dataRepository = this.dataRepositoryProvider.get();
        obj.menuRepository = this.menuRepositoryProvider.get();
        // The same database instance that DatabaseProvider returns, fetched here directly without
        // going through a provider.
        obj.database = Objects.requireNonNull(this.parent.getAppDatabase(), StringDecoder.decode(-2124431238818767L));
        obj.userRepository = this.createUserRepository();
        obj.contentRepository = this.sessionProvider.get();
        obj.syncStateRepository = Objects.requireNonNull(this.parent.getSyncStateRepository(), StringDecoder.decode(-2124676051954639L));
        Objects.requireNonNull(this.parent.getChangesHistoryTrackerRepository(), StringDecoder.decode(-2124920865090511L));
        obj.taskUpdaterRepository = Objects.requireNonNull(this.parent.getTaskUpdaterRepository(), StringDecoder.decode(-2125165678226383L));
    }


    @Override
    public void visitSupFilterFragment(SupFilterFragment obj) {
        obj.viewModelFactory = this.createSupportersPollViewModel();
    }

    @Override
    public void visitFlowAnalyticsFragmentUnscopped(FlowAnalyticsFragmentUnscopped obj) {
        obj.dataRepository = this.dataRepositoryProvider.get();
        obj.contentRepository = this.sessionProvider.get();
    }

    @Override
    public void visitSupSortFragment(SupSortFragment obj) {
        obj.viewModelFactory = this.createSupportersPollViewModel();
    }

    /**
     * Dashboard and report share the scoped analytics interactor. They differ only in the trailing
     * int, 0 here and 1 for the report.
     */
    @Override
    public void visitDashboardFragment(DashboardFragment obj) {
        obj.viewModelFactory = new DashboardViewModelFactory(this.analyticsProvider.get(), Objects.requireNonNull(this.parent.getSharedPreferences(), StringDecoder.decode(-2119290162965455L)), 0);
    }

    @Override
    public void visitSupTableFragment(SupTableFragment obj) {
        obj.viewModelFactory = this.createSupportersPollViewModel();
    }

    @Override
    public void visitReportFragment(ReportFragment obj) {
        obj.viewModelFactory = new DashboardViewModelFactory(this.analyticsProvider.get(), Objects.requireNonNull(this.parent.getSharedPreferences(), StringDecoder.decode(-2120514228644815L)), 1);
    }

    /**
     * Task card screens use index 0 of TaskCardViewModelFactory. The task list screens use index 1
     * through createTaskListViewModel.
     */
    @Override
    public void visitTaskCardFragment(TaskCardFragment obj) {
        obj.viewModelFactory = createTaskCardViewModel();
    }

    @Override
    public void visitFlowContentFragmentUnscopped(FlowContentFragmentUnscopped obj) {
        obj.dataRepository = this.dataRepositoryProvider.get();
        obj.contentRepository = this.sessionProvider.get();
    }

    @Override
    public void visitTaskCardItemFragment(TaskCardItemFragment obj) {
        obj.viewModelFactory = createTaskCardViewModel();
    }

    /**
     * The content filter, list and sort screens each get a new factory over the same scoped
     * content repository.
     */
    @Override
    public void visitContentFilterFragment(ContentFilterFragment obj) {
        obj.viewModelFactory = createContentViewModel();
    }

    @Override
    public void visitCalendarFragment(CalendarFragment obj) {
        obj.viewModelFactory = createTaskListViewModel();
    }

    @Override
    public void visitContentListFragment(ContentListFragment obj) {
        obj.viewModelFactory = createContentViewModel();
    }

    @Override
    public void visitFilterFragment(FilterFragment obj) {
        obj.viewModelFactory = createTaskListViewModel();
    }

    @Override
    public void visitContentSortFragment(ContentSortFragment obj) {
        obj.viewModelFactory = createContentViewModel();
    }

    /**
     * The sort dialog is visited under a different method name and stores the factory in a field
     * called viewModel, not viewModelFactory.
     */
    @Override
    public void visitTaskListExtraFragment(SortDialogFragment obj) {
        obj.viewModel = createTaskListViewModel();
    }

    @Override
    public void visitFlowEmployeesFragmentUnscopped(FlowEmployeesFragmentUnscopped obj) {
        this.createUserRepository();
        obj.dataRepository = this.dataRepositoryProvider.get();
        obj.contentRepository = this.sessionProvider.get();
    }

    @Override
    public void visitTaskListFragment(TaskListFragment obj) {
        obj.viewModelFactory = createTaskListViewModel();
    }

    /**
     * ApiWrapper is constructed on each visit around the locator's app repository. The preferences
     * check runs first, because it is the first argument.
     */
    @Override
    public void visitEmployeesFragment(EmployeesFragment obj) {
        obj.viewModelFactory = new app.settings.ViewModelFactory(Objects.requireNonNull(this.parent.getSharedPreferences(), StringDecoder.decode(-2121983107460047L)), new ApiWrapper(Objects.requireNonNull(this.parent.getAppRepository(), StringDecoder.decode(-2121738294324175L))));
    }

    /**
     * The timeline stores the task list factory in taskCardViewModelFactory, the field name the
     * fragment declares.
     */
    @Override
    public void visitTimelineFragment(TimelineFragment obj) {
        obj.taskCardViewModelFactory = createTaskListViewModel();
    }

    /**
     * Both arguments are read from the locator at visit time, so a sync dialog opened before
     * either exists fails here.
     */
    @Override
    public void visitSyncProgressDialog(SyncProgressDialog obj) {
        obj.viewModelFactory = new SyncDialogViewModel.SyncDialogViewModelFactory(Objects.requireNonNull(this.parent.getSyncStateRepository(), StringDecoder.decode(-2123207173139407L)), Objects.requireNonNull(this.parent.getSharedPreferences(), StringDecoder.decode(-2123451986275279L)));
    }

    @Override
    public void visitFlowTerritoriesFragmentUnscopped(FlowTerritoriesFragmentUnscopped obj) {
        obj.dataRepository = this.dataRepositoryProvider.get();
        obj.contentRepository = this.sessionProvider.get();
    }

    /**
     * Geo tree and task trees share inputs and differ only in the trailing index, 0 here and 1 for
     * task trees.
     */
    @Override
    public void visitGeoTreeFragment(GeoTreeFragment obj) {
        obj.viewModelFactory = new TreeViewModelFactory(this.dataRepositoryProvider.get(), this.createMediaRepository(), this.locationsDomainProvider.get(), 0);
    }

    /**
     * Location card, geo card and tree screens wrap the same scoped tree interactor, each in a
     * different factory class.
     */
    @Override
    public void visitLocationCardFragment(LocationCardFragment obj) {
        obj.viewModelFactory = new app.settings.ViewModelFactory(this.treeInteractorProvider.get(), Objects.requireNonNull(this.parent.getSharedPreferences(), StringDecoder.decode(-2120024602373071L)));
    }

    /**
     * The adapter below is given the same kind of factory. Each one is a separate instance built
     * by createLocationsViewModel.
     */
    @Override
    public void visitLocationsFragment(LocationsFragment obj) {
        obj.viewModelFactory = this.createLocationsViewModel();
    }

    @Override
    public void visitGeoCardFragment(GeoCardFragment obj) {
        obj.viewModelFactory = new ViewModelFactory(this.treeInteractorProvider.get(), Objects.requireNonNull(this.parent.getSharedPreferences(), StringDecoder.decode(-2120269415508943L)));
    }

    @Override
    public void visitTaskTreesFragment(TaskTreesFragment obj) {
        obj.viewModelFactory = new TreeViewModelFactory(this.dataRepositoryProvider.get(), this.createMediaRepository(), this.locationsDomainProvider.get(), 1);
    }

    @Override
    public void visitTreeFragment(TreeFragment obj) {
        obj.viewModelFactory = new SettingsViewModelFactory(this.treeInteractorProvider.get(), Objects.requireNonNull(this.parent.getSharedPreferences(), StringDecoder.decode(-2119779789237199L)));
    }

    @Override
    public void visitAddressListAdapter(AddressListAdapter obj) {
        obj.viewModelFactory = this.createLocationsViewModel();
    }

    @Override
    public void visitFlowUserFragmentUnscopped(FlowUserFragmentUnscopped obj) {
        obj.dataRepository = this.dataRepositoryProvider.get();
        obj.contentRepository = this.sessionProvider.get();
    }

    /**
     * The geo map factory depends only on preferences. No repository is passed to it.
     */
    @Override
    public void visitGeoMapFragment(GeoMapFragment obj) {
        obj.viewModelFactory = new viewmodel.MapViewModelFactory(Objects.requireNonNull(this.parent.getSharedPreferences(), StringDecoder.decode(-2121493481188303L)));
    }

    /**
     * The profile provider's scoped Repositories instance is shared across visits to the user
     * card.
     */
    @Override
    public void visitUserCardFragment(UserCardFragment obj) {
        obj.viewModelFactory = new SettingsViewModelFactory(this.profileProvider.get(), Objects.requireNonNull(this.parent.getSharedPreferences(), StringDecoder.decode(-2119045349829583L)));
    }

    /**
     * The map interactor is scoped and itself built from the data repository and locations
     * interactor.
     */
    @Override
    public void visitMapFragment(MapFragment obj) {
        obj.viewModelFactory = new viewmodel.ViewModelFactory(this.mapInteractorProvider.get(), Objects.requireNonNull(this.parent.getSharedPreferences(), StringDecoder.decode(-2118310910421967L)));
    }

    /**
     * Combines the shared data repository with the scoped settings source, the same source the
     * supporter and request screens use.
     */
    @Override
    public void visitVoterFragment(VoterFragment obj) {
        obj.viewModelFactory = new ContentViewModelFactory(this.dataRepositoryProvider.get(), this.settingsSourceProvider.get());
    }

    @Override
    public void visitFlowTaskFragmentUnscopped(FlowTaskFragmentUnscopped obj) {
        obj.dataRepository = this.dataRepositoryProvider.get();
        obj.contentRepository = this.sessionProvider.get();
    }

    /**
     * Exit poll card and form each get a new factory over the same scoped data and cache
     * instances, plus a fresh MediaRepository.
     */
    @Override
    public void visitExitPollCardFragment(ExitPollCardFragment obj) {
        obj.viewModelFactory = this.createAuthViewModel();
    }

    @Override
    public void visitExitPollFragment(ExitPollFragment obj) {
        obj.viewModelFactory = this.createAuthViewModel();
    }

    /**
     * The flat-delivery factory takes the flat-polls binding as its third argument.
     * GeoPollFragment uses the same class with the geo point repository second and media third.
     */
    @Override
    public void visitFlatDeliveryFragment(FlatDeliveryFragment obj) {
        obj.viewModelFactory = new PollViewModelFactory(this.dataRepositoryProvider.get(), this.createMediaRepository(), this.flatPollsProvider.get());
    }

    @Override
    public void visitFlatPollCardFragment(FlatPollCardFragment obj) {
        obj.viewModelFactory = this.createFlatPollViewModel();
    }

    @Override
    public void visitFlatPollFragment(FlatPollFragment obj) {
        obj.viewModelFactory = this.createFlatPollViewModel();
    }

    @Override
    public void visitGeoPollFragment(GeoPollFragment obj) {
        obj.viewModelFactory = new PollViewModelFactory(this.dataRepositoryProvider.get(), this.geoPointRepositoryProvider.get(), this.createMediaRepository());
    }

    /**
     * Binders receive dependencies directly, with no factory. The member-requests binder gets the
     * shared requests interactor.
     */
    @Override
    public void visitMemberRequestsBinder(MemberRequestsBinder obj) {
        obj.interactor = this.requestsInteractorProvider.get();
    }

    @Override
    public void visitMembersListQuestionBinder(MembersListQuestionBinder obj) {
        obj.dataRepository = this.dataRepositoryProvider.get();
    }

    @Override
    public void visitOtherPollCardFragment(OtherPollCardFragment obj) {
        obj.viewModelFactory = this.createOtherPollViewModel();
    }

    @Override
    public void visitOtherPollFragment(OtherPollFragment obj) {
        obj.viewModelFactory = this.createOtherPollViewModel();
    }

    /**
     * Voter poll card and form are injected identically, each with its own new MediaRepository.
     */
    @Override
    public void visitVoterPollCardFragment(VoterPollCardFragment obj) {
        obj.viewModelFactory = new VoterPollViewModelFactory(this.dataRepositoryProvider.get(), this.createMediaRepository());
    }

    @Override
    public void visitVoterPollFragment(VoterPollFragment obj) {
        obj.viewModelFactory = new VoterPollViewModelFactory(this.dataRepositoryProvider.get(), this.createMediaRepository());
    }

    /**
     * Summary and voters tables both go through createTableViewModel.
     */
    @Override
    public void visitSummaryTableFragment(SummaryTableFragment obj) {
        obj.viewModelFactory = this.createTableViewModel();
    }

    @Override
    public void visitVotersTableFragment(VotersTableFragment obj) {
        obj.viewModelFactory = this.createTableViewModel();
    }

    @Override
    public void visitFlowRequestsFragmentUnscopped(FlowRequestsFragmentUnscopped obj) {
        obj.dataRepository = this.dataRepositoryProvider.get();
        obj.contentRepository = this.sessionProvider.get();
    }

    /**
     * Request list, card, members, step and types screens all wrap one scoped RequestsInterator. A
     * change made through one is seen by the others.
     */
    @Override
    public void visitRequestListFragment(RequestListFragment obj) {
        obj.viewModelFactory = new RequestListViewModelFactory(this.requestsInteractorProvider.get());
    }

    /**
     * The only requests screen that also receives the settings source.
     */
    @Override
    public void visitRequestCardFragment(RequestCardFragment obj) {
        obj.viewModelFactory = new RequestCardViewModelFactory(this.requestsInteractorProvider.get(), this.settingsSourceProvider.get());
    }

    @Override
    public void visitRequestMembersFragment(RequestMembersFragment obj) {
        obj.viewModelFactory = new SingleDependencyFactory(this.requestsInteractorProvider.get());
    }

    @Override
    public void visitRequestStepFragment(RequestStepFragment obj) {
        obj.viewModelFactory = new RequestStepsViewModelFactory(this.requestsInteractorProvider.get());
    }

    @Override
    public void visitRequestTypesDialog(RequestTypesDialog obj) {
        obj.viewModelFactory = new RequestsViewModelFactory(this.requestsInteractorProvider.get());
    }

    /**
     * Builds a new content factory on each call. The repository is scoped, and the preferences are
     * read and null-checked each time.
     */
    public final ContentViewModelFactory createContentViewModel() {
        return new ContentViewModelFactory(this.sessionProvider.get(), Objects.requireNonNull(this.parent.getSharedPreferences(), StringDecoder.decode(-2119534976101327L)));
    }

    /**
     * Fully qualified, because the auth ViewModelFactory shares its simple name with other
     * imported factory classes.
     */
    public final com.quadatro.orgovik.features.auth.ViewModelFactory createAuthViewModel() {
        return new com.quadatro.orgovik.features.auth.ViewModelFactory(this.dataRepositoryProvider.get(), this.createMediaRepository(), this.cacheProvider.get());
    }

    /**
     * Preferences are checked last here, so a missing preferences instance is reported after the
     * MediaRepository has already been built.
     */
    public final FlatPollViewModelFactory createFlatPollViewModel() {
        return new FlatPollViewModelFactory(this.dataRepositoryProvider.get(), this.createMediaRepository(), Objects.requireNonNull(this.parent.getSharedPreferences(), StringDecoder.decode(-2117821284150223L)));
    }

    /**
     * Collects eight dependencies in a fixed order: preferences are checked first, then a fresh
     * user and media repository are built, then the scoped ones are read, and the task updater is
     * checked last.
     */
    public final LocationsViewModelFactory createLocationsViewModel() {
        SharedPreferences sharedPreferences = Objects.requireNonNull(this.parent.getSharedPreferences(), StringDecoder.decode(-2117331657878479L));
        DataRepository dataRepository = this.dataRepositoryProvider.get();
        UserRepository userRepository = this.createUserRepository();
        MediaRepository mediaRepository = this.createMediaRepository();
        TaskLocationsInteractor locationInterractor = this.locationsDomainProvider.get();
        PollDataStore pollsLocalSource = this.pollsDataProvider.get();
        LocationsRepository settingsSource = this.locationsRepositoryProvider.get();
        TaskUpdaterRepository updaterRepository = Objects.requireNonNull(this.parent.getTaskUpdaterRepository(), StringDecoder.decode(-2117576471014351L));
        return new LocationsViewModelFactory(sharedPreferences, dataRepository, userRepository, mediaRepository, locationInterractor, pollsLocalSource, settingsSource, updaterRepository);
    }

    /**
     * Builds a new UserRepository on each call from four locator values, checked in argument
     * order. The first null among them throws, and no repository is created.
     */
    public final UserRepository createUserRepository() {
        return new UserRepository(Objects.requireNonNull(this.parent.getApplication(), StringDecoder.decode(-2115373152791503L)), Objects.requireNonNull(this.parent.getAppDatabase(), StringDecoder.decode(-2115617965927375L)), Objects.requireNonNull(this.parent.getSharedPreferences(), StringDecoder.decode(-2115862779063247L)), Objects.requireNonNull(this.parent.getChangesHistoryTrackerRepository(), StringDecoder.decode(-2116107592199119L)));
    }

    /**
     * Arguments are evaluated left to right: database, app repository, then a new
     * WorkTrackerRepository over the preferences, then the change tracker. Every call yields a
     * separate MediaRepository and WorkTrackerRepository.
     */
    public final MediaRepository createMediaRepository() {
        return new MediaRepository(
                Objects.requireNonNull(this.parent.getAppDatabase(), StringDecoder.decode(-2116597218470863L)),
                Objects.requireNonNull(this.parent.getAppRepository(), StringDecoder.decode(-2116842031606735L)),
                new WorkTrackerRepository(Objects.requireNonNull(this.parent.getSharedPreferences(), StringDecoder.decode(-2116352405334991L))),
                Objects.requireNonNull(this.parent.getChangesHistoryTrackerRepository(), StringDecoder.decode(-2117086844742607L)));
    }

    /**
     * Reuses the OtherPollViewModelFactory class that createSupportersPollViewModel also uses, but
     * with a different argument list: data repository, cache and a new MediaRepository.
     */
    public final OtherPollViewModelFactory createOtherPollViewModel() {
        return new OtherPollViewModelFactory(this.dataRepositoryProvider.get(), this.cacheProvider.get(), this.createMediaRepository());
    }

    /**
     * Shared by the address picker, referent filter and table, supporter filter, sort and table
     * screens.
     */
    public final OtherPollViewModelFactory createSupportersPollViewModel() {
        return new OtherPollViewModelFactory(this.supportersDomainProvider.get(), Objects.requireNonNull(this.parent.getSharedPreferences(), StringDecoder.decode(-2118555723557839L)), this.settingsSourceProvider.get());
    }

    /**
     * Both get() calls hit a DoubleCheck-wrapped provider and so return the same DataRepository.
     * The interactor and the factory therefore operate on one instance.
     */
    public final TableViewModelFactory createTableViewModel() {
        DataRepository dataRepository = this.dataRepositoryProvider.get();
        SummaryTableInteractor interactor = new SummaryTableInteractor(this.dataRepositoryProvider.get());
        SharedPreferences sharedPreferences = Objects.requireNonNull(this.parent.getSharedPreferences(), StringDecoder.decode(-2118066097286095L));
        return new TableViewModelFactory(dataRepository, interactor, sharedPreferences);
    }

    /**
     * Index 0 marks the card variant. The factory class and its inputs match
     * createTaskListViewModel exactly.
     */
    public final TaskCardViewModelFactory createTaskCardViewModel() {
        return new TaskCardViewModelFactory(this.dataRepositoryProvider.get(), Objects.requireNonNull(this.parent.getSharedPreferences(), StringDecoder.decode(-2115128339655631L)), 0);
    }

    /**
     * Used by the task list, calendar, filter, sort dialog and timeline screens, each receiving
     * its own factory instance.
     */
    public final TaskCardViewModelFactory createTaskListViewModel() {
        return new TaskCardViewModelFactory(this.dataRepositoryProvider.get(), Objects.requireNonNull(this.parent.getSharedPreferences(), StringDecoder.decode(-2114883526519759L)), 1);
    }

    /**
     * Root adapter for SharedPreferences. It keeps no copy, so each get() returns the locator's
     * current instance or throws if that is null.
     */
    public static class PreferencesProvider implements Provider<SharedPreferences> {
        public final AppServiceLocator parent;

        public PreferencesProvider(AppServiceLocator parent) {
            this.parent = parent;
        }

        @Override
        public SharedPreferences get() {
            return Objects.requireNonNull(parent.getSharedPreferences(), StringDecoder.decode(-2126634557041615L));
        }
    }

    /**
     * Root adapter for the Application. It feeds the user repository factory in the constructor.
     */
    public static class ApplicationProvider implements Provider<Application> {
        public final AppServiceLocator parent;

        public ApplicationProvider(AppServiceLocator parent) {
            this.parent = parent;
        }

        @Override
        public Application get() {
            return Objects.requireNonNull(parent.getApplication(), StringDecoder.decode(-2127368996449231L));
        }
    }

    /**
     * Root adapter for the change tracker. Many scoped factories take it as an input.
     */
    public static class ChangesTrackerProvider implements Provider<ChangesHistoryTrackerRepository> {
        public final AppServiceLocator parent;

        public ChangesTrackerProvider(AppServiceLocator parent) {
            this.parent = parent;
        }

        @Override
        public ChangesHistoryTrackerRepository get() {
            return Objects.requireNonNull(parent.getChangesHistoryTrackerRepository(), StringDecoder.decode(-2125655304498127L));
        }
    }

    /**
     * Root adapter for AppDatabase. The scoped factories built over it call get() once, when first
     * used, and keep what they build.
     */
    public static class DatabaseProvider implements Provider<AppDatabase> {
        public final AppServiceLocator parent;

        public DatabaseProvider(AppServiceLocator parent) {
            this.parent = parent;
        }

        @Override
        public AppDatabase get() {
            return Objects.requireNonNull(this.parent.getAppDatabase(), StringDecoder.decode(-2126144930769871L));
        }
    }

    /**
     * Root adapter that exposes the locator's app repository as OrganizerApi. This is the core
     * data input to most factories in the constructor.
     */
    public static class CoreDataProvider implements Provider<OrganizerApi> {
        public final AppServiceLocator parent;

        public CoreDataProvider(AppServiceLocator parent) {
            this.parent = parent;
        }

        @Override
        public OrganizerApi get() {
            return Objects.requireNonNull(this.parent.getAppRepository(), StringDecoder.decode(-2126389743905743L));
        }
    }
}
