/*
 * Inflates a questionnaire option row with a checkbox icon, an option label and an extra input
 * field. The holder's views are declared lateinit and assigned by the adapter right after the
 * holder is created, rather than inside the holder itself.
 */
package com.brarimex.lifescript.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.brarimex.lifescript.R

class QuestionnaireOptionAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>(){
    // This adapter holds no option data.
    override fun getItemCount(): Int {
        throw NullPointerException()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflate =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.adapter_item_questionnaire_option, parent,false)
        // The three fields are filled inside also before the holder is returned, so they are set
        // before any bind. A holder built any other way throws
        // UninitializedPropertyAccessException when these fields are read.
        return OptionHolder(inflate).also {
            it.check = inflate.findViewById(R.id.iv_checkbox)
            it.optionText = inflate.findViewById(R.id.tv_option)
            it.otherInput = inflate.findViewById(R.id.et_other_input)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as OptionHolder
        throw NullPointerException()
    }
    /**
     * All three views are lateinit, so this holder is only usable after onCreateViewHolder has
     * assigned them.
     */
    class OptionHolder(view: View): RecyclerView.ViewHolder(view){
        lateinit var check: AppCompatImageView
        lateinit var optionText: AppCompatTextView
        lateinit var otherInput: AppCompatEditText

    }
    companion object
}
