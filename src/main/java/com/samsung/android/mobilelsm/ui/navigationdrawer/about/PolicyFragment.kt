/*
 * Shows a fixed remote web page in a WebView with JavaScript enabled. The toolbar's navigation
 * icon goes back up the navigation stack.
 */
package com.samsung.android.mobilelsm.ui.navigationdrawer.about

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.samsung.android.mobilelsm.R
import com.samsung.android.mobilelsm.databinding.FragmentPolicyBinding

class PolicyFragment : Fragment(R.layout.fragment_policy) {
    private lateinit var binding: FragmentPolicyBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentPolicyBinding.bind(view)

        initListener()

        // The ?. skips loading when the binding has no WebView for the current layout.
        binding.policyWebview?.let { webView ->
            webView.settings.javaScriptEnabled = true
            // This is a remote URL, so the page only appears with network access.
            webView.loadUrl("https://www.apache.org/licenses/LICENSE-2.0")
        }
    }

    private fun initListener() {
        binding.toolbar.setNavigationOnClickListener {
            findNavController().navigateUp()
        }
    }
}
