package com.quadatro.orgovik.features.menu

import android.os.Bundle
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import com.quadatro.core.system.dialogs.ClickActionDispatcher
import com.quadatro.core.system.dialogs.ClickDispatcher
import com.quadatro.orgovik.R

class MenuActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_menu)

        // The menu shows no up arrow; supportActionBar is null when the theme has no action bar,
        // and then the call is skipped.
        supportActionBar?.let {
            it.setDisplayHomeAsUpEnabled(false)
        }

        // The shared listener classes pick their action by the index passed in: case 17 of
        // ClickActionDispatcher opens NavDrawerActivity, case 22 of ClickDispatcher SupportersActivity.
        findViewById<LinearLayout>(R.id.btnTasks).setOnClickListener(ClickActionDispatcher(this, 17))

        findViewById<LinearLayout>(R.id.btnSupporters).setOnClickListener(ClickDispatcher(this, 22))
    }
}
