/*
 * Tab item that inflates an icon and a text view and fills them from the tabtitle and tabicon XML
 * attributes. It mirrors its selected state onto both children so their state-dependent drawables
 * and colors follow the tab.
 */
package com.priraren.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.priraren.common.R;

public class TabIconText extends LinearLayout {
    private ImageView iconView;
    private TextView textView;

    public TabIconText(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater.from(context).inflate(R.layout.view_icon_text_tab, this);
        iconView = findViewById(R.id.icon);
        textView = findViewById(R.id.text);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.tab);
        String title = ta.getString(R.styleable.tab_tabtitle);
        int iconSrc = ta.getResourceId(R.styleable.tab_tabicon, -1);
        ta.recycle();
        // A missing title arrives as null here, and TextView shows it as empty text.
        textView.setText(title);
        if (iconSrc != -1) {
            // The icon is set as the background, so a state-list drawable given here reacts to the
            // selected state that setSelected passes down.
            iconView.setBackgroundResource(iconSrc);
        }
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        textView.setSelected(selected);
        iconView.setSelected(selected);
    }
}
