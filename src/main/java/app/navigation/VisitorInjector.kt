/*
 * Connects the screens' ScreenInjector calls to the generated component. The constructor builds
 * one AppComponentImpl from the core component and an AppModule and keeps it for the injector's
 * life, so every visit through one injector uses that same component. Each visit narrows its Any
 * argument with a cast and hands it to the FragmentVisitor method. Because the screens come in as
 * Any, a visit given the wrong object fails only at run time, with ClassCastException at its cast,
 * and nothing is injected.
 */
package app.navigation

import app.data.requests.ChangesHistoryDatabase
import com.quadatro.core.DI.NonNullComponent
import app.di.AppComponentImpl
import app.di.AppModule
import com.quadatro.orgovik.features.requests.presentation.types.view.RequestTypesDialog
import com.quadatro.orgovik.features.scheduler.SchedulerFlowFragmentUnscopped
import com.quadatro.orgovik.features.scheduler.presentation.calendar.view.CalendarSchedulerFragment
import com.quadatro.orgovik.features.scheduler.presentation.eventcard.view.EventCardFragment
import com.quadatro.orgovik.features.scheduler.presentation.todolist.view.TodoListFragment
import com.quadatro.orgovik.features.settings.presentation.FlowSettingsFragmentUnscopped
import com.quadatro.orgovik.features.settings.presentation.view.SettingsListFragment
import com.quadatro.orgovik.features.supporters.FlowSupportersFragmentUnscopped
import com.quadatro.orgovik.features.supporters.presentation.cards.view.SupCardsFragment
import com.quadatro.orgovik.features.supporters.presentation.table.view.AddressPickerDialog
import com.quadatro.orgovik.features.supporters.presentation.table.view.ReferentFilterFragment
import com.quadatro.orgovik.features.supporters.presentation.table.view.ReferentTableFragment
import com.quadatro.orgovik.MainActivity
import com.quadatro.orgovik.features.supporters.presentation.table.view.SupFilterFragment
import com.quadatro.orgovik.features.analitycs.FlowAnalyticsFragmentUnscopped
import com.quadatro.orgovik.features.supporters.presentation.table.view.SupSortFragment
import com.quadatro.orgovik.features.analitycs.presentation.dashboard.view.DashboardFragment
import com.quadatro.orgovik.features.supporters.presentation.table.view.SupTableFragment
import com.quadatro.orgovik.features.analitycs.presentation.report.view.ReportFragment
import com.quadatro.orgovik.features.taskcards.presentation.view.TaskCardFragment
import com.quadatro.orgovik.features.content.FlowContentFragmentUnscopped
import com.quadatro.orgovik.features.taskcards.presentation.view.TaskCardItemFragment
import com.quadatro.orgovik.features.content.presentation.view.ContentFilterFragment
import com.quadatro.orgovik.features.tasklist.presentation.view.CalendarFragment
import com.quadatro.orgovik.features.content.presentation.view.ContentListFragment
import com.quadatro.orgovik.features.tasklist.presentation.view.FilterFragment
import com.quadatro.orgovik.features.content.presentation.view.ContentSortFragment
import com.quadatro.orgovik.features.tasklist.presentation.view.SortDialogFragment
import com.quadatro.orgovik.features.employees.presentation.FlowEmployeesFragmentUnscopped
import com.quadatro.orgovik.features.tasklist.presentation.view.TaskListFragment
import com.quadatro.orgovik.features.employees.presentation.view.EmployeesFragment
import com.quadatro.orgovik.features.tasklist.presentation.view.TimelineFragment
import com.quadatro.orgovik.features.global.presentation.syncDialog.view.SyncProgressDialog
import com.quadatro.orgovik.features.territories.FlowTerritoriesFragmentUnscopped
import com.quadatro.orgovik.features.locations.presentation.view.GeoTreeFragment
import com.quadatro.orgovik.features.territories.presentation.card.view.LocationCardFragment
import com.quadatro.orgovik.features.locations.presentation.view.LocationsFragment
import com.quadatro.orgovik.features.territories.presentation.geocard.view.GeoCardFragment
import com.quadatro.orgovik.features.locations.presentation.view.TaskTreesFragment
import com.quadatro.orgovik.features.territories.presentation.tree.view.TreeFragment
import com.quadatro.orgovik.features.locations.presentation.view.adapters.AddressListAdapter
import com.quadatro.orgovik.features.user.FlowUserFragmentUnscopped
import com.quadatro.orgovik.features.locationsMap.presentation.view.GeoMapFragment
import com.quadatro.orgovik.features.user.presentation.view.UserCardFragment
import com.quadatro.orgovik.features.locationsMap.presentation.view.MapFragment
import com.quadatro.orgovik.features.votercard.presentation.view.VoterFragment
import com.quadatro.orgovik.features.main.presentation.view.FlowTaskFragmentUnscopped
import com.quadatro.orgovik.features.ware.FlowWareFragmentUnscopped
import com.quadatro.orgovik.features.polls.presentation.view.ExitPollCardFragment
import com.quadatro.orgovik.features.ware.presentation.view.WareCardFragment
import com.quadatro.orgovik.features.polls.presentation.view.ExitPollFragment
import com.quadatro.orgovik.features.ware.presentation.view.WareConfirmFragment
import com.quadatro.orgovik.features.polls.presentation.view.FlatDeliveryFragment
import com.quadatro.orgovik.features.polls.presentation.view.FlatPollCardFragment
import com.quadatro.orgovik.features.polls.presentation.view.FlatPollFragment
import com.quadatro.orgovik.features.polls.presentation.view.GeoPollFragment
import com.quadatro.orgovik.features.polls.presentation.view.OtherPollCardFragment
import com.quadatro.orgovik.features.polls.presentation.view.OtherPollFragment
import com.quadatro.orgovik.features.polls.presentation.view.VoterPollCardFragment
import com.quadatro.orgovik.features.polls.presentation.view.VoterPollFragment
import com.quadatro.orgovik.features.polls.presentation.view.adapters.MemberRequestsBinder
import com.quadatro.orgovik.features.polls.presentation.view.adapters.MembersListQuestionBinder
import com.quadatro.orgovik.features.qr.FlowQRFragmentUnscopped
import com.quadatro.orgovik.features.qr.presentation.view.QRCardFragment
import com.quadatro.orgovik.features.qr.presentation.view.QRConfirmFragment
import com.quadatro.orgovik.features.reportingtable.presentation.view.SummaryTableFragment
import com.quadatro.orgovik.features.reportingtable.presentation.view.VotersTableFragment
import com.quadatro.orgovik.features.requests.FlowRequestsFragmentUnscopped
import com.quadatro.orgovik.features.requests.presentation.card.view.RequestCardFragment
import com.quadatro.orgovik.features.requests.presentation.list.view.RequestListFragment
import com.quadatro.orgovik.features.requests.presentation.members.view.RequestMembersFragment
import com.quadatro.orgovik.features.requests.presentation.steps.view.RequestStepFragment

