/*
 * Shows one cabinet group of an sbox in a zoomable layout and lets the user pick cabinets for a
 * software update, one by one or all at once. onCreate reads the sbox and group from the
 * arguments, and onViewCreated binds the view, hides the toolbar and status bar, and wires the
 * events. The cabinet layout is filled only after a hidden placeholder view has been laid out and
 * the zoom layout has been sized from it. Each toggle updates the cabinet's isSelected flag and
 * the shared MdcDataStore.listCabinetId, then refreshes the count text and the select-all
 * checkbox.
 */
package com.samsung.android.mobilelsm.ui.swupdate.cabinet

import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewTreeObserver
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.samsung.android.mobilelsm.R
import com.samsung.android.mobilelsm.data.MdcDataStore
import com.samsung.android.mobilelsm.data.model.device.CabinetDetailView
import com.samsung.android.mobilelsm.data.model.device.CabinetGroup
import com.samsung.android.mobilelsm.data.model.device.Sbox
import com.samsung.android.mobilelsm.databinding.FragmentSWUpdateCabinetDetailBinding
import com.samsung.android.mobilelsm.listener.LayoutViewCallback
import com.samsung.android.mobilelsm.ui.swupdate.sbox.model.SWUpdateStatus
import com.samsung.android.mobilelsm.utils.ext.masterFragment
import com.samsung.android.mobilelsm.utils.ext.setWidthHeight
import com.samsung.android.mobilelsm.utils.view.customview.LayoutCabinetView

