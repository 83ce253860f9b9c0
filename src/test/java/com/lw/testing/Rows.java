package com.lw.testing;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.RuntimeEnvironment;

/** Binds an adapter's rows in a laid-out RecyclerView and reads them. */
public class Rows {
    public static RecyclerView bind(RecyclerView.Adapter<?> adapter) {
        RecyclerView rv = new RecyclerView(RuntimeEnvironment.getApplication());
        rv.setLayoutManager(new LinearLayoutManager(rv.getContext()));
        rv.setAdapter(adapter);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        return rv;
    }

    public static View view(RecyclerView rv, int position, int id) {
        return rv.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    /** The text of a shown view; null when the view is gone. */
    public static String text(RecyclerView rv, int position, int id) {
        View v = view(rv, position, id);
        return v.getVisibility() == View.GONE ? null : ((TextView) v).getText().toString();
    }
}