/**
 * ScreenInjector over the generated component: each visit goes to the FragmentVisitor method of
 * the same name, with the screen as its own type. Made by ScreenInjector.create from the core
 * component (CoreComponentImpl), which AppComponentImpl reads through NonNullComponent.
 */
class VisitorInjector(core: Any?) : ScreenInjector {
    /**
     * Built eagerly, when ScreenInjector.create calls this constructor reflectively. core must be
     * a ChangesHistoryDatabase; otherwise the cast throws, and Constructor.newInstance passes the
     * failure on as InvocationTargetException. create catches only ClassNotFoundException, so this
     * failure reaches create's caller instead of becoming null.
     */
    val visitor: FragmentVisitor = AppComponentImpl(NonNullComponent(core as ChangesHistoryDatabase, null), AppModule())

    /**
     * Returns Unit, as ScreenInjector declares, so the FragmentVisitor method it calls must return
     * Unit as well. Any view that is not a RequestTypesDialog throws ClassCastException at the
     * cast.
     */
    override fun visitRequestTypesDialog(view: Any) = visitor.visitRequestTypesDialog(view as RequestTypesDialog)

    /**
     * A null view passed from Java is rejected by Kotlin's default parameter check before the cast
     * is reached.
     */
    override fun visitSchedulerFlowFragmentUnscopped(view: Any) = visitor.visitSchedulerFlowFragmentUnscopped(view as SchedulerFlowFragmentUnscopped)

    /**
     * The screen reaches the component unchanged; only its static type narrows.
     */
    override fun visitCalendarSchedulerFragment(view: Any) = visitor.visitCalendarSchedulerFragment(view as CalendarSchedulerFragment)

    /**
     * If the cast fails, the screen is left without its injection.
     */
    override fun visitEventCardFragment(view: Any) = visitor.visitEventCardFragment(view as EventCardFragment)

