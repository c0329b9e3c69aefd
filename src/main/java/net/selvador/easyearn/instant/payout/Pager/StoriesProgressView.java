package net.selvador.easyearn.instant.payout.Pager;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import java.util.ArrayList;
import java.util.List;

import net.selvador.easyearn.instant.payout.R;

/**
 * A row of progress bars, one a story (progressCount of them): the bar of the story on screen
 * fills over its time, those before it are full. Each tick (run) moves the bar on.
 */
public class StoriesProgressView extends LinearLayout implements Runnable {
    /** How long one story shows, and how often its bar moves on. */
    public static final long STORY_MILLIS = 5000, TICK_MILLIS = 50;
    /**
     * One bar per story, in story order, so a story's index is also its bar's index.
     */
    public final List<ProgressBar> bars = new ArrayList<>();
    public Listener listener;
    public int current;
    public long elapsed;
    public boolean running;

    public interface Listener {
        /** The story at index has had its time. */
        void onStoryDone(int index);
    }

    public StoriesProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.StoriesProgressView);
        setStoriesCount(array.getInt(R.styleable.StoriesProgressView_progressCount, 0));
        array.recycle();
    }

    public void setStoriesCount(int count) {
        removeAllViews();
        bars.clear();
        for (int i = 0; i < count; i++) {
            ProgressBar bar = new ProgressBar(getContext(), null, android.R.attr.progressBarStyleHorizontal);
            // The bar's scale is milliseconds, so elapsed can be set as progress directly: max
            // 5000, reached after 100 ticks of 50.
            bar.setMax((int) STORY_MILLIS);
            addView(bar, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            bars.add(bar);
        }
    }

    public void start(int index) {
        current = index;
        elapsed = 0;
        // Bars before index show full and the rest empty, so jumping back or forward redraws the
        // whole row.
        for (int i = 0; i < bars.size(); i++) bars.get(i).setProgress(i < index ? (int) STORY_MILLIS : 0);
        resume();
    }

    @Override
    public void run() {
        // elapsed counts ticks, not wall time: a late tick still adds exactly 50.
        elapsed += TICK_MILLIS;
        // current must be a valid bar index. With no bars, this line throws.
        bars.get(current).setProgress((int) elapsed);
        // The 100th tick lands on 5000 and posts nothing more, so each story reports done once.
        if (elapsed < STORY_MILLIS) {
            postDelayed(this, TICK_MILLIS);
        } else {
            // running goes false before the listener runs, because the listener may start the next
            // story and set it true again.
            running = false;
            if (listener != null) listener.onStoryDone(current);
        }
    }

    public void pause() {
        running = false;
        removeCallbacks(this);
    }

    public void resume() {
        // Dropping any pending tick first keeps at most one queued. Repeated resume calls do not
        // speed up the bar.
        pause();
        running = true;
        postDelayed(this, TICK_MILLIS);
    }
}
