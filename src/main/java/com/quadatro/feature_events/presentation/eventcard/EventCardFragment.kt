/*
 * Shows an event card as a parallax scene with a paged header image, a scrolling body holding a
 * sectioned RecyclerView of fixed content, and a participate button. bindScene wires the header
 * pager, the scroll and drag-dismiss listeners and the floating close button. It then registers
 * the fragment with Kohii and makes the body scroll view a bucket. fillContent runs last because
 * the media delegate needs that Kohii instance and manager. fillContent fills the adapter and
 * hands the same adapter to ParticipateClickListener, which replaces the list on click.
 */
package com.quadatro.feature_events.presentation.eventcard

import android.os.Bundle
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.quadatro.core.global.data.IsolatedTextBlockItem
import com.quadatro.core.global.data.LabelItem
import com.quadatro.core.presentation.delegates.isolatedTextBlockDelegate
import com.quadatro.core.presentation.delegates.textBlockDelegate
import com.quadatro.core.system.base.BaseParallaxFragment
import com.quadatro.core.system.base.baseAdapter.DiffItem
import com.quadatro.core.system.base.baseAdapter.SectionedDiffAdapter
import com.quadatro.feature_events.presentation.eventcard.delegates.eventStepsBlockDelegate
import com.quadatro.feature_media.data.MediaItem
import com.quadatro.feature_media.data.PhotoItem
import com.quadatro.feature_media.data.VideoItem
import com.quadatro.feature_media.presentation.adapters.createMediaRollBlockDelegate
import com.quadatro.orgovik.R
import com.quadatro.uikit.ImagePageView
import com.quadatro.uikit.OutlineButton
import com.quadatro.uikit.thirdparty.ElasticDragDismissFrameLayout
import kohii.v1.core.Manager
import kohii.v1.core.MemoryMode
import kohii.v1.exoplayer.Kohii
import app.media.MediaListRequest
import app.list.ExpandableSection
import app.list.GeoStep
import app.list.InputFieldStep
import steps.LinkStep
import app.list.PhoneCallStep
import steps.TitleStep
import strings.StringDecoder

class EventCardFragment : BaseParallaxFragment() {

