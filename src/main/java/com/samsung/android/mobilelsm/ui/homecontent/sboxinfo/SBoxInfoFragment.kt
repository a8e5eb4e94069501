/*
 * Shows the latest S-box info from the activity-scoped view model as a one-item list.
 * onViewCreated binds the layout and then calls init, which starts observing. Each emission builds
 * a new adapter, and onDestroyView clears both references.
 */
package com.samsung.android.mobilelsm.ui.homecontent.sboxinfo

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.samsung.android.mobilelsm.R
import com.samsung.android.mobilelsm.databinding.FragmentSBoxInfoBinding
import com.samsung.android.mobilelsm.ui.devicescreen.HomeContentViewModel
import com.samsung.android.mobilelsm.ui.homecontent.adapter.SboxInfoAdapter
import com.samsung.android.mobilelsm.utils.ext.init

class SBoxInfoFragment : Fragment(R.layout.fragment_s_box_info) {
    /**
     * Scoped to the host activity, so this fragment shares its values with the other screens of
     * that activity.
     */
    private val homeViewModel: HomeContentViewModel by activityViewModels()
    private var sboxInfoAdapter: SboxInfoAdapter? = null
    private var binding: FragmentSBoxInfoBinding? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentSBoxInfoBinding.bind(view)
        init()
    }

    private fun init() {
        // Observation is tied to viewLifecycleOwner, so it stops when the view is destroyed. Each
        // new value replaces the previous adapter with one that holds only that value.
        homeViewModel.updateSboxInfo.observe(viewLifecycleOwner) { info ->
            sboxInfoAdapter = SboxInfoAdapter(listOf(info))
            binding?.rvSbox?.init(
                1,
                sboxInfoAdapter!!
            )
        }
    }

    override fun onDestroyView() {
        binding = null
        sboxInfoAdapter = null
        super.onDestroyView()
    }
}
