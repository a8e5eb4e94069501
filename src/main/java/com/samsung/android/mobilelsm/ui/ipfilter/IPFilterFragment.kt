/*
 * Shows a checkable list of IP items passed in as JSON and returns a filter result to the previous
 * screen. onViewCreated binds the layout, then initView parses the list and sets up the adapter
 * before initListener reads it. Fragment state isSelectedAll and the OK button's look are kept in
 * step by two paths: the select-all checkbox click and updateCheckBoxAll, which is given to the
 * adapter as its action. OK sends the adapter's listIpAfterFilter back under IP_FILTER and
 * navigates up.
 */
package com.samsung.android.mobilelsm.ui.ipfilter

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.reflect.TypeToken
import com.samsung.android.mobilelsm.R
import com.samsung.android.mobilelsm.databinding.FragmentIPFilterBinding
import com.samsung.android.mobilelsm.ui.ipfilter.adapter.IPAdapter
import com.samsung.android.mobilelsm.ui.ipfilter.model.IPItem
import com.samsung.android.mobilelsm.utils.Utils
import com.samsung.android.mobilelsm.utils.converter.gson.GsonConverter
import com.samsung.android.mobilelsm.utils.ext.init
import com.samsung.android.mobilelsm.utils.ext.setNavigationResult
import com.samsung.android.mobilelsm.utils.view.customview.DividerItemForParamDecorator
import java.util.ArrayList

class IPFilterFragment : Fragment(R.layout.fragment_i_p_filter) {
    private lateinit var binding: FragmentIPFilterBinding
    private lateinit var ipFilterAdapter: IPAdapter
    /**
     * Starts true and is recomputed in initView; it records whether every item is selected.
     */
    private var isSelectedAll: Boolean = true
    private var listIpItem: MutableList<IPItem> = ArrayList()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentIPFilterBinding.bind(view)
        initView()
        initListener()
    }

    private fun initView() {
        // Requires the listIpFilter argument: if it is absent, the non-null assertion throws.
        listIpItem = arguments?.getString("listIpFilter")?.let { parseJsonWithGson(it) }!!
        Log.d(TAG, "initView: listIpFilter = ${listIpItem}")

        // An empty list gives 0 == 0, so it counts as all selected.
        this.isSelectedAll = listIpItem.count { it.isSelected } == listIpItem.size

        ipFilterAdapter = IPAdapter()
        ipFilterAdapter.submitList(listIpItem)

        //Update text listip after filter
        ipFilterAdapter.listIpAfterFilter =
            MutableList(ipFilterAdapter.itemCount) { "" }

        val horizontalDivider = ContextCompat.getDrawable(requireContext(), R.drawable.divider)

        // If the divider drawable is missing, the RecyclerView is neither given the adapter nor
        // decorated.
        if (horizontalDivider != null) {
            val itemDecoration =
                DividerItemForParamDecorator(
                    horizontalDivider,
                    2,
                    Utils.convertDimen(60f, requireContext()),
                    true
                )
            binding.listIp.apply {
                init(
                    targetAdapter = ipFilterAdapter,
                    orientation = RecyclerView.VERTICAL
                )
                addItemDecoration(itemDecoration)
            }
        }
        // Hands updateCheckBoxAll to the adapter as its callback.
        ipFilterAdapter.setAction(::updateCheckBoxAll)
    }

    private fun initListener() {
        with(binding) {
            with(checkboxIp) {
                text =
                    ipFilterAdapter.currentList.count { it.isSelected }.toString()
                isChecked = isSelectedAll

                setOnClickListener {
                    Log.d(TAG, "initListener: isSelectedAll = $isSelectedAll")
                    val updatedList =
                        ipFilterAdapter.currentList.map { it.copy() }.toMutableList()
                    // Toggles on the old flag: when not all are selected, select every item;
                    // otherwise clear every item.
                    if (!isSelectedAll) {
                        updatedList.forEach { it.isSelected = true }

                    } else {
                        updatedList.forEach { it.isSelected = false }
                    }
                    ipFilterAdapter.submitList(updatedList)

                    text =
                        updatedList.count { it.isSelected }
                            .toString()
                    // Flipped only after the list is updated, so the branch above reads the old
                    // value.
                    this@IPFilterFragment.isSelectedAll = !isSelectedAll
                    // OK stays clickable only after a select-all; clearing all disables it and
                    // dims its text.
                    buttonOk.isClickable = this@IPFilterFragment.isSelectedAll
                    if (this@IPFilterFragment.isSelectedAll) {
                        buttonOk.setTextColor(resources.getColor(R.color.color_blue))
                    } else {
                        buttonOk.setTextColor(resources.getColor(R.color.background_blue_opacity_0_8))
                    }
                }

            }

            toolbar.setNavigationOnClickListener {
                onBackPressed()
            }

            buttonOk.setOnClickListener {
                setNavigationResult(ipFilterAdapter.listIpAfterFilter, IP_FILTER)
                onBackPressed()
            }
        }
    }

    /**
     * The count arrives as text, so the OK button is enabled by comparing with "0": "2" enables
     * it, "0" disables it. The checkbox and isSelectedAll take value directly.
     */
    fun updateCheckBoxAll(value: Boolean, numberItemSelected: String) {
        binding.checkboxIp.isChecked = value
        binding.checkboxIp.text = numberItemSelected
        isSelectedAll = value

        binding.buttonOk.isClickable = numberItemSelected != "0"
        if (numberItemSelected != "0") {
            binding.buttonOk.setTextColor(resources.getColor(R.color.color_blue))
        } else {
            binding.buttonOk.setTextColor(resources.getColor(R.color.background_blue_opacity_0_8))
        }
    }

    private fun parseJsonWithGson(json: String): MutableList<IPItem> {
        // An empty string gives an empty list without calling Gson.
        if (json.isEmpty()) return ArrayList()
        // Builds the runtime type ArrayList<IPItem> so Gson creates IPItem elements.
        val type = TypeToken.getParameterized(ArrayList::class.java, IPItem::class.java).type
        return GsonConverter.gson.fromJson<MutableList<IPItem>>(json, type)!!
    }

    private fun onBackPressed() {
        findNavController().navigateUp()
    }

    companion object {
        val TAG = IPFilterFragment::class.simpleName
        /**
         * Key under which the OK button passes listIpAfterFilter to setNavigationResult.
         */
        const val IP_FILTER = "IP_FILTER"
    }
}
