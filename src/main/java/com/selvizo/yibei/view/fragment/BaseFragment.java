package com.selvizo.yibei.view.fragment;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

/**
 * Shows viewBinding()'s root, unless a fragment makes its own view in onCreateView, then runs
 * init(), initView() and initData() once the view is there. The main screen shows and hides its
 * tabs, so each instance makes its view, and runs these, once.
 */
public abstract class BaseFragment<VB extends ViewBinding> extends Fragment {

    protected VB mViewBinding;

    public abstract VB viewBinding();

    public abstract void init();

    public abstract void initView();

    public abstract void initData();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mViewBinding = viewBinding();
        return mViewBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
        initView();
        initData();
    }
}
