/*
 * Shows a point's photos in a RecyclerView, where positions 0 and 1 act as add and take-photo
 * buttons and every later position loads a picture file through Picasso. Assigning photoList diffs
 * the old list against the new one by picture id and dispatches the changes. A numeric id of zero
 * or below marks a local picture, read from the image or log directory under a name built from
 * geoPointId, the id and the title. Any other id is read from a photo folder that is created if it
 * is missing. Click handlers look up the picture by the holder's position at click time.
 */
package com.quadatro.orgovik.features.territories.presentation.geocard.view.adapters

import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.quadatro.core.data.model.GeoPoint
import com.quadatro.core.system.dialogs.appendAppId
import com.quadatro.core.system.dialogs.appendConstant
import com.quadatro.orgovik.AppUtils
import com.quadatro.orgovik.R
import com.quadatro.orgovik.features.territories.data.GeoPointRepository
import com.quadatro.orgovik.system.extensions.dispatchDiffUpdates
import com.squareup.picasso.Picasso
import kotlin.properties.Delegates
import strings.StringDecoder
import java.io.File

class PhotoGalleryAdapter(
    val onAddClick: () -> Unit,
    val onTakePhotoClick: () -> Unit,
    val onPictureClick: (GeoPoint.Picture) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Each assignment runs the diff from the previous list to the new one, treating entries with
     * the same id as the same item. Entries 0 and 1 are counted in the size but their slots show
     * the buttons.
     */
    var photoList: List<GeoPoint.Picture> by Delegates.observable(listOf()) { _, oldList, newList ->
        dispatchDiffUpdates(oldList, newList) { old, new ->
            old.id == new.id
        }
    }

    /**
     * Used only in local file names. For example, point 7, picture id "-3" and title "a.jpg" give
     * "7.-3.a.jpg".
     */
    var geoPointId: Long = 0

    override fun getItemCount() = photoList.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Every holder comes from onCreateViewHolder, which always creates a GeoPhotoViewHolder,
        // so the cast holds.
        when (val viewHolder = holder as GeoPhotoViewHolder) {
            is GeoPhotoViewHolder -> {
                when (position) {
                    0 -> {
                        val icAddResId = R.drawable.ic_add_btn
                        viewHolder.photoView.setImageResource(icAddResId)
                        viewHolder.photoView.setOnClickListener { onAddClick() }
                    }

                    1 -> {
                        val icCameraResId = R.drawable.ic_photo_btn
                        viewHolder.photoView.setImageResource(icCameraResId)
                        viewHolder.photoView.setOnClickListener { onTakePhotoClick() }
                    }

                    else -> {
                        // Ids that are not numbers, such as "abc", and positive ids such as "15"
                        // go to the photo folder branch. "0" and "-2" go to the local branch.
                        if (photoList[position].id.toLongOrNull() != null &&
                            photoList[position].id.toLong() <= 0
                        ) {
                            val realImageDir =
                                File(GeoPointRepository.getImageDir() + File.separator + geoPointId + "." + photoList[position].id + "." + photoList[position].title)
                            val tmpImageDir =
                                File(GeoPointRepository.getLogDir() + File.separator + geoPointId + "." + photoList[position].id + "." + photoList[position].title)

                            // Both files are checked. If both exist, the real image is requested
                            // second and replaces the earlier Picasso request on the same view. If
                            // neither exists, nothing is loaded.
                            if (tmpImageDir.exists()) {
                                Picasso.get().load(tmpImageDir).into(viewHolder.photoView)
                            }
                            if (realImageDir.exists()) {
                                Picasso.get().load(realImageDir).into(viewHolder.photoView)
                            }
                        } else {
                            // The folder path starts with the app id, then joins decoded segments
                            // with separators.
                            val pathBuilder = StringBuilder()
                            appendAppId(pathBuilder)
                            pathBuilder.append(File.separator)
                                .append(StringDecoder.decode(-1259021098478543L))
                                .append(File.separator)
                                .append(StringDecoder.decode(-1259094112922575L))
                                .append(File.separator)
                            // The returned string is used as the folder that holds photo files
                            // named "id.title".
                            val photoDir = appendConstant(-1259111292791759L, pathBuilder)
                            // Make sure the photo folder exists before loading from it
                            if (!File(photoDir).exists()) {
                                AppUtils.createDir(photoDir)
                            }
                            // The image is scaled to 200 by 200 and center-cropped to fill that
                            // square.
                            Picasso.get()
                                .load(
                                    File(
                                        "$photoDir${File.separator}" +
                                                "${photoList[position].id}." +
                                                photoList[position].title
                                    )
                                )
                                .resize(200, 200)
                                .centerCrop(Gravity.CENTER)
                                .into(viewHolder.photoView)
                        }
                        viewHolder.photoView.setOnClickListener {
                            // Reads the position at click time, so a picture that moved after
                            // binding still resolves to its current entry. The value is
                            // NO_POSITION once the item is removed.
                            val currentPosition = viewHolder.adapterPosition
                            if (currentPosition != RecyclerView.NO_POSITION) {
                                onPictureClick(photoList[currentPosition])
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView adds the view itself.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.li_photo_item, parent, false)
        return GeoPhotoViewHolder(view)
    }
}
