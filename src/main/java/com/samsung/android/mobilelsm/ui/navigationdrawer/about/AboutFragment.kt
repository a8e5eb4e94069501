/*
 * Shows the About screen, which asks the Google Play in-app update API whether a newer build
 * exists. The Play lookup runs asynchronously, and its result goes through AboutViewModel's
 * LiveData, which the view observes to show either the update button or the latest-version label.
 * onClick opens the store listing only when the last known result says an update exists; the other
 * two buttons navigate to the policy and license screens.
 */
package com.samsung.android.mobilelsm.ui.navigationdrawer.about

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.UpdateAvailability
import com.samsung.android.mobilelsm.R
import com.samsung.android.mobilelsm.databinding.FragmentAboutBinding

class AboutFragment : Fragment(R.layout.fragment_about) {
    private val viewModel: AboutViewModel by viewModels()
    private lateinit var binding: FragmentAboutBinding

    private var appUpdateManager: AppUpdateManager? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Passes this fragment into the binding's layout variable. binding must be set before
        // onClick runs, because onClick compares the clicked view against its views.
        binding = FragmentAboutBinding.bind(view).apply { setFragment(this@AboutFragment) }

        binding.toolbar.setNavigationOnClickListener {
            findNavController().navigateUp()
        }

        binding.version.text = "1.2"

        // Uses the application context so the manager does not hold this fragment. It must exist
        // before checkUpdate, which dereferences it with !!.
        appUpdateManager = AppUpdateManagerFactory.create(requireContext().applicationContext)
        // 업데이트 존재 여부 확인
        checkUpdate()

        // The value starts as false, so the button stays hidden until the check reports an update.
        viewModel.hasUpdate.observe(viewLifecycleOwner) {
            if (it) {
                binding.btnUpdate.visibility = View.VISIBLE
                binding.tvLatestVersion.visibility = View.GONE
            } else {
                binding.btnUpdate.visibility = View.GONE
                binding.tvLatestVersion.visibility = View.VISIBLE
            }
        }
    }

    private fun checkUpdate() {
        // Only a success listener is attached, so a failed lookup leaves hasUpdate unchanged. Any
        // availability other than UPDATE_AVAILABLE counts as no update.
        appUpdateManager!!.appUpdateInfo
            .addOnSuccessListener { appUpdateInfo ->
                // Checks if an update is available.
                if (appUpdateInfo.updateAvailability()
                    == UpdateAvailability.UPDATE_AVAILABLE
                ) {
                    viewModel.setHasUpdate(true)
                } else {
                    viewModel.setHasUpdate(false)
                }
            }
    }

    fun onClick(view: View) {
        when (view) {
            binding.btnUpdate -> {
                // A null value ignores the tap.
                viewModel.hasUpdate.value?.let { hasUpdate ->
                    if (hasUpdate) {
                        updateAppFromGooglePlay()
                    }
                }
            }
            binding.btnPrivacyPolicy -> {
                findNavController().navigate(R.id.action_aboutFragment_to_policyFragment)
            }
            binding.btnOpenSourceLicense -> {
                findNavController().navigate(R.id.action_aboutFragment_to_licenseFragment)
            }
        }
    }

    /**
     * Tries the Play Store app's market scheme first. If no activity handles it, this falls back
     * to the web listing.
     */
    private fun updateAppFromGooglePlay() {
        try {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=com.samsung.android.mobilelsm")
                )
            )
        } catch (anfe: ActivityNotFoundException) {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=com.samsung.android.mobilelsm")
                )
            )
        }
    }
}
