/*
 * Shows license text bundled in the app's assets in a WebView. The toolbar's navigation icon goes
 * back up the navigation stack.
 */
package com.samsung.android.mobilelsm.ui.navigationdrawer.about

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.samsung.android.mobilelsm.R
import com.samsung.android.mobilelsm.databinding.FragmentLicenseBinding

class LicenseFragment : Fragment(R.layout.fragment_license) {

    private lateinit var binding: FragmentLicenseBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentLicenseBinding.bind(view)

        initListener()

        // JavaScript is enabled before the load so scripts in the bundled page can run.
        binding.licenseWebview.let { webView ->
            webView.settings.javaScriptEnabled = true
            webView.loadUrl("file:///android_asset/license.html")
        }
    }

    private fun initListener() {
        binding.toolbar.setNavigationOnClickListener {
            findNavController().navigateUp()
        }
    }
}
