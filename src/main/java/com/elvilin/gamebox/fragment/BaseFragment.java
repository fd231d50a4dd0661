package com.elvilin.gamebox.fragment;

import android.os.Bundle;
import android.support.annotation.aa;
import android.support.annotation.ag;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * The base inflates getLayoutId(), then calls initView followed by initData once the view exists.
 */
public abstract class BaseFragment extends Fragment {
   @aa
   public abstract int getLayoutId();

   public abstract void initView(View v);

   public abstract void initData();

   public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
       // attachToRoot is false because the fragment manager adds the returned view itself.
       return inflater.inflate(getLayoutId(), container, false);
   }

   public void a(View view, @ag Bundle savedInstanceState) {
       super.a(view, savedInstanceState);
       // initView must run first, because initData may use views found there, such as
       // GameFragment's adContainer.
       initView(view);
       initData();
   }

   public void l() {
       super.l();
   }

   public void V() {
       super.V();
   }

   public void W() {
       super.W();
   }

}
