/*
 * Feeds a list of ListProducts to a spinner, showing each product's name in its own inflated row.
 */
package com.ixritix.surpleplay.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixritix.surpleplay.R;
import com.ixritix.surpleplay.models.ListProducts;

import java.util.List;

public class OperatorSpinnerAdapter extends BaseAdapter {
	private Context context;
	private List<ListProducts> listProducts;
	private LayoutInflater inflter;

	public OperatorSpinnerAdapter(Context applicationContext, List<ListProducts> listProducts) {
		this.context = applicationContext;
		this.listProducts = listProducts;
		inflter = (LayoutInflater.from(applicationContext));
	}

	@Override
	public int getCount() {
		return listProducts.size();
	}

	@Override
	public Object getItem(int pos) {
		return listProducts.get(pos);
	}

	@Override
	public long getItemId(int pos) {
		// Every item reports id 0, so ids cannot tell items apart.
		return 0;
	}

	@Override
	public View getView(int pos, View view, ViewGroup viewGroup) {
		// A fresh row is inflated on every call, replacing the recycled view passed in, and the
		// inflater is given no parent.
		view = inflter.inflate(R.layout.operator_spinner_items, null);
		TextView operator = (TextView) view.findViewById(R.id.tvOperator);
		operator.setText(listProducts.get(pos).getProductName());
		return view;
	}

}
