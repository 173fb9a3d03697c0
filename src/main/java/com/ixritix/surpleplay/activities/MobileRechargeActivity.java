/*
 * Runs the mobile recharge screen: it loads the available operators from the server into a
 * spinner, lets the user pick one and enter a number and amount, checks these against a fixed
 * amount range and the user's balance, and submits the recharge. init binds views and starts the
 * operator request, and the spinner listener stores the chosen product id and sets
 * isOperatorSelected, which validation and submission depend on. Recharge results are reported in
 * a snackbar, and leaving the screen finishes with a cancelled result and a slide animation.
 */
package com.ixritix.surpleplay.activities;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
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
import com.ixritix.surpleplay.dtos.EprsMobileDTO;
import com.ixritix.surpleplay.dtos.EprsMobileResponseDTO;
import com.ixritix.surpleplay.dtos.ServiceProductsDTO;
import com.ixritix.surpleplay.models.ActiveProductsResponse;
import com.ixritix.surpleplay.models.ListProducts;
import com.ixritix.surpleplay.models.Response;
import com.ixritix.surpleplay.utils.ConnectivityUtil;
import com.ixritix.surpleplay.utils.JsonHelper;
import com.ixritix.surpleplay.utils.SnackBarUtils;
import com.ixritix.surpleplay.utils.StringUtils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.List;
import java.util.Map;

public class MobileRechargeActivity extends BaseActivity {

    private static final String TAG = MobileRechargeActivity.class.getSimpleName();

    private String operator = "";
    /**
     * Id of the product picked in the spinner; it is sent as ProductId when the recharge is
     * submitted.
     */
    private int productID;
    /**
     * Set in init before the product request, because the response callback uses it to build the
     * adapter and show errors.
     */
    private Context mContext;
    private List<ListProducts> listProducts;
    private OperatorSpinnerAdapter adapter;
    /**
     * Stays false until the spinner reports a selection, and validation refuses to proceed while
     * it is false.
     */
    private boolean isOperatorSelected = false;
    private Response respData;

    @Bind(R.id.containerLife)
    LinearLayout containerLives;
    @Bind(R.id.spinnerCustom)
    Spinner spinnerCustom;
    @Bind(R.id.etAmount)
    EditText etRechargeAmount;
    @Bind(R.id.etMobileno)
    EditText etMobileNumber;
    @Bind(R.id.tvNextLifeTime)
    TextView tvNextLifeTime;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before init, since ButterKnife.bind there looks the views up in
        // it.
        setContentView(R.layout.activity_mobile_recharge);



