/*
 * Custom title bar that inflates its own layout and applies an optional title and background from
 * XML attributes. By default it routes back-button clicks through BackClickListener to the hosting
 * Activity's back handling.
 */
package com.priraren.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.priraren.common.R;

public class ActionBar extends RelativeLayout {
    private ImageView backButton;
    private TextView titleView;
    private View rootLayout;

    public ActionBar(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater.from(context).inflate(R.layout.view_action_bar, this);
        rootLayout = findViewById(R.id.layout_root);
        backButton = findViewById(R.id.iv_back);
        backButton.setOnClickListener(new BackClickListener(this));
        titleView = findViewById(R.id.tv_actionbar_title);
        // Both attributes are copied into locals before the array is recycled, and -1 is the
        // sentinel for a missing bgColor.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.bar);
        String title = ta.getString(R.styleable.bar_title);
        int bgColorId = ta.getResourceId(R.styleable.bar_bgColor, -1);
        ta.recycle();
        // An empty or missing title leaves whatever text the layout already defines.
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }
        if (bgColorId != -1) {
            rootLayout.setBackgroundResource(bgColorId);
        }
    }

    /**
     * This replaces the default back behaviour, since a view keeps only one click listener.
     */
    public void setOnBackButtonClickListener(OnClickListener clickListener) {
        backButton.setOnClickListener(clickListener);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }
}