    /**
     * Uses the same held component as every other visit.
     */
    override fun visitTodoListFragment(view: Any) = visitor.visitTodoListFragment(view as TodoListFragment)

    /**
     * Flow screens are cast to their Unscopped classes, exactly as named.
     */
    override fun visitFlowSettingsFragmentUnscopped(view: Any) = visitor.visitFlowSettingsFragmentUnscopped(view as FlowSettingsFragmentUnscopped)

    /**
     * A wrong screen type fails only at run time.
     */
    override fun visitSettingsListFragment(view: Any) = visitor.visitSettingsListFragment(view as SettingsListFragment)

    /**
     * Another flow screen, cast the same way.
     */
    override fun visitFlowSupportersFragmentUnscopped(view: Any) = visitor.visitFlowSupportersFragmentUnscopped(view as FlowSupportersFragmentUnscopped)

    /**
     * One cast, then one forwarded call.
     */
    override fun visitSupCardsFragment(view: Any) = visitor.visitSupCardsFragment(view as SupCardsFragment)

    /**
     * Each call forwards again; this class keeps no record of the screens it has visited.
     */
    override fun visitAddressPickerDialog(view: Any) = visitor.visitAddressPickerDialog(view as AddressPickerDialog)

    /**
     * The only state here is visitor, so visits may come in any order and repeat.
     */
    override fun visitReferentFilterFragment(view: Any) = visitor.visitReferentFilterFragment(view as ReferentFilterFragment)

    /**
     * Cast and forward, nothing more.
     */
    override fun visitReferentTableFragment(view: Any) = visitor.visitReferentTableFragment(view as ReferentTableFragment)

    /**
     * MainActivity goes through the same visit path as the fragments, so its cast needs the
     * activity's own class.
     */
    override fun visitMainActivity(view: Any) = visitor.visitMainActivity(view as MainActivity)

    /**
     * A filter screen, cast to its own class.
     */
    override fun visitSupFilterFragment(view: Any) = visitor.visitSupFilterFragment(view as SupFilterFragment)

    /**
     * The analytics flow screen, forwarded once it is cast.
     */
    override fun visitFlowAnalyticsFragmentUnscopped(view: Any) = visitor.visitFlowAnalyticsFragmentUnscopped(view as FlowAnalyticsFragmentUnscopped)

    /**
     * The sort screen fails the same way on a wrong type.
     */
    override fun visitSupSortFragment(view: Any) = visitor.visitSupSortFragment(view as SupSortFragment)

    /**
     * The dashboard is cast, then handed to the component.
     */
    override fun visitDashboardFragment(view: Any) = visitor.visitDashboardFragment(view as DashboardFragment)

    /**
     * The table screen, forwarded unchanged.
     */
    override fun visitSupTableFragment(view: Any) = visitor.visitSupTableFragment(view as SupTableFragment)

    /**
     * The report screen, cast and forwarded.
     */
    override fun visitReportFragment(view: Any) = visitor.visitReportFragment(view as ReportFragment)

    /**
     * A task card screen is expected here.
     */
    override fun visitTaskCardFragment(view: Any) = visitor.visitTaskCardFragment(view as TaskCardFragment)

    /**
     * The content flow screen, cast to its Unscopped class.
     */
    override fun visitFlowContentFragmentUnscopped(view: Any) = visitor.visitFlowContentFragmentUnscopped(view as FlowContentFragmentUnscopped)

    /**
     * The card item screen, distinct from the card screen above.
     */
    override fun visitTaskCardItemFragment(view: Any) = visitor.visitTaskCardItemFragment(view as TaskCardItemFragment)

    /**
     * Content filter; the cast must match this class.
     */
    override fun visitContentFilterFragment(view: Any) = visitor.visitContentFilterFragment(view as ContentFilterFragment)

    /**
     * The task list's calendar, not the scheduler's calendar screen.
     */
    override fun visitCalendarFragment(view: Any) = visitor.visitCalendarFragment(view as CalendarFragment)

    /**
     * The content list, cast and forwarded.
     */
    override fun visitContentListFragment(view: Any) = visitor.visitContentListFragment(view as ContentListFragment)

    /**
     * The task list's filter, not the supporters' filter.
     */
    override fun visitFilterFragment(view: Any) = visitor.visitFilterFragment(view as FilterFragment)

    /**
     * Content sort, forwarded once cast.
     */
    override fun visitContentSortFragment(view: Any) = visitor.visitContentSortFragment(view as ContentSortFragment)

