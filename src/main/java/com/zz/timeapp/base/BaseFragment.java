/*
 * Works like the base activity but on the fragment view lifecycle: the binding is built in
 * onCreateView from the inflater and container, and initView and initData run once the view
 * exists. onResume requests a native ad only when getNativeView returns a container. Binding
 * belongs to the view, not to the fragment, and is cleared in onDestroyView.
 */
package com.zz.timeapp.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import com.sztle.admodule.activity.DataManager;
import com.sztle.admodule.apiprocessor.OutNativeApi;

public abstract class BaseFragment<VB extends ViewBinding> extends Fragment {

    protected VB binding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        binding = getViewBinding(inflater, container);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The fragment can outlive its view, for example on the back stack, so binding must not be
        // read between onDestroyView and the next onCreateView.
        binding = null;
    }

    protected abstract VB getViewBinding(LayoutInflater inflater, ViewGroup container);

    protected abstract void initView();

    protected abstract void initData();

    @Override
    public void onResume() {
        super.onResume();
        checkNativeAd();
    }

    protected void checkNativeAd() {
        FrameLayout nativeAdContainer = getNativeView();
        if (nativeAdContainer == null) {
            return;
        }

        // The host activity, not the fragment, is passed as the context for both ad calls.
        DataManager.processName(getActivity(), "ban");
        OutNativeApi.showNativeAd(getActivity(), nativeAdContainer, "nat");
    }

    public FrameLayout getNativeView() {
        return null;
    }
}
