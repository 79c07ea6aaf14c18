/*
 * Holds the inflated delete-state comment layout binding so a RecyclerView adapter can reuse its
 * root view.
 */
package com.drasaren.news.ui.vector.view.holder

import androidx.recyclerview.widget.RecyclerView
import com.drasaren.news.databinding.CommentItemDeleteBinding

class CommentDeleteViewHolder(internal val binding: CommentItemDeleteBinding) : RecyclerView.ViewHolder(binding.root)
