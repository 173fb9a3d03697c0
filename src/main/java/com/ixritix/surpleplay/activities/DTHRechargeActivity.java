/*
 * Runs the DTH recharge screen. On start it loads the active DTH products for the vendor company
 * into the operator spinner, and the spinner's selection listener records the chosen product id
 * and marks an operator as chosen. Proceed validates operator, consumer number, amount range and
 * balance, then sends an EprsDthDTO and reports the outcome in a snack bar. The listener writes
 * the shared state (listProducts, productID, isOperatorSelected), which validation and proceed
 * later read.
 */
package com.ixritix.surpleplay.activities;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixritix.surpleplay.R;
import com.ixritix.surpleplay.adapters.OperatorSpinnerAdapter;
import com.ixritix.surpleplay.api.APICallback;
import com.ixritix.surpleplay.config.App;
import com.ixritix.surpleplay.dialogs.StatisticsDialogFragment;
import com.ixritix.surpleplay.dtos.EprsDthDTO;
import com.ixritix.surpleplay.dtos.EprsMobileResponseDTO;
import com.ixritix.surpleplay.dtos.ServiceProductsDTO;
import com.ixritix.surpleplay.models.ActiveProductsResponse;
import com.ixritix.surpleplay.models.ListProducts;
import com.ixritix.surpleplay.utils.ConnectivityUtil;
import com.ixritix.surpleplay.utils.JsonHelper;
import com.ixritix.surpleplay.utils.SnackBarUtils;
import com.ixritix.surpleplay.utils.StringUtils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class DTHRechargeActivity extends BaseActivity {
    private static final String TAG = DTHRechargeActivity.class.getSimpleName();
    @Bind(R.id.containerLife)
    LinearLayout containerLives;
    @Bind(R.id.tvNextLifeTime)
    TextView tvNextLifeTime;
    @Bind(R.id.etRegMobileno)
    EditText etRegMobNumber;
    @Bind(R.id.etDTHAmount)
    EditText etDTHAmount;
    @Bind(R.id.spinnerCustomDTH)
    Spinner spinnerCustomDTH;
    private Context mContext;
    private List<ListProducts> listProducts;
    private OperatorSpinnerAdapter adapter;
    private String operator = "";
    /**
     * Stays false until the spinner reports a selection, so proceed is refused while the product
     * list has not loaded.
     */
    private boolean isOperatorSelected = false;
    /**
     * The product chosen in the spinner, parsed from the product's id string; it is copied into
     * the request DTO.
     */
    private int productID;
    JSONObject jsonObject = new JSONObject();

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dth_recharge);
        init();

    }

    public void init() {
        ButterKnife.bind(this);
        setTimerView(tvNextLifeTime);
        syncUserInfo(containerLives);
        // mContext must be set before getActiveProducts, because the response callback builds the
        // adapter and error message from it.
        mContext = this;
        getActiveProducts();

    }

    @OnClick(R.id.btnProceed)
    public void onClickProceed() {
        // All input checks run before anything is parsed or sent. Validation has already limited
        // the amount to 100 to 2000, so the int parse below cannot overflow; for example, "500"
        // becomes 500.
        if (!validateDTHRechargeFields()) return;
        String ip_address = App.getPreferences().getData("IP");
        String amount = etDTHAmount.getText().toString();
        String phoneNumber = etRegMobNumber.getText().toString();
        int rec_amount = Integer.parseInt(amount);
        EprsDthDTO dthDTO = new EprsDthDTO();
        dthDTO.Amount = rec_amount;
        dthDTO.IP = ip_address;
        dthDTO.ProductId = productID;
        dthDTO.UserId = App.getAppContext().getUserInfoDTO().getId();
        // CustomerNumber is assigned only for non-empty input and is otherwise left at the DTO's
        // default.
        if(!StringUtils.isEmpty(phoneNumber)){
            dthDTO.CustomerNumber = phoneNumber;
        }
        // Connectivity is checked after the DTO is built; when offline, the method returns without
        // showing progress or sending.
        if (!ConnectivityUtil.isConnected(activity)) return;
        showProgressDialog();

        App.getAPIHelper().eprsDthDTO(dthDTO, new APICallback<Map>(activity) {
            @Override
            public void onResponse(Map response) {
                if (response != null) {
                    EprsMobileResponseDTO eprsMobileResponseDTO = JsonHelper.getEprsMobileResponse(response);
                    // An EprsUniqueID of "1" counts as success, and only then are both fields
                    // cleared. Any other value shows the response description with the merchant
                    // id, leaving the inputs for another try.
                    if ("1".equals(eprsMobileResponseDTO.getEprsUniqueID())) {
                        dismissProgressDialog();
                        SnackBarUtils.showSnackBar(activity, getString(R.string.dth_recharge_success) + eprsMobileResponseDTO.getMerchantUniqueID() + getString(R.string.future_response));
                        etDTHAmount.setText("");
                        etRegMobNumber.setText("");
                    } else {
                        dismissProgressDialog();
                        SnackBarUtils.showSnackBar(activity, eprsMobileResponseDTO.getResponseData().getDescription() + getString(R.string.transaction_id_txt) + eprsMobileResponseDTO.getMerchantUniqueID() + getString(R.string.future_response));
                    }
                } else {
                    // A null response is reported as a server communication error after the
                    // progress dialog is dismissed.
                    dismissProgressDialog();
                    SnackBarUtils.showSnackBar(activity, R.string.error_server_communication);
                }
            }

            @Override
            public void onFailure(String error) {
                dismissProgressDialog();
                super.onFailure(error);
            }
        });

    }

    /**
     * Checks run in order, and the first failure wins: operator chosen, number at least 10
     * characters, amount non-empty, amount within 100 to 2000, then amount plus charge within the
     * user's SurpleMoney. The first two use snack bars; the amount checks put an error on the
     * amount field.
     */
    public boolean validateDTHRechargeFields() {
        String amount = etDTHAmount.getText().toString();
        String phoneNumber = etRegMobNumber.getText().toString();


        if (!isOperatorSelected) {
            SnackBarUtils.showSnackBar(activity, R.string.error_choose_operator);
            return false;
        } else if (phoneNumber.length() < 10) {
            SnackBarUtils.showSnackBar(activity, R.string.error_consumer_number_length);
            return false;
        } else if (StringUtils.isEmpty(amount)) {
            SnackBarUtils.showSnackBar(activity, R.string.error_rec_empty_amount);
            return false;
        } else {
            long amountValue = Long.parseLong(amount);
            // Despite its name, this holds the total cost: the amount plus the charge string
            // parsed as an int. For example, an amount of 500 with a charge of 10 gives 510, which
            // is then compared against the balance.
            int transactionCharge = (int) amountValue + Integer.parseInt(getString(R.string.transaction_charge));
            // Both bounds are inclusive: 100 and 2000 pass, while 99 and 2001 fail.
            if (amountValue < 100 || amountValue > 2000)
            {
                etDTHAmount.requestFocus();
                etDTHAmount.setError(getString(R.string.minimum_amount_dth));
                return false;
            }
            else if (transactionCharge > App.getAppContext().getUserInfoDTO().getStageInfo().getSurpleMoney()) {
                etDTHAmount.requestFocus();
                etDTHAmount.setError(getString(R.string.error_sufficient_amount));
                return false;
            }
        }
        return true;
    }


    /**
     * Requests the products for the DTH product type and the vendor company, both read from string
     * resources, for the current user.
     */
    public void getActiveProducts() {
        ServiceProductsDTO productsDTO = new ServiceProductsDTO();
        productsDTO.userid = App.getAppContext().getUserInfoDTO().getId();
        productsDTO.ProductTypeId = getString(R.string.service_product_type_dth_recharge);
        productsDTO.CompanyId = getString(R.string.service_vendor_company_id_eprs);

        App.getAPIHelper().serviceActiveProducts(productsDTO, new APICallback<Map>(activity) {
            @Override
            public void onResponse(Map response) {
                if (response != null) {
                    try {

                        // The raw Map is serialized back to JSON so Gson can map it onto the
                        // ActiveProductsResponse model.
                        String jsonString = new Gson().toJson(response);
                        Gson gson = new GsonBuilder().serializeNulls().create();
                        ActiveProductsResponse activeProductsResponse = gson.fromJson(jsonString, ActiveProductsResponse.class);
                        listProducts = activeProductsResponse.getListProducts();
                        // The adapter is built on the same list the listener indexes, so a spinner
                        // position is also an index into listProducts.
                        adapter = new OperatorSpinnerAdapter(mContext, listProducts);
                        spinnerCustomDTH.setAdapter(adapter);
                        spinnerCustomDTH.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                // Spinner also reports its initial selection, so with a non-empty
                                // list the first product counts as chosen without a tap.
                                operator = listProducts.get(position).getProductName();
                                productID = Integer.parseInt(listProducts.get(position).getProductId());
                                isOperatorSelected = true;
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> parent) {

                            }
                        });

                    } catch (Exception e) {
                        e.printStackTrace();
                        SnackBarUtils.showSnackBar((BaseActivity) mContext, mContext.getString(R.string.error_server_communication));
                    }
                }
            }

            @Override
            public void onFailure(String error) {
                // Failures go to the base callback; the spinner stays empty and validation keeps
                // proceed blocked.
                super.onFailure(error);
            }
        });
    }


    @OnClick(R.id.btnAction)
    public void onClickBack() {
        // The activity finishes with RESULT_CANCELED; the slide animation must follow finish to
        // replace the default exit transition.
        setResult(RESULT_CANCELED);
        finish();
        overridePendingTransition(R.anim.activity_left_in, R.anim.activity_right_out);
    }

    @Override
    public void onBackPressed() {
        // Routes the hardware back key through onClickBack, so both exits set the same result and
        // animation.
        onClickBack();
    }

    @OnClick(R.id.btnStatistics)
    public void onClickStatistics() {
        // The tag lookup stops a second statistics dialog from opening while one is already
        // showing.
        if (getSupportFragmentManager().findFragmentByTag("StatisticsDialogFragment") == null) {
            StatisticsDialogFragment statisticsDialogFragment = new StatisticsDialogFragment();
            statisticsDialogFragment.show(getSupportFragmentManager(), "StatisticsDialogFragment");
        }
    }
}
