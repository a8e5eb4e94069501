/*
 * Drives a screen where the user finds sboxes by search or by typing an IP address, selects some,
 * and adds them. onViewCreated binds the layout to a fragment-scoped Step1ViewModel, then
 * observers rebuild the list adapters whenever foundList or addedList emit. Listeners route
 * typing, checkbox, search and add events to the view model. The add path hands the typed address
 * and IPv6 flag to addSbox with four callbacks, and addCallback copies the added list into the
 * activity-scoped NewDisplayViewModel. shouldBeDimmed is re-run after each keystroke, search
 * click, checkbox toggle and successful add.
 */
package com.samsung.android.mobilelsm.ui.newdisplay.step1

import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.text.method.DigitsKeyListener
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.samsung.android.log.SLog
import com.samsung.android.mobilelsm.R
import com.samsung.android.mobilelsm.data.MdcDataStore
import com.samsung.android.mobilelsm.databinding.FragmentStep1Binding
import com.samsung.android.mobilelsm.listener.TextWatcherListener
import com.samsung.android.mobilelsm.ui.newdisplay.NewDisplayViewModel
import com.samsung.android.mobilelsm.ui.newdisplay.step1.adapter.ResultAdapter
import com.samsung.android.mobilelsm.ui.newdisplay.step1.adapter.SearchSboxAdapter
import com.samsung.android.mobilelsm.ui.newdisplay.step1.data.SearchState
import com.samsung.android.mobilelsm.utils.Utils
import com.samsung.android.mobilelsm.utils.ext.init
import com.samsung.android.mobilelsm.utils.ext.showToast
import com.samsung.android.mobilelsm.utils.view.customview.DividerItemForParamDecorator
import android.text.InputFilter.LengthFilter

class Step1Fragment : Fragment(R.layout.fragment_step1) {

    private lateinit var binding: FragmentStep1Binding
    private lateinit var searchSboxAdapter: SearchSboxAdapter
    private lateinit var resultAdapter: ResultAdapter

    private val step1ViewModel: Step1ViewModel by viewModels()
    /**
     * Shared with the activity, so values written here can be read by other fragments of the same
     * activity.
     */
    private val viewModel: NewDisplayViewModel by activityViewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Binding must be assigned before the init calls below, because each of them dereferences
        // the lateinit binding.
        binding = FragmentStep1Binding.bind(view)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.vm = step1ViewModel

