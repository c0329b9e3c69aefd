/*
 * Binds withdrawal history entries to expandable rows in a RecyclerView. On each bind the adapter
 * reads the item at that position and shows or hides the icon, coupon, transaction, UPI, delivery
 * date, points and status sections, depending on which of the item's strings are set. Row actions
 * (see details, copy code, raise ticket) go to the ClickListener passed in, along with the row's
 * adapter position. The whole bind runs inside one try block, so an exception from any field stops
 * binding that row at that step and is only printed.
 */
package net.selvador.easyearn.instant.payout.Adapter;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

import java.util.ArrayList;
import java.util.List;

import net.selvador.easyearn.instant.payout.Model.XXX_WalletListItem;
import net.selvador.easyearn.instant.payout.R;
import net.selvador.easyearn.instant.payout.Utils.XXX_CommonMethods;

/**
 * The adapter uses the raw RecyclerView.Adapter type, so onBindViewHolder casts the holder back to
 * SavedHolder itself.
 */
public class XXX_WithdrawPointHistory_Adapter extends RecyclerView.Adapter {
    public final Activity activity;
    public final List<XXX_WalletListItem> list;
    public final ClickListener clickListener;
    /**
     * All rows share this field; each arrow click builds a new animation into it just before
     * starting it, so it only ever holds the latest one.
     */
    public RotateAnimation rotateAnimation;
    public final RequestOptions options;

