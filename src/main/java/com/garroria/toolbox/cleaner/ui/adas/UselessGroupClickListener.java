/*
 * Handles clicks on a useless-file group header in a UselessFilesAdapter. Type 0 expands or
 * collapses the group's children in the adapter's item list, and any other type toggles selection
 * for the whole group. Both actions do nothing for an empty group, and they refresh the header
 * with a payload instead of a full rebind.
 */
package com.garroria.toolbox.cleaner.ui.adas;

import android.view.View;

import androidx.core.os.BundleKt;
import androidx.recyclerview.widget.RecyclerView;

import com.garroria.toolbox.cleaner.model.ui.ListUselessFileWrapper;

import java.util.Collection;

import kotlin.Pair;
import kotlin.jvm.functions.Function2;

// Group header clicks: type 0 expands or collapses the group, any other type toggles its selection.
public final class UselessGroupClickListener implements View.OnClickListener {
    public final int type;
    public final ListUselessFileWrapper.Group group;
    public final ViewBindingViewHolder holder;
    public final UselessFilesAdapter adapter;

    public UselessGroupClickListener(ListUselessFileWrapper.Group group, ViewBindingViewHolder holder, UselessFilesAdapter uselessFilesAdapter, int type) {
        this.type = type;
        this.group = group;
        this.holder = holder;
        this.adapter = uselessFilesAdapter;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                ListUselessFileWrapper.Group group = this.group;
                UselessFilesAdapter uselessFilesAdapter = this.adapter;
                RecyclerView.ViewHolder viewHolder = this.holder;
                if (!group.isEmpty()) {
                    int bindingAdapterPosition = viewHolder.getBindingAdapterPosition();
                    boolean expanded = !group.isExpanded();
                    group.setExpanded(expanded);
                    Object children = group.getChildren();
                    if (expanded) {
                        // Children are inserted right after the header: a header at position 2
                        // with 3 children puts them at 3, 4 and 5, which matches the inserted
                        // range.
                        uselessFilesAdapter.getItems().addAll(bindingAdapterPosition + 1, (Collection) children);
                        uselessFilesAdapter.notifyItemRangeInserted(bindingAdapterPosition + 1, ((Collection) children).size());
                    } else {
                        // removeAll drops the children by equality wherever they sit. The removed
                        // range, however, assumes they directly follow the header, where expansion
                        // placed them.
                        uselessFilesAdapter.getItems().removeAll((Collection) children);
                        uselessFilesAdapter.notifyItemRangeRemoved(bindingAdapterPosition + 1, ((Collection) children).size());
                    }
                    // The header gets a CLEANER_TOOLKIT_EXPAND payload carrying its new expanded
                    // state.
                    uselessFilesAdapter.notifyItemChanged(bindingAdapterPosition, BundleKt.bundleOf(new Pair("CLEANER_TOOLKIT_EXPAND", Boolean.valueOf(group.isExpanded()))));
                    return;
                }
                return;
            }
            default: {
                ListUselessFileWrapper.Group group = this.group;
                UselessFilesAdapter uselessFilesAdapter = this.adapter;
                RecyclerView.ViewHolder viewHolder = this.holder;
                if (!group.isEmpty()) {
                    int bindingAdapterPosition = viewHolder.getBindingAdapterPosition();
                    // toggleSelection returns the new state. The refreshed range covers the
                    // header, plus its children only when expanded, so 3 visible children give 4
                    // rows and a collapsed group gives 1.
                    boolean selected = group.toggleSelection();
                    int size = (group.isExpanded() ? ((Collection) group.getChildren()).size() : 0) + 1;
                    uselessFilesAdapter.notifyItemRangeChanged(bindingAdapterPosition, size, BundleKt.bundleOf(new Pair<>("CLEANER_TOOLKIT_SELECT", Boolean.valueOf(selected))));
                    ((Function2) uselessFilesAdapter.getOnDataSelect()).invoke(group.getChildMap(), Boolean.valueOf(selected));
                    return;
                }
                return;
            }
        }
    }
}
