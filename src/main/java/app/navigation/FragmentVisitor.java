/*
 * Defines a visitor over the app's screen classes: one abstract void visit method for each of 72
 * types, covering the main activity, per-feature flow containers, fragments, dialogs, one list
 * adapter and two poll binders. Each method takes one argument of its concrete type and returns
 * nothing, so any result must be kept by the subclass, which also inherits AppContextHolder. A
 * concrete visitor has to implement every method, so adding a type here forces a change in every
 * subclass. Each type has its own method name rather than an overload of one name, so callers
 * choose the method by name.
 */
package app.navigation;

import com.quadatro.orgovik.MainActivity;
import com.quadatro.orgovik.features.analitycs.FlowAnalyticsFragmentUnscopped;
import com.quadatro.orgovik.features.analitycs.presentation.dashboard.view.DashboardFragment;
import com.quadatro.orgovik.features.analitycs.presentation.report.view.ReportFragment;
import com.quadatro.orgovik.features.content.FlowContentFragmentUnscopped;
import com.quadatro.orgovik.features.content.presentation.view.ContentFilterFragment;
import com.quadatro.orgovik.features.content.presentation.view.ContentListFragment;
import com.quadatro.orgovik.features.content.presentation.view.ContentSortFragment;
import com.quadatro.orgovik.features.employees.presentation.FlowEmployeesFragmentUnscopped;
import com.quadatro.orgovik.features.employees.presentation.view.EmployeesFragment;
import com.quadatro.orgovik.features.global.presentation.syncDialog.view.SyncProgressDialog;
import com.quadatro.orgovik.features.locations.presentation.view.GeoTreeFragment;
import com.quadatro.orgovik.features.locations.presentation.view.LocationsFragment;
import com.quadatro.orgovik.features.locations.presentation.view.TaskTreesFragment;
import com.quadatro.orgovik.features.locations.presentation.view.adapters.AddressListAdapter;
import com.quadatro.orgovik.features.locationsMap.presentation.view.GeoMapFragment;
import com.quadatro.orgovik.features.locationsMap.presentation.view.MapFragment;
import com.quadatro.orgovik.features.main.presentation.view.FlowTaskFragmentUnscopped;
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
import com.quadatro.orgovik.features.qr.FlowQRFragmentUnscopped;
import com.quadatro.orgovik.features.qr.presentation.view.QRCardFragment;
import com.quadatro.orgovik.features.qr.presentation.view.QRConfirmFragment;
import com.quadatro.orgovik.features.reportingtable.presentation.view.SummaryTableFragment;
import com.quadatro.orgovik.features.reportingtable.presentation.view.VotersTableFragment;
import com.quadatro.orgovik.features.requests.FlowRequestsFragmentUnscopped;
import com.quadatro.orgovik.features.requests.presentation.card.view.RequestCardFragment;
import com.quadatro.orgovik.features.requests.presentation.list.view.RequestListFragment;
import com.quadatro.orgovik.features.requests.presentation.members.view.RequestMembersFragment;
import com.quadatro.orgovik.features.requests.presentation.steps.view.RequestStepFragment;
import com.quadatro.orgovik.features.requests.presentation.types.view.RequestTypesDialog;
import com.quadatro.orgovik.features.scheduler.SchedulerFlowFragmentUnscopped;
import com.quadatro.orgovik.features.scheduler.presentation.calendar.view.CalendarSchedulerFragment;
import com.quadatro.orgovik.features.scheduler.presentation.eventcard.view.EventCardFragment;
import com.quadatro.orgovik.features.scheduler.presentation.todolist.view.TodoListFragment;
import com.quadatro.orgovik.features.settings.presentation.FlowSettingsFragmentUnscopped;
import com.quadatro.orgovik.features.settings.presentation.view.SettingsListFragment;
import com.quadatro.orgovik.features.supporters.FlowSupportersFragmentUnscopped;
import com.quadatro.orgovik.features.supporters.presentation.cards.view.SupCardsFragment;
import com.quadatro.orgovik.features.supporters.presentation.table.view.AddressPickerDialog;
import com.quadatro.orgovik.features.supporters.presentation.table.view.ReferentFilterFragment;
import com.quadatro.orgovik.features.supporters.presentation.table.view.ReferentTableFragment;
import com.quadatro.orgovik.features.supporters.presentation.table.view.SupFilterFragment;
import com.quadatro.orgovik.features.supporters.presentation.table.view.SupSortFragment;
import com.quadatro.orgovik.features.supporters.presentation.table.view.SupTableFragment;
import com.quadatro.orgovik.features.taskcards.presentation.view.TaskCardFragment;
import com.quadatro.orgovik.features.taskcards.presentation.view.TaskCardItemFragment;
import com.quadatro.orgovik.features.tasklist.presentation.view.CalendarFragment;
import com.quadatro.orgovik.features.tasklist.presentation.view.FilterFragment;
import com.quadatro.orgovik.features.tasklist.presentation.view.SortDialogFragment;
import com.quadatro.orgovik.features.tasklist.presentation.view.TaskListFragment;
import com.quadatro.orgovik.features.tasklist.presentation.view.TimelineFragment;
import com.quadatro.orgovik.features.territories.FlowTerritoriesFragmentUnscopped;
import com.quadatro.orgovik.features.territories.presentation.card.view.LocationCardFragment;
import com.quadatro.orgovik.features.territories.presentation.geocard.view.GeoCardFragment;
import com.quadatro.orgovik.features.territories.presentation.tree.view.TreeFragment;
import com.quadatro.orgovik.features.user.FlowUserFragmentUnscopped;
import com.quadatro.orgovik.features.user.presentation.view.UserCardFragment;
import com.quadatro.orgovik.features.votercard.presentation.view.VoterFragment;
import com.quadatro.orgovik.features.ware.FlowWareFragmentUnscopped;
import com.quadatro.orgovik.features.ware.presentation.view.WareCardFragment;
import com.quadatro.orgovik.features.ware.presentation.view.WareConfirmFragment;

