/*
 * Hosts an info screen. It inflates its layout and, when the lens helper's showInfoButton setting
 * holds a fragment, adds that fragment to the container; when the setting is null, the container
 * stays empty.
 */
package com.tortavik.lens.camera.views

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.tortavik.lens.databinding.InfoBinding
import com.tortavik.lens.helpers.TortavikLensHelper

class InfoActivity: AppCompatActivity() {
    private lateinit var binding: InfoBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = InfoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val fragment = TortavikLensHelper.settings.showInfoButton
        fragment?.let {
            supportFragmentManager.beginTransaction()
                .add(binding.fragmentContainer.id, it)
                .commit()
        }
    }
}
