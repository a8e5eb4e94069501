/*
 * A RecyclerView adapter that shows an editable list of ID-range strings, followed by one trailing
 * add row. Each normal row's text watcher cleans up the typed text: it clamps numbers to 224 and
 * keeps at most one dash. It then writes the result into listIds in place and reports it through
 * updateCallback with action code 6. The close button sends code 7 and the add row sends code 8.
 * The item count is listIds.size + 1, so the last position is the add row. That row is dimmed and
 * disabled once listIds reaches matrixSize.
 */
package com.samsung.android.mobilelsm.ui.newdisplay.step2.adapter

import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.samsung.android.mobilelsm.R
import com.samsung.android.mobilelsm.databinding.ItemAddIdRangeBinding
import com.samsung.android.mobilelsm.databinding.ItemRangeIdBinding
import com.samsung.android.mobilelsm.listener.TextWatcherListener
import com.samsung.android.mobilelsm.utils.ext.isNumber

class Rs232CableAdapter(
    private val listIds: MutableList<String>,
    private var matrixSize: Int,
    private val updateCallback: (action: Int, position:Int) ->Unit
) :
    RecyclerView.Adapter<Rs232CableAdapter.Rs232CableViewHolder>() {
    private fun isNumber(value: String) = value.isNumber()

    /**
     * View type for the trailing add row, kept apart from the default type that
     * super.getItemViewType returns for normal rows.
     */
    private val ADD_ROW = -1
    private val minusLetter = "-"
    /**
     * Wraps the root view of either binding. The lateinit fields are filled by initView only for
     * the matching row kind, so reading idRangeInput on an add row would throw.
     */
    inner class Rs232CableViewHolder(private val itemBinding: View) :
        RecyclerView.ViewHolder(itemBinding.rootView) {

        lateinit var addIdButton: TextView
        lateinit var idRangeInput: EditText
        /**
         * Set only for normal rows in onBindViewHolder. An add-row holder keeps its earlier value
         * (0 at first), and that value is what it passes with action 8.
         */
        var idPos: Int = 0

        constructor(itemBinding: ItemRangeIdBinding) : this(itemBinding.root) {}
        constructor(itemBinding: ItemAddIdRangeBinding) : this(itemBinding.root) {}

        fun onBind(){

        }

        /**
         * The watcher is removed before it is added so that a recycled holder never ends up with
         * the same watcher attached twice.
         */
        fun initListener(position: Int) {
            if (position != itemCount - 1) { // case here right normal item
                itemBinding.findViewById<EditText>(R.id.editRangeId).removeTextChangedListener(idVWTextWatcher)
                itemBinding.findViewById<EditText>(R.id.editRangeId).addTextChangedListener(idVWTextWatcher)
            }
        }

        private val idVWTextWatcher = object : TextWatcherListener {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                super.beforeTextChanged(s, start, count, after)
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                super.onTextChanged(s, start, before, count)
            }

            // Each correction calls setText and returns. This fires afterTextChanged again with
            // the corrected text, so listIds is written only once the text passes every check.
            override fun afterTextChanged(s: Editable?) {
                super.afterTextChanged(s)
                if (s.toString().isNotEmpty()) {
                    // case deletion "-" from start
                    if (s.toString().trim().first().toString() == minusLetter) {
                        idRangeInput.setText(s.toString().drop(1))
                        return
                    }
                    //only Input 1 "-"
                    if ((s.toString().trim().last().toString() == minusLetter) && s.toString().split(minusLetter).size > 2) {
                        idRangeInput.setText(s.toString().dropLast(1))
                        return
                    }
                    // A single number above the limit is replaced, so "300" becomes "224".
                    if (isNumber(s.toString()) && s.toString().toInt() > 224) {
                        idRangeInput.setText("224")
                        return
                    }

                    // Only a finished range is checked here, meaning the text contains a dash but
                    // does not end with one.
                    if (s.toString().contains(minusLetter) && s.toString().trim().last().toString() != minusLetter) {
                        val list = s.toString().split(minusLetter).toList()
                        var inputText = ""
                        // With more than one dash, for example pasted "1-2-3", the parts rebuild
                        // as "1-", "2", "3", giving "1-23". That text is then checked again.
                        if (list.size > 2) {
                            list.forEachIndexed { index, char ->
                                var newStr = char
                                if (index == 0 && isNumber(char) && char.toInt() > 224) {
                                    newStr = "224" + minusLetter
                                } else if (index != 0 && isNumber(char) && char.toInt() > 224) {
                                    newStr = minusLetter + "224"
                                } else if (index == 0) {
                                    newStr = char + minusLetter
                                }
                                inputText += newStr
                            }
                        } else {
                            // With one dash, "5-300" rebuilds as "5-" plus "224", giving "5-224".
                            list.forEachIndexed { index, char ->
                                var newStr = char
                                if (isNumber(char) && char.toInt() > 224) {
                                    newStr = if (index == 0) "224" + minusLetter else "224"
                                } else if (index != 0 && isNumber(char) && char.toInt() > 224) {
                                    newStr = minusLetter + "224"
                                } else if (index == 0) {
                                    newStr = char + minusLetter
                                }
                                inputText += newStr
                            }
                        }
                        // The text is rewritten only when it changed. Otherwise setText would fire
                        // this watcher again without end.
                        if (inputText != s.toString()) {
                            idRangeInput.setText(inputText)
                            return
                        }
                    }
                }
                // Leading non-digits are stripped before storing. Text that is empty or has no
                // digit is stored as an empty string.
                listIds[idPos] = removeInvalidCharHead(s.toString())
                updateCallback.invoke(6, idPos)
            }

        }

        // Strips leading characters until the string starts with a digit
        fun removeInvalidCharHead(str: String): String{
            // Drops one character per recursive call, so "--12" becomes "12".
            if(str.isNotEmpty() && !str.first().isDigit()){
                return removeInvalidCharHead(str.drop(1))
            }
            return str
        }

        fun initView(position: Int, item: String) {
            if (position != itemCount - 1) { // case here right normal item
                idRangeInput = itemBinding.findViewById<EditText>(R.id.editRangeId).apply {
                    setText(item)
                }
                // The close button asks the owner to remove the row at idPos (action 7).
                itemBinding.findViewById<ImageButton>(R.id.imbClose).setOnClickListener {
                    updateCallback.invoke(7, idPos)
                }

            } else { // case here right position item is add new button
                addIdButton = itemBinding.findViewById<TextView>(R.id.addRow).apply {}
                itemBinding.findViewById<TextView>(R.id.addRow).setOnClickListener {
                    updateCallback.invoke(8, idPos)
                }
                handleDimForAddButton(matrixSize)
            }

        }

        /**
         * For example, with matrixSize 4 and four IDs, the button is disabled at alpha 0.3.
         */
        private fun handleDimForAddButton(matrixSize: Int) {
            if (matrixSize <= listIds.size) {
                addIdButton.isEnabled = false
                addIdButton.alpha = 0.3F
            } else {
                addIdButton.isEnabled = true
                addIdButton.alpha = 1F
            }
        }

    }

    override fun getItemViewType(position: Int): Int {
        if (position == itemCount - 1) return ADD_ROW
        return super.getItemViewType(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Rs232CableViewHolder {
        return if (viewType == ADD_ROW) {
            Rs232CableViewHolder(
                ItemAddIdRangeBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        } else {
            Rs232CableViewHolder(
                ItemRangeIdBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }
    }

    override fun onBindViewHolder(holder: Rs232CableViewHolder, position: Int) {
        // The add row gets an empty item because it has no entry in listIds.
        val item: String = if (listIds.isNotEmpty() && position < itemCount-1) listIds[position] else ""
        if(position < itemCount-1) holder.idPos = position
        holder.apply {
            onBind()
            initView(position, item)
            initListener(position)
        }
    }


    /**
     * One extra position is reserved for the add row, so an empty list still shows the add button.
     */
    override fun getItemCount(): Int = listIds.size + 1

    /**
     * Only stores the new limit. The add button's dim state changes the next time that row is
     * bound.
     */
    fun setMatrix(newMatrixSize: Int) {
        matrixSize = newMatrixSize
    }

}
