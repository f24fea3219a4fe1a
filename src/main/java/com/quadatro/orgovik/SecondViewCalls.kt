package com.quadatro.orgovik

import android.widget.ImageView
import android.widget.ProgressBar
import com.quadatro.orgovik.system.extensions.hide
import com.quadatro.orgovik.system.extensions.show

// AppUtils.hideSecondImage/showSecondProgress as the address list calls them on the view itself.

fun ImageView.hideSecondImage() = hide()

fun ProgressBar.showSecondProgress() = show()
