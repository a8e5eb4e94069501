/*
 * Shows a file browser inside a bottom-sheet picker. A RecyclerView lists storage roots, the
 * contents of a directory, or recent files, and a click opens a directory, steps back, or selects
 * one file for the registered OnPickerFileListener. The inner ListAdapter reads three lists
 * (items, history, recentItems) and shows recent files after the current items only while history
 * is empty. Navigation pushes a HistoryEntry before listFiles runs and pops it on "..", on back
 * press, or when a listing fails. Before each change, prepareAnimation copies the visible state
 * into a hidden second list, and runAnimation slides that list against the new one.
 */
package com.samsung.android.mobilelsm.utils.view.bottomSheet.filePicker

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.os.Build
import android.os.Environment
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ObservableBoolean
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.samsung.android.mobilelsm.R
import com.samsung.android.mobilelsm.databinding.CellDocumentBinding
import com.samsung.android.mobilelsm.utils.Utils
import com.samsung.android.mobilelsm.utils.view.bottomSheet.filePicker.cells.DocumentCell
import com.samsung.android.mobilelsm.utils.view.bottomSheet.filePicker.cells.GraySectionCell
import com.samsung.android.mobilelsm.utils.view.bottomSheet.filePicker.cells.HeaderCell
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Collections
import java.util.HashMap
import java.util.HashSet
import java.util.Locale
import kotlin.math.max

/**
 * Holds two RecyclerViews: listView is always attached, and backgroundListView joins the view tree
 * only during a transition.
 */
class PickerDocumentLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FilePickerFragment.BaseDocumentLayout(context, attrs, defStyle) {
    /**
     * One row in either list. A non-zero icon marks a storage root, a folder or the ".." row,
     * while files keep icon 0 and are drawn from ext. file is null only for the ".." row, which
     * the click handler treats as a step back. isSelected is observable so a bound cell can follow
     * selection changes.
     */
    data class ListItem(
        var icon: Int = 0,
        var title: String = "",
        var subtitle: String = "",
        var subtitleDate: String = "",
        var ext: String = "",
        var thumb: String? = null,
        var file: File? = null,
        var isSelected: ObservableBoolean = ObservableBoolean(false)
    )

    private var listAdapter: ListAdapter = ListAdapter(context)
    /**
     * Formats modification dates within the current year; ysdf adds the year for older dates.
     */
    val sdf: SimpleDateFormat = SimpleDateFormat("MMM d HH:mm", Locale.getDefault())
    val ysdf: SimpleDateFormat = SimpleDateFormat("MMM d, yyyy HH:mm", Locale.getDefault())
    private var onPickerFile: FilePickerFragment.OnPickerFileListener? = null
    /**
     * Selected files keyed by absolute path; the click handler clears it before each insert, so it
     * holds at most one entry.
     */
    private val selectedFiles: HashMap<String, ListItem> = HashMap()
    private var currentDir: File? = null
    /**
     * 20 MiB, that is 20,971,520 bytes; larger files and empty files cannot be selected.
     */
    private val DEFAULT_MAX_FILE_SIZE = 20 * 1024 * 1024L
    /**
     * Shows a snapshot of the previous listing during a transition and is GONE otherwise.
     */
    private var backgroundListView: RecyclerView
    private var backgroundLayoutManager: LinearLayoutManager
    private var backgroundListAdapter: ListAdapter
    var listAnimation: ValueAnimator? = null
    private var currentAnimationType = 0
    private var ANIMATION_NONE = 0
    private val ANIMATION_FORWARD = 1
    private val ANIMATION_BACKWARD = 2
    private var listView: RecyclerView
    private var layoutManager : LinearLayoutManager
    /**
     * True up to Android 10 (API 29); on newer versions tapping a storage root hands off to the
     * document-select activity instead of browsing the path.
     */
    private val NO_SCOPED_STORAGE: Boolean = Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q
    /**
     * When false, files are ordered newest first; folders are always ordered by name.
     */
    private var sortByName = false
    val TAG = PickerDocumentLayout::class.java.simpleName

