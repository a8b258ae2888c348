/*
 * Stand-in for the roliedex number tile, which no registry here serves: it shows the number as
 * plain text, without the flip animation.
 */
package com.everalbum.roliedex;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class RoliedexLayout extends TextView {

    public RoliedexLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows number followed by text; animate is ignored, as the flip is not rebuilt. */
    public void setText(int number, String text, boolean animate) {
        setText(number + text);
    }
}
