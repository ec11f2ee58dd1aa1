/*
 * Binds views of selectServerActivity's layout into its fields and routes taps on twelve home
 * tiles to its onViewClicked. The constructor looks up every view in source, then gives each tile
 * one debouncing listener. The print icon and the toolbar are bound as fields but get no listener
 * here. unbind undoes both steps through the same clickViews array and may run only once.
 */
package com.mobile.anyror;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class selectServerActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; null marks the bindings as cleared.
     */
    private selectServerActivity target;
    // The views of the @OnClick list, in its order; each sends its click to onViewClicked.
    private View[] clickViews;

    public selectServerActivity_ViewBinding(selectServerActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException, naming the quoted field, when the
        // id is missing from source or the view has another type. So every id listed here must
        // exist in the layout.
        target.adView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'adView'", LinearLayout.class);
        target.cadView = Utils.findRequiredViewAsType(source, R.id.c_adView, "field 'cadView'", LinearLayout.class);
        target.ll_4 = Utils.findRequiredViewAsType(source, R.id.ll_4, "field 'll_4'", LinearLayout.class);
        target.ll_5 = Utils.findRequiredViewAsType(source, R.id.ll_5, "field 'll_5'", LinearLayout.class);
        target.ll_6 = Utils.findRequiredViewAsType(source, R.id.ll_6, "field 'll_6'", LinearLayout.class);
        target.ll_app = Utils.findRequiredViewAsType(source, R.id.ll_app, "field 'll_app'", LinearLayout.class);
        target.ll_area = Utils.findRequiredViewAsType(source, R.id.ll_area, "field 'll_area'", LinearLayout.class);
        target.ll_calander = Utils.findRequiredViewAsType(source, R.id.ll_calander, "field 'll_calander'", LinearLayout.class);
        target.ll_chawdi = Utils.findRequiredViewAsType(source, R.id.ll_chawdi, "field 'll_chawdi'", LinearLayout.class);
        target.ll_custom = Utils.findRequiredViewAsType(source, R.id.ll_custom, "field 'll_custom'", LinearLayout.class);
        target.ll_digital = Utils.findRequiredViewAsType(source, R.id.ll_digital, "field 'll_digital'", LinearLayout.class);
        target.ll_loan = Utils.findRequiredViewAsType(source, R.id.ll_loan, "field 'll_loan'", LinearLayout.class);
        target.ll_map = Utils.findRequiredViewAsType(source, R.id.ll_map, "field 'll_map'", LinearLayout.class);
        target.ll_web = Utils.findRequiredViewAsType(source, R.id.ll_web, "field 'll_web'", LinearLayout.class);
        target.print = Utils.findRequiredViewAsType(source, R.id.print, "field 'print'", ImageView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);

        // unbind detaches listeners by walking this same array, so a tile added here is also
        // detached there.
        clickViews = new View[]{target.ll_5, target.ll_6, target.ll_app, target.ll_chawdi, target.ll_digital, target.ll_custom, target.ll_web, target.ll_map, target.ll_area, target.ll_calander, target.ll_4, target.ll_loan};
        for (View view : clickViews) {
            // ButterKnife's debouncing listeners share one enabled flag. After one tap, taps on
            // any of these tiles are dropped until a reset posted to the main thread runs.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    // onViewClicked receives the tapped view itself, which is all it has to tell
                    // the twelve tiles apart.
                    target.onViewClicked(p0);
                }
            });
        }
    }

    public void unbind() {
        // Taken into a local because the field is nulled before the target's fields are cleared.
        selectServerActivity target = this.target;
        // A second unbind throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.adView = null;
        target.cadView = null;
        target.ll_4 = null;
        target.ll_5 = null;
        target.ll_6 = null;
        target.ll_app = null;
        target.ll_area = null;
        target.ll_calander = null;
        target.ll_chawdi = null;
        target.ll_custom = null;
        target.ll_digital = null;
        target.ll_loan = null;
        target.ll_map = null;
        target.ll_web = null;
        target.print = null;
        target.toolbar = null;

        // Each listener captures target, so removing them drops the views' references to the
        // activity.
        for (View view : clickViews) {
            view.setOnClickListener(null);
        }
        clickViews = null;
    }
}
