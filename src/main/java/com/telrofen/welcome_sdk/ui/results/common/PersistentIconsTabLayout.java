/*
 * Extends TabLayout so that tabs linked to a ViewPager show icon views from a PageIconProvider,
 * and redraws them whenever the pager's adapter reports a data change. Setup links the pager,
 * subscribes to a signal subject on the main thread, emits once to draw the first icons, then
 * registers an adapter observer that emits again on each change. The subscription sits in a
 * composite disposable that is cleared when the view is detached from its window.
 */
package com.telrofen.welcome_sdk.ui.results.common;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.subjects.PublishSubject;

import timber.log.Timber;

public class PersistentIconsTabLayout extends TabLayout {
    private CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Carries signals only; the emitted objects are ignored, and each emission rebuilds every tab
     * icon.
     */
    PublishSubject<Object> adapterChanges = PublishSubject.create();

    public PersistentIconsTabLayout(Context context) {
        super(context);
    }

    public PersistentIconsTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PersistentIconsTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Clearing disposes the icon subscription but leaves the container usable, so a later
        // setup call can add a new one.
        disposables.clear();
        super.onDetachedFromWindow();
    }

    public void setupWithViewPagerAndIconProvider(ViewPager pager, PageIconProvider pageIconProvider) {
        // Runs before the null check, so with a null pager or provider the plain tab setup still
        // happens but no icons are set.
        setupWithViewPager(pager);

        if (pager == null || pageIconProvider == null) {
            return;
        }

        disposables.add(
                adapterChanges
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(o -> {
                            PagerAdapter adapter = pager.getAdapter();
                            if (adapter != null) {
                                // Walks the adapter's count; getTabAt returns null past the
                                // current tab count, and the null check skips those positions.
                                for (int i = 0; i < adapter.getCount(); i++) {
                                    TabLayout.Tab tab = getTabAt(i);
                                    if (tab != null) {
                                        tab.setCustomView(createIconView(pager.getContext(), pageIconProvider.getPageIcon(i)));
                                    }
                                }
                            }
                        }, e -> Timber.e(e))
        );
        // Emits once so icons appear at once without waiting for an adapter change; this must
        // follow subscribe, since a PublishSubject does not replay earlier values.
        adapterChanges.onNext(new Object());
        PagerAdapter adapter = pager.getAdapter();
        if (adapter != null) {
            adapter.registerDataSetObserver(new DataSetObserver() {
                @Override
                public void onChanged() {
                    adapterChanges.onNext(new Object());
                }
            });
        }
    }

    /**
     * Builds a wrap_content image view showing the given drawable resource, for use as a tab's
     * custom view.
     */
    private static View createIconView(Context context, int iconRes) {
        AppCompatImageView view = new AppCompatImageView(context);
        view.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        view.setImageResource(iconRes);

        return view;
    }
}
