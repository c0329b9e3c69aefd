package net.selvador.easyearn.instant.payout.Model;

import com.google.gson.annotations.Expose;

import java.util.List;

/** Gson model of the puzzle replies: the puzzle to solve, and what solving it paid. */
public class XXX_ImagePuzzleModel {

    @Expose
    private String adFailUrl;
    @Expose
    private String message;
    /** The points a solved puzzle pays, or paid. */
    @Expose
    private String points;
    @Expose
    private String puzzleId;
    /** Pieces per side. */
    @Expose
    private String size;
    @Expose
    private String status;
    /** The shuffled pieces: at each place, the number of the piece that belongs there. */
    @Expose
    private List<Integer> tiles;
    @Expose
    private String tigerInApp;
    @Expose
    private String userToken;

    public String getAdFailUrl() {
        return adFailUrl;
    }

    public String getMessage() {
        return message;
    }

    public String getPoints() {
        return points;
    }

    public String getPuzzleId() {
        return puzzleId;
    }

    /**
     * Text; parse it to an int before laying out the grid.
     */
    public String getSize() {
        return size;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Holds size × size entries: a size of "3" gives 9 tiles.
     */
    public List<Integer> getTiles() {
        return tiles;
    }

    public String getTigerInApp() {
        return tigerInApp;
    }

    public String getUserToken() {
        return userToken;
    }

}
