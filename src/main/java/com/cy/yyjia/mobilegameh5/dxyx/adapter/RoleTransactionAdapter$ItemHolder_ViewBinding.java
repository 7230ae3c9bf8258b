/*
 * Binds the eight views of a RoleTransactionAdapter.ItemHolder in the ButterKnife pattern. The
 * constructor looks up each view by id in the row view and assigns it to the matching holder
 * field. unbind sets all those fields back to null and drops the holder. ButterKnife.bind(this,
 * itemView) in ItemHolder reaches this constructor, and the fields stay usable until unbind runs.
 */
package com.cy.yyjia.mobilegameh5.dxyx.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cy.yyjia.mobilegameh5.dxyx.R;

public class RoleTransactionAdapter$ItemHolder_ViewBinding implements Unbinder {
  private RoleTransactionAdapter.ItemHolder target;

  public RoleTransactionAdapter$ItemHolder_ViewBinding(RoleTransactionAdapter.ItemHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException naming the field when its id is missing
    // from the row, so a layout lacking any of these ids fails at bind time rather than on first
    // use.
    target.rtGameName = Utils.findRequiredViewAsType(source, R.id.rt_game_name, "field 'rtGameName'", TextView.class);
    target.rtShelvesTime = Utils.findRequiredViewAsType(source, R.id.rt_shelves_time, "field 'rtShelvesTime'", TextView.class);
    target.rlRoleImage = Utils.findRequiredViewAsType(source, R.id.rl_role_image, "field 'rlRoleImage'", ImageView.class);
    target.rtRoleName = Utils.findRequiredViewAsType(source, R.id.rt_role_name, "field 'rtRoleName'", TextView.class);
    target.rtDistrictService = Utils.findRequiredViewAsType(source, R.id.rt_district_service, "field 'rtDistrictService'", TextView.class);
    target.rtRolePrice = Utils.findRequiredViewAsType(source, R.id.rt_role_price, "field 'rtRolePrice'", TextView.class);
    target.rtRoleConsumed = Utils.findRequiredViewAsType(source, R.id.rt_role_consumed, "field 'rtRoleConsumed'", TextView.class);
    target.btnPurchase = Utils.findRequiredViewAsType(source, R.id.btn_purchase, "field 'btnPurchase'", Button.class);
  }

  @Override
  public void unbind() {
    RoleTransactionAdapter.ItemHolder target = this.target;
    // unbind may run only once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rtGameName = null;
    target.rtShelvesTime = null;
    target.rlRoleImage = null;
    target.rtRoleName = null;
    target.rtDistrictService = null;
    target.rtRolePrice = null;
    target.rtRoleConsumed = null;
    target.btnPurchase = null;
  }
}
