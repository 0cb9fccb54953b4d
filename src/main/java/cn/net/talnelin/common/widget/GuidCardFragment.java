/*
 * One guide page, built from a position that newInstance stores in its arguments; the view is a
 * plain coloured View, not inflated from a layout. A tap looks up the host activity at click time
 * and calls its onAction with that position, doing nothing when the host does not implement the
 * listener.
 */
package cn.net.talnelin.common.widget;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * One page of the first-start guide. A tap on the page tells the host activity, which implements
 * {@link OnActionListener}, the page's position.
 */
public class GuidCardFragment extends Fragment {

    /**
     * Argument key shared by newInstance and onCreateView.
     */
    private static final String POSITION = "position";
    /**
     * Placeholder colour of each page.
     */
    private static final int[] COLORS = {
            Color.parseColor("#4A90E2"), Color.parseColor("#50B86C"),
            Color.parseColor("#F5A623"), Color.parseColor("#9B59B6")};

    public interface OnActionListener {
        void onAction(int position);
    }

    public static GuidCardFragment newInstance(int position) {
        GuidCardFragment fragment = new GuidCardFragment();
        Bundle args = new Bundle();
        // Kept in the arguments bundle so the position survives the fragment being recreated by
        // the system.
        args.putInt(POSITION, position);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // requireArguments throws if the fragment was not built through newInstance or otherwise
        // given arguments.
        final int position = requireArguments().getInt(POSITION);
        View view = new View(inflater.getContext());
        // The modulo wraps positions past the palette: position 5 uses index 1.
        view.setBackgroundColor(COLORS[position % COLORS.length]);
        view.setOnClickListener(v -> {
            if (getActivity() instanceof OnActionListener) {
                ((OnActionListener) getActivity()).onAction(position);
            }
        });
        return view;
    }
}
