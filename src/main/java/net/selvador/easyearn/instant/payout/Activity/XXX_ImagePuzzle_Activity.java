/*
 * setData replaces the tiles with the backend's order and makes one button per place, in a grid
 * whose column count is the puzzle size; each button's listener knows only its own place. pick
 * holds the first tapped place in picked, swaps on the second tap and checks the order. showPieces
 * redraws every button's number and dims the picked one. onPuzzleSaved shows the points paid.
 */
package net.selvador.easyearn.instant.payout.Activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.selvador.easyearn.instant.payout.Async.XXX_GetPuzzle_Async;
import net.selvador.easyearn.instant.payout.Async.XXX_SavePuzzle_Async;
import net.selvador.easyearn.instant.payout.Model.XXX_ImagePuzzleModel;
import net.selvador.easyearn.instant.payout.R;

/**
 * The picture puzzle as numbered pieces: tap two pieces to swap them; once every piece is in its
 * place, the solved order goes to the backend, which pays the points.
 */
public class XXX_ImagePuzzle_Activity extends AppCompatActivity {
    public GridLayout layoutImagePieces;
    /** At each place, the number (from 1) of the piece shown there. */
    public final List<Integer> tiles = new ArrayList<>();
    public String puzzleId;
    /** The place tapped first, or -1. */
    public int picked = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xxx_image_puzzle);
        layoutImagePieces = findViewById(R.id.layoutImagePieces);
        new XXX_GetPuzzle_Async(this);
    }

    public void setData(XXX_ImagePuzzleModel model) {
        puzzleId = model.getPuzzleId();
        tiles.clear();
        tiles.addAll(model.getTiles());
        layoutImagePieces.removeAllViews();
        // The size string is the column count; for example, "3" with nine tiles gives three rows
        // of three. A non-numeric size throws.
        layoutImagePieces.setColumnCount(Integer.parseInt(model.getSize()));
        for (int i = 0; i < tiles.size(); i++) {
            // Copied to an effectively final local so each lambda keeps its own place.
            int place = i;
            Button piece = new Button(this);
            piece.setOnClickListener(v -> pick(place));
            layoutImagePieces.addView(piece);
        }
        showPieces();
    }

    void pick(int place) {
        // The first tap only marks a place. Tapping the same place twice swaps it with itself and
        // clears the mark.
        if (picked < 0) {
            picked = place;
        } else {
            Collections.swap(tiles, picked, place);
            picked = -1;
            boolean solved = true;
            // Solved means place i holds piece i+1. For example, [1,2,3,4] passes and [2,1,3,4]
            // does not.
            for (int i = 0; i < tiles.size(); i++) solved &= tiles.get(i) == i + 1;
            // Sent as comma-joined numbers, for example "1,2,3,4". Any later swap pair that ends
            // in the solved order sends it again.
            if (solved) new XXX_SavePuzzle_Async(this, puzzleId, TextUtils.join(",", tiles));
        }
        showPieces();
    }

    void showPieces() {
        for (int i = 0; i < tiles.size(); i++) {
            Button piece = (Button) layoutImagePieces.getChildAt(i);
            piece.setText(String.valueOf(tiles.get(i)));
            // The picked place stays half transparent until the second tap.
            piece.setAlpha(i == picked ? 0.5f : 1f);
        }
    }

    public void onPuzzleSaved(XXX_ImagePuzzleModel model) {
        ((TextView) findViewById(R.id.tvWinningPoints)).setText(model.getPoints());
    }
}