        initViews()
        initObservers()
        initListener()
    }

    private fun initViews() {
        binding.layoutSearch.edtIp.clearFocus()
    }


    /**
     * Passed to SearchSboxAdapter as its row callback; it mutates the found item in place, then
     * re-derives whether Add is enabled.
     */
    internal fun updateStateBtnAdd(isSelected: Boolean, position: Int) {
        val currentItem = step1ViewModel.foundList.value?.elementAt(position)
        currentItem?.isSelected = isSelected
        val ipAddressLength = binding.layoutSearch.edtIp.length()
        val selectedList = step1ViewModel.foundList.value?.filter { it.isSelected }
        step1ViewModel.setEnableBtnAdd(ipAddressLength >= MIN_IPV4_LENGTH || selectedList?.isNotEmpty() == true)
    }

    private fun initObservers() {
        step1ViewModel.foundList.observe(viewLifecycleOwner) {
            // toList copies only the list, so the adapter's items are the same objects as in
            // foundList.value, and selection flags set by updateStateBtnAdd are visible to the
            // filter there.
            val list = it.toList()
            searchSboxAdapter = SearchSboxAdapter(list, this::updateStateBtnAdd)
            binding.layoutSearch.recyclerViewSbox.init(1, searchSboxAdapter)
        }

        // A new ResultAdapter is built on every emission, replacing the previous one.
        step1ViewModel.addedList.observe(viewLifecycleOwner) {
            Log.d(TAG, "initObservers --> Added list = $it")
            resultAdapter = ResultAdapter(it)

            val horizontalPadding = 80f // dp
            val divider = ContextCompat.getDrawable(requireContext(), R.drawable.divider)
            // If the divider drawable cannot be loaded, the result list keeps its previous
            // adapter.
            divider?.let { d ->
                val paddingInPx = Utils.convertDimen(horizontalPadding, requireContext())
                val dividerItemDecoration = DividerItemForParamDecorator(
                    d, 2, paddingInPx, true
                )
                with(binding.searchResultList) {
                    init(1, resultAdapter)
                    addItemDecoration(dividerItemDecoration)
                }
            }
        }
    }

    /**
     * The field is cleared only after addSbox returns, so a callback that addSbox invokes before
     * returning can still read the typed address.
     */
    private fun updateListSelect() {
        val edtIp = binding.layoutSearch.edtIp
        val ipAddressSelected = edtIp.text.toString()
        step1ViewModel.addSbox(
            ipAddressSelected,
            binding.layoutSearch.chbIPv6.isChecked,
            ::existedDataCallback,
            ::unavailableDataCallback,
            ::addCallback,
            ::alreadyConnectedCallback
        )
        edtIp.setText("")
        edtIp.clearFocus()
    }

    /**
     * postResultList is called only when addedList already has a value; the dim state is
     * recomputed either way.
     */
    internal fun addCallback() {
        step1ViewModel.addedList.value?.let { addedList ->
            viewModel._listSbox = addedList
            viewModel.postResultList()
        }
        val ipAddress = binding.layoutSearch.edtIp.text.toString()
        step1ViewModel.shouldBeDimmed(ipAddress, binding.layoutSearch.chbIPv6.isChecked)
    }

    internal fun existedDataCallback() {
        getString(R.string.device_already_exist).showToast(requireContext())
    }

    internal fun alreadyConnectedCallback() {
        getString(R.string.device_is_already_connected).showToast(requireContext())
    }



    /**
     * The address is formatted into the toast text through the string resource argument.
     */
    internal fun unavailableDataCallback(ip: String) {
        Log.d(TAG, "unavailableDataCallback ip $ip")
        getString(R.string.device_unavailable, ip).showToast(requireContext())

        // One monitoring entry is written per known sbox
        MdcDataStore.listSbox.dataSboxes.forEach {
            // With no stored sboxes, only the toast is shown and nothing is logged.
            SLog.addLogMonitoring(
                "Communications",
                requireContext().resources.getString(R.string.ip_not_reachable, ip),
                "",
                false)
        }

    }

    private fun initListener() {
        // Swaps the hint text depending on whether the field has focus.
        binding.layoutSearch.edtIp.setOnFocusChangeListener { _, b ->
            if (b) binding.layoutSearch.edtLayoutIp.setHint(R.string.COM_TV_ADD_MANUALLY)
            else binding.layoutSearch.edtLayoutIp.setHint(R.string.LFD_SID_B2BMO_CBAUG_ENTER_AN_IP_ADDRESS)
        }

        binding.layoutSearch.edtIp.addTextChangedListener(object : TextWatcherListener {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                // Null text is treated as an empty string, and the current IPv6 checkbox state is
                // passed along.
                step1ViewModel.shouldBeDimmed(
                    s?.toString() ?: "",
                    binding.layoutSearch.chbIPv6.isChecked
                )
            }
        })

        binding.layoutSearch.btnSearch.setOnClickListener {
            // With no current state, the click does nothing, including the dim update.
            step1ViewModel.state.value?.let { currentState ->
                Log.d(TAG, "initListener: currentState $currentState")
                when (currentState) {
                    // START and REFRESH start a search with that state; every other state cancels
                    // the running one.
                    SearchState.START, SearchState.REFRESH -> {
                        step1ViewModel.onSearch(currentState)
                    }
                    else -> {
                        step1ViewModel.onCancel()
                    }
                }

                val ipAddress = binding.layoutSearch.edtIp.text.toString()
                step1ViewModel.shouldBeDimmed(ipAddress, binding.layoutSearch.chbIPv6.isChecked)
            }
        }

        // Reconfigures the field on each toggle: IPv6 allows free text up to 39 characters; IPv4
        // uses a number keyboard limited to digits and dots, up to 16 characters.
        binding.layoutSearch.chbIPv6.setOnClickListener {
            val maxLength: Int

            if (binding.layoutSearch.chbIPv6.isChecked) {
                step1ViewModel.shouldBeDimmed(binding.layoutSearch.edtIp.text.toString(), true)
                binding.layoutSearch.edtIp.inputType = InputType.TYPE_CLASS_TEXT
                maxLength = MAX_IPV6_LENGTH
            } else {
                step1ViewModel.shouldBeDimmed(binding.layoutSearch.edtIp.text.toString(), false)
                binding.layoutSearch.edtIp.inputType = InputType.TYPE_CLASS_NUMBER
                binding.layoutSearch.edtIp.keyListener = DigitsKeyListener.getInstance(
                    IPV4_ACCEPTED_DIGITS)
                maxLength = MAX_IPV4_LENGTH
            }
            // Assigning a new array replaces every filter on the field, not just the length limit.
            binding.layoutSearch.edtIp.filters = arrayOf<InputFilter>(LengthFilter(maxLength))
        }

        binding.layoutSearch.btnAdd.setOnClickListener {
            updateListSelect()
        }
    }

    companion object {
        private const val TAG = "Step1Fragment"
        /**
         * Threshold on the field's character count that updateStateBtnAdd uses to enable Add
         * without a selection.
         */
        private const val MIN_IPV4_LENGTH = 13
        private const val MAX_IPV4_LENGTH = 16
        private const val MAX_IPV6_LENGTH = 39
        private const val IPV4_ACCEPTED_DIGITS = "0123456789."
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