import appcontext.AppContextHolder;

public abstract class FragmentVisitor extends AppContextHolder {

    /**
     * Request-types dialog from the requests feature; the other request screens are declared at
     * the end of the class.
     */
    public abstract void visitRequestTypesDialog(RequestTypesDialog viewGroup);

    public abstract void visitSchedulerFlowFragmentUnscopped(SchedulerFlowFragmentUnscopped viewGroup);

    public abstract void visitCalendarSchedulerFragment(CalendarSchedulerFragment viewGroup);

    public abstract void visitEventCardFragment(EventCardFragment viewGroup);

    public abstract void visitTodoListFragment(TodoListFragment viewGroup);

    /**
     * Settings flow container and its single list screen.
     */
    public abstract void visitFlowSettingsFragmentUnscopped(FlowSettingsFragmentUnscopped viewGroup);

    public abstract void visitSettingsListFragment(SettingsListFragment viewGroup);

    /**
     * Supporters flow container; its cards, address picker, referent filter and table, and
     * supporter filter, sort and table entries follow, interleaved with the activity and analytics
     * entries.
     */
    public abstract void visitFlowSupportersFragmentUnscopped(FlowSupportersFragmentUnscopped viewGroup);

    public abstract void visitSupCardsFragment(SupCardsFragment viewGroup);

    public abstract void visitAddressPickerDialog(AddressPickerDialog viewGroup);

    public abstract void visitReferentFilterFragment(ReferentFilterFragment viewGroup);

    public abstract void visitReferentTableFragment(ReferentTableFragment viewGroup);

    /**
     * The only entry whose type comes from the app's root package rather than a feature package.
     */
    public abstract void visitMainActivity(MainActivity view);

    public abstract void visitSupFilterFragment(SupFilterFragment view);

    /**
     * Analytics flow container; its dashboard and report screens are declared a few lines below.
     */
    public abstract void visitFlowAnalyticsFragmentUnscopped(FlowAnalyticsFragmentUnscopped view);

    public abstract void visitSupSortFragment(SupSortFragment view);

    public abstract void visitDashboardFragment(DashboardFragment view);

    public abstract void visitSupTableFragment(SupTableFragment view);

    public abstract void visitReportFragment(ReportFragment view);

    /**
     * Task card and task card item screens, interleaved with the content feature's flow, filter,
     * list and sort screens.
     */
    public abstract void visitTaskCardFragment(TaskCardFragment viewGroup);

    public abstract void visitFlowContentFragmentUnscopped(FlowContentFragmentUnscopped viewGroup);

    public abstract void visitTaskCardItemFragment(TaskCardItemFragment viewGroup);

    public abstract void visitContentFilterFragment(ContentFilterFragment viewGroup);

    /**
     * Task-list feature entries: calendar, filter, sort dialog, list and timeline, interleaved
     * with the content and employees entries.
     */
    public abstract void visitCalendarFragment(CalendarFragment viewGroup);

    public abstract void visitContentListFragment(ContentListFragment viewGroup);

    public abstract void visitFilterFragment(FilterFragment viewGroup);

    public abstract void visitContentSortFragment(ContentSortFragment viewGroup);

    /**
     * Receives the task-list SortDialogFragment; this is the one method whose name does not match
     * its parameter type, so callers look it up by this name.
     */
    public abstract void visitTaskListExtraFragment(SortDialogFragment viewGroup);

    /**
     * Employees flow container and its single employees screen.
     */
    public abstract void visitFlowEmployeesFragmentUnscopped(FlowEmployeesFragmentUnscopped viewGroup);

    public abstract void visitTaskListFragment(TaskListFragment viewGroup);