    /**
     * The list is stored by reference, not copied, so a caller that changes it must call one of
     * the adapter's notify methods for the rows to follow.
     */
    public XXX_WithdrawPointHistory_Adapter(ArrayList<XXX_WalletListItem> list, Activity activity, ClickListener clickListener) {
        this.list = list;
        this.activity = activity;
        this.clickListener = clickListener;
        // The crop and corner settings of every icon image below.
        this.options = new RequestOptions().transform(new CenterCrop(), new RoundedCorners(activity.getResources().getDimensionPixelSize(R.dimen.dim_5)));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row to the parent itself.
        View v = LayoutInflater.from(activity).inflate(R.layout.xxx_item_withdraw_points_history, parent, false);
        return new SavedHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        SavedHolder savedHolder = (SavedHolder) holder;

        try {
            String icon = list.get(position).getIcon();

            // With no icon, the progress bar and both icon views are all hidden.
            if (icon == null) {
                savedHolder.progressBar.setVisibility(View.GONE);
                savedHolder.iconImage.setVisibility(View.GONE);
                savedHolder.lottieIcon.setVisibility(View.GONE);
            } else {
                // Any icon string containing ".json" anywhere is treated as a Lottie animation;
                // every other string is loaded by Glide as an image.
                if (!list.get(position).getIcon().contains(".json")) {
                    savedHolder.iconImage.setVisibility(View.VISIBLE);
                    savedHolder.lottieIcon.setVisibility(View.GONE);
                    Glide.with(activity).load(list.get(position).getIcon()).apply(options)
                            .listener(new RequestListener<Drawable>() {
                                @Override
                                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                    // Returning false lets Glide handle the failure itself; the
                                    // progress bar goes, as on success.
                                    savedHolder.progressBar.setVisibility(View.GONE);
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                    // Both callbacks only hide the progress bar; returning false
                                    // here lets Glide put the drawable into iconImage as usual.
                                    savedHolder.progressBar.setVisibility(View.GONE);
                                    return false;
                                }
                            }).into(savedHolder.iconImage);
                } else {
                    savedHolder.iconImage.setVisibility(View.GONE);
                    savedHolder.lottieIcon.setVisibility(View.VISIBLE);
                    // The Lottie branch hides the progress bar at once rather than waiting for the
                    // animation to load.
                    XXX_CommonMethods.setLottieAnimation(savedHolder.lottieIcon, list.get(position).getIcon());
                    // The animation loops without end.
                    savedHolder.lottieIcon.setRepeatCount(ValueAnimator.INFINITE);
                    savedHolder.progressBar.setVisibility(View.GONE);
                }
            }

            // A null title clears the text, so a recycled row keeps none of the previous row's.
            if (list.get(position).getTitle() != null) {
                savedHolder.titleText.setText(list.get(position).getTitle());
            } else {
                savedHolder.titleText.setText("");
            }

            // Each optional section follows the same rule: a non-empty string shows the section
            // and sets its text, and a null or empty one hides it.
            if (!XXX_CommonMethods.isStringNullOrEmpty(list.get(position).getCouponeCode())) {
                savedHolder.couponLayout.setVisibility(View.VISIBLE);
                savedHolder.removeView.setVisibility(View.VISIBLE);
                savedHolder.couponText.setText(list.get(position).getCouponeCode());
            } else {
                savedHolder.couponLayout.setVisibility(View.GONE);
                // removeView goes with the coupon, and comes back with it.
                savedHolder.removeView.setVisibility(View.GONE);
            }

            if (!XXX_CommonMethods.isStringNullOrEmpty(list.get(position).getTxnID())) {
                savedHolder.transactionLayout.setVisibility(View.VISIBLE);
                savedHolder.txnText.setText(list.get(position).getTxnID());
            } else {
                savedHolder.transactionLayout.setVisibility(View.GONE);
            }
            // The UPI block appears only for withdraw_type "10" with a mobile number.
            if (!XXX_CommonMethods.isStringNullOrEmpty(list.get(position).getMobileNo()) && "10".equals(list.get(position).getWithdraw_type())) {
                savedHolder.upiLayout.setVisibility(View.VISIBLE);
                savedHolder.raiseTicketText.setVisibility(View.VISIBLE);
                savedHolder.scanButtonsLayout.setVisibility(View.VISIBLE);
                // A raised ticket id that is null, empty or "0" counts as no ticket yet, so the
                // link offers to raise one; any other id switches it to checking the status.
                if (XXX_CommonMethods.isStringNullOrEmpty(list.get(position).getRaisedTicketId()) || list.get(position).getRaisedTicketId().equals("0")) {
                    savedHolder.raiseTicketText.setText("Raise a Ticket");
                } else {
                    savedHolder.raiseTicketText.setText("Check Ticket Status");
                }
                savedHolder.upiText.setText(list.get(position).getMobileNo());
            } else {
                savedHolder.upiLayout.setVisibility(View.GONE);
                savedHolder.scanButtonsLayout.setVisibility(View.GONE);
            }

            // A blank date clears the previous row's date text.
            if (!XXX_CommonMethods.isStringNullOrEmpty(list.get(position).getEntryDate())) {
                savedHolder.dateText.setText(XXX_CommonMethods.formatDate(list.get(position).getEntryDate()));
            } else {
                savedHolder.dateText.setText("");
            }

            // The expand arrow uses the same test as transactionLayout above, so it only appears
            // for rows with a transaction id.
            if (XXX_CommonMethods.isStringNullOrEmpty(list.get(position).getTxnID())) {
                savedHolder.arrowImage.setVisibility(View.GONE);
            } else {
                savedHolder.arrowImage.setVisibility(View.VISIBLE);
            }

            // The expanded or collapsed state lives in the view's visibility, not in the item, so
            // each bind starts the row collapsed, its arrow pointing down.
            savedHolder.centerLayout.setVisibility(View.GONE);
            savedHolder.downView.setVisibility(View.GONE);
            // clearAnimation and setRotation(0) undo any fillAfter rotation left on this recycled
            // view by an earlier click.
            savedHolder.arrowImage.clearAnimation();
            savedHolder.arrowImage.setRotation(0);
            // A new listener is set on each bind and captures this holder; it reads centerLayout's
            // current visibility to decide whether to expand or collapse.
            savedHolder.arrowImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (savedHolder.centerLayout.getVisibility() == View.GONE) {
                        // Expanding sets the view to 180 degrees at once and plays 180 to 0 on top
                        // of it, so on screen the arrow turns from 360 to 180, from pointing down
                        // to pointing up.
                        rotateAnimation = new RotateAnimation(180, 0, Animation.RELATIVE_TO_SELF, 0.5f,
                                Animation.RELATIVE_TO_SELF, 0.5f);
                        savedHolder.arrowImage.setRotation(180);

                        savedHolder.centerLayout.setVisibility(View.VISIBLE);
                        savedHolder.downView.setVisibility(View.VISIBLE);
                    } else if (savedHolder.centerLayout.getVisibility() == View.VISIBLE) {

                        savedHolder.centerLayout.setVisibility(View.GONE);
                        savedHolder.downView.setVisibility(View.GONE);

                        // Collapsing sets the view back to 0 and plays -180 to 0, so on screen the
                        // arrow turns from -180 (up) back to 0 (down).
                        rotateAnimation = new RotateAnimation(-180, 0, Animation.RELATIVE_TO_SELF, 0.5f,
                                Animation.RELATIVE_TO_SELF, 0.5f);
                        savedHolder.arrowImage.setRotation(0);
                    }
                    // fillAfter holds the last frame after the 200 ms run; combined with the
                    // setRotation call above, this leaves the arrow at its new angle.
                    rotateAnimation.setDuration(200);
                    rotateAnimation.setFillAfter(true);
                    savedHolder.arrowImage.startAnimation(rotateAnimation);
                }
            });

            // The delivery date section appears only when a delivery date is set, and the date
            // passes through the same formatDate as the entry date.
            if (!XXX_CommonMethods.isStringNullOrEmpty(list.get(position).getDeliveryDate())) {
                savedHolder.deliveryDateLayout.setVisibility(View.VISIBLE);
                savedHolder.deliveryDateText.setText(XXX_CommonMethods.formatDate(list.get(position).getDeliveryDate()));
            } else {
                savedHolder.deliveryDateLayout.setVisibility(View.GONE);
            }
            if (!XXX_CommonMethods.isStringNullOrEmpty(list.get(position).getPoints())) {
                savedHolder.pointsText.setText(list.get(position).getPoints());
                // Only values above 1 take the plural: "5" gives "Points", while "1" and "0" give
                // "Point". A non-numeric string throws NumberFormatException here, which the outer
                // catch prints, so the status block below is not bound for that row.
                savedHolder.pointsLabel.setText(Integer.parseInt(list.get(position).getPoints()) > 1 ? "Points" : "Point");
            }
            // Status codes are matched as whole strings by regex: "1" is success, "0" pending, "2"
            // refund and "3" cancel. Any other non-empty value only resets the icon padding.
            if (!XXX_CommonMethods.isStringNullOrEmpty(list.get(position).getIsDeliverd())) {
                // The padding is zeroed first, and only the success icon gets the dim_2 inset back
                // on all four sides.
                savedHolder.statusIcon.setPadding(0, 0, 0, 0);
                if (list.get(position).getIsDeliverd().matches("1")) {
                    savedHolder.statusIcon.setImageDrawable(activity.getDrawable(R.drawable.ic_verified));
                    savedHolder.statusIcon.setPadding(activity.getResources().getDimensionPixelSize(R.dimen.dim_2), activity.getResources().getDimensionPixelSize(R.dimen.dim_2), activity.getResources().getDimensionPixelSize(R.dimen.dim_2), activity.getResources().getDimensionPixelSize(R.dimen.dim_2));
                    savedHolder.statusText.setText("Success");
                    savedHolder.statusText.setTextColor(activity.getColor(R.color.green));
                } else if (list.get(position).getIsDeliverd().matches("0")) {
                    // Pending takes the layout's grey, not a recycled row's green or red.
                    savedHolder.statusIcon.setImageDrawable(activity.getDrawable(R.drawable.ic_pending));
                    savedHolder.statusText.setText("Pending");
                    savedHolder.statusText.setTextColor(activity.getColor(R.color.font_gray));
                } else if (list.get(position).getIsDeliverd().matches("2")) {
                    savedHolder.statusIcon.setImageDrawable(activity.getDrawable(R.drawable.ic_refund));
                    savedHolder.statusText.setText("Refund");
                    savedHolder.statusText.setTextColor(activity.getColor(R.color.red));
                } else if (list.get(position).getIsDeliverd().matches("3")) {
                    savedHolder.statusIcon.setImageDrawable(activity.getDrawable(R.drawable.ic_cancel));
                    savedHolder.statusText.setText("Cancel");
                    savedHolder.statusText.setTextColor(activity.getColor(R.color.red));
                }
            }
        } catch (Exception e) {
            // Binding steps that ran before the exception keep their values; later steps keep
            // whatever this recycled view showed before.
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Each row's views are looked up once, when the holder is created, and its action views are
     * wired to the adapter's ClickListener here.
     */
    public class SavedHolder extends RecyclerView.ViewHolder implements View.OnClickListener {


        public final ProgressBar progressBar;
        public final ImageView iconImage, arrowImage;

        public final ImageView statusIcon;
        public final TextView titleText, raiseTicketText;
        public final LinearLayout couponLayout, transactionLayout, upiLayout, deliveryDateLayout, scanButtonsLayout;
        public final TextView pointsText, pointsLabel;
        public final TextView dateText, txnText, upiText, deliveryDateText;
        public final TextView statusText, couponText;
        public final LottieAnimationView lottieIcon;
        public final RelativeLayout centerLayout;
        public final View downView, removeView;

        public SavedHolder(@NonNull View itemView) {
            super(itemView);
            arrowImage = itemView.findViewById(R.id.ivArrow);
            centerLayout = itemView.findViewById(R.id.relativeCenter);

            iconImage = itemView.findViewById(R.id.ivIcon);
            titleText = itemView.findViewById(R.id.txtTitle);
            lottieIcon = itemView.findViewById(R.id.ivLottieView);
            downView = itemView.findViewById(R.id.view_down);
            removeView = itemView.findViewById(R.id.view_remove);
            couponLayout = itemView.findViewById(R.id.layoutCouponCode);
            pointsText = itemView.findViewById(R.id.txtPoint);
            pointsLabel = itemView.findViewById(R.id.lblPoints);
            dateText = itemView.findViewById(R.id.txtDate);
            progressBar = itemView.findViewById(R.id.probr);
            couponText = itemView.findViewById(R.id.txtCoupon);
            // The copy-code layout is kept only as a local, because nothing but its click listener
            // is needed.
            LinearLayout layoutCopyCode = itemView.findViewById(R.id.layoutCopyCode);
            transactionLayout = itemView.findViewById(R.id.layoutTransaction);
            txnText = itemView.findViewById(R.id.txtTxn);
            upiLayout = itemView.findViewById(R.id.layoutUpi);
            upiText = itemView.findViewById(R.id.txtUpi);
            statusIcon = itemView.findViewById(R.id.ivStatus);
            statusText = itemView.findViewById(R.id.txtStatus);
            deliveryDateLayout = itemView.findViewById(R.id.layoutDeliveryDate);
            deliveryDateText = itemView.findViewById(R.id.txtDeliveryDate);
            raiseTicketText = itemView.findViewById(R.id.tvRaiseATicket);
            scanButtonsLayout = itemView.findViewById(R.id.layoutScanDetailsButtons);
            itemView.findViewById(R.id.tvSeeDetails).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition returns the item's current position in the adapter, or
                    // RecyclerView.NO_POSITION (-1) if the row is no longer bound, so the listener
                    // should check it before indexing the list.
                    clickListener.onSeeDetailsClick(getAdapterPosition());
                }
            });

            layoutCopyCode.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickListener.onCopyCodeClick(getAdapterPosition());
                }
            });

            raiseTicketText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickListener.onRaiseTicketClick(getAdapterPosition());
                }
            });
        }

        @Override
        public void onClick(View v) {
            // This handler is never registered as a listener, so onRowClick is not called from
            // here.
            clickListener.onRowClick();
        }
    }

    /**
     * The host implements this interface; every method except onRowClick receives the clicked
     * row's adapter position.
     */
    public interface ClickListener {

        void onRaiseTicketClick(int pos);

        void onRowClick();

        void onSeeDetailsClick(int pos);

        void onCopyCodeClick(int pos);
    }
}
