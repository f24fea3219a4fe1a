package animator

/** The tree lists' item animations: the default ones, with no extra delays. */
class TreeItemAnimator : BaseItemAnimator()
