/*
 * Template for fragments. onCreateView inflates getLayoutId(), and onViewCreated then calls
 * initView with that view followed by initData, so initData can rely on what initView set up.
 */
package com.elvilin.gamebox.fragment;

import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class BaseFragment extends Fragment {
   @LayoutRes
   public abstract int getLayoutId();

   public abstract void initView(View v);

   public abstract void initData();

   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
       // attachToRoot is false because the fragment manager adds the returned view to the
       // container itself.
       return inflater.inflate(getLayoutId(), container, false);
   }

   public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
       super.onViewCreated(view, savedInstanceState);
       initView(view);
       initData();
   }

   public void onDestroy() {
       super.onDestroy();
   }

   public void onResume() {
       super.onResume();
   }

   public void onPause() {
       super.onPause();
   }

}
