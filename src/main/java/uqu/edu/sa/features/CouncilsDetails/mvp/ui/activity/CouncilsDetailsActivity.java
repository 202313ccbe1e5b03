/*
 * Shows a council's or committee's details on RecommendaionsActivity's screen, reading the same
 * extras, and after every resume sets the action bar title from the "type" extra: council details
 * for 1, or when the extra is absent, and committee details for any other value.
 */
package uqu.edu.sa.features.CouncilsDetails.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;

import uqu.edu.sa.APIHandler.Response.CouncilsCommiteeResponse;
import uqu.edu.sa.R;
import uqu.edu.sa.features.Recommendaions.mvp.ui.activity.RecommendaionsActivity;

/**
 * A council's or committee's details (title, the user's role, dates, description): the screen of
 * RecommendaionsActivity, which takes the same extras, under its own title.
 */
public class CouncilsDetailsActivity extends RecommendaionsActivity {

    /**
     * type 1 is a council and 2 a committee; color 1 is gold and 2 the primary colour.
     */
    public static void start(Context context, int type, CouncilsCommiteeResponse.Data council, int color) {
        // The extra keys must match the ones RecommendaionsActivity reads, because this class
        // itself reads only "type".
        Intent intent = new Intent(context, CouncilsDetailsActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("color", color);
        intent.putExtra("council", council);
        context.startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getSupportActionBar() != null) {
            // This runs after super.onResume(), so it is the last title set in this call; a type
            // of 2 shows committee details.
            getSupportActionBar().setTitle(getIntent().getIntExtra("type", 1) == 1
                    ? R.string.council_details : R.string.committee_details);
        }
    }
}
