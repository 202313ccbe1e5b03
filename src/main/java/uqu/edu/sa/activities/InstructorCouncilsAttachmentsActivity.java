/*
 * Shows a vertical list whose adapter gets an empty list, and makes the no-data label visible
 * straight away. No network, database or intent data is read.
 */
package uqu.edu.sa.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import uqu.edu.sa.R;
import uqu.edu.sa.adapters.AttachmentsAdapter;

/**
 * Legacy list of a topic's attachments (no drawer item reaches it). Its caller passes no topic, so
 * the list is empty and says so.
 */
public class InstructorCouncilsAttachmentsActivity extends AppCompatActivity {

    /**
     * Sends no extras, so onCreate has nothing to load.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, InstructorCouncilsAttachmentsActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.instructor_councils_fragment);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The adapter gets a new empty list that nothing else holds, so the list stays empty for
        // the life of the screen.
        recyclerView.setAdapter(new AttachmentsAdapter(this, new ArrayList<String>()));
        // The label is shown without any check, because the list can never fill.
        findViewById(R.id.tv_no_data).setVisibility(View.VISIBLE);
    }
}
