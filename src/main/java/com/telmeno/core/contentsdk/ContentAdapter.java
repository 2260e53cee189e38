/*
 * Feeds a list view from a list of ContentKey items, drawing StringContentInfo entries as
 * ContentAdLayout ads and every other entry as a ContentItemView row. setItems fills the backing
 * list. getItemViewType and getView both pick the row kind from the item's runtime type, so the
 * two always agree. The selection listener set beforehand is handed to each ad layout when it is
 * bound.
 */
package com.telmeno.core.contentsdk;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 信息流列表适配器：内容条目用 ContentItemView，广告条目用 ContentAdLayout
 */
public class ContentAdapter extends BaseAdapter {
    /**
     * BaseAdapter requires view type values from 0 to getViewTypeCount() minus one, so these two
     * must stay 0 and 1 to match the count of 2.
     */
    private static final int TYPE_CONTENT = 0;
    private static final int TYPE_AD = 1;

    private final List<ContentKey> items = new ArrayList<>();
    private ContentAdLayout.ContentSelectionListener selectionListener;

    public void setSelectionListener(ContentAdLayout.ContentSelectionListener selectionListener) {
        this.selectionListener = selectionListener;
    }

    /**
     * Copies the elements instead of keeping the caller's list, so later changes to that list do
     * not reach the adapter; a null list leaves the adapter empty.
     */
    public void setItems(List<ContentKey> list) {
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public ContentKey getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are simply positions, so an item's id changes when the list is replaced or
        // reordered.
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return getItem(position) instanceof StringContentInfo ? TYPE_AD : TYPE_CONTENT;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ContentKey item = getItem(position);
        if (item instanceof StringContentInfo) {
            // A recycled view is reused only if it is already an ad layout. The listener is
            // reassigned on every bind, so a recycled layout reports to the listener that is
            // current now.
            ContentAdLayout adLayout = convertView instanceof ContentAdLayout
                    ? (ContentAdLayout) convertView : new ContentAdLayout(parent.getContext());
            adLayout.setListener(selectionListener);
            adLayout.showAd((StringContentInfo) item);
            return adLayout;
        }
        ContentItemView itemView = convertView instanceof ContentItemView
                ? (ContentItemView) convertView : new ContentItemView(parent.getContext());
        if (item instanceof TimedContentInfo) {
            itemView.bind((TimedContentInfo) item);
        }
        return itemView;
    }
}
