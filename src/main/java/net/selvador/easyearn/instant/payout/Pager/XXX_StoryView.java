/*
 * Shows XXX_IconListItem stories in a full-screen dialog, one ViewPager2 page each, timed by a
 * StoriesProgressView. When a story's time is up, the progress listener moves to the next page, or
 * closes the dialog after the last one. Every page change, whether by swipe or by that listener,
 * goes through onPageSelected, which records the page in the static position and restarts the bars
 * there. The close and share buttons and the long-press watch are handed to StoryViewClickListener
 * and StoryViewRunnable.
 */
package net.selvador.easyearn.instant.payout.Pager;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;
import com.valmenex.StoryViewClickListener;
import com.valmenex.StoryViewRunnable;

import java.util.ArrayList;
import java.util.List;

import net.selvador.easyearn.instant.payout.Model.XXX_IconListItem;
import net.selvador.easyearn.instant.payout.R;
import net.selvador.easyearn.instant.payout.Utils.XXX_CommonMethods;

/**
 * The giveaway icons' stories, full screen: each shows for a while under its progress bar, then
 * the next; holding a story down pauses it and hides the controls.
 */
public class XXX_StoryView extends DialogFragment {
    /** The story on screen; the icon tapped sets the one to open at. */
    public static int position;
    /**
     * Set once at construction; it sizes both the progress bars and the pager, so both index the
     * same stories.
     */
    public final List<XXX_IconListItem> stories;
    public StoriesProgressView progressView;
    public ViewPager2 storiesViewPager;
    public View ivClose, layoutShare;
    /**
     * Built on the pager, so the shared picture is what the pager draws.
     */
    public XXX_StoryRecorder recorder;
    /** The long-press watch (StoryViewRunnable 0) reads these on its worker thread while the story is held. */
    public volatile boolean isTouching, isLongPressed;
    /**
     * Reset to 0 on each press, so every hold is counted from the start.
     */
    public volatile int touchDuration;

    public XXX_StoryView(List<XXX_IconListItem> stories) {
        this.stories = stories;
    }

    /** Made again by the system when the screen is recreated: the stories are gone, so it closes. */
    public XXX_StoryView() {
        this(new ArrayList<>());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (stories.isEmpty()) dismissAllowingStateLoss();
        // setStyle has to come before the dialog is built, so it runs here rather than in
        // onCreateView.
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.xxx_dialog_stories, container, false);
        progressView = view.findViewById(R.id.storiesProgressView);
        storiesViewPager = view.findViewById(R.id.storiesViewPager);
        ivClose = view.findViewById(R.id.ivClose);
        layoutShare = view.findViewById(R.id.layoutShare);
        recorder = new XXX_StoryRecorder(storiesViewPager);
        // The number tells the shared listener which button it serves: 0 on ivClose, 1 on
        // layoutShare.
        ivClose.setOnClickListener(new StoryViewClickListener(this, 0));
        layoutShare.setOnClickListener(new StoryViewClickListener(this, 1));
        // This must run before any start, because start and run index the bars by story.
        progressView.setStoriesCount(stories.size());
        progressView.listener = index -> {
            // With 3 stories, story 1 finishing moves to page 2 and story 2 finishing closes the
            // dialog; the bars restart through onPageSelected, not here.
            if (index + 1 < stories.size()) storiesViewPager.setCurrentItem(index + 1);
            else dismissAllowingStateLoss();
        };
        storiesViewPager.setAdapter(new StoryAdapter());
        storiesViewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int page) {
                position = page;
                // Fills the bars before the new page and clears the rest, then ticks again from
                // zero.
                progressView.start(page);
            }
        });
        // The pager reports no change when it already shows the page, as with position 0, so start
        // is also called directly; a second start only restarts from zero.
        storiesViewPager.setCurrentItem(position, false);
        progressView.start(position);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Removes the posted tick so the bars stop counting once the view is gone.
        progressView.pause();
        super.onDestroyView();
    }

    /**
     * Shows or hides the bars and both buttons together; the story page itself stays.
     */
    public void setViewsVisibility(int visibility) {
        progressView.setVisibility(visibility);
        ivClose.setVisibility(visibility);
        layoutShare.setVisibility(visibility);
    }

    /** Held down: the worker counts how long, pausing the story past a long press and resuming it on release. */
    public boolean onStoryTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            isTouching = true;
            touchDuration = 0;
            // Each press starts its own worker; the volatile fields let its reads see writes made
            // on the UI thread.
            new Thread(new StoryViewRunnable(this, 0)).start();
        } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            isTouching = false;
        }
        // Consuming the DOWN is what makes the view receive the UP or CANCEL that ends the same
        // gesture.
        return true;
    }

    class StoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.xxx_item_story, parent, false);
            // Set once per holder; a holder is reused for any page, so the listener relies on the
            // fragment's fields, not on a page number.
            view.setOnTouchListener(XXX_StoryView.this::onStoryTouch);
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // This position is the adapter's argument and hides the static field of the same name.
            XXX_IconListItem story = stories.get(position);
            ((TextView) holder.itemView.findViewById(R.id.txtTitleStory)).setText(story.getTitle());
            ((TextView) holder.itemView.findViewById(R.id.tvDescription)).setText(story.getDescription());
            // Only a non-blank icon url is loaded; Glide ties the load to the item view.
            if (!XXX_CommonMethods.isStringNullOrEmpty(story.getIcon())) {
                Glide.with(holder.itemView).load(story.getIcon()).into((ImageView) holder.itemView.findViewById(R.id.ivStories));
            }
        }

        @Override
        public int getItemCount() {
            // Gives the pager its page count, from the same list that set the bar count.
            return stories.size();
        }
    }
}
