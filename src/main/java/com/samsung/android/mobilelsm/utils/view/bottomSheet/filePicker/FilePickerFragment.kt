package com.samsung.android.mobilelsm.utils.view.bottomSheet.filePicker

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.samsung.android.mobilelsm.databinding.FragmentFilePickerBinding

/**
 * Bottom sheet that lets the user browse local storage for a file of the given type (a list of
 * extensions, or "*").
 *
 * path receives (file path, isUri, needsDocumentPicker): a picked file comes as a plain path; when
 * the user asks for a storage root that only the system document picker can open, it gets
 * ("", false, true) and the sheet closes. dismiss runs whenever the sheet goes away.
 */
class FilePickerFragment(
    private val type: String,
    private val path: (String, Boolean, Boolean) -> Unit,
    private val dismiss: (() -> Unit)?
) : BottomSheetDialogFragment() {

    /**
     * Null once the view is destroyed, so callbacks do not hold the old views.
     */
    private var binding: FragmentFilePickerBinding? = null
    private var selectedPath: String? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val b = FragmentFilePickerBinding.inflate(inflater, container, false)
        binding = b
        return b.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val b = binding ?: return
        // The file type is set before loadRecent() so the first listing is already filtered.
        b.layoutDocument.fileType = type
        b.layoutDocument.setOnPickerFileListener(object : OnPickerFileListener {
            override fun onPickerFile(filePath: String) {
                selectedPath = filePath
                b.btnApply.isEnabled = true
            }

            override fun onUnPickerFile() {
                selectedPath = null
                b.btnApply.isEnabled = false
            }

            override fun onOpenDocumentSelectActivity() {
                // An empty path with the last flag set tells the caller to open the system
                // document picker.
                path("", false, true)
                // This does not throw if it runs after the state was saved.
                dismissAllowingStateLoss()
            }
        })
        b.layoutDocument.loadRecent()
        // Apply stays disabled until a file is picked, and is disabled again when the pick is
        // cleared.
        b.btnApply.isEnabled = false
        b.btnApply.setOnClickListener {
            // With no selection, apply only closes the sheet.
            selectedPath?.let { path(it, false, false) }
            dismissAllowingStateLoss()
        }
        // Back climbs the folder history first; the sheet closes only when the layout lets it.
        dialog?.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                if (!b.layoutDocument.onBackPressed()) dismissAllowingStateLoss()
                true
            } else {
                // Back presses that are not releases are consumed too, so the dialog's own back
                // handling never closes the sheet.
                keyCode == KeyEvent.KEYCODE_BACK
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs for every dismissal, including after apply or the document-picker request.
        dismiss?.invoke()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the views when the view is destroyed.
        binding = null
    }

    interface OnPickerFileListener {
        fun onPickerFile(filePath: String)
        fun onUnPickerFile()
        fun onOpenDocumentSelectActivity()
    }

    /**
     * A page of the picker: lists files whose extension is in fileType.
     */
    abstract class BaseDocumentLayout @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0
    ) : FrameLayout(context, attrs, defStyle) {
        var fileType: String = "*"

        abstract fun loadRecent()

        abstract fun setOnPickerFileListener(listener: OnPickerFileListener)

        /** True when the layout handled back itself; false lets the picker close. */
        open fun onBackPressed(): Boolean = false
    }

    companion object {
        const val TAG = "FilePickerFragment"
    }
}