        init();
    }

    public void init() {
        ButterKnife.bind(this);
        // setTimerView and syncUserInfo receive bound views, so they must follow ButterKnife.bind.
        setTimerView(tvNextLifeTime);
        syncUserInfo(containerLives);
        mContext = this;
        getActiveProducts();
    }

    @OnClick(R.id.btnProceed)
    public void onClickProceed() {
        // Nothing is sent unless validation passes; validation shows its own message on failure.
        if (validateMobRechargeFields()) {
            String ipAddress = App.getPreferences().getData("IP");
            String amount = etRechargeAmount.getText().toString();
            String phoneNumber = etMobileNumber.getText().toString();
            // Validation has already limited the amount to 100 through 200, so this parse
            // succeeds.
            int recAmount = Integer.parseInt(amount);
            final EprsMobileDTO eprsMobileDTO = new EprsMobileDTO();
            eprsMobileDTO.Amount = recAmount;
            eprsMobileDTO.IP = ipAddress;
            eprsMobileDTO.ProductId = productID;
            eprsMobileDTO.UserId = App.getAppContext().getUserInfoDTO().getId();

            if (!StringUtils.isEmpty(phoneNumber)) {
                eprsMobileDTO.MobileNumber = phoneNumber;
            }

            // When offline the click has no effect and no message is shown.
            if (ConnectivityUtil.isConnected(activity)) {
                showProgressDialog();
                App.getAPIHelper().eprsMobileDTO(eprsMobileDTO,
                        new APICallback<Map>(activity) {
                            @Override
                            public void onResponse(Map map) {
                                // The progress dialog is dismissed on both the response and the
                                // failure path, so it does not stay up after the call ends.
                                dismissProgressDialog();
                                if (map != null) {
                                    EprsMobileResponseDTO eprsMobileResponseDTO = JsonHelper.getEprsMobileResponse(map);
                                    // An id of "1" is treated as success: the merchant id is shown
                                    // and both inputs are cleared for the next recharge. Any other
                                    // value shows the server's description with the merchant id as
                                    // the transaction reference.
                                    if ("1".equals(eprsMobileResponseDTO.getEprsUniqueID())) {
                                        SnackBarUtils.showSnackBar(activity, getString(R.string.mobile_recharge_success) + eprsMobileResponseDTO.getMerchantUniqueID() + getString(R.string.future_response));
                                        etMobileNumber.setText("");
                                        etRechargeAmount.setText("");

                                    } else {
                                        SnackBarUtils.showSnackBar(activity, eprsMobileResponseDTO.getResponseData().getDescription() + getString(R.string.transaction_id_txt) + eprsMobileResponseDTO.getMerchantUniqueID() + getString(R.string.future_response));
                                    }
                                }

                            }


                            @Override
                            public void onFailure(String errorMessage) {
                                dismissProgressDialog();
                                super.onFailure(errorMessage);
                            }
                        });
            }
        }
    }



    /**
     * Checks the operator, the number length, an empty amount, and then the amount range and
     * balance, stopping at the first failure and returning true only when every check passes.
     * Operator, length and empty errors go to a snackbar, while range and balance errors are set
     * on the amount field, which also takes focus.
     */
    public boolean validateMobRechargeFields() {
        String amount = etRechargeAmount.getText().toString();
        String phoneNumber = etMobileNumber.getText().toString();
        boolean isValid = false;

        if (!isOperatorSelected) {
            SnackBarUtils.showSnackBar(activity, R.string.error_choose_operator);
        } else if (phoneNumber.length() < 10) {
            SnackBarUtils.showSnackBar(activity, R.string.error_phone_number_length);
        } else if (StringUtils.isEmpty(amount)) {
            SnackBarUtils.showSnackBar(activity, R.string.error_rec_empty_amount);
        } else {
            long amountValue = Long.parseLong(amount);
            // The charge comes from a string resource and is added to the amount; with an amount
            // of 150 and a charge of c, the balance must be at least 150 + c.
            int transactionCharge = (int) amountValue + Integer.parseInt(getString(R.string.transaction_charge));
            // Accepts 100 to 200 inclusive: 100 and 200 pass, while 99 and 201 show the minimum
            // amount error.
            if (!(amountValue < 100) && !(amountValue > 200)) {
                if (transactionCharge > App.getAppContext().getUserInfoDTO().getStageInfo().getSurpleMoney()) {
                    etRechargeAmount.requestFocus();
                    etRechargeAmount.setError(getString(R.string.error_sufficient_amount));
                } else {
                    isValid = true;
                }
            } else {
                etRechargeAmount.requestFocus();
                etRechargeAmount.setError(getString(R.string.minimum_amount));
            }


        }
        return isValid;
    }

    /**
     * Asks the server for active products of the product type and vendor configured in string
     * resources, then fills the spinner with them.
     */
    public void getActiveProducts() {
        final ServiceProductsDTO serviceProductsDTO = new ServiceProductsDTO();
        serviceProductsDTO.userid = App.getAppContext().getUserInfoDTO().getId();
        serviceProductsDTO.ProductTypeId = getString(R.string.service_product_type_mobile_recharge);
        serviceProductsDTO.CompanyId = getString(R.string.service_vendor_company_id_eprs);
        App.getAPIHelper().serviceActiveProducts(serviceProductsDTO,
                new APICallback<Map>(activity) {
                    @Override
                    public void onResponse(Map map) {
                        if (map != null) {
                            try {
                                // The untyped map is written back to JSON and read again into
                                // ActiveProductsResponse to get typed product objects.
                                String response = new Gson().toJson(map);
                                Gson gson = new GsonBuilder().serializeNulls().create();
                                ActiveProductsResponse productsResponse = gson.fromJson(response, ActiveProductsResponse.class);
                                listProducts = productsResponse.getListProducts();
                                adapter = new OperatorSpinnerAdapter(mContext, listProducts);
                                spinnerCustom.setAdapter(adapter);
                                spinnerCustom.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                    @Override
                                    public void onItemSelected(AdapterView<?> parentView, View v, int position, long id) {
                                        // The product id arrives as a string and is parsed here
                                        // for the recharge request.
                                        operator = listProducts.get(position).getProductName();
                                        productID = Integer.parseInt(listProducts.get(position).getProductId());
                                        isOperatorSelected = true;
                                    }

                                    @Override
                                    public void onNothingSelected(AdapterView<?> parentView) {
                                    }

                                });
                            } catch (Exception e) {
                                // Any exception while parsing or setting up the spinner is logged
                                // and reported as a server communication error.
                                e.printStackTrace();
                                SnackBarUtils.showSnackBar((BaseActivity) mContext, mContext.getString(R.string.error_server_communication));
                            }
                        }

                    }


                    @Override
                    public void onFailure(String errorMessage) {
                        super.onFailure(errorMessage);
                    }
                });
    }


    @OnClick(R.id.btnAction)
    public void onClickBack() {
        // finish comes before overridePendingTransition so that closing uses the left-in,
        // right-out slide.
        setResult(Activity.RESULT_CANCELED);
        finish();
        overridePendingTransition(R.anim.activity_left_in, R.anim.activity_right_out);
    }

    @Override
    public void onBackPressed() {
        // The system back key goes through the same path, giving the same cancelled result and
        // animation.
        onClickBack();
    }

    @OnClick(R.id.btnStatistics)
    public void onClickStatistics() {
        // The tag lookup keeps a second statistics dialog from opening while one is already shown.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag("StatisticsDialogFragment");
        if (fragment == null) {
            StatisticsDialogFragment statisticsDialogFragment = new StatisticsDialogFragment();
            statisticsDialogFragment.show(getSupportFragmentManager(), "StatisticsDialogFragment");
        }
    }
}
