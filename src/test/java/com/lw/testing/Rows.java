/*
 * Reads assertion values from data-record models and from adapters. notes joins each entity's
 * notes and label into one string. bind places an adapter in a RecyclerView of 1080×4000 px and
 * lays it out, so view holders exist. text then reads a view from the holder at a given position,
 * which needs bind or another layout pass to have run first.
 */
package com.lw.testing;

import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.lw.commonsdk.entities.PublicEntity;
import com.lw.commonsdk.models.DataRecordModel;
import org.robolectric.RuntimeEnvironment;

/** Reads the rows of a record section, or of an adapter bound in a laid-out RecyclerView. */
public class Rows {
    public static String notes(DataRecordModel model) {
        StringBuilder sb = new StringBuilder();
        // Each entity adds a space, then its notes and label with nothing between them, and trim
        // drops the leading space. For example, "72"/"bpm" and "80"/"bpm" give "72bpm 80bpm".
        for (PublicEntity e : model.getEntityList()) sb.append(' ').append(e.getNotes()).append(e.getLabel());
        return sb.toString().trim();
    }

    public static RecyclerView bind(RecyclerView.Adapter<?> adapter) {
        RecyclerView rv = new RecyclerView(RuntimeEnvironment.getApplication());
        rv.setLayoutManager(new LinearLayoutManager(rv.getContext()));
        rv.setAdapter(adapter);
        // The fixed 4000 px height lets many rows be laid out at once; rows beyond it get no
        // holder.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        return rv;
    }

    /** The text of a view; null when it is gone. */
    public static String text(RecyclerView rv, int position, int id) {
        // A position that was not laid out has no holder, so this line throws
        // NullPointerException.
        View v = rv.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
        return v.getVisibility() == View.GONE ? null : ((TextView) v).getText().toString();
    }
}
