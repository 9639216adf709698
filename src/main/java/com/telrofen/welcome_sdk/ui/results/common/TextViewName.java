/*
 * Text view holding a full and a short name, showing either on demand so callers can swap them
 * without passing the text again.
 */
package com.telrofen.welcome_sdk.ui.results.common;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class TextViewName extends AppCompatTextView {

    private String fullName;
    private String shortName;
    public TextViewName(Context context) { super(context); }
    public TextViewName(Context context, AttributeSet attrs) { super(context, attrs); }
    public TextViewName(Context context, AttributeSet attrs, int defStyle) { super(context, attrs, defStyle); }
    /**
     * Only stores the pair; a show method called before this sets null text.
     */
    public void setName(String fullName, String shortName) { this.fullName = fullName; this.shortName = shortName; }
    public void showFullName() { setText(fullName); }
    public void showShortName() { setText(shortName); }
}
