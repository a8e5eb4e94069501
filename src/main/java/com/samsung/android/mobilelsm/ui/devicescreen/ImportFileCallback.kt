/*
 * Handles the answer from the import-file prompt by either opening the file picker or moving on to
 * the fragment's import-device step with the chosen path.
 */
package com.samsung.android.mobilelsm.ui.devicescreen

import com.samsung.android.mobilelsm.utils.permission.Permission

internal class ImportFileCallback(
    private val fragment: HomeContentFragment,
) : (String, Boolean, Boolean) -> Unit {
    override fun invoke(path: String, isConfirm: Boolean, isReplace: Boolean) {
        // isReplace wins over everything else: it opens the picker filtered to xml, with the
        // fragment as the permission launcher. isConfirm is only forwarded on the other branch.
        if (isReplace) {
            Permission.startSelectFile(fragment, "xml", launcherPermission = fragment)
        } else {
            fragment.moveToImportDevice(path, isConfirm)
        }
    }
}