    /**
     * backgroundListView gets the same layout manager type and 48dp bottom padding as listView,
     * but it is not added here; runAnimation inserts it next to listView when needed.
     */
    init {
        Log.d(TAG, "init entry")
        backgroundListView = RecyclerView(context)
        backgroundListView.isVerticalScrollBarEnabled = false
        backgroundLayoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        backgroundListView.layoutManager = backgroundLayoutManager
        backgroundListView.clipToPadding = false
        backgroundListAdapter = ListAdapter(context)
        backgroundListView.adapter = backgroundListAdapter
        backgroundListView.setPadding(0, 0, 0, Utils.dp(48f))
        backgroundListView.visibility = GONE


        //Scroll view
        listView = RecyclerView(context)
        layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        listView.layoutManager = layoutManager
        listView.clipToPadding = false
        listView.adapter = listAdapter
        // With clipToPadding off, rows can scroll up out of the 48dp bottom strip while still
        // drawing inside it.
        listView.setPadding(0, 0, 0, Utils.dp(48f))
        addView(listView, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.MATCH_PARENT))

        // The picker opens on the storage roots, with currentDir null and history empty.
        listRoots()
    }

    /**
     * Recent files are loaded only on this call, and they appear below the current items only
     * while history is empty.
     */
    override fun loadRecent() {
        loadRecentFiles()
    }

    /**
     * Rebuilds items with up to two roots. The first is the primary external storage when it is
     * mounted (read-only counts too), labelled SdCard or Internal Storage by removability. The
     * second is an app folder under Downloads when it exists. currentDir null tells sortFileItems
     * to keep this order. history is not touched here; callers pop it first.
     */
    private fun listRoots() {
        currentDir = null
        listAdapter.items.clear()
        val devices: HashSet<String> = HashSet()
        val primary = Environment.getExternalStorageDirectory().path
        val state = Environment.getExternalStorageState()
        if (state == Environment.MEDIA_MOUNTED || state == Environment.MEDIA_MOUNTED_READ_ONLY) {
            val item = ListItem()
            if (Environment.isExternalStorageRemovable()) {
                item.title = "SdCard"
                item.icon = R.drawable.files_storage
                item.subtitle = "Browse your file system"
            } else {
                item.title = "Internal Storage"
                item.icon = R.drawable.files_storage
                item.subtitle = "Browse your file system"
            }
            item.file = Environment.getExternalStorageDirectory()
            listAdapter.items.add(item)
            devices.add(primary)
        }
        // Failures while resolving the Downloads folder are logged, and the list keeps only the
        // storage entry.
        try {
            val file =
                File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "LSM")
            if (file.exists()) {
                val item = ListItem()
                item.title = "LSM"
                item.subtitle = "Browse the app's folder"
                item.icon = R.drawable.files_folder
                item.file = file
                listAdapter.items.add(item)
            }
        } catch (ex: Exception) {
            Log.e(TAG, ex.message, ex)
        }

        Utils.clearDrawableAnimation(listView)
        listAdapter.notifyDataSetChanged()
    }

    /**
     * Lays out rows by position. With n items, r recent files and empty history, rows 0..n-1 are
     * items, n is a gray section, n+1 is the "Recent files" header, n+2..n+r+1 are recent files
     * and n+r+2 is a blank footer. Otherwise the rows are the n items plus one footer. The same
     * class backs both lists, and each instance has its own three lists.
     */
    private inner class ListAdapter(private val mContext: Context) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        /**
         * Returns null for section, header and footer rows. Example with n=2 and r=3: position 4
         * gives recentIndex 4-(2+2)=0, the first recent file, while positions 2 and 3 return null.
         */
        fun getItem(position: Int): ListItem? {
            var size = items.size
            if (position < size) {
                return items[position]
            } else {
                if (!history.isEmpty() || recentItems.isEmpty()) {
                    return null
                }
                // size is incremented inside the test, so this catches both position n (gray
                // section) and n+1 (header).
                if (position == size || ++size == position) {
                    return null
                }
                val recentIndex = position - (items.size + 2)
                return if (recentIndex < recentItems.size) {
                    recentItems[recentIndex]
                } else null
            }
        }

        /**
         * Example: n=2 and r=3 with empty history gives 2+1+1+3+1=8 rows; with any history it
         * gives 3.
         */
        override fun getItemCount(): Int {
            val size = items.size
            if (history.isEmpty() && !recentItems.isEmpty())
                return size + 1 + 1 + recentItems.size + 1
            return size + 1
        }

        override fun getItemViewType(position: Int): Int {
            // The footer check runs first, so with no items and no recents, position 0 is the
            // footer and not a gray section.
            if (position == itemCount - 1) {
                return 3
            }
            val size = items.size
            if (position == size) {
                return 2
            }
            // Types are 0 for the header, 1 for a file row, 2 for the gray section and 3 for the
            // footer; every row past the header that is not last is a file row.
            return if (position == size + 1) {
                0
            } else 1
        }

        override fun onCreateViewHolder(
            viewGroup: ViewGroup,
            viewType: Int
        ): RecyclerView.ViewHolder {
            var view: RecyclerView.ViewHolder
            when (viewType) {
                0 -> {
                    view = Holder(HeaderCell(mContext))
                }

                1 -> {
                    // File rows get the shared click listener, which resolves the tapped row back
                    // through getItem.
                    val binding = CellDocumentBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)
                    view = DocumentCell(
                        mContext,
                        binding,
                        listener
                    )
                }

                2 -> {
                    view = Holder(GraySectionCell(mContext))
                }

                else -> {
                    view = Holder(View(mContext))
                }
            }
            return view
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val type = holder.itemViewType
            when (type) {
                // The header text is set on every bind.
                0 ->{
                    (holder.itemView as HeaderCell).setText("Recent files")
                }
                1 -> {
                    val item = getItem(position)
                    val cell = holder as DocumentCell
                    // Null here means the position fell on a row that holds no file.
                    if (item != null) {
                        if (item.icon != 0) {
                            cell.setTextAndValueAndTypeAndThumb(item)
                        } else {
                            // Files show at most the first four characters of their lowercased
                            // extension; for example, "backup" shows "back", and "?" marks names
                            // without a dot.
                            val ext: String = item.ext.lowercase(Locale.ROOT)
                            cell.setTextAndValueAndTypeAndThumb(
                                item,
                                ext.substring(0, Math.min(item.ext.length, 4))
                            )
                        }
                        // Selection is restored from selectedFiles on each bind, because each
                        // listing rebuilds rows for the same path as new ListItem objects.
                        item.file?.let {
                            item.isSelected.set(
                                selectedFiles.containsKey(
                                    it.toString()
                                )
                            )
                        }
                    }
                }
            }
        }

        /**
         * items is the current listing, history is the navigation stack, and recentItems is the
         * flat Downloads scan.
         */
        val items: ArrayList<ListItem> = ArrayList()
        val history: ArrayList<HistoryEntry> = ArrayList()
        val recentItems: ArrayList<ListItem> = ArrayList()
    }

    /**
     * Clears the marks on every row of the main list, current and recent, before a new single
     * selection is recorded.
     */
    private fun unCheckList() {
        for (item in listAdapter.items) {
            item.isSelected.set(false)
        }
        for (item in listAdapter.recentItems) {
            item.isSelected.set(false)
        }
    }

    /**
     * True when the timestamp is not earlier than 1 January of the current year; only day and
     * month are changed, so the calendar keeps the current time of day.
     */
    private fun isDayOfThisYear(timeStamp: Long): Boolean {
        val c = Calendar.getInstance()
        c[Calendar.DAY_OF_MONTH] = 1
        c[Calendar.MONTH] = 0
        return c.timeInMillis <= timeStamp
    }

    /**
     * Handles every tap on a file row. The checks run in this order: a storage root on scoped
     * storage, then the ".." row (file null), then directories, then plain files.
     */
    private val listener: OnItemClickListener = OnItemClickListener { view, position ->
        Log.d(TAG, "onItemClick entry $position")
        val item = listAdapter.getItem(position)
        if (item != null) {
            val file = item.file
            // With scoped storage a storage root is not browsed here, and the listener opens the
            // document-select activity instead. NO_SCOPED_STORAGE being false already means API
            // 30+, so the inner check passes.
            if (!NO_SCOPED_STORAGE && item.icon == R.drawable.files_storage) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    onPickerFile?.onOpenDocumentSelectActivity()
                }
            } else {
                var open = false
                if (file == null) {
                    // The offset is read before the listing changes, so the restored list lines up
                    // at its top.
                    val top = getTopForScroll()

                    //start back animation
                    prepareAnimation()
                    // Pops the latest entry; a null dir means the previous screen was the roots
                    // list.
                    val entry = listAdapter.history.removeAt(listAdapter.history.size - 1)
                    if (entry.dir != null) {
                        listFiles(entry.dir!!)
                    } else {
                        // When fileType is exactly the multi-extension filter string, going back
                        // to the roots also tells the listener that nothing is picked.
                        if (fileType == "txt, bem, img, bin, json, zip") {
                            onPickerFile?.onUnPickerFile()
                        }
                        listRoots()
                    }
                    layoutManager.scrollToPositionWithOffset(0, top)
                    runAnimation(ANIMATION_BACKWARD)
                } else if (file.isDirectory) {
                    Log.d(TAG, "onItemClick file.isDirectory")
                    // Saves the first visible row, its pixel offset and the directory being left.
                    // The entry is pushed before listing so that listFiles can label the ".." row
                    // with that path.
                    val entry = HistoryEntry()
                    val child = listView.getChildAt(0)
                    val holder = listView.findContainingViewHolder(child)
                    // For that same fileType string, tapping a directory reports the directory
                    // itself as the picked path.
                    if (fileType == "txt, bem, img, bin, json, zip") {
                        onPickerFile?.onPickerFile(file.absolutePath)
                    }
                    // If no row is attached, holder is null and the tap does nothing.
                    if (holder != null) {
                        entry.scrollItem = holder.adapterPosition
                        entry.scrollOffset = child.top
                        entry.dir = currentDir
                        prepareAnimation()
                        listAdapter.history.add(entry)
                        // An unreadable directory makes listFiles return false; the entry is
                        // popped again so history matches the screen, and no animation runs.
                        if (!listFiles(file)) {
                            listAdapter.history.remove(entry)
                            return@OnItemClickListener
                        }
                        runAnimation(ANIMATION_FORWARD)
                    }
                } else {
                    // For any other fileType, plain files toggle a single selection; with that
                    // string, taps on plain files are ignored.
                    if (fileType != "txt, bem, img, bin, json, zip") {
                        val absolutePath = file.absolutePath
                        // Tapping the selected file again deselects it and clears the result.
                        if (selectedFiles.containsKey(absolutePath)) {
                            selectedFiles.remove(absolutePath)
                            onPickerFile?.onUnPickerFile()
                        } else {
                            // A file must be readable, non-empty and no larger than
                            // DEFAULT_MAX_FILE_SIZE; for example, a 25 MB file fails and is not
                            // marked.
                            val allowFile =
                                file.canRead() && file.length() != 0L && file.length() <= DEFAULT_MAX_FILE_SIZE
                            if (allowFile) {
                                unCheckList()
                                selectedFiles.clear()
                                selectedFiles[absolutePath] = item
                            }
                            if (allowFile) {
                                onPickerFile?.onPickerFile(absolutePath)
                            } else if (selectedFiles.isEmpty()) {
                                onPickerFile?.onUnPickerFile()
                            }
                            open = allowFile
                        }
                        // open stays false on deselect and on rejection, so the tapped row's mark
                        // matches whether it ended up in selectedFiles.
                        item.isSelected.set(open)
                    }
                }
            }
        }
    }

    /**
     * Scans Downloads into the recent section, sorts it, and refreshes; any exception is logged
     * and the list is left as it was.
     */
    private fun loadRecentFiles() {
        try {
            val downloadsFolder =
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
            checkDirectory(downloadsFolder)
            sortRecentItems()
            listAdapter.notifyDataSetChanged()
        } catch (ex: Exception) {
            Log.e(TAG, ex.message, ex)
        }
    }

    /**
     * Adds each entry of dir to recentItems, descending only into the subfolder whose name matches
     * the app folder that listRoots offers; other folders become rows. Unlike listFiles, this
     * keeps dot-prefixed names.
     */
    private fun checkDirectory(dir: File) {
        val files = dir.listFiles() ?: return
        for (file in files) {
            if (file.isDirectory && file.name == "LSM"){
                checkDirectory(file)
            }else {
                val item = ListItem()
                item.title = file.name
                item.file = file
                val fileName = file.name
                if (file.isDirectory) {
                    item.icon = R.drawable.files_folder
                    item.subtitle = context.getString(R.string.folder)
                    // Folder rows show how many children pass the extension filter; for example, 3
                    // gives "3 items" and 1 gives "1 item".
                    item.subtitleDate = getFolderSize(file).toString()
                    item.subtitleDate =
                        item.subtitleDate + if (getFolderSize(file) > 1) " items" else " item"
                } else {
                    // The extension is the text after the last dot, so "a.tar.gz" gives "gz" and
                    // "README" gives "?".
                    val sp = fileName.split(".")
                    item.ext = if (sp.size > 1) sp[sp.size - 1] else "?"
                    item.subtitle = Utils.formatFileSize(file.length())
                    val lastModified = file.lastModified()
                    if (isDayOfThisYear(lastModified)) {
                        item.subtitleDate = sdf.format(lastModified)

                    } else {
                        item.subtitleDate = ysdf.format(lastModified)
                    }

                    val nameTemp = fileName.lowercase(Locale.ROOT)
                    // Images with these four extensions use their own path as the thumbnail.
                    if (nameTemp.endsWith(".jpg")) item.thumb = file.absolutePath else if (nameTemp.endsWith(
                            ".png"
                        )
                    ) {
                        item.thumb = file.absolutePath
                    } else if (nameTemp.endsWith(".gif")) {
                        item.thumb = file.absolutePath
                    } else if (nameTemp.endsWith(".jpeg")) {
                        item.thumb = file.absolutePath
                    }
                }
                // Only entries that pass the fileType filter reach the list.
                if (isTextFileOrFolder(file, item)) {
                    listAdapter.recentItems.add(item)
                }
            }

        }
    }

    /**
     * Replaces items with the listable contents of dir plus a leading ".." row and returns true.
     * Otherwise it returns false and leaves items and currentDir untouched, and callers use that
     * to undo the history push.
     */
    private fun listFiles(dir: File): Boolean {
        if (!dir.canRead()) {
            // An unreadable path on external storage while the medium is unmounted still counts as
            // success and shows an empty list for that directory.
            if (dir.absolutePath.startsWith(Environment.getExternalStorageDirectory().toString()) || dir.absolutePath.startsWith(
                    "/sdcard"
                ) || dir.absolutePath.startsWith("/mnt/sdcard")
            ) {
                val state = Environment.getExternalStorageState()
                if (state != Environment.MEDIA_MOUNTED && state != Environment.MEDIA_MOUNTED_READ_ONLY) {
                    currentDir = dir
                    listAdapter.items.clear()
                    Utils.clearDrawableAnimation(listView)
                    listAdapter.notifyDataSetChanged()
                    return true
                }
                Log.e(TAG, "AccessError")
                return false
            } else {
                Log.e(TAG, "AccessError")
                return false
            }
        }
        var files: Array<File>?
        try {
            // listFiles returns null on an I/O error, which is handled below.
            files = dir.listFiles()
        } catch (e: Exception) {
            Log.e(TAG, e.localizedMessage, e)
            return false
        }
        if (files == null) {
            Log.e(TAG, "UnknownError")
            return false
        }
        currentDir = dir
        listAdapter.items.clear()
        for (file in files) {
            // Entries whose names start with a dot are skipped.
            if (file.name.indexOf('.') == 0) continue
            val item = ListItem()
            item.title = file.name
            item.file = file
            val fileName = file.name
            if (file.isDirectory) {
                item.icon = R.drawable.files_folder
                item.subtitle = context.getString(R.string.folder)
                item.subtitleDate = getFolderSize(file).toString()
                item.subtitleDate =
                    item.subtitleDate + if (getFolderSize(file) > 1) " items" else " item"
            } else {
                val sp = fileName.split(".")
                item.ext = if (sp.size > 1) sp[sp.size - 1] else "?"
                item.subtitle = Utils.formatFileSize(file.length())
                val lastModified = file.lastModified()
                if (isDayOfThisYear(lastModified)) {
                    item.subtitleDate = sdf.format(lastModified)

                } else {
                    item.subtitleDate = ysdf.format(lastModified)
                }

                val nameTemp = fileName.lowercase(Locale.getDefault())
                if (nameTemp.endsWith(".jpg")) item.thumb = file.absolutePath else if (nameTemp.endsWith(
                        ".png"
                    )
                ) {
                    item.thumb = file.absolutePath
                } else if (nameTemp.endsWith(".gif")) {
                    item.thumb = file.absolutePath
                } else if (nameTemp.endsWith(".jpeg")) {
                    item.thumb = file.absolutePath
                }
            }
            if (isTextFileOrFolder(file, item)) {
                listAdapter.items.add(item)
            }
        }
        // The ".." row has a null file, which the click handler reads as a step back. Its subtitle
        // is the directory it returns to, or the generic folder label when it returns to the
        // roots.
        val item = ListItem()
        item.title = ".."
        if (listAdapter.history.size > 0) {
            val entry = listAdapter.history[listAdapter.history.size - 1]
            if (entry.dir == null) {
                item.subtitle = context.getString(R.string.folder)
            } else {
                item.subtitle = entry.dir.toString()
            }
        } else {
            item.subtitle = context.getString(R.string.folder)
        }
        item.icon = R.drawable.files_folder
        item.file = null
        listAdapter.items.add(0, item)
        // sortFileItems keeps the ".." row first because its file is null.
        sortFileItems()
        Utils.clearDrawableAnimation(listView)
        // The offset is read before the refresh so the list stays at row 0 with the same offset.
        val top = getTopForScroll()
        listAdapter.notifyDataSetChanged()
        layoutManager.scrollToPositionWithOffset(0, top)
        return true
    }

    /**
     * Counts subdirectories and files whose extension occurs as a substring of fileType, including
     * hidden entries. Example: with fileType "txt, json", a folder holding "a.txt", "b.png" and
     * one subfolder gives 2. A file without a dot has ext "?" and counts only if fileType contains
     * "?".
     */
    fun getFolderSize(f: File): Int {
        var size = 0
        val files = f.listFiles()
        if (files != null && files.size != 0) {
            for (file in f.listFiles()) {
                val sp = file.name.split(".")
                val ext = if (sp.size > 1) sp[sp.size - 1] else "?"
                if (file.isDirectory || fileType.contains(ext)) {
                    size++
                }
            }
        }
        return size
    }

    /**
     * With fileType "*", a row passes if its extension contains txt, csv, xml or bem, or contains
     * "*", or if it is a directory. Otherwise a row passes if it is a directory or its extension
     * occurs inside fileType; for example, "json" occurs in "txt, bem, img, bin, json, zip".
     */
    private fun isTextFileOrFolder(file: File, item: ListItem): Boolean {
        return if (fileType.equals("*")) {
            (item.ext.contains("txt")
                    || item.ext.contains("csv") || item.ext.contains("xml") || item.ext.contains("bem") || file.isDirectory || item.ext.contains(
                fileType
            ))
        } else {
            file.isDirectory || fileType.contains(item.ext)
        }
    }

    /**
     * One step of the navigation stack. dir is the directory to return to, with null meaning the
     * roots list, and scrollItem and scrollOffset record the first visible row when that screen
     * was left.
     */
    class HistoryEntry {
        var dir: File? = null
        var scrollItem = 0
        var scrollOffset = 0

        var title: String? = null
    }

    /**
     * Animates the fresh listView against backgroundListView, which prepareAnimation filled with
     * the old rows. Forward places the old list below and slides the new one in from 150dp to the
     * right while the old one fades and shrinks to 95%. Backward places the old list above and
     * slides it out to the right while the new list fades in and grows from 95%. The end listener
     * then hides the background and resets listView.
     */
    private fun runAnimation(animationType: Int) {
        // A running transition is cancelled first; cancel still fires its end listener, which
        // resets listView before the new values are set.
        if (listAnimation != null) {
            listAnimation!!.cancel()
        }
        currentAnimationType = animationType
        val count = childCount
        var index = 0
        // Finds listView's child index so the background can be inserted just below or just above
        // it.
        for (childIndex in 0 until count) {
            if (getChildAt(childIndex) === listView) {
                index = childIndex
                break
            }
        }
        var backItemAnimation: Float
        if (animationType == ANIMATION_FORWARD) {
            backItemAnimation = Utils.dp(150f).toFloat()
            backgroundListView.alpha = 1.0f
            backgroundListView.scaleX = 1.0f
            backgroundListView.scaleY = 1.0f
            backgroundListView.translationX = 0F
            removeView(backgroundListView)
            addView(backgroundListView, index)
            backgroundListView.visibility = VISIBLE
            listView.translationX = backItemAnimation
            listView.alpha = 0.0f

            // v runs from 1 to 0; at v=1 listView is offset 150dp and invisible, and at v=0 it is
            // in place and opaque.
            listAnimation = ValueAnimator.ofFloat(1.0f, 0.0f)
        } else {
            backItemAnimation = Utils.dp(150f).toFloat()
            listView.alpha = 0.0f
            listView.scaleX = 0.95f
            listView.scaleY = 0.95f
            backgroundListView.scaleX = 1.0f
            backgroundListView.scaleY = 1.0f
            backgroundListView.translationX = 0f
            backgroundListView.alpha = 1.0f
            removeView(backgroundListView)
            // index+1 puts the background above listView when a later slot exists; otherwise index
            // places it below.
            if (index + 1 <= childCount - 1) {
                addView(backgroundListView, index + 1)
            } else {
                addView(backgroundListView, index)
            }
            backgroundListView.visibility = VISIBLE
            // v runs from 0 to 1, fading the background out while listView fades in.
            listAnimation = ValueAnimator.ofFloat(0.0f, 1.0f)
        }
        listAnimation?.addUpdateListener { animation ->
            val v = animation.animatedValue as Float
            if (animationType == ANIMATION_FORWARD) {
                listView.translationX = backItemAnimation * v
                listView.alpha = 1.0f - v
                listView.invalidate()
                backgroundListView.alpha = v
                backgroundListView.scaleX = 0.95f + 0.05f * v
                backgroundListView.scaleY = 0.95f + 0.05f * v
            } else {
                backgroundListView.translationX = backItemAnimation * v
                backgroundListView.alpha = max(0.0f, 1.0f - v)
                backgroundListView.invalidate()
                listView.alpha = v
                listView.scaleX = 0.95f + 0.05f * v
                listView.scaleY = 0.95f + 0.05f * v
                backgroundListView.invalidate()
            }
        }
        listAnimation?.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                backgroundListView.visibility = GONE
                currentAnimationType = ANIMATION_NONE
                listView.alpha = 1.0f
                listView.scaleX = 1.0f
                listView.scaleY = 1.0f
                listView.translationX = 0.0f
                listView.invalidate()
            }
        })
        // Forward transitions last 220 ms and backward ones 200 ms.
        if (animationType == ANIMATION_FORWARD) {
            listAnimation?.duration = 220
        } else {
            listAnimation?.duration = 200
        }
        listAnimation?.interpolator = CubicBezierInterpolator.DEFAULT
        listAnimation?.start()
    }

    /**
     * Returns row 0's top offset minus the top padding when row 0 is the first attached child, and
     * otherwise just minus the top padding. With the zero top padding set in init, that is
     * child.top or 0, used as the offset for scrollToPositionWithOffset(0, top).
     */
    private fun getTopForScroll(): Int {
        val child = listView.getChildAt(0)
        val holder = listView.findContainingViewHolder(child)
        var top = -listView.paddingTop
        if (holder != null && holder.adapterPosition == 0) {
            top += child.top
        }
        return top
    }

    /**
     * Orders recents newest first by lastModified, or by name ignoring case when sortByName is
     * set. Every recent row comes from checkDirectory and has a file, so the non-null assertions
     * hold.
     */
    private fun sortRecentItems() {
        Collections.sort(listAdapter.recentItems, Comparator<ListItem> { o1, o2 ->
            if (sortByName) {
                return@Comparator o1.file!!.name.compareTo(o2.file!!.name, ignoreCase = true)
            } else {
                if (o1.file!!.lastModified() == o2.file!!.lastModified()){
                    return@Comparator 0
                }
                if (o1.file!!.lastModified() > o2.file!!.lastModified()){
                    return@Comparator -1
                }
                return@Comparator 1
            }
        })
    }

    /**
     * Copies the three lists into backgroundListAdapter, with new list containers holding the same
     * ListItem objects. It then aligns the background scroll with listView's first visible row, so
     * the background starts as a copy of the screen about to be replaced. It must run before the
     * listing changes.
     */
    private fun prepareAnimation() {
        backgroundListAdapter.history.clear()
        backgroundListAdapter.history.addAll(listAdapter.history)

        backgroundListAdapter.items.clear()
        backgroundListAdapter.items.addAll(listAdapter.items)

        backgroundListAdapter.recentItems.clear()
        backgroundListAdapter.recentItems.addAll(listAdapter.recentItems)

        backgroundListAdapter.notifyDataSetChanged()

        backgroundListView.visibility = VISIBLE
        backgroundListView.setPadding(
            listView.paddingLeft,
            listView.paddingTop,
            listView.paddingRight,
            listView.paddingBottom
        )

        val position = layoutManager.findFirstVisibleItemPosition()
        if (position >= 0) {
            val firstView = layoutManager.findViewByPosition(position)
            if (firstView != null) {
                backgroundLayoutManager.scrollToPositionWithOffset(
                    position,
                    firstView.top - backgroundListView.paddingTop
                )
            }
        }
    }

    /**
     * Does nothing for the roots list. Otherwise the order is the ".." row, then folders by name
     * ignoring case, then files newest first or by name. Example: "..", "Docs", "music", then
     * "b.txt" before "a.txt" when b.txt was modified later.
     */
    private fun sortFileItems() {
        if (currentDir == null) return
        Collections.sort(listAdapter.items) { lhs, rhs ->
            when {
                lhs.file == null -> {
                    -1
                }
                rhs.file == null -> {
                    1
                }
                lhs.file!!.isDirectory != rhs.file!!.isDirectory -> {
                    if (!lhs.file!!.isDirectory) 1 else -1
                }
                lhs.file!!.isDirectory || sortByName -> {
                    lhs.file!!.name.compareTo(rhs.file!!.name, ignoreCase = true)
                }
                else -> {
                    if (lhs.file!!.lastModified() == rhs.file!!.lastModified()) 0 else if (lhs.file!!.lastModified() > rhs.file!!.lastModified()
                    ) -1 else 1
                }
            }
        }
    }

    /**
     * Plain holder for the header, gray section and footer views.
     */
    class Holder(itemView: View) :
        RecyclerView.ViewHolder(itemView)

    /**
     * Receives the adapter position of a tapped file row.
     */
    fun interface OnItemClickListener {
        fun onItemClick(view: RecyclerView.ViewHolder, position: Int)
    }

    /**
     * Pops one history level the same way the ".." row does and returns false, or returns true
     * when already on the first screen.
     */
    private fun canClosePicker(): Boolean {
        if (listAdapter.history.size > 0) {
            prepareAnimation()
            val entry = listAdapter.history.removeAt(listAdapter.history.size - 1)
            val top = getTopForScroll()
            if (entry.dir != null) {
                listFiles(entry.dir!!)
            } else {
                if (fileType == "txt, bem, img, bin, json, zip") {
                    onPickerFile?.onUnPickerFile()
                }
                listRoots()
            }
            layoutManager.scrollToPositionWithOffset(0, top)
            runAnimation(ANIMATION_BACKWARD)
            return false
        }
        return true
    }

    /**
     * Consumes the back press while there is a level to go up to; otherwise it defers to the base
     * behaviour.
     */
    override fun onBackPressed(): Boolean {
        if (!canClosePicker()) {
            return true
        }
        return super.onBackPressed()
    }

    /**
     * The listener receives picked and cleared paths and the request to open the document-select
     * activity.
     */
    override fun setOnPickerFileListener(listener: FilePickerFragment.OnPickerFileListener) {
        onPickerFile = listener
    }
}
