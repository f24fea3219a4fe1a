/*
 * An empty activity with only the behavior AppCompatActivity supplies.
 */
package com.quadatro.orgovik.features.main.presentation.view

import androidx.appcompat.app.AppCompatActivity

class NavDrawerActivity: AppCompatActivity() {
}
