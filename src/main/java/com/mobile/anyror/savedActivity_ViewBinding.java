package com.mobile.anyror;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import i1.c_2;

public class savedActivity_ViewBinding implements Unbinder {
    private savedActivity target;

    public savedActivity_ViewBinding(savedActivity target, View source) {
        this.target = target;

        target.recyclerList = c_2.c(source, R.id.recycler_list, "field 'recyclerList'", RecyclerView.class);
        target.toolbar = c_2.c(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.cadView = c_2.c(source, R.id.c_adView, "field 'cadView'", LinearLayout.class);
        target.adView = c_2.c(source, R.id.adView, "field 'adView'", LinearLayout.class);
    }

    public void unbind() {
        savedActivity target = this.target;
        // A second unbind throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to the bound views.
        target.recyclerList = null;
        target.toolbar = null;
        target.cadView = null;
        target.adView = null;
    }
}