    public abstract void visitEmployeesFragment(EmployeesFragment viewGroup);

    public abstract void visitTimelineFragment(TimelineFragment viewGroup);

    /**
     * Sync progress dialog from the global feature package, not from any one flow.
     */
    public abstract void visitSyncProgressDialog(SyncProgressDialog viewGroup);

    /**
     * Territories flow with its location card, geo card and tree screens, interleaved with the
     * locations feature's geo tree, locations and task trees screens.
     */
    public abstract void visitFlowTerritoriesFragmentUnscopped(FlowTerritoriesFragmentUnscopped viewGroup);

    public abstract void visitGeoTreeFragment(GeoTreeFragment viewGroup);

    public abstract void visitLocationCardFragment(LocationCardFragment viewGroup);

    public abstract void visitLocationsFragment(LocationsFragment viewGroup);

    public abstract void visitGeoCardFragment(GeoCardFragment viewGroup);

    public abstract void visitTaskTreesFragment(TaskTreesFragment viewGroup);

    public abstract void visitTreeFragment(TreeFragment viewGroup);

    /**
     * The only adapter type in the visitor, taken from an adapters package rather than a view
     * package like its neighbours.
     */
    public abstract void visitAddressListAdapter(AddressListAdapter viewGroup);

    /**
     * User flow container and its user card screen, interleaved with the map feature's geo map and
     * map screens.
     */
    public abstract void visitFlowUserFragmentUnscopped(FlowUserFragmentUnscopped viewGroup);

    public abstract void visitGeoMapFragment(GeoMapFragment viewGroup);

    public abstract void visitUserCardFragment(UserCardFragment viewGroup);

    public abstract void visitMapFragment(MapFragment viewGroup);

    /**
     * Voter card screen; the task flow container follows it.
     */
    public abstract void visitVoterFragment(VoterFragment viewGroup);

    public abstract void visitFlowTaskFragmentUnscopped(FlowTaskFragmentUnscopped viewGroup);

    /**
     * Ware flow with its card and confirm screens, interleaved with the exit poll card and exit
     * poll screens.
     */
    public abstract void visitFlowWareFragmentUnscopped(FlowWareFragmentUnscopped viewGroup);

    public abstract void visitExitPollCardFragment(ExitPollCardFragment viewGroup);

    public abstract void visitWareCardFragment(WareCardFragment viewGroup);

    public abstract void visitExitPollFragment(ExitPollFragment viewGroup);

    public abstract void visitWareConfirmFragment(WareConfirmFragment viewGroup);

    /**
     * Remaining poll screens: flat delivery, flat, geo, other and voter polls, with card variants
     * for flat, other and voter.
     */
    public abstract void visitFlatDeliveryFragment(FlatDeliveryFragment viewGroup);

    public abstract void visitFlatPollCardFragment(FlatPollCardFragment viewGroup);

    public abstract void visitFlatPollFragment(FlatPollFragment viewGroup);

    public abstract void visitGeoPollFragment(GeoPollFragment viewGroup);

    public abstract void visitOtherPollCardFragment(OtherPollCardFragment viewGroup);

    public abstract void visitOtherPollFragment(OtherPollFragment viewGroup);

    public abstract void visitVoterPollCardFragment(VoterPollCardFragment viewGroup);

    public abstract void visitVoterPollFragment(VoterPollFragment viewGroup);

    /**
     * Member requests and members list question binders come from the polls feature's adapters
     * package, not its view package.
     */
    public abstract void visitMemberRequestsBinder(MemberRequestsBinder viewGroup);

    public abstract void visitMembersListQuestionBinder(MembersListQuestionBinder viewGroup);

    /**
     * QR flow container with its card and confirm screens.
     */
    public abstract void visitFlowQRFragmentUnscopped(FlowQRFragmentUnscopped viewGroup);

    public abstract void visitQRCardFragment(QRCardFragment viewGroup);

    public abstract void visitQRConfirmFragment(QRConfirmFragment viewGroup);

    /**
     * Reporting-table summary and voters tables; no flow container for this feature appears in the
     * visitor.
     */
    public abstract void visitSummaryTableFragment(SummaryTableFragment viewGroup);

    public abstract void visitVotersTableFragment(VotersTableFragment viewGroup);

    /**
     * Requests flow container and its card, list, members and step screens, completing the feature
     * begun by the request types dialog at the top.
     */
    public abstract void visitFlowRequestsFragmentUnscopped(FlowRequestsFragmentUnscopped viewGroup);

    public abstract void visitRequestCardFragment(RequestCardFragment viewGroup);

    public abstract void visitRequestListFragment(RequestListFragment viewGroup);

    public abstract void visitRequestMembersFragment(RequestMembersFragment viewGroup);

    public abstract void visitRequestStepFragment(RequestStepFragment viewGroup);
}
