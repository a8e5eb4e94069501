/*
 * Lets the user choose a from/to date range and delete logs in that range, with the dates and
 * deletion handled by DeleteLogViewModel through data binding. Tapping either date opens a
 * bottom-sheet calendar preset to the current value. The view model's range check accepts or
 * rejects each pick, and a rejected pick shows a toast. The delete button hands the view model a
 * callback that shows a confirmation toast.
 */
package com.samsung.android.mobilelsm.ui.navigationdrawer.support.deletelog

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.samsung.android.mobilelsm.R
import com.samsung.android.mobilelsm.databinding.FragmentDeleteLogBinding
import com.samsung.android.mobilelsm.ui.navigationdrawer.support.logbackup.LogBackupFragment
import com.samsung.android.mobilelsm.utils.ext.toCalendar
import com.samsung.android.mobilelsm.utils.view.bottomSheet.BottomSheetDialogHandler

class DeleteLogFragment : Fragment(R.layout.fragment_delete_log) {
    private lateinit var binding: FragmentDeleteLogBinding
    private val viewModel: DeleteLogViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The layout is already inflated by the Fragment constructor, so the binding attaches to
        // the existing view.
        binding = FragmentDeleteLogBinding.bind(view)

        initView()
        initListener()
    }

    private fun initView() {
        // Runs on every view creation, including when the view is recreated from the back stack,
        // before the binding receives the view model.
        viewModel.initDate()

        binding.apply {
            // Ties binding observation to the view's lifecycle, not the fragment's, so updates
            // stop when the view is destroyed.
            lifecycleOwner = viewLifecycleOwner
            vm = viewModel
        }
    }

    private fun initListener() {
        binding.layoutFrom.setOnClickListener {
            handleWhenDateFromClick()
        }

        binding.layoutTo.setOnClickListener {
            handleWhenDateToClick()
        }

        binding.btnCancel.setOnClickListener {
            findNavController().navigateUp()
        }

        binding.btnDelete.setOnClickListener {
            viewModel.deleteLog {
                Toast.makeText(requireContext(), R.string.deleted, Toast.LENGTH_SHORT).show()
            }
        }

        binding.toolbar.setNavigationOnClickListener {
            findNavController().navigateUp()
        }
    }

    private fun handleWhenDateToClick() {
        with(viewModel) {
            // With no current end date there is nothing to preset the calendar with, so the tap is
            // ignored.
            if (dateTo.value == null) return

            // The stored date string is parsed with the view model's format to select it in the
            // calendar.
            BottomSheetDialogHandler.showCalendarDialog(
                childFragmentManager,
                dateTo.value!!.toCalendar(format),
            ) { calendar ->
                if (isValidRangeDate(false, calendar)) {
                    changeDateTo(calendar)
                } else {
                    Toast.makeText(
                        context,
                        R.string.LFD_START_DATE_SHOULD_BE_SAME_OR_EARLIER_THAN_END_DATE,
                        Toast.LENGTH_SHORT,
                    ).show()
                }
            }
        }
    }

    private fun handleWhenDateFromClick() {
        with(viewModel) {
            // Mirrors the end-date handler; passing true makes the range check treat the pick as
            // the start date.
            if (dateFrom.value == null) return
            BottomSheetDialogHandler.showCalendarDialog(
                childFragmentManager,
                dateFrom.value!!.toCalendar(format),
            ) { calendar ->
                if (isValidRangeDate(true, calendar)) {
                    changeDateFrom(calendar)
                } else {
                    Toast.makeText(
                        context,
                        R.string.LFD_START_DATE_SHOULD_BE_SAME_OR_EARLIER_THAN_END_DATE,
                        Toast.LENGTH_SHORT,
                    ).show()
                }
            }
        }
    }

    companion object {
        private val TAG = LogBackupFragment::class.simpleName
    }
}