    /**
     * The visit named TaskListExtraFragment casts to SortDialogFragment, so a caller must pass a
     * SortDialogFragment (or a subclass) here.
     */
    override fun visitTaskListExtraFragment(view: Any) = visitor.visitTaskListExtraFragment(view as SortDialogFragment)

    /**
     * The employees flow screen, cast to its Unscopped class.
     */
    override fun visitFlowEmployeesFragmentUnscopped(view: Any) = visitor.visitFlowEmployeesFragmentUnscopped(view as FlowEmployeesFragmentUnscopped)

    /**
     * The task list screen itself.
     */
    override fun visitTaskListFragment(view: Any) = visitor.visitTaskListFragment(view as TaskListFragment)

    /**
     * The employees screen, forwarded.
     */
    override fun visitEmployeesFragment(view: Any) = visitor.visitEmployeesFragment(view as EmployeesFragment)

    /**
     * The timeline screen, cast and forwarded.
     */
    override fun visitTimelineFragment(view: Any) = visitor.visitTimelineFragment(view as TimelineFragment)

    /**
     * The sync dialog is injected like any screen.
     */
    override fun visitSyncProgressDialog(view: Any) = visitor.visitSyncProgressDialog(view as SyncProgressDialog)

    /**
     * The territories flow screen, cast to its Unscopped class.
     */
    override fun visitFlowTerritoriesFragmentUnscopped(view: Any) = visitor.visitFlowTerritoriesFragmentUnscopped(view as FlowTerritoriesFragmentUnscopped)

    /**
     * The geo tree screen, forwarded.
     */
    override fun visitGeoTreeFragment(view: Any) = visitor.visitGeoTreeFragment(view as GeoTreeFragment)

    /**
     * The location card, cast and forwarded.
     */
    override fun visitLocationCardFragment(view: Any) = visitor.visitLocationCardFragment(view as LocationCardFragment)

    /**
     * The locations screen, forwarded once cast.
     */
    override fun visitLocationsFragment(view: Any) = visitor.visitLocationsFragment(view as LocationsFragment)

    /**
     * The geo card needs its own class here.
     */
    override fun visitGeoCardFragment(view: Any) = visitor.visitGeoCardFragment(view as GeoCardFragment)

    /**
     * The task trees screen, forwarded.
     */
    override fun visitTaskTreesFragment(view: Any) = visitor.visitTaskTreesFragment(view as TaskTreesFragment)

    /**
     * The territories tree, not the geo tree above.
     */
    override fun visitTreeFragment(view: Any) = visitor.visitTreeFragment(view as TreeFragment)

    /**
     * The object visited here is AddressListAdapter, passed through the same cast-and-forward path
     * as the screens.
     */
    override fun visitAddressListAdapter(view: Any) = visitor.visitAddressListAdapter(view as AddressListAdapter)

    /**
     * The user flow screen, cast to its Unscopped class.
     */
    override fun visitFlowUserFragmentUnscopped(view: Any) = visitor.visitFlowUserFragmentUnscopped(view as FlowUserFragmentUnscopped)

    /**
     * The geo map, distinct from MapFragment below.
     */
    override fun visitGeoMapFragment(view: Any) = visitor.visitGeoMapFragment(view as GeoMapFragment)

    /**
     * The user card, cast and forwarded.
     */
    override fun visitUserCardFragment(view: Any) = visitor.visitUserCardFragment(view as UserCardFragment)

    /**
     * The map screen, forwarded once cast.
     */
    override fun visitMapFragment(view: Any) = visitor.visitMapFragment(view as MapFragment)

    /**
     * The voter card screen, forwarded.
     */
    override fun visitVoterFragment(view: Any) = visitor.visitVoterFragment(view as VoterFragment)

    /**
     * The task flow screen, cast to its Unscopped class.
     */
    override fun visitFlowTaskFragmentUnscopped(view: Any) = visitor.visitFlowTaskFragmentUnscopped(view as FlowTaskFragmentUnscopped)

    /**
     * The ware flow screen, cast to its Unscopped class.
     */
    override fun visitFlowWareFragmentUnscopped(view: Any) = visitor.visitFlowWareFragmentUnscopped(view as FlowWareFragmentUnscopped)

    /**
     * The exit poll card, cast and forwarded.
     */
    override fun visitExitPollCardFragment(view: Any) = visitor.visitExitPollCardFragment(view as ExitPollCardFragment)

