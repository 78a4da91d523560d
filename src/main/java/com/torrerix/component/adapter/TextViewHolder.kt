package com.torrerix.component.adapter

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/** Holds a text item (layout item_only_text, a TextView). */
class TextViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val textView: TextView = view as TextView
}
