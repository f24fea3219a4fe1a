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
 * Poll description scene: an image pager header, a parallax body scroll, a draggable frame, and a
 * fixed list of text and media blocks.
 */
class PollDescFragment : BaseParallaxFragment() {

    /**
     * Uses PollFragmentArgs, so any route to this screen must supply those arguments. Reading
     * navArgs throws if the fragment has no arguments.
     */
    private val navArgs by navArgs<PollFragmentArgs>()

    override fun bindScene(container: ViewGroup) {
        // requireView() throws before the view exists, so bindScene must only run once the scene
        // layout is inflated.
        val headImageSpacer = requireView().findViewById<ImagePageView>(R.id.headImage_spacer)
        // The list order is the pager order. Each context!! and getDrawable()!! throws if the
        // fragment is detached or a drawable resolves to null.
        headImageSpacer.setImageList(
            listOf(
                context!!.getDrawable(R.drawable.test_image_2)!!,
                context!!.getDrawable(R.drawable.test_image)!!,
                context!!.getDrawable(R.drawable.bg_image)!!
            )
        )
        headImageSpacer.setImageView(requireView().findViewById(R.id.headImage))

        val bodyScroll = requireView().findViewById<NestedScrollView>(R.id.body_scroll)
        // The listener is given the fragment itself rather than a copy of its state.
        bodyScroll.setOnScrollChangeListener(
            ParallaxScrollListener(
                this
            )
        )

        val draggableFrame = requireView().findViewById<ElasticDragDismissFrameLayout>(R.id.draggable_frame)
        // The callback passed here ends the scene through dismissWithTransition().
        draggableFrame.a(object : ElasticDragDismissFrameLayout.a_2 {
            override fun a() {
                dismissWithTransition()
            }
        })

        val btnToQuestions = requireView().findViewById<OutlineButton>(R.id.btnToQuestions)
        // The argument 3 is passed through to ScreenClickListener unchanged.
        btnToQuestions.setOnClickListener(ScreenClickListener(this, 3))

        // Kohii[this] returns the shared Kohii instance. Registering with this fragment ties the
        // manager to its lifecycle, and MemoryMode.HIGH lets it keep more players in memory.
        val kohii = Kohii[this]
        val manager = kohii.register(this, MemoryMode.HIGH)

        // The body scroll is registered as a playback bucket before the adapter is attached below.
        // The media delegate gets this same kohii and manager, so rows it binds fall inside that
        // bucket.
        manager.addBucket(bodyScroll)

        // The layout manager is set in a separate block before the adapter is assigned in the next
        // one.
        requireView().findViewById<RecyclerView>(R.id.rvContent).apply {
            this.layoutManager = LinearLayoutManager(this@PollDescFragment.context!!, LinearLayoutManager.VERTICAL, false)
        }

        requireView().findViewById<RecyclerView>(R.id.rvContent).apply {
            // createMediaRollBlockDelegate shares the kohii and manager created above. Creating a
            // separate manager would detach playback from the registered bucket.
            val sadaptor = SectionedDiffAdapter(
                listOf(
                    textBlockDelegate(),
                    isolatedTextBlockDelegate(),
                    createMediaRollBlockDelegate(kohii, manager),
                    titleDelegate(),
                    subTitleTextBlockDelegate()
                )
            )

            // The content is fixed, in display order: a label, 5 photos, 3 videos, a caption, a
            // subtitle, 5 photos, a subtitle and 5 photos, for 8 entries in all. The trailing
            // MediaListRequest flag is true only for the video list. Each VideoItem passes true
            // where every PhotoItem passes false.
            sadaptor.u(
                listOf(
                    LabelItem(th.a_2.a(-114176090893263L)),
                    MediaListRequest(
                        th.a_2.a(-116336459443151L),
                        listOf(
                            PhotoItem(
                                th.a_2.a(-116478193363919L),
                                th.a_2.a(-116555502775247L),
                                false,
                                th.a_2.a(-116559797742543L)
                            ),
                            PhotoItem(
                                th.a_2.a(-117122438458319L),
                                th.a_2.a(-117199747869647L),
                                false,
                                th.a_2.a(-117204042836943L)
                            ),
                            PhotoItem(
                                th.a_2.a(-117521870416847L),
                                th.a_2.a(-117599179828175L),
                                false,
                                th.a_2.a(-117603474795471L)
                            ),
                            PhotoItem(
                                th.a_2.a(-118011496688591L),
                                th.a_2.a(-118088806099919L),
                                false,
                                th.a_2.a(-118093101067215L)
                            ),
                            PhotoItem(
                                th.a_2.a(-118569842437071L),
                                th.a_2.a(-118647151848399L),
                                false,
                                th.a_2.a(-118651446815695L)
                            )
                        ),
                        false
                    ),
                    MediaListRequest(
                        th.a_2.a(-119007929101263L),
                        listOf(
                            VideoItem(
                                th.a_2.a(-119080943545295L),
                                th.a_2.a(-119132483152847L),
                                true,
                                th.a_2.a(-119196907662287L),
                                th.a_2.a(-119566274849743L)
                            ),
                            VideoItem(
                                th.a_2.a(-119965706808271L),
                                th.a_2.a(-120012951448527L),
                                true,
                                th.a_2.a(-120077375957967L),
                                th.a_2.a(-120438153210831L)
                            ),
                            VideoItem(
                                th.a_2.a(-120837585169359L),
                                th.a_2.a(-120889124776911L),
                                true,
                                th.a_2.a(-120953549286351L),
                                th.a_2.a(-121159707716559L)
                            )
                        ),
                        true
                    ),
                    CaptionItem(th.a_2.a(-121559139675087L)),
                    SubTitleItem(th.a_2.a(-121778183007183L)),
                    MediaListRequest(
                        th.a_2.a(-121842607516623L),
                        listOf(
                            PhotoItem(
                                th.a_2.a(-122010111241167L),
                                th.a_2.a(-122087420652495L),
                                false,
                                th.a_2.a(-122091715619791L)
                            ),
                            PhotoItem(
                                th.a_2.a(-122654356335567L),
                                th.a_2.a(-122731665746895L),
                                false,
                                th.a_2.a(-122735960714191L)
                            ),
                            PhotoItem(
                                th.a_2.a(-123053788294095L),
                                th.a_2.a(-123131097705423L),
                                false,
                                th.a_2.a(-123135392672719L)
                            ),
                            PhotoItem(
                                th.a_2.a(-123543414565839L),
                                th.a_2.a(-123620723977167L),
                                false,
                                th.a_2.a(-123625018944463L)
                            ),
                            PhotoItem(
                                th.a_2.a(-124101760314319L),
                                th.a_2.a(-124179069725647L),
                                false,
                                th.a_2.a(-124183364692943L)
                            )
                        ),
                        false
                    ),
                    SubTitleItem(th.a_2.a(-124539846978511L)),
                    MediaListRequest(
                        th.a_2.a(-124604271487951L),
                        listOf(
                            PhotoItem(
                                th.a_2.a(-124771775212495L),
                                th.a_2.a(-124849084623823L),
                                false,
                                th.a_2.a(-124853379591119L)
                            ),
                            PhotoItem(
                                th.a_2.a(-125416020306895L),
                                th.a_2.a(-125493329718223L),
                                false,
                                th.a_2.a(-125497624685519L)
                            ),
                            PhotoItem(
                                th.a_2.a(-125815452265423L),
                                th.a_2.a(-125892761676751L),
                                false,
                                th.a_2.a(-125897056644047L)
                            ),
                            PhotoItem(
                                th.a_2.a(-126305078537167L),
                                th.a_2.a(-126382387948495L),
                                false,
                                th.a_2.a(-126386682915791L)
                            ),
                            PhotoItem(
                                th.a_2.a(-126863424285647L),
                                th.a_2.a(-126940733696975L),
                                false,
                                th.a_2.a(-126945028664271L)
                            )
                        ),
                        false
                    )

                )

            )

            // The adapter is attached only after its content has been set.
            this.adapter = sadaptor
        }
    }

    override fun getSceneLayoutId(): Int = R.layout.fragment_poll_desc

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // sceneIndex is set in onCreate, so it holds pollId before any view callback such as
        // bindScene runs.
        sceneIndex = navArgs.pollId
    }
}
