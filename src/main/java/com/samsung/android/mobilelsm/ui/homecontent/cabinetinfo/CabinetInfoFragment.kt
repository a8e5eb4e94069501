/*
 * Shows one cabinet info record in a list. After the view is created, it binds the layout and then
 * observes the activity-scoped view model. Each update rebuilds a one-item adapter, and both the
 * binding and the adapter are released when the view is destroyed.
 */
package com.samsung.android.mobilelsm.ui.homecontent.cabinetinfo

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.samsung.android.mobilelsm.R
import com.samsung.android.mobilelsm.databinding.FragmentCabinetInfoBinding
import com.samsung.android.mobilelsm.ui.devicescreen.HomeContentViewModel
import com.samsung.android.mobilelsm.ui.homecontent.adapter.CabinetInfoAdapter
import com.samsung.android.mobilelsm.utils.ext.init

class CabinetInfoFragment : Fragment(R.layout.fragment_cabinet_info) {

    /**
     * Only set between onViewCreated and onDestroyView, so it is read with safe calls.
     */
    private var binding: FragmentCabinetInfoBinding? = null
    private val homeViewModel: HomeContentViewModel by activityViewModels()
    private var cabinetInfoAdapter: CabinetInfoAdapter? = null


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentCabinetInfoBinding.bind(view)
        init()
    }
    private fun init(){
        // Observing with viewLifecycleOwner stops delivery once the view is destroyed. Each
        // emission replaces the adapter rather than updating the old one.
        homeViewModel.updateCabinetInfo.observe(viewLifecycleOwner) { cabinetInfo ->
            cabinetInfoAdapter = CabinetInfoAdapter(listOf(cabinetInfo))
            binding?.rvCabinetInfo?.init(1, cabinetInfoAdapter!!)
        }
    }

    override fun onDestroyView() {
        binding = null
        cabinetInfoAdapter = null
        super.onDestroyView()
    }

}
