package com.quadatro.orgovik.features.supporters

import androidx.appcompat.app.AppCompatActivity

// ============================ ACTIVITY ========================
class SupportersActivity : AppCompatActivity() {
}
