/*
 * Shows one row per CabinetGroup with two editable IP fields, tagged "ForwardGroup" and
 * "BackwardGroup", and reports every edit through updateCallback. onBindViewHolder runs bindData
 * and then bindEvent on the same holder, and that order matters. bindData detaches each field's
 * watcher before calling setText, so filling a recycled row never sends a callback. bindEvent then
 * attaches the watchers again. Each edit sends the holder's current adapterPosition, the sbox
 * index given to the constructor, the new text, update type 1 and the field's tag, so the receiver
 * can tell which group and which field changed.
 */
package com.samsung.android.mobilelsm.ui.newdisplay.step2.adapter

import android.text.Editable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.samsung.android.mobilelsm.R
import com.samsung.android.mobilelsm.data.model.device.CabinetGroup
import com.samsung.android.mobilelsm.data.model.device.Sbox
import com.samsung.android.mobilelsm.databinding.ItemGroupCabinet8kBinding
import com.samsung.android.mobilelsm.listener.TextWatcherListener

/**
 * Group cabinet list
 *
 * @property cabinetGroups list of GroupCabinet
 * @property updateCallback update data callback function<br></br>
 * - callback(adapterPosition, positionSbox, ip, updateType, tag)
 */
class GroupCabinetFor8kAdapter(
	private val sbox: Sbox,
	private val cabinetGroups: MutableList<CabinetGroup>,
	private val updateCallback: ((Int, Int, Any?, Int, String) -> Unit)? = null,
	private var positionSbox: Int
) :
	RecyclerView.Adapter<GroupCabinetFor8kAdapter.CabinetGroupViewHolder>() {

	/**
	 * CabinetGroup View Holder
	 *
	 * @param binding [ItemGroupCabinet8kBinding]
	 */
	inner class CabinetGroupViewHolder(private val binding: ItemGroupCabinet8kBinding) :
		RecyclerView.ViewHolder(binding.root) {

		fun bindData(cabinetGroup: CabinetGroup) {
			binding.layoutCabinetGroup1.edtIpAddress.apply {
				tag = "ForwardGroup"
				removeTextChangedListener(ipTextWatcher)
				if (cabinetGroup.cabinetGroupForB.isNotEmpty()) {
					if(cabinetGroup.cabinetGroupForB.first().ip.isNotBlank()) {
						setText(cabinetGroup.cabinetGroupForB.first().ip)
					}else {
						setText(sbox.ipPlaceHolder)
					}

				} else {
					setText(sbox.ipPlaceHolder)
				}
			}
			binding.layoutCabinetGroup2.edtIpAddress.apply {
				tag = "BackwardGroup"
				removeTextChangedListener(ipTextWatcher2)
				if (cabinetGroup.cabinetGroupForB.isNotEmpty()) {
					if( cabinetGroup.cabinetGroupForB.last().ip.isNotBlank()){
						setText(cabinetGroup.cabinetGroupForB.last().ip)
					}else {
						setText(sbox.ipPlaceHolder)
					}
				} else {
					setText(sbox.ipPlaceHolder)
				}

			}
			// The group number is 1-based, so the row at adapterPosition 0 is labelled with number
			// 1.
			binding.layoutCabinetGroup1.txtGroupName.text = itemView.resources.getString(R.string.COM_MIS_SID_MIX_GROUP, adapterPosition + 1)
			binding.executePendingBindings()
		}

		/**
		 * Must run after bindData, because bindData removes these same watcher instances before
		 * writing text.
		 */
		fun bindEvent(cabinetGroup: CabinetGroup) {
			binding.layoutCabinetGroup1.edtIpAddress.addTextChangedListener(ipTextWatcher)
			binding.layoutCabinetGroup2.edtIpAddress.addTextChangedListener(ipTextWatcher2)
		}

		/**
		 * Reads adapterPosition when the edit happens, not when the row was bound, so a row that
		 * has moved still reports its current index.
		 */
		private val ipTextWatcher: TextWatcherListener = object : TextWatcherListener {
			override fun afterTextChanged(s: Editable?) {
				super.afterTextChanged(s)
				updateCallback?.invoke(adapterPosition, positionSbox, s.toString(), 1, "ForwardGroup")
			}
		}

		private val ipTextWatcher2: TextWatcherListener = object : TextWatcherListener {
			override fun afterTextChanged(s: Editable?) {
				super.afterTextChanged(s)
				updateCallback?.invoke(adapterPosition, positionSbox, s.toString(), 1, "BackwardGroup")
			}
		}

		/**
		 * Gives focus to the forward-group IP field only.
		 */
		fun requestFocus() {
			binding.layoutCabinetGroup1.edtIpAddress.apply {
				requestFocus(textDirection)
			}
		}
	}

	override fun onCreateViewHolder(
		parent: ViewGroup,
		viewType: Int
	): CabinetGroupViewHolder {
		// The cast to ItemGroupCabinet8kBinding throws if item_group_cabinet_8k produces any other
		// binding class.
		val inflater = DataBindingUtil.inflate<ViewDataBinding>(
			LayoutInflater.from(parent.context), R.layout.item_group_cabinet_8k, parent, false
		) as ItemGroupCabinet8kBinding
		return CabinetGroupViewHolder(inflater)
	}

	override fun onBindViewHolder(
		holder: CabinetGroupViewHolder,
		position: Int
	) {
		holder.bindData(cabinetGroups[position])
		holder.bindEvent(cabinetGroups[position])
	}

	override fun getItemCount(): Int {
		return cabinetGroups.size
	}
}
