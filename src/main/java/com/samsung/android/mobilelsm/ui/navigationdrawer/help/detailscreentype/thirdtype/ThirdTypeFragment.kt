/*
 * Shows a help detail screen with one image and one table. newInstance puts the drawable id and
 * the table into the fragment arguments. The view is inflated through data binding, and initView
 * then reads both values back once the view exists.
 */
package com.samsung.android.mobilelsm.ui.navigationdrawer.help.detailscreentype.thirdtype

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.samsung.android.mobilelsm.R
import com.samsung.android.mobilelsm.databinding.FragmentThirdTypeBinding
import com.samsung.android.mobilelsm.ui.navigationdrawer.help.model.TableContent
import kotlin.Pair

class ThirdTypeFragment : Fragment() {
    /**
     * Set in onCreateView and used in initView, which onViewCreated calls after inflation, so the
     * binding is always ready by then.
     */
    private lateinit var detailType3Binding: FragmentThirdTypeBinding
    // Read from the arguments, which the system hands back when it re-creates the fragment.
    private val imageId: Int? get() = arguments?.getInt("imageId")
    private val table: TableContent? get() = arguments?.getSerializable("table") as? TableContent

    companion object {
        private val TAG = ThirdTypeFragment::class.simpleName

        @JvmStatic
        fun newInstance(data: Pair<Int, TableContent>) =
            ThirdTypeFragment().apply {
                // The table goes into the Bundle as it is, so TableContent must be Serializable
                // for bundleOf to accept it and for the table getter to read it back.
                arguments = bundleOf("imageId" to data.first, "table" to data.second)
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        detailType3Binding = DataBindingUtil.inflate(inflater, R.layout.fragment_third_type, container, false)
        return detailType3Binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        detailType3Binding.apply {
            ivContent.setImageResource(imageId ?: 0)
            customTable.setTableData(table, requireContext())
        }
    }
}
