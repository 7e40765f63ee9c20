// Stand-in for the BaseRecyclerViewAdapterHelper library (com.chad.library.adapter.base),
// written from the app's callers: only the members the app calls.
package com.chad.library.adapter.base.entity;

/** A row of a multi-type adapter; the type selects the row's layout. */
public interface MultiItemEntity {
    int getItemType();
}
