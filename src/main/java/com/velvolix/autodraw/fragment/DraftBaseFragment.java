/*
 * A base page for the drafts gallery. It keeps the Context it is attached to for subclasses to
 * use, and it has to react to the gallery's top-right action.
 */
package com.velvolix.autodraw.fragment;

import android.content.Context;

import androidx.fragment.app.Fragment;

/**
 * A page of the drafts gallery. The gallery's top-right action calls topRightOpt on the page shown.
 */
public abstract class DraftBaseFragment extends Fragment {
    protected Context context;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // This stays null until the fragment is attached, so subclasses may only use it from
        // onAttach onwards.
        this.context = context;
    }

    /** The top-right action of the gallery (delete mode on / off). */
    public abstract void topRightOpt();
}