class SWUpdateCabinetDetailFragment :
    Fragment(R.layout.fragment_s_w_update_cabinet_detail) {

    private var cabinetGroup: CabinetGroup? = null
    private var sbox: Sbox? = null
    private lateinit var binding: FragmentSWUpdateCabinetDetailBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Both casts are non-null, so if arguments exist but either key is missing, the cast
            // throws.
            sbox = it.getSerializable("sboxKey") as Sbox
            cabinetGroup = it.getSerializable("cabinetGroup") as CabinetGroup
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentSWUpdateCabinetDetailBinding.bind(view)
        binding.apply {
            this.title = cabinetGroup?.name
            this.lifecycleOwner = viewLifecycleOwner
        }

        initViews()
        initEvents()
        // This runs before the cabinet layout is filled, so the count and checkbox reflect any
        // isSelected flags the cabinets already carry.
        getCabinetCount()
        handleCheckBoxAll()
    }

    private fun initLayoutGroup() {
        // The one-based group index becomes zero-based: index 3 gives 2, and a missing group gives
        // -2.
        val groupNumber = (cabinetGroup?.index ?: -1) - 1
        sbox?.let { sbox ->
            initLayoutGroup(
                binding.layoutCabinetGroupLandscape,
                sbox.cabinetGroups,
                groupNumber
            )
        }
    }

    private fun initViews() {
        masterFragment.apply {
            showToolBar(false)
            showStatusBar(false)
        }
    }

    private fun handleCheckBoxAll() {
        // all() is true for an empty list, so a group with no cabinets disables the checkbox,
        // while a null group or list leaves it enabled.
        val isAllLatest = cabinetGroup?.listCabinet?.all {
            it.swUpdateStatus == SWUpdateStatus.DISABLE ||
                it.swUpdateStatus == SWUpdateStatus.LASTEST_VERSION
        } ?: false
        binding.apply {
            chbAllSbox.isClickable = !isAllLatest
            chbAllSbox.isEnabled = !isAllLatest
        }
    }

    private fun initLayoutGroup(
        layoutCabinetView: LayoutCabinetView,
        cabinetGroups: MutableList<CabinetGroup>,
        groupNumber: Int
    ) {
        sbox?.let { sbox ->
            layoutCabinetView.setData(
                sbox = sbox,
                callback = layoutViewCallback,
                listCabinetGroup = cabinetGroups,
                modelType = sbox.modelType,
                rotation = 2,
                groupNumber = groupNumber,
            )
        }
    }

    /**
     * Created with the fragment, so it already exists when initLayoutGroup passes it to the layout
     * view.
     */
    private val layoutViewCallback = object : LayoutViewCallback {
        override fun onItemClick(cabinetDetailView: CabinetDetailView, sbox: Sbox) {
            // The group is found again by id in the sbox the layout view passes back, and the
            // cabinet inside it is matched by cabinetID.
            val group = sbox.cabinetGroups.firstOrNull { group ->
                cabinetGroup != null && group.id == cabinetGroup!!.id
            }

            val cabinet = group?.listCabinet?.firstOrNull {
                it.id == cabinetDetailView.cabinetID
            }

            cabinet?.let {
                // Returning here leaves the whole click handler, so the count refresh and redraw
                // below are also skipped.
                if (it.swUpdateStatus == SWUpdateStatus.DISABLE ||
                    it.swUpdateStatus == SWUpdateStatus.LASTEST_VERSION
                ) return

                // 254 is kept in the list only while no cabinet is selected
                val cabinetIdList = MdcDataStore.listCabinetId
                // For example, with [254], selecting cabinet 5 gives [5]; deselecting it empties
                // the list, so 254 is put back.
                cabinetIdList.remove(254)

                if (it.isSelected) {
                    it.isSelected = false
                    cabinetIdList.remove(cabinetDetailView.cabinetID)
                } else {
                    it.isSelected = true
                    // Unlike selectAllCabinet, this add does not check whether the id is already
                    // in the list.
                    cabinetIdList.add(cabinetDetailView.cabinetID)
                }

                if (cabinetIdList.isEmpty()) {
                    cabinetIdList.add(254)
                }
            }

            // Also recomputes whether every cabinet is selected and updates the select-all
            // checkbox.
            getCabinetCount()
            binding.layoutCabinetGroupLandscape.invalidate()
        }

    }

    private fun initEvents() {
        binding.apply {
            chbAllSbox.setOnClickListener {
                selectAllCabinet(chbAllSbox.isChecked)
            }
            ivBack.setOnClickListener {
                findNavController().navigateUp()
            }
            // onGlobalLayout runs once the placeholder view has its measured size; the listener
            // removes itself so the setup runs only once.
            fakeLayoutCabinetGroup.viewTreeObserver.addOnGlobalLayoutListener(object :
                ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    val vto = zoomLayout.viewTreeObserver
                    // zoomLayout is registered as its own global layout listener.
                    vto.addOnGlobalLayoutListener(zoomLayout)
                    val width = fakeLayoutCabinetGroup.width.toFloat()
                    val height = fakeLayoutCabinetGroup.height.toFloat()
                    Log.d("Hey", "width: $width height: $height")
                    // Height and width go in swapped order.
                    zoomLayout.setWidthHeight(height, width)
                    zoomLayout.requestLayout()
                    initLayoutGroup()
                    fakeLayoutCabinetGroup.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    fakeLayoutCabinetGroup.visibility = View.GONE
                }
            })
        }
    }

    /**
     * Cabinets with DISABLE or LASTEST_VERSION status are changed here too, unlike in single taps;
     * each cabinet id is added at most once.
     */
    private fun selectAllCabinet(isChecked: Boolean) {
        // The isSelected flags are changed here and ids are added to or removed from the list.
        cabinetGroup?.listCabinet?.forEach { cabinet ->
            val cabinetIdList = MdcDataStore.listCabinetId
            cabinetIdList.remove(254)

            cabinet.isSelected = isChecked
            if (!isChecked) {
                cabinetIdList.remove(cabinet.id)
            } else if (!cabinetIdList.contains(cabinet.id)) {
                cabinetIdList.add(cabinet.id)
            }

            // Clearing all leaves only 254 in the list, for example [3, 4] becomes [254].
            if (cabinetIdList.isEmpty()) {
                cabinetIdList.add(254)
            }
        }
        getCabinetCount()
        binding.layoutCabinetGroupLandscape.invalidate()
    }

    private fun getCabinetCount() {
        val count = cabinetGroup?.listCabinet?.count {
            it.isSelected
        }
        // Zero selected cabinets shows an empty label rather than "0".
        binding.chbAllSbox.text = if (count != 0) {
            count.toString()
        } else {
            ""
        }
        updateStatusCheckBox()
    }

    private fun updateStatusCheckBox() {
        // A group with an empty cabinet list counts as fully selected, while a null group counts
        // as not selected.
        val isAllCabinetSelected = cabinetGroup?.listCabinet?.all {
            it.isSelected
        } ?: false
        binding.chbAllSbox.isChecked = isAllCabinetSelected
    }

}
