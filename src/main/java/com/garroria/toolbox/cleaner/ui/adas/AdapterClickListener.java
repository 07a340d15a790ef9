/*
 * Turns a row click into a selection change for one of five list kinds: apps (type 0), large files
 * (1), a photo group (2), a single photo (3), and useless-file entries (any other type). Each
 * branch flips selection on the model, notifies the adapter with a CLEANER_TOOLKIT_SELECT payload
 * so bound rows update in place, and reports the change through the adapter's select callback. In
 * type 2 and the default branch the adapter and item fields swap roles.
 */
package com.garroria.toolbox.cleaner.ui.adas;

import android.view.View;

import androidx.core.os.BundleKt;
import androidx.recyclerview.widget.RecyclerView;

import com.garroria.toolbox.cleaner.model.ui.ListAppWrapper;
import com.garroria.toolbox.cleaner.model.ui.ListLargeFileWrapper;
import com.garroria.toolbox.cleaner.model.ui.ListPhotoWrapper;
import com.garroria.toolbox.cleaner.model.ui.ListUselessFileWrapper;
import com.garroria.toolbox.cleaner.type.UselessFileType;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Click handler shared by several list adapters; type selects which adapter and item kind it serves.
public final class AdapterClickListener implements View.OnClickListener {
    public final int type;
    /**
     * Holds the adapter for types 0, 1 and 3, the Group for type 2, and the useless-file Child for
     * the default branch.
     */
    public final Object adapter;
    public final ViewBindingViewHolder holder;
    /**
     * Holds the clicked model for types 0, 1 and 3, the PhotosAdapter for type 2, and the
     * UselessFilesAdapter for the default branch.
     */
    public final Object item;