    /**
     * Navigation arguments. eventCardId is read in onCreate, so the destination must supply it.
     */
    private val args: EventCardArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Stored in the base class's sceneIndex during onCreate, which runs before the fragment's
        // view is created.
        sceneIndex = args.eventCardId
    }

    /**
     * All view ids looked up below must exist in this layout.
     */
    override fun getSceneLayoutId(): Int = R.layout.dialog_event_card

    override fun bindScene(group: ViewGroup) {
        // The pager gets three drawables in this order. Each !! requires the fragment to be
        // attached and each drawable to resolve.
        view!!.findViewById<ImagePageView>(R.id.headImage_spacer).imageList = listOf(
            context!!.getDrawable(R.drawable.test_image)!!,
            context!!.getDrawable(R.drawable.test_image_2)!!,
            context!!.getDrawable(R.drawable.bg_image)!!,
        )
        // Links the spacer pager to the separate headImage view.
        view!!.findViewById<ImagePageView>(R.id.headImage_spacer).imageView =
            view!!.findViewById(R.id.headImage)

        // Scroll changes of the body go to HeadImageScrollListener, which is given this fragment.
        requireView().findViewById<NestedScrollView>(R.id.body_scroll).setOnScrollChangeListener(HeadImageScrollListener(this))
        // A drag dismissal reported by the elastic frame closes the card through
        // dismissWithTransition, the same call the floating button makes.
        requireView().findViewById<ElasticDragDismissFrameLayout>(R.id.draggable_frame).addListener(object : ElasticDragDismissFrameLayout.DragDismissListener {
            override fun onDragDismissed() {
                dismissWithTransition()
            }
        })

        requireView().findViewById<FloatingActionButton>(R.id.fab)
            .setOnClickListener { dismissWithTransition() }

        // Kohii[this] gets the Kohii instance for this fragment. Registering with MemoryMode.HIGH
        // returns the manager, and adding body_scroll as a bucket puts media inside that scroll
        // view under the manager's control.
        val kohii = Kohii[this]
        val kohiiManager = kohii.register(this@EventCardFragment, MemoryMode.HIGH)
        kohiiManager.addBucket(view!!.findViewById<NestedScrollView>(R.id.body_scroll))

        // Must come after the Kohii setup, since the media roll delegate is built from this
        // instance and manager.
        fillContent(kohii, kohiiManager)
    }


    /**
     * Adds nothing to the base teardown.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Needs the fragment's view and context, so it can only run while the view exists.
     */
    fun fillContent(
        kohii: Kohii,
        kohiiManager: Manager,
    ) {
        val rvContent = requireView().findViewById<RecyclerView>(R.id.rvContent)
        // Vertical and not reversed, so items appear top to bottom in list order.
        rvContent.layoutManager = LinearLayoutManager(
            context!!,
            LinearLayoutManager.VERTICAL,
            false
        )

        // Every item passed to setItems must be handled by one of these four delegates. The media
        // roll delegate shares the manager registered in bindScene.
        val adapter = SectionedDiffAdapter(
            listOf(
                textBlockDelegate(),
                isolatedTextBlockDelegate(),
                createMediaRollBlockDelegate(kohii, kohiiManager),
                eventStepsBlockDelegate()
            )
        )

        // This is the same RecyclerView as rvContent above.
        requireView().findViewById<RecyclerView>(R.id.rvContent).adapter = adapter


        // Nine top-level items in all: a label, five isolated text blocks, a media roll of two
        // videos and five photos, an expandable section of six steps, and a closing text block.
        // The section is built here with its flag false. ParticipateClickListener rebuilds it with
        // true.
        adapter.setItems(
            listOf<DiffItem>(
                LabelItem(
                    StringDecoder.decode(-8803363253199L)
                ),
                IsolatedTextBlockItem(
                    StringDecoder.decode(-12673128786895L),
                    StringDecoder.decode(-12707488525263L)
                ),
                IsolatedTextBlockItem(
                    StringDecoder.decode(-13012431203279L),
                    StringDecoder.decode(-13102625516495L)
                ),
                IsolatedTextBlockItem(
                    StringDecoder.decode(-13648086363087L),
                    StringDecoder.decode(-13708215905231L)
                ),
                IsolatedTextBlockItem(
                    StringDecoder.decode(-13935849171919L),
                    StringDecoder.decode(-14013158583247L)
                ),
                IsolatedTextBlockItem(
                    StringDecoder.decode(-14210727078863L),
                    StringDecoder.decode(-14296626424783L)
                ),
                MediaListRequest(
                    StringDecoder.decode(-14897921846223L),
                    listOf<MediaItem>(
                        VideoItem(
                            StringDecoder.decode(-14983821192143L),
                            StringDecoder.decode(-15031065832399L),
                            true,
                            StringDecoder.decode(-15035360799695L),
                            StringDecoder.decode(-15396138052559L)
                        ),
                        VideoItem(
                            StringDecoder.decode(-15795570011087L),
                            StringDecoder.decode(-15847109618639L),
                            true,
                            StringDecoder.decode(-15851404585935L),
                            StringDecoder.decode(-16057563016143L)
                        ),
                        PhotoItem(
                            StringDecoder.decode(-16456994974671L),
                            StringDecoder.decode(-16534304385999L),
                            true,
                            StringDecoder.decode(-16538599353295L)
                        ),
                        PhotoItem(
                            StringDecoder.decode(-17101240069071L),
                            StringDecoder.decode(-17178549480399L),
                            true,
                            StringDecoder.decode(-17182844447695L)
                        ),
                        PhotoItem(
                            StringDecoder.decode(-17500672027599L),
                            StringDecoder.decode(-17577981438927L),
                            true,
                            StringDecoder.decode(-17582276406223L)
                        ),
                        PhotoItem(
                            StringDecoder.decode(-17990298299343L),
                            StringDecoder.decode(-18067607710671L),
                            true,
                            StringDecoder.decode(-18071902677967L)
                        ),
                        PhotoItem(
                            StringDecoder.decode(-18548644047823L),
                            StringDecoder.decode(-18625953459151L),
                            true,
                            StringDecoder.decode(-18630248426447L)
                        )
                    ),
                    false
                ),
                ExpandableSection(
                    StringDecoder.decode(-18986730712015L),
                    listOf(
                        GeoStep(StringDecoder.decode(-19197184109519L), StringDecoder.decode(-19437702278095L)),
                        PhoneCallStep(StringDecoder.decode(-19441997245391L), StringDecoder.decode(-19712580185039L)),
                        InputFieldStep(StringDecoder.decode(-19716875152335L), StringDecoder.decode(-19841429203919L)),
                        LinkStep(StringDecoder.decode(-19845724171215L), StringDecoder.decode(-20000342993871L)),
                        TitleStep(StringDecoder.decode(-20004637961167L)),
                        TitleStep(StringDecoder.decode(-20133486980047L)),
                    ),
                    false
                ),
                IsolatedTextBlockItem(
                    StringDecoder.decode(-20202206456783L),
                    StringDecoder.decode(-20266630966223L)
                )

            )
        )



        // The listener keeps this adapter and its own participated flag. A new listener is made
        // each time fillContent runs, so the flag starts false for each new view.
        requireView().findViewById<OutlineButton>(R.id.btnParticipate).setOnClickListener(ParticipateClickListener(this, adapter))
    }
}
