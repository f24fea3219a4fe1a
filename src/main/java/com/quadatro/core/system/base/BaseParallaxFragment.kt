/*
 * Opens a fullscreen dialog that grows out of a card in the parent fragment. It finds the anchor
 * card and image there by tag and builds a start scene that places copies of both at their
 * on-screen positions. It then moves to an end scene whose layout a subclass supplies, and the
 * subclass fills the card in bindScene. dismissWithTransition plays the move back before
 * dismissing.
 */
package com.quadatro.core.system.base

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.cardview.widget.CardView
import androidx.fragment.app.DialogFragment
import com.quadatro.orgovik.R
import com.quadatro.uikit.thirdparty.ParallaxScrimageView
import androidx.transition.Scene
import androidx.transition.Transition
import androidx.transition.TransitionInflater
import androidx.transition.TransitionManager

abstract class BaseParallaxFragment : DialogFragment() {

    /**
     * Appended to the decoded tag prefixes to pick which anchor card and image in the parent view
     * this dialog expands from.
     */
    protected var sceneIndex: Int = 0
    private lateinit var startScene: Scene
    private lateinit var endScene: Scene
    /**
     * When set, used instead of the drawable copied from the parent's tagged ImageView.
     */
    protected var imageDrawable: Drawable? = null

    private val layoutId = R.layout.scene_paralax_fragment_init

    /**
     * Screen position of the anchor card, set in onViewCreated; it stays (0, 0) if no anchor was
     * found.
     */
    var anchorLocation = intArrayOf(0, 0)

    /**
     * Returns to startScene with a move transition and dismisses only when it ends; startScene
     * exists only once onViewCreated has found the anchor.
     */
    fun dismissWithTransition() {
        TransitionInflater.from(context!!)
            .inflateTransition(android.R.transition.move)
            .apply {
                addListener(object : Transition.TransitionListener {
                    override fun onTransitionEnd(transition: Transition) {
                        dismiss()
                    }

                    override fun onTransitionStart(transition: Transition) {}
                    override fun onTransitionCancel(transition: Transition) {}
                    override fun onTransitionPause(transition: Transition) {}
                    override fun onTransitionResume(transition: Transition) {}
                })
                TransitionManager.go(startScene, this)
            }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run in onCreate, before the dialog is built, for the fullscreen transparent style
        // to apply.
        setStyle(DEFAULT_STYLE, R.style.FullscreenDialogWithTransparent)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(layoutId, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Найти якорную вью в родительском фрагменте
        val anchorView =
            parentFragment
                ?.view
                ?.findViewWithTag<CardView>(strings.StringDecoder.decode(-300023620758479L) + sceneIndex)
                ?: return

        // Получить реальные координаты якоря на экране
        val anchorLocation = intArrayOf(0, 0)
        anchorView.getLocationOnScreen(anchorLocation)
        this.anchorLocation = anchorLocation

        val container = view as ViewGroup
        val sceneView = layoutInflater.inflate(layoutId, container, false)
        // Определить внутреннюю карточку
        val sceneCard = sceneView.findViewById<CardView>(R.id.scene_card)


        // Установить начальные параметры внутреннего контейнера
        val layoutParams = RelativeLayout.LayoutParams(
            anchorView.width,   // Ширина якоря
            anchorView.height,  // Высота якоря
        ).apply {
            // The card takes the anchor's size and screen position, so on a fullscreen root it
            // covers the anchor exactly.
            setMargins(anchorLocation[0], anchorLocation[1], 0, 0)
        }
        sceneCard.layoutParams = layoutParams

        val sceneImage: ParallaxScrimageView = sceneView.findViewById<ParallaxScrimageView>(R.id.scene_image)
        val imageTag = strings.StringDecoder.decode(-300118110038991L) + sceneIndex
        val viewById = parentFragment?.view?.findViewWithTag<View>(imageTag)

        if (viewById != null) {
            val imgLoc = intArrayOf(0, 0)
            viewById.getLocationOnScreen(imgLoc)

            // Разместить картинку сцены поверх картинки в родительском фрагменте
            val adaptiveParams = FrameLayout
                .LayoutParams(
                    viewById.width,
                    viewById.height,
                )
                .apply {
                    // The offset is relative to the card: an anchor at (100, 400) and an image at
                    // (120, 450) give margins (20, 50).
                    setMargins(imgLoc[0] - anchorLocation[0], imgLoc[1] - anchorLocation[1], 0, 0)
                }

            sceneImage.layoutParams = adaptiveParams
            sceneView.findViewById<ParallaxScrimageView>(R.id.scene_image)?.let { image ->
                val pbView = imageDrawable ?: (viewById as? ImageView)?.drawable
                image.setImageDrawable(pbView)
            }
        }

        startScene = Scene(container, sceneView)

        endScene = Scene.getSceneForLayout(container, getSceneLayoutId(), context!!)
        // Runs each time endScene is entered and gets the card from the start scene's view.
        endScene.setEnterAction { bindScene(sceneCard) }

        // Entered at once without animation, so the copy sits on the anchor before anything moves.
        TransitionManager.go(startScene)

        val transition = TransitionInflater.from(context!!)
            .inflateTransition(android.R.transition.move)
        // Запустить переход к конечной сцене после отрисовки
        view.post { TransitionManager.go(endScene, transition) }

        // Key events on the dialog go to a listener built with this fragment.
        dialog?.setOnKeyListener(BaseParallaxKeyListener(this))
    }


    abstract fun bindScene(sceneCard: ViewGroup)

    /**
     * Layout that becomes endScene inside the dialog root.
     */
    abstract fun getSceneLayoutId() : Int


    override fun onDestroyView() {
        super.onDestroyView()
    }


    companion object {
        const val DEFAULT_STYLE = DialogFragment.STYLE_NORMAL
    }
}
