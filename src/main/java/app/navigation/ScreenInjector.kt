package app.navigation

/**
 * What MainActivity hands the screens as their component: one visit per screen, by the names the
 * screens call (those of FragmentVisitor). The screens are taken as Any, so this type needs none of
 * them and MainActivity and each screen compile on their own; VisitorInjector hands each visit to
 * the generated component (AppComponentImpl, a FragmentVisitor), which needs all of them.
 */
interface ScreenInjector {
    fun visitRequestTypesDialog(view: Any)

    fun visitSchedulerFlowFragmentUnscopped(view: Any)

    fun visitCalendarSchedulerFragment(view: Any)

    fun visitEventCardFragment(view: Any)

    fun visitTodoListFragment(view: Any)

    fun visitFlowSettingsFragmentUnscopped(view: Any)

    fun visitSettingsListFragment(view: Any)

    fun visitFlowSupportersFragmentUnscopped(view: Any)

    fun visitSupCardsFragment(view: Any)

    fun visitAddressPickerDialog(view: Any)

    fun visitReferentFilterFragment(view: Any)

    fun visitReferentTableFragment(view: Any)

    fun visitMainActivity(view: Any)

    fun visitSupFilterFragment(view: Any)

    fun visitFlowAnalyticsFragmentUnscopped(view: Any)

    fun visitSupSortFragment(view: Any)

    fun visitDashboardFragment(view: Any)

    fun visitSupTableFragment(view: Any)

    fun visitReportFragment(view: Any)

    fun visitTaskCardFragment(view: Any)

    fun visitFlowContentFragmentUnscopped(view: Any)

    fun visitTaskCardItemFragment(view: Any)

    fun visitContentFilterFragment(view: Any)

    fun visitCalendarFragment(view: Any)

    fun visitContentListFragment(view: Any)

    fun visitFilterFragment(view: Any)

    fun visitContentSortFragment(view: Any)

    fun visitTaskListExtraFragment(view: Any)

    fun visitFlowEmployeesFragmentUnscopped(view: Any)

    fun visitTaskListFragment(view: Any)

    fun visitEmployeesFragment(view: Any)

    fun visitTimelineFragment(view: Any)

    fun visitSyncProgressDialog(view: Any)

    fun visitFlowTerritoriesFragmentUnscopped(view: Any)

    fun visitGeoTreeFragment(view: Any)

    fun visitLocationCardFragment(view: Any)

    fun visitLocationsFragment(view: Any)

    fun visitGeoCardFragment(view: Any)

    fun visitTaskTreesFragment(view: Any)

    fun visitTreeFragment(view: Any)

    fun visitAddressListAdapter(view: Any)

    fun visitFlowUserFragmentUnscopped(view: Any)

    fun visitGeoMapFragment(view: Any)

    fun visitUserCardFragment(view: Any)

    fun visitMapFragment(view: Any)

    fun visitVoterFragment(view: Any)

    fun visitFlowTaskFragmentUnscopped(view: Any)

    fun visitFlowWareFragmentUnscopped(view: Any)

    fun visitExitPollCardFragment(view: Any)

    fun visitWareCardFragment(view: Any)

    fun visitExitPollFragment(view: Any)

    fun visitWareConfirmFragment(view: Any)

    fun visitFlatDeliveryFragment(view: Any)

    fun visitFlatPollCardFragment(view: Any)

    fun visitFlatPollFragment(view: Any)

    fun visitGeoPollFragment(view: Any)

    fun visitOtherPollCardFragment(view: Any)

    fun visitOtherPollFragment(view: Any)

    fun visitVoterPollCardFragment(view: Any)

    fun visitVoterPollFragment(view: Any)

    fun visitMemberRequestsBinder(view: Any)

    fun visitMembersListQuestionBinder(view: Any)

    fun visitFlowQRFragmentUnscopped(view: Any)

    fun visitQRCardFragment(view: Any)

    fun visitQRConfirmFragment(view: Any)

    fun visitSummaryTableFragment(view: Any)

    fun visitVotersTableFragment(view: Any)

    fun visitFlowRequestsFragmentUnscopped(view: Any)

    fun visitRequestCardFragment(view: Any)

    fun visitRequestListFragment(view: Any)

    fun visitRequestMembersFragment(view: Any)

    fun visitRequestStepFragment(view: Any)
    companion object {
        /**
         * The screens' component over the core component (App.component), or null while the
         * generated component (VisitorInjector, AppComponentImpl) is not in the build.
         */
        @JvmStatic
        fun create(core: Any?): ScreenInjector? = try {
            Class.forName("app.navigation.VisitorInjector").getConstructor(Any::class.java)
                .newInstance(core) as ScreenInjector
        } catch (e: ClassNotFoundException) {
            null
        }
    }
}
