/*
 * Fragment base class that reports view creation, resume and pause to PageTracker under a page
 * name; the name defaults to the concrete subclass's simple name.
 */
package app.user;

import android.app.Fragment;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import tracking.PageTracker;

public class PageTrackingFragment extends Fragment {
    /**
     * Subclasses can override this to report a different name; each lifecycle hook calls it again.
     */
    public String getPageName() {
        return getClass().getSimpleName();
    }

    @Override // android.app.Fragment
    public void onPause() {
        super.onPause();
        PageTracker.onPagePause(getPageName());
    }

    @Override // android.app.Fragment
    public void onResume() {
        super.onResume();
        PageTracker.onPageResume(getPageName());
    }

    @Override // android.app.Fragment
    public void onViewCreated(View view, @Nullable Bundle bundle) {
        super.onViewCreated(view, bundle);
        PageTracker.onPageViewCreated(getPageName());
    }
}
