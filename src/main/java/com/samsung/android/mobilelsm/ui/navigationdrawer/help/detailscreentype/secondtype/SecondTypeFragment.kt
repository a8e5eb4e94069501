/*
 * Shows a help detail screen with a title string and two tables. newInstance stores the string
 * resource id and the table list in the fragment arguments. onCreateView inflates the data-binding
 * layout, and onViewCreated then fills the title and both custom tables from those arguments.
 */
package com.samsung.android.mobilelsm.ui.navigationdrawer.help.detailscreentype.secondtype

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.samsung.android.mobilelsm.R
import com.samsung.android.mobilelsm.databinding.FragmentSecondTypeBinding
import com.samsung.android.mobilelsm.ui.navigationdrawer.help.model.TableContent
import kotlin.Pair

class SecondTypeFragment : Fragment() {
    /**
     * Assigned in onCreateView and read in initView; this works because onViewCreated runs only
     * after onCreateView returns.
     */
    private lateinit var detailType2Binding: FragmentSecondTypeBinding
    // Read from the arguments, which the system hands back when it re-creates the fragment.
    private val textId: Int? get() = arguments?.getInt("textId")
    private val tables: List<TableContent>? get() = arguments?.getSerializable("tables") as? List<TableContent>

    companion object {
        private val TAG = SecondTypeFragment::class.simpleName

        @JvmStatic
        fun newInstance(data: Pair<Int, List<TableContent>>) =
            SecondTypeFragment().apply {
                // The list is copied into an ArrayList so the stored value is Serializable, which
                // the getSerializable read in tables relies on.
                arguments = bundleOf("textId" to data.first, "tables" to ArrayList(data.second))
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        detailType2Binding = DataBindingUtil.inflate(inflater, R.layout.fragment_second_type, container, false)
        return detailType2Binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        detailType2Binding.apply {
            tvTitle.text = getString(textId ?: 0)
            // Index 0 feeds the first table and index 1 the second, so the list needs at least two
            // entries. A shorter list makes get throw, while missing arguments pass null to
            // setTableData.
            customTable1.setTableData(tables?.get(0), requireContext())
            customTable2.setTableData(tables?.get(1), requireContext())
        }
    }
}
