/*
 * Holders get their click and long-click handlers at the moment they are inflated, so listeners
 * must be set before the RecyclerView creates holders. Subclasses supply onBindViewHolder(holder,
 * position); the payload overload calls it only for full binds, and each holder caches the child
 * views it looks up by id.
 */
package com.cyvirel.himessenger;

import android.support.v4.util.SparseArrayCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

// Base adapter that inflates one item layout (or the view type as layout id when a resolver is set)
// and forwards item clicks and long clicks with the item position.
public abstract class MessengerAppAdapter extends RecyclerView.Adapter<MessengerAppAdapter.ViewHolder> {

    private int layoutResId;
    /**
     * Only its size is read here, so a subclass binds from its own reference to the same list, as
     * HomeFragment does.
     */
    private final List<?> items;
    private ViewTypeResolver viewTypeResolver;

    private OnItemClickListener onItemClickListener;
    private OnItemLongClickListener onItemLongClickListener;

    protected MessengerAppAdapter(final List<?> items, int layoutResId) {
        this.layoutResId = layoutResId;
        this.items = items;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    public final ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        // Without a resolver every row uses layoutResId; with one, the view type itself must be a
        // layout resource id, since getItemViewType returns whatever the resolver gives.
        int resId = viewTypeResolver == null ?
                layoutResId
                : viewType;
        ViewHolder viewHolder = new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(resId, parent, false));
        attachListeners(viewHolder);
        return viewHolder;
    }

    private void attachListeners(final ViewHolder viewHolder) {
        if (onItemClickListener != null) {
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time rather than bind time, so it follows
                    // moves; it can be RecyclerView.NO_POSITION, -1, when the holder has no
                    // current adapter position.
                    onItemClickListener.onItemClick(viewHolder.itemView, viewHolder.getAdapterPosition());
                }
            });
        }
        if (onItemLongClickListener != null) {
            viewHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    onItemLongClickListener.onItemLongClick(viewHolder.itemView, viewHolder.getAdapterPosition());
                    // Returning true consumes the long press, so no click follows it.
                    return true;
                }
            });
        }
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position, List<Object> payloads) {
        bindViewHolder(holder, position, payloads);
    }

    public void bindViewHolder(ViewHolder holder, final int position, List<Object> payloads) {
        // With a non-empty payload nothing is rebound, so a partial update leaves the row as it
        // was.
        if (payloads.isEmpty()) onBindViewHolder(holder, position);
    }

    @Override
    public final long getItemId(int position) {
        // Ids equal positions, so a row's id changes when items are inserted or removed above it.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        return viewTypeResolver != null ?
                viewTypeResolver.getViewType(position)
                : super.getItemViewType(position);
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    public interface ViewTypeResolver {
        int getViewType(int position);
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public interface OnItemLongClickListener {
        void onItemLongClick(View view, int position);
    }

    protected static final class ViewHolder extends RecyclerView.ViewHolder {

        private SparseArrayCompat<View> viewCache;

        private ViewHolder(View itemView) {
            super(itemView);
            viewCache = new SparseArrayCompat<>();
        }

        // Looks up a child view once and caches it by id.
        @SuppressWarnings("unchecked")
        public <T extends View> T getView(int viewResId) {
            View view = viewCache.get(viewResId);
            if (view == null) {
                view = this.itemView.findViewById(viewResId);
                viewCache.put(viewResId, view);
            }
            // The cast is unchecked: asking for the wrong view type throws ClassCastException at
            // the caller's assignment. A missing id caches null, so that lookup repeats every
            // time.
            return (T) view;
        }


    }
}
