/*
 * Sets up a poll description screen on top of a parallax scene base class. It has a paged header
 * image, a scrolling body whose scroll drives the parallax, an elastic frame that dismisses the
 * screen on drag, a button that routes a click onward, and a RecyclerView of text and media
 * blocks. onCreate copies the poll id from the navigation arguments into sceneIndex. bindScene
 * wires every view by id from the fragment's root view. It also registers the fragment with Kohii
 * and shares the same Kohii instance and manager with the media block delegate, so video rolls in
 * the list can play inside the scrolling body. The list content is a fixed sequence built in code.
 */
package com.quadatro.feature_polls.presentation.poll

import android.os.Bundle
import android.view.ViewGroup

import androidx.core.widget.NestedScrollView
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.quadatro.core.global.data.CaptionItem
import com.quadatro.core.global.data.LabelItem
import com.quadatro.core.global.data.SubTitleItem
import com.quadatro.core.presentation.delegates.isolatedTextBlockDelegate
import com.quadatro.core.presentation.delegates.subTitleTextBlockDelegate
import com.quadatro.core.presentation.delegates.textBlockDelegate
import com.quadatro.core.presentation.delegates.titleDelegate
import com.quadatro.core.system.base.BaseParallaxFragment
import com.quadatro.core.system.base.ScreenClickListener
import com.quadatro.core.system.base.baseAdapter.SectionedDiffAdapter
import com.quadatro.feature_media.data.PhotoItem
import com.quadatro.feature_media.data.VideoItem
import com.quadatro.feature_media.presentation.adapters.createMediaRollBlockDelegate
import com.quadatro.orgovik.R
import com.quadatro.uikit.ImagePageView
import com.quadatro.uikit.OutlineButton
import com.quadatro.uikit.thirdparty.ElasticDragDismissFrameLayout

import app.media.MediaListRequest
import kohii.v1.core.MemoryMode
import kohii.v1.exoplayer.Kohii

/**
 * Screen for one poll's description; which poll it shows comes from the navigation arguments, and
 * everything visible is wired up in bindScene.
 */
class PollDescFragment : BaseParallaxFragment() {

    /**
     * Parsed lazily from the fragment's arguments bundle on first read; reading it in onCreate
     * means a fragment opened without arguments fails there rather than later.
     */
    private val navArgs by navArgs<PollFragmentArgs>()

