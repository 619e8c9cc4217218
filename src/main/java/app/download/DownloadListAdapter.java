package app.download;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import ui.ActivityHolder;

import java.util.ArrayList;
import java.util.List;

import util.FlagChecks;

/**
 * Lists DownloadItem rows. The list passed in is kept, not copied, and getView may remove entries
 * from it.
 */
public final class DownloadListAdapter extends BaseAdapter {

    public final Context context;
    public final List<DownloadItem> items;
    public final Callback callback;

    public DownloadListAdapter(Context context, ArrayList<DownloadItem> items, ActivityHolder callback) {
        this.context = context;
        this.callback = callback;
        this.items = items;
    }

    public int getCount() {
        return items.size();
    }

    public Object getItem(int i) {
        return items.get(i);
    }

    /**
     * Stable ids come from the item's id field.
     */
    public long getItemId(int i) {
        return items.get(i).id;
    }
    /**
     * Caches the row's child views. The ids are read from AppIds at construction.
     */
    public static final class ViewHolder {

        public final TextView titleView;
        public final TextView statusView;
        public final ProgressBar progressBar;
        public final RelativeLayout container;
        public final TextView sizeView;

        public ViewHolder(final View v) {
            titleView = v.findViewById(AppIds.titleId);
            sizeView = v.findViewById(AppIds.sizeId);
            statusView = v.findViewById(AppIds.statusId);
            progressBar = v.findViewById(AppIds.progressId);
            container = v.findViewById(AppIds.containerId);
        }

    }

    public interface Callback {
    }

    /**
     * A new row is inflated when no view is handed in; a recycled view is bound again with the
     * item at this position.
     */
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        View v;
        if (view == null) {
            // Inflated with a null parent, so the root's layout params are not applied.
            v = LayoutInflater.from(this.context).inflate(CollectionUtils.itemLayoutId, null);
            holder = new ViewHolder(v);
            v.setTag(holder);
        } else {
            v = view;
            holder = (ViewHolder) v.getTag();
        }
        DownloadItem item = this.items.get(i);
        holder.titleView.setText(item.title);
        holder.statusView.setText(DownloadStatus.text(item.status));
        holder.progressBar.setProgress(item.progress);
        holder.sizeView.setText("File size: " + item.fileSize);
        holder.titleView.setTextColor(context.getResources().getColor(RowStyle.textColorId));
        holder.statusView.setTextColor(context.getResources().getColor(RowStyle.textColorId));
        holder.sizeView.setTextColor(context.getResources().getColor(RowStyle.textColorId));

        // Status 1 overrides the DownloadStatus text with "Running".
        if (item.status == 1) {
            holder.statusView.setText("Running");
        }
        // If this row's status matches 3, every matching entry is dropped from the list, with
        // one toast per removal. The list is told at once, so that it counts the rows left, and
        // again once its layout is done, so that it shows them.
        if (FlagChecks.matches(item.status, 3)) {
            for (int k = 0; k < items.size(); k++) {
                if (FlagChecks.matches(items.get(k).status, 3)) {
                    items.remove(k);
                    Toast.makeText(context, "Failed", Toast.LENGTH_SHORT).show();
                    // the next item has moved into this index
                    k--;
                }
            }
            notifyDataSetChanged();
            new Handler(Looper.getMainLooper()).post(this::notifyDataSetChanged);
        }
        // Progress is hidden for items whose status matches 2, and shown for the others, since a
        // recycled row may have hidden it.
        if (FlagChecks.matches(item.status, 2)) {
            holder.progressBar.setVisibility(View.GONE);
        } else {
            holder.progressBar.setVisibility(View.VISIBLE);
        }
        ViewClickListener listener = new ViewClickListener(0, this, item);
        holder.container.setOnClickListener(listener);
        return v;
    }
}
