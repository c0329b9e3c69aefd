/*
 * Starts the offer wall request at create. setData clears the container and, for each section,
 * adds a title text view followed by a RecyclerView grid, so sections stack in the order the model
 * lists them. Each grid's click callback passes the tapped wall's screen number, title, url, id,
 * task id and image to redirectScreen.
 */
package net.selvador.easyearn.instant.payout.Activity;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import net.selvador.easyearn.instant.payout.Adapter.HomeOfferwalls;
import net.selvador.easyearn.instant.payout.Async.XXX_OfferWalls_Async;
import net.selvador.easyearn.instant.payout.Model.XXX_OfferWallsResponseModel;
import net.selvador.easyearn.instant.payout.Model.XXX_OfferWalls_Data_Item;
import net.selvador.easyearn.instant.payout.Model.XXX_OfferWalls_Data_List_Item;
import net.selvador.easyearn.instant.payout.R;
import net.selvador.easyearn.instant.payout.Utils.XXX_CommonMethods;

/** The offer walls by section: each section's title over its grid of walls; a wall opens its page. */
public class XXX_OfferWallsActivity extends AppCompatActivity {
    public LinearLayout layoutData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xxx_offer_wall);
        layoutData = findViewById(R.id.layoutData);
        new XXX_OfferWalls_Async(this);
    }

    public void setData(XXX_OfferWallsResponseModel model) {
        // Cleared first so a second reply replaces the sections instead of adding to them.
        layoutData.removeAllViews();
        for (XXX_OfferWalls_Data_List_Item section : model.getOfferWallsDataList()) {
            TextView title = new TextView(this);
            title.setText(section.getTitle());
            // Text size 18 in the platform's default unit for setTextSize, which is sp.
            title.setTextSize(18);
            layoutData.addView(title);
            List<XXX_OfferWalls_Data_Item> walls = section.getData();
            RecyclerView grid = new RecyclerView(this);
            // The column count comes from the section as text; for example, "3" gives three walls
            // per row. A non-numeric value throws.
            grid.setLayoutManager(new GridLayoutManager(this, Integer.parseInt(section.getColumnCount())));
            // walls is captured per section, so a position indexes the grid that was tapped.
            grid.setAdapter(new HomeOfferwalls(this, walls, position -> XXX_CommonMethods.redirectScreen(this, walls.get(position).getScreenNo(),
                    walls.get(position).getTitle(), walls.get(position).getUrl(), walls.get(position).getId(), walls.get(position).getTaskId(), walls.get(position).getImage())));
            layoutData.addView(grid);
        }
    }
}