    /**
     * Uses requireView throughout, so it may run only once the fragment's view exists; the
     * container parameter is not used, and all lookups go through the root view instead.
     */
    override fun bindScene(container: ViewGroup) {
        val headImageSpacer = requireView().findViewById<ImagePageView>(R.id.headImage_spacer)
        // The header pager gets three drawables in this order; a detached fragment (context!!) or
        // a missing drawable (the trailing !!) throws here.
        headImageSpacer.imageList = (
            listOf(
                context!!.getDrawable(R.drawable.test_image_2)!!,
                context!!.getDrawable(R.drawable.test_image)!!,
                context!!.getDrawable(R.drawable.bg_image)!!
            )
        )
        // The pager is given a separate target view for its images, so the spacer and the image it
        // fills are two different views in the layout.
        headImageSpacer.imageView = requireView().findViewById(R.id.headImage)

        val bodyScroll = requireView().findViewById<NestedScrollView>(R.id.body_scroll)
        // Scrolling the body is what drives the parallax; the listener is handed this fragment
        // rather than a single view.
        bodyScroll.setOnScrollChangeListener(
            ParallaxScrollListener(
                this
            )
        )

        val draggableFrame = requireView().findViewById<ElasticDragDismissFrameLayout>(R.id.draggable_frame)
        // Once the frame reports a completed drag-dismiss, the screen closes through
        // dismissWithTransition, the same path the base class offers for animated exit.
        draggableFrame.addListener(object : ElasticDragDismissFrameLayout.DragDismissListener {
            override fun onDragDismissed() {
                dismissWithTransition()
            }
        })

        val btnToQuestions = requireView().findViewById<OutlineButton>(R.id.btnToQuestions)
        // The click goes through ScreenClickListener with this fragment and a fixed code, so what
        // the button opens is decided inside that listener, not here.
        btnToQuestions.setOnClickListener(ScreenClickListener(this, 3))

        val kohii = Kohii[this]
        // The manager is tied to this fragment and created with MemoryMode.HIGH; it must exist
        // before the bucket is added and before the media delegate below receives it.
        val manager = kohii.register(this, MemoryMode.HIGH)

        // The bucket is the NestedScrollView, not the RecyclerView, so Kohii follows visibility as
        // the outer body scrolls; the list sits inside that scroll view.
        manager.addBucket(bodyScroll)

        // The layout manager and the adapter are set in two separate apply blocks on the same
        // RecyclerView, each found again by id.
        requireView().findViewById<RecyclerView>(R.id.rvContent).apply {
            this.layoutManager = LinearLayoutManager(this@PollDescFragment.context!!, LinearLayoutManager.VERTICAL, false)
        }

        requireView().findViewById<RecyclerView>(R.id.rvContent).apply {
            // Each item handed to setItems must be matched by one of these five delegates; the
            // media roll delegate gets the same kohii and manager registered above, so its players
            // live in the body-scroll bucket.
            val sadaptor = SectionedDiffAdapter(
                listOf(
                    textBlockDelegate(),
                    isolatedTextBlockDelegate(),
                    createMediaRollBlockDelegate(kohii, manager),
                    titleDelegate(),
                    subTitleTextBlockDelegate()
                )
            )

            // The list holds eight blocks in display order: a label, a five-photo roll, a
            // three-video roll, a caption, a subtitle, another five-photo roll, a second subtitle,
            // and a last five-photo roll. The final flag of a MediaListRequest is true only for
            // the video roll, matching the true flag on each VideoItem, while every photo item and
            // photo roll carries false.
            sadaptor.setItems(
                listOf(
                    LabelItem(strings.StringDecoder.decode(-114176090893263L)),
                    MediaListRequest(
                        strings.StringDecoder.decode(-116336459443151L),
                        listOf(
                            PhotoItem(
                                strings.StringDecoder.decode(-116478193363919L),
                                strings.StringDecoder.decode(-116555502775247L),
                                false,
                                strings.StringDecoder.decode(-116559797742543L)
                            ),
                            PhotoItem(
                                strings.StringDecoder.decode(-117122438458319L),
                                strings.StringDecoder.decode(-117199747869647L),
                                false,
                                strings.StringDecoder.decode(-117204042836943L)
                            ),
                            PhotoItem(
                                strings.StringDecoder.decode(-117521870416847L),
                                strings.StringDecoder.decode(-117599179828175L),
                                false,
                                strings.StringDecoder.decode(-117603474795471L)
                            ),
                            PhotoItem(
                                strings.StringDecoder.decode(-118011496688591L),
                                strings.StringDecoder.decode(-118088806099919L),
                                false,
                                strings.StringDecoder.decode(-118093101067215L)
                            ),
                            PhotoItem(
                                strings.StringDecoder.decode(-118569842437071L),
                                strings.StringDecoder.decode(-118647151848399L),
                                false,
                                strings.StringDecoder.decode(-118651446815695L)
                            )
                        ),
                        false
                    ),
                    MediaListRequest(
                        strings.StringDecoder.decode(-119007929101263L),
                        listOf(
                            VideoItem(
                                strings.StringDecoder.decode(-119080943545295L),
                                strings.StringDecoder.decode(-119132483152847L),
                                true,
                                strings.StringDecoder.decode(-119196907662287L),
                                strings.StringDecoder.decode(-119566274849743L)
                            ),
                            VideoItem(
                                strings.StringDecoder.decode(-119965706808271L),
                                strings.StringDecoder.decode(-120012951448527L),
                                true,
                                strings.StringDecoder.decode(-120077375957967L),
                                strings.StringDecoder.decode(-120438153210831L)
                            ),
                            VideoItem(
                                strings.StringDecoder.decode(-120837585169359L),
                                strings.StringDecoder.decode(-120889124776911L),
                                true,
                                strings.StringDecoder.decode(-120953549286351L),
                                strings.StringDecoder.decode(-121159707716559L)
                            )
                        ),
                        true
                    ),
                    CaptionItem(strings.StringDecoder.decode(-121559139675087L)),
                    SubTitleItem(strings.StringDecoder.decode(-121778183007183L)),
                    MediaListRequest(
                        strings.StringDecoder.decode(-121842607516623L),
                        listOf(
                            PhotoItem(
                                strings.StringDecoder.decode(-122010111241167L),
                                strings.StringDecoder.decode(-122087420652495L),
                                false,
                                strings.StringDecoder.decode(-122091715619791L)
                            ),
                            PhotoItem(
                                strings.StringDecoder.decode(-122654356335567L),
                                strings.StringDecoder.decode(-122731665746895L),
                                false,
                                strings.StringDecoder.decode(-122735960714191L)
                            ),
                            PhotoItem(
                                strings.StringDecoder.decode(-123053788294095L),
                                strings.StringDecoder.decode(-123131097705423L),
                                false,
                                strings.StringDecoder.decode(-123135392672719L)
                            ),
                            PhotoItem(
                                strings.StringDecoder.decode(-123543414565839L),
                                strings.StringDecoder.decode(-123620723977167L),
                                false,
                                strings.StringDecoder.decode(-123625018944463L)
                            ),
                            PhotoItem(
                                strings.StringDecoder.decode(-124101760314319L),
                                strings.StringDecoder.decode(-124179069725647L),
                                false,
                                strings.StringDecoder.decode(-124183364692943L)
                            )
                        ),
                        false
                    ),
                    SubTitleItem(strings.StringDecoder.decode(-124539846978511L)),
                    MediaListRequest(
                        strings.StringDecoder.decode(-124604271487951L),
                        listOf(
                            PhotoItem(
                                strings.StringDecoder.decode(-124771775212495L),
                                strings.StringDecoder.decode(-124849084623823L),
                                false,
                                strings.StringDecoder.decode(-124853379591119L)
                            ),
                            PhotoItem(
                                strings.StringDecoder.decode(-125416020306895L),
                                strings.StringDecoder.decode(-125493329718223L),
                                false,
                                strings.StringDecoder.decode(-125497624685519L)
                            ),
                            PhotoItem(
                                strings.StringDecoder.decode(-125815452265423L),
                                strings.StringDecoder.decode(-125892761676751L),
                                false,
                                strings.StringDecoder.decode(-125897056644047L)
                            ),
                            PhotoItem(
                                strings.StringDecoder.decode(-126305078537167L),
                                strings.StringDecoder.decode(-126382387948495L),
                                false,
                                strings.StringDecoder.decode(-126386682915791L)
                            ),
                            PhotoItem(
                                strings.StringDecoder.decode(-126863424285647L),
                                strings.StringDecoder.decode(-126940733696975L),
                                false,
                                strings.StringDecoder.decode(-126945028664271L)
                            )
                        ),
                        false
                    )

                )

            )

            // The items are filled in before the adapter is attached, so the RecyclerView receives
            // an adapter that already holds the whole sequence.
            this.adapter = sadaptor
        }
    }

    /**
     * The base class builds the scene from this layout, so it must contain every id that bindScene
     * looks up, or the non-null findViewById calls there fail.
     */
    override fun getSceneLayoutId(): Int = R.layout.fragment_poll_desc

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // sceneIndex is taken from pollId right after super.onCreate, which happens before the
        // view exists, so the scene index is already set when bindScene runs.
        sceneIndex = navArgs.pollId
    }
}
