/*
 * Asks the user to confirm deleting devices in a bottom sheet that cannot be dismissed by tapping
 * outside or pressing back. The layout's data binding receives this fragment and sends clicks to
 * onClick. Cancel and Delete both close the sheet, and only Delete then runs the callback supplied
 * through the constructor or newInstance.
 */
package com.samsung.android.mobilelsm.utils.view.bottomSheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.samsung.android.mobilelsm.R
import com.samsung.android.mobilelsm.databinding.DialogDeleteDevicesBinding

private const val TAG = "DeleteDevicesBottomSheetDialogFragment"

/**
 * With the default empty lambda, a Delete tap only closes the sheet.
 */
class DeleteDevicesBottomSheetDialogFragment(private val callback: () -> Unit = {}) :
    BottomSheetDialogFragment() {

    private lateinit var binding: DialogDeleteDevicesBinding

    init {
        // Set during construction, so the sheet is already non-cancelable when show is first
        // called.
        isCancelable = false
    }
    companion object {
        fun newInstance(
            deleteAction: () -> Unit
        ) = DeleteDevicesBottomSheetDialogFragment(deleteAction)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogDeleteDevicesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Exposes this fragment to the layout's binding expressions, which is how taps reach
        // onClick.
        binding.fragment = this
    }

    fun onClick(view: View) {
        // The tapped view is compared with the bound views by equality, so taps from any other
        // view do nothing.
        when (view) {
            binding.tvCancel -> {
                dismiss()
            }
            binding.tvDelete ->{
                // The sheet is dismissed first, and the delete action runs afterward.
                dismiss()
                callback()
            }
        }
    }

    override fun getTheme() = R.style.CustomBottomSheetDialog_4RoundedCorner
}
