/*
 * Base fragment whose lifecycle fixes the order of setup. onAttach keeps the context, and
 * onCreateView gets the subclass view and binds it. onViewCreated then calls init, and
 * onDestroyView releases the binding.
 */
package com.cy.yyjia.mobilegameh5.dxyx.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * The view comes from createView and is bound with ButterKnife (a fragment without a binding
 * gets none); init runs once the view exists.
 */
public abstract class BaseFragment extends Fragment {

    /**
     * Set in onAttach, which runs before createView and init, so both can use it.
     */
    protected Context mContext;
    private Unbinder mUnbinder;

    protected abstract View createView(LayoutInflater inflater, ViewGroup container);

    protected abstract void init(Bundle savedInstanceState);

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = createView(inflater, container);
        // Binding happens here, before onViewCreated calls init, so bound fields are ready inside
        // init.
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinds when the view is destroyed so bound fields stop pointing at it; mUnbinder was
        // set in onCreateView, which runs before this.
        mUnbinder.unbind();
    }
}
