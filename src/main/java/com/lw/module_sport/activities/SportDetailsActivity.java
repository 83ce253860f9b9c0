package com.lw.module_sport.activities;

import android.content.Context;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

/** THROWAWAY (issue 5): stands for the history/details issue's SportDetailsActivity; deleted before the last commit. */
public class SportDetailsActivity extends AppCompatActivity {
    public static Intent newInstance(Context context, int type, long sportId) {
        return new Intent(context, SportDetailsActivity.class).putExtra("type", type).putExtra("sport_id", sportId);
    }
}
