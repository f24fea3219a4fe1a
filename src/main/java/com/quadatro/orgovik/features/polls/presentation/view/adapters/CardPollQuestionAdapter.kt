package com.quadatro.orgovik.features.polls.presentation.view.adapters

import android.view.View
import android.view.ViewGroup
import app.tree.TreeNode
import com.quadatro.core.data.model.ColumnStructure
import com.quadatro.core.data.model.VoterUI
import com.quadatro.orgovik.features.polls.presentation.view.BasePollFragment
import io.reactivex.Completable
import io.reactivex.subjects.PublishSubject
import qe.AudioControl

/** What a question node carries (its NodeStructureHolder, or a header's name). */
val TreeNode.item: Any?
    get() = data

/**
 * The question rows of one card, under the names the card adapter passes them: [rootGroup] holds
 * the rows, [card] records audio answers, [addClickListener] loads a file answer, [parentId] caps
 * the voters, [onVisibilityChanged], [onValueChanged] and [onTreeCreated] serve the voter and geo
 * questions. A card has no footer row, so the footer actions do nothing. [treeBinder] and
 * [strategyRootChange] are the card's own title binding and root change; the rows don't call them.
 */
fun PollQuestionAdapter(
    rootGroup: ViewGroup,
    treeBinder: (TreeNode, View) -> Unit,
    strategyRootChange: (TreeNode, ViewGroup) -> Unit,
    fragment: BasePollFragment<*>,
    card: AudioControl,
    addClickListener: (String) -> Completable,
    parentId: Int?,
    onVisibilityChanged: ((((Boolean) -> Unit)?) -> Unit)?,
    onValueChanged: (String) -> Long?,
    onTreeCreated: (((VoterUI) -> Unit)?) -> Unit,
    validator: (ColumnStructure) -> Pair<Boolean, String>,
    subject: PublishSubject<Unit>,
): PollQuestionAdapter = PollQuestionAdapter(
    parent = rootGroup,
    onAction = { },
    onRetry = { },
    fragment = fragment,
    dataProvider = card,
    fileLoader = addClickListener,
    maxVoters = parentId,
    validationListener = onVisibilityChanged,
    idResolver = onValueChanged,
    voterSelector = onTreeCreated,
    validator = validator,
    changeSubject = subject
)

/**
 * The card adapter under the names the exit poll card passes: [getNode] pages on from a card,
 * [getToPageHolder] asks before paging, [getProvideDataForDialog] picks a voter,
 * [validateWhenChange] checks a column, [exterUpdates] reports changes.
 */
fun <T : BasePollFragment<*>> CardQuestionAdapter(
    lifecycleOwner: androidx.lifecycle.LifecycleOwner,
    onAddClick: () -> Unit,
    fragment: T,
    card: AudioControl?,
    onTitleChanged: (String) -> Completable,
    initialSize: Int?,
    getNode: (TreeNode, Int, Int) -> Unit,
    getToPageHolder: ((Boolean) -> Unit) -> Unit,
    getProvideDataForDialog: (((VoterUI) -> Unit)?) -> Unit,
    validateWhenChange: (ColumnStructure) -> Pair<Boolean, String>,
    exterUpdates: PublishSubject<Unit>,
): CardQuestionAdapter<T> = CardQuestionAdapter(
    lifecycleOwner = lifecycleOwner,
    onAddClick = onAddClick,
    fragment = fragment,
    card = card,
    onTitleChanged = onTitleChanged,
    initialSize = initialSize,
    onNextClick = getNode,
    onVisibilityChanged = { onResult -> onResult?.let(getToPageHolder) },
    onTreeCreated = getProvideDataForDialog,
    validator = validateWhenChange,
    subject = exterUpdates
)

/**
 * The question rows of a flat's result poll, under the names it passes: [getColumnResultStatus]
 * checks a column, [nextPressedSubject] reports changes, [isEnabled] enables the footer.
 */
fun PollQuestionAdapter(
    parent: ViewGroup,
    onAction: () -> Unit,
    onRetry: () -> Unit,
    fragment: BasePollFragment<*>,
    dataProvider: AudioControl,
    fileLoader: (String) -> Completable,
    getColumnResultStatus: (ColumnStructure) -> Pair<Boolean, String>,
    nextPressedSubject: PublishSubject<Unit>,
    isEnabled: kotlinx.coroutines.flow.MutableStateFlow<Boolean>?,
): PollQuestionAdapter = PollQuestionAdapter(
    parent, onAction, onRetry, fragment, dataProvider, fileLoader,
    validator = getColumnResultStatus,
    changeSubject = nextPressedSubject,
    enabledState = isEnabled
)
