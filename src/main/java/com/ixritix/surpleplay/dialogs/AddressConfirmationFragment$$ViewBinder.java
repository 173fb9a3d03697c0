/*
 * Connects the address dialog's layout to AddressConfirmationFragment. bind finds each view by id,
 * stores the checkbox, the details group and three text fields in the fragment, and sends the
 * checkbox change, the row tap and the confirm tap to its handlers. unbind clears the stored
 * fields.
 */
package com.ixritix.surpleplay.dialogs;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixritix.surpleplay.R;

public class AddressConfirmationFragment$$ViewBinder<T extends AddressConfirmationFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every id passed to findRequiredView must exist in the inflated layout, or binding stops with
    // the quoted description.
    view = finder.findRequiredView(source, R.id.cbAddress, "field 'cbAddress' and method 'onCheckBoxClicked'");
    target.cbAddress = finder.<CheckBox>castView(view, R.id.cbAddress, "field 'cbAddress'");
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckBoxClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.vgAddressDetails, "field 'vgAddressDetails'");
    target.vgAddressDetails = finder.<LinearLayout>castView(view, R.id.vgAddressDetails, "field 'vgAddressDetails'");
    view = finder.findRequiredView(source, R.id.etAddress, "field 'etAddress'");
    target.etAddress = finder.<EditText>castView(view, R.id.etAddress, "field 'etAddress'");
    view = finder.findRequiredView(source, R.id.etCity, "field 'etCity'");
    target.etCity = finder.<EditText>castView(view, R.id.etCity, "field 'etCity'");
    view = finder.findRequiredView(source, R.id.etPinCode, "field 'etPinCode'");
    target.etPinCode = finder.<EditText>castView(view, R.id.etPinCode, "field 'etPinCode'");
    view = finder.findRequiredView(source, R.id.vgAddressCheckbox, "method 'onCheckChanged'");
    // A tap on the row toggles the checkbox, which fires the checked-change listener above, so one
    // tap runs onCheckChanged and then onCheckBoxClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCheckChanged();
      }
    });
    view = finder.findRequiredView(source, R.id.btnConfirm, "method 'onClickConfirm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickConfirm();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.cbAddress = null;
    target.vgAddressDetails = null;
    target.etAddress = null;
    target.etCity = null;
    target.etPinCode = null;
  }
}
