/*
 * Inflates a bold property row, takes its name label from an optional XML attribute, and shows a
 * value whose text color follows a results status. Two setValue overloads store the text and
 * status in fields, then both call applyStatus to push them to the bound views.
 */
package com.telrofen.welcome_sdk.ui.results.common;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;

import com.telrofen.welcome_sdk.data.remote.beans.ResultsStatus;
import com.telrofen.welcome_sdk.databinding.OnboardSdkResultsPropertyViewBoldBinding;
import com.bravirex.metamap_sdk.R;

public class PropertyViewBold extends LinearLayout {
    private OnboardSdkResultsPropertyViewBoldBinding binding;
    private String text;
    private ResultsStatus status;

    public PropertyViewBold(Context context) {
        this(context, null);
    }

    public PropertyViewBold(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PropertyViewBold(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(attrs);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public PropertyViewBold(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews(attrs);
    }

    private void initViews(@Nullable AttributeSet attrs) {
        View root = inflate(getContext(), R.layout.onboard_sdk_results_property_view_bold, this);
        binding = OnboardSdkResultsPropertyViewBoldBinding.bind(root);
        // Attributes are null when the view is built from code, so only the inflated layout's
        // defaults apply.
        if (attrs != null) {

            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.onboard_sdk_PropertyViewBold, 0, 0);

            // A resource id of 0 means the attribute is missing, so the layout's own label stays.
            int textId = a.getResourceId(R.styleable.onboard_sdk_PropertyViewBold_onboard_sdk_name, 0);
            if (textId != 0) {
                binding.tvName.setText(textId);
            }

            a.recycle();
        }
    }

    public void setValue(Pair<String, ResultsStatus> value) {
        // A null pair is ignored and keeps the previous text and status; a pair with a null status
        // updates the text but leaves the old color.
        if (value == null) return;

        this.text = value.first;
        this.status = value.second;

        applyStatus();
    }

    /**
     * Changes only the text; the stored status is kept, so any color set earlier stays in place.
     */
    public void setValue(String value) {
        if (value == null) return;

        this.text = value;

        applyStatus();
    }

    private void applyStatus() {
        // Status is null before any pair is set or when a pair carries none; the text color is
        // then left unchanged.
        if (status != null) {
            binding.tvValue.setTextColor(ContextCompat.getColor(getContext(), status.getColorResId()));
        }
        binding.tvValue.setText(text);
    }
}