    /**
     * Stores the same four values as the constructor below; only the declared types of the first
     * two parameters differ.
     */
    public AdapterClickListener(RecyclerView.Adapter adapter, ViewBindingViewHolder holder, Object item, int type) {
        this.type = type;
        this.adapter = adapter;
        this.holder = holder;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        Object item = this.item;
        Object adapter = this.adapter;
        RecyclerView.ViewHolder viewHolder = this.holder;
        switch (this.type) {
            case 0: {
                // The position is read before the toggle. The clicked row is refreshed in place,
                // and the app's package name goes to onItemSelect.
                int bindingAdapterPosition = viewHolder.getBindingAdapterPosition();
                boolean selected = false;
                ListAppWrapper listAppWrapper = (ListAppWrapper) item;
                if (!listAppWrapper.isSelected()) {
                    selected = true;
                }
                listAppWrapper.setSelected(selected);
                Pair[] pairs = {new Pair<>("CLEANER_TOOLKIT_SELECT", Boolean.valueOf(selected))};
                AppsAdapter appsAdapter = (AppsAdapter) adapter;
                appsAdapter.notifyItemChanged(bindingAdapterPosition, BundleKt.bundleOf(pairs));
                appsAdapter.getOnItemSelect().invoke(listAppWrapper.getPackageName());
                return;
            }
            case 1: {
                int bindingAdapterPosition = viewHolder.getBindingAdapterPosition();
                ListLargeFileWrapper listLargeFileWrapper = (ListLargeFileWrapper) item;
                boolean selected = !listLargeFileWrapper.isSelected();
                listLargeFileWrapper.setSelected(selected);
                Pair[] pairs = {new Pair<>("CLEANER_TOOLKIT_SELECT", Boolean.valueOf(selected))};
                LargeFilesAdapter largeFilesAdapter = (LargeFilesAdapter) adapter;
                largeFilesAdapter.notifyItemChanged(bindingAdapterPosition, BundleKt.bundleOf(pairs));
                Function1 function1 = largeFilesAdapter.getOnItemSelect();
                // The file is looked up again by position in getFiles(). If the position is out of
                // range or the file has no path, the callback is skipped, even though the toggle
                // and row refresh have already happened.
                ListLargeFileWrapper clickedFile = CollectionsKt.getOrNull(largeFilesAdapter.getFiles(), viewHolder.getBindingAdapterPosition());
                String path;
                if (clickedFile == null || (path = clickedFile.getPath()) == null) {
                    return;
                }
                function1.invoke(path);
                return;
            }
            case 2: {
                int bindingAdapterPosition = viewHolder.getBindingAdapterPosition();
                ListPhotoWrapper.Group group = (ListPhotoWrapper.Group) adapter;
                boolean selected = !group.isSelected();
                // Children are set to the new state only when there are some and allSelected
                // differs. An empty group still gets the refresh and a callback with an empty map.
                if (!group.getChildren().isEmpty() && group.getAllSelected() != selected) {
                    Iterator it = ((Iterable) group.getChildren()).iterator();
                    while (it.hasNext()) {
                        ((ListPhotoWrapper.Child) it.next()).setSelected(selected);
                    }
                    group.setAllSelected(selected);
                }
                Iterable children = group.getChildren();
                // Counts the group row plus its children, which must follow it in the list: a
                // group with 3 children refreshes 4 rows starting at the clicked position.
                int size = ((Collection) children).size() + 1;
                Pair[] pairs = {new Pair<>("CLEANER_TOOLKIT_SELECT", Boolean.valueOf(selected))};
                PhotosAdapter photosAdapter = (PhotosAdapter) item;
                photosAdapter.notifyItemRangeChanged(bindingAdapterPosition, size, BundleKt.bundleOf(pairs));
                Function2 function2 = (Function2) photosAdapter.getOnItemsSelect();
                // Kotlin's mapCapacity sizes the map for its load factor, and the result is then
                // raised to at least 16. For example, 30 children give 30/0.75+1 = 41, while 5
                // children give 7 and so 16.
                int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(children, 10));
                LinkedHashMap linkedHashMap = new LinkedHashMap(capacity < 16 ? 16 : capacity);
                for (ListPhotoWrapper.Child child : (Iterable<ListPhotoWrapper.Child>) children) {
                    // Paths map to sizes in child order, and a repeated path keeps the last size.
                    linkedHashMap.put(child.getPath(), child.getSize());
                }
                function2.invoke(linkedHashMap, Boolean.valueOf(selected));
                return;
            }
            case 3: {
                int bindingAdapterPosition = viewHolder.getBindingAdapterPosition();
                ListPhotoWrapper.Child child = (ListPhotoWrapper.Child) item;
                boolean selected = !child.isSelected();
                child.setSelected(selected);
                Pair[] pairs = {new Pair<>("CLEANER_TOOLKIT_SELECT", Boolean.valueOf(selected))};
                PhotosAdapter photosAdapter = (PhotosAdapter) adapter;
                photosAdapter.notifyItemChanged(bindingAdapterPosition, BundleKt.bundleOf(pairs));
                // The header row is refreshed with group.isSelected() after the child toggle.
                // indexOf returns -1 when the group is not in getItems(), and then that refresh is
                // skipped.
                int indexOf = photosAdapter.getItems().indexOf(child.getGroup());
                if (indexOf != -1) {
                    ListPhotoWrapper.Group group = child.getGroup();
                    photosAdapter.notifyItemChanged(indexOf, BundleKt.bundleOf(new Pair<>("CLEANER_TOOLKIT_SELECT", Boolean.valueOf(group.isSelected()))));
                }
                Function2 function2 = (Function2) photosAdapter.getOnItemsSelect();
                // Reports only this child, as a one-entry path-to-size map, together with its new
                // state.
                function2.invoke(MapsKt.mapOf(new Pair<>(child.getPath(), child.getSize())), Boolean.valueOf(child.isSelected()));
                return;
            }
            default: {
                int bindingAdapterPosition = viewHolder.getBindingAdapterPosition();
                ListUselessFileWrapper.Child child = (ListUselessFileWrapper.Child) adapter;
                UselessFilesAdapter uselessFilesAdapter = (UselessFilesAdapter) item;
                if (child.getType() == UselessFileType.CACHE) {
                    // A cache entry toggles the selection of its whole group.
                    ListUselessFileWrapper.Group group = child.getGroup();
                    boolean selected = group.toggleSelection();
                    // Rows are refreshed from the group's index, not the clicked position: an
                    // expanded group with 4 children refreshes 5 rows, and a collapsed one
                    // refreshes only its header.
                    int indexOf = uselessFilesAdapter.getItems().indexOf(child.getGroup());
                    if (indexOf != -1) {
                        int size = (group.isExpanded() ? ((Collection) group.getChildren()).size() : 0) + 1;
                        uselessFilesAdapter.notifyItemRangeChanged(indexOf, size, BundleKt.bundleOf(new Pair<>("CLEANER_TOOLKIT_SELECT", Boolean.valueOf(selected))));
                    }
                    ((Function2) uselessFilesAdapter.getOnDataSelect()).invoke(group.getChildMap(), Boolean.valueOf(selected));
                } else {
                    boolean selected = !child.isSelected();
                    child.setSelected(selected);
                    uselessFilesAdapter.notifyItemChanged(bindingAdapterPosition, BundleKt.bundleOf(new Pair<>("CLEANER_TOOLKIT_SELECT", Boolean.valueOf(selected))));
                    // As with a single photo, the header row is refreshed with the group's state.
                    // getLazyKeyValue() supplies the single Pair sent to onDataSelect.
                    int indexOf = uselessFilesAdapter.getItems().indexOf(child.getGroup());
                    if (indexOf != -1) {
                        ListUselessFileWrapper.Group group = child.getGroup();
                        uselessFilesAdapter.notifyItemChanged(indexOf, BundleKt.bundleOf(new Pair<>("CLEANER_TOOLKIT_SELECT", Boolean.valueOf(group.isSelected()))));
                    }
                    ((Function2) uselessFilesAdapter.getOnDataSelect()).invoke(MapsKt.mapOf((Pair) child.getLazyKeyValue().getValue()), Boolean.valueOf(child.isSelected()));
                }
                return;
            }
        }
    }

    /**
     * Used where adapter and item are plain Objects; the field notes say which object each branch
     * expects in them.
     */
    public AdapterClickListener(ViewBindingViewHolder holder, Object adapter, Object item, int type) {
        this.type = type;
        this.holder = holder;
        this.adapter = adapter;
        this.item = item;
    }
}