    /**
     * The ware card, forwarded once cast.
     */
    override fun visitWareCardFragment(view: Any) = visitor.visitWareCardFragment(view as WareCardFragment)

    /**
     * The exit poll screen itself.
     */
    override fun visitExitPollFragment(view: Any) = visitor.visitExitPollFragment(view as ExitPollFragment)

    /**
     * The ware confirm screen, forwarded.
     */
    override fun visitWareConfirmFragment(view: Any) = visitor.visitWareConfirmFragment(view as WareConfirmFragment)

    /**
     * The flat delivery screen, cast and forwarded.
     */
    override fun visitFlatDeliveryFragment(view: Any) = visitor.visitFlatDeliveryFragment(view as FlatDeliveryFragment)

    /**
     * The flat poll card, forwarded once cast.
     */
    override fun visitFlatPollCardFragment(view: Any) = visitor.visitFlatPollCardFragment(view as FlatPollCardFragment)

    /**
     * The flat poll screen itself.
     */
    override fun visitFlatPollFragment(view: Any) = visitor.visitFlatPollFragment(view as FlatPollFragment)

    /**
     * The geo poll screen, forwarded.
     */
    override fun visitGeoPollFragment(view: Any) = visitor.visitGeoPollFragment(view as GeoPollFragment)

    /**
     * The other-poll card, cast and forwarded.
     */
    override fun visitOtherPollCardFragment(view: Any) = visitor.visitOtherPollCardFragment(view as OtherPollCardFragment)

    /**
     * The other-poll screen itself.
     */
    override fun visitOtherPollFragment(view: Any) = visitor.visitOtherPollFragment(view as OtherPollFragment)

    /**
     * The voter poll card, forwarded once cast.
     */
    override fun visitVoterPollCardFragment(view: Any) = visitor.visitVoterPollCardFragment(view as VoterPollCardFragment)

    /**
     * The voter poll screen itself.
     */
    override fun visitVoterPollFragment(view: Any) = visitor.visitVoterPollFragment(view as VoterPollFragment)

    /**
     * A binder is visited here; the object must be a MemberRequestsBinder.
     */
    override fun visitMemberRequestsBinder(view: Any) = visitor.visitMemberRequestsBinder(view as MemberRequestsBinder)

    /**
     * Likewise a binder, which must be a MembersListQuestionBinder.
     */
    override fun visitMembersListQuestionBinder(view: Any) = visitor.visitMembersListQuestionBinder(view as MembersListQuestionBinder)

    /**
     * The QR flow screen, cast to its Unscopped class.
     */
    override fun visitFlowQRFragmentUnscopped(view: Any) = visitor.visitFlowQRFragmentUnscopped(view as FlowQRFragmentUnscopped)

    /**
     * The QR card, cast and forwarded.
     */
    override fun visitQRCardFragment(view: Any) = visitor.visitQRCardFragment(view as QRCardFragment)

    /**
     * The QR confirm screen, forwarded.
     */
    override fun visitQRConfirmFragment(view: Any) = visitor.visitQRConfirmFragment(view as QRConfirmFragment)

    /**
     * The summary table, cast and forwarded.
     */
    override fun visitSummaryTableFragment(view: Any) = visitor.visitSummaryTableFragment(view as SummaryTableFragment)

    /**
     * The voters table, forwarded once cast.
     */
    override fun visitVotersTableFragment(view: Any) = visitor.visitVotersTableFragment(view as VotersTableFragment)

    /**
     * The requests flow screen, cast to its Unscopped class.
     */
    override fun visitFlowRequestsFragmentUnscopped(view: Any) = visitor.visitFlowRequestsFragmentUnscopped(view as FlowRequestsFragmentUnscopped)

    /**
     * The request card, cast and forwarded.
     */
    override fun visitRequestCardFragment(view: Any) = visitor.visitRequestCardFragment(view as RequestCardFragment)

    /**
     * The request list, forwarded once cast.
     */
    override fun visitRequestListFragment(view: Any) = visitor.visitRequestListFragment(view as RequestListFragment)

    /**
     * The request members screen, forwarded.
     */
    override fun visitRequestMembersFragment(view: Any) = visitor.visitRequestMembersFragment(view as RequestMembersFragment)

    /**
     * A new screen needs a method in ScreenInjector, an override here and a FragmentVisitor method
     * of the same name, or the build fails.
     */
    override fun visitRequestStepFragment(view: Any) = visitor.visitRequestStepFragment(view as RequestStepFragment)
}
