/*
 * Lets the user enter a PAN holder name and number, attach a card image from the camera or
 * gallery, and upload all three after a password check. On creation it binds the views, fetches
 * stored bank and PAN data, caches it in DataCache and prefills the form, with any stored card
 * image loaded through Picasso. A picked image goes through ImageHelper.CompressionTask, whose
 * callback fills bitmap and base64String and sets isImageSelected. These three fields are shared
 * by the server image and the picked image, and save validation and upload read them. Leaving by
 * back or the action button first refreshes user info to get the PAN and bank statuses, then opens
 * MissionRewardsActivity.
 */
package com.ixritix.surpleplay.activities;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixritix.surpleplay.R;
import com.ixritix.surpleplay.api.APICallback;
import com.ixritix.surpleplay.config.App;
import com.ixritix.surpleplay.config.Logger;
import com.ixritix.surpleplay.dialogs.MediaDialogFragment;
import com.ixritix.surpleplay.dialogs.StatisticsDialogFragment;
import com.ixritix.surpleplay.dialogs.UploadStatusDialogFragment;
import com.ixritix.surpleplay.dialogs.VerifyPasswordDialogFragment;
import com.ixritix.surpleplay.dtos.BankAddressDTO;
import com.ixritix.surpleplay.dtos.BankDTO;
import com.ixritix.surpleplay.dtos.PanDTO;
import com.ixritix.surpleplay.dtos.UserInfoDTO;
import com.ixritix.surpleplay.utils.CommonUtils;
import com.ixritix.surpleplay.utils.ConnectivityUtil;
import com.ixritix.surpleplay.utils.DataCache;
import com.ixritix.surpleplay.utils.ImageHelper;
import com.ixritix.surpleplay.utils.JsonHelper;
import com.ixritix.surpleplay.utils.SnackBarUtils;
import com.ixritix.surpleplay.utils.StringUtils;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * This Activity handles operations for
 *     -uploading PAN details
 */
public class PANDetailsActivity extends BaseActivity implements ImageHelper.CompressionCallback {
    public static final String TAG = PANDetailsActivity.class.getSimpleName();
    @Bind(R.id.btnAction)
    ImageView ivAction;

    @Bind(R.id.containerLife)
    LinearLayout containerLives;

    @Bind(R.id.tvNextLifeTime)
    TextView tvNextLifeTime;

    @Bind(R.id.tvMessage)
    TextView tvMessage;

    @Bind(R.id.etPAN)
    EditText etPAN;

    @Bind(R.id.tvUploadPAN)
    TextView tvUploadPAN;

    @Bind(R.id.ivUploadPAN)
    ImageView ivUploadPAN;

    @Bind(R.id.btnSave)
    Button btnSave;

    @Bind(R.id.etName)
    EditText etName;
    /**
     * Created on the first upload tap made with storage permission, then reused for every later
     * media dialog.
     */
    private MediaDialogFragment.Callback mediaDialogCallback;

    /**
     * Starts as the camera output file in the external cache, and is replaced by the compressed
     * file's path once compression finishes.
     */
    private File mediaFile;
    private Bitmap bitmap;
    /**
     * Becomes true only when a bitmap is actually shown, either from the server or after
     * compression. It is cleared when a new camera or gallery pick starts, so save is refused
     * until that image arrives.
     */
    private boolean isImageSelected = false;
    /**
     * Base64 form of the current card image, sent as "cardimage". It stays null until an image is
     * loaded or compressed, and updatePANDetails checks for that.
     */
    private String base64String;
    private UploadStatusDialogFragment statusDialogFragment;
    /**
     * Stays 0 until panBankStatus gets a response, and is passed to MissionRewardsActivity even
     * when that request fails.
     */
    private int panVerificationStatus;
    private int bankVerificationStatus;
    /**
     * Holds the server image target while Picasso loads it.
     */
    private Target panImageTarget;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pan_details);
        // init must run before the fetch, because the response writes into the bound EditTexts and
        // the ImageView.
        init();
        checkAndSetPANData();
    }

    /*
   *
   *  Request the server for getting PAN data
   */
    private void checkAndSetPANData() {
        // Without a connection nothing is requested, no message is shown, and the form stays
        // empty.
        if (ConnectivityUtil.isConnected(activity)) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("userid", App.getAppContext().getUserInfoDTO().getId());
            App.getAPIHelper().requestBankPANDetails(map, new APICallback<Map>(activity) {
                @Override
                public void onResponse(Map map) {
                    // A null map leaves both DataCache and the form untouched.
                    if (map != null) {
                        //set the data from server about PAN information
                        BankDTO bankDTO = JsonHelper.getBankData((Map) map.get("bankAccountData"));
                        final PanDTO panDTO = JsonHelper.getPANData((Map) map.get("panCardData"));
                        BankAddressDTO bankAddressDTO = JsonHelper.getBankAddressData((Map) map.get("BankInfo"));
                        // All three DTOs are cached before the PAN check below, so the bank data
                        // is stored even when the user has no PAN data.
                        DataCache.panDTO = panDTO;
                        DataCache.bankDTO = bankDTO;
                        DataCache.bankAddressDTO = bankAddressDTO;

                        // Prefills if the server has any one of the three PAN fields. Name and
                        // number are then set even if the other one is null.
                        if (panDTO.getCardHolderName() != null || panDTO.getCardNumber() != null || panDTO.getCardImageUrl() != null) {
                            etName.setText(panDTO.getCardHolderName());
                            etPAN.setText(panDTO.getCardNumber());
                            //load the PAN card image from its URL
                            Picasso.with(activity).load(panDTO.getCardImageUrl()).into(panImageTarget = new Target() {
                                @Override
                                public void onBitmapLoaded(Bitmap bitmapPicasso, Picasso.LoadedFrom from) {
                                    // A server image counts as selected, so the user can save
                                    // without uploading again. Its Base64 string is computed here
                                    // so the same image is sent again on save.
                                    isImageSelected = true;
                                    bitmap = bitmapPicasso;
                                    base64String = ImageHelper.getBase64StringFromBitmap(bitmap);
                                    // Unlike loadPANImage, this path leaves the ImageView's
                                    // visibility unchanged.
                                    ivUploadPAN.setImageBitmap(bitmap);
                                }

                                @Override
                                public void onBitmapFailed(Drawable errorDrawable) {
                                }

                                @Override
                                public void onPrepareLoad(Drawable placeHolderDrawable) {
                                }
                            });
                        }
                    }
                }

                @Override
                public void onFailure(String message) {
                    super.onFailure(message);
                }
            });
        }
    }

    /*
 *
 *  Bind views to class-level variables.
 */
    public void init() {
        // Binding must come first, because the next two calls receive bound views.
        ButterKnife.bind(this);
        setTimerView(tvNextLifeTime);
        syncUserInfo(containerLives);
    }

    /*
    *
    *  Navigate to MissionRewardsActivity on back and pass variables
    */
    @Override
    public void onBackPressed() {
        // Back does not finish this screen directly. It goes through the same status refresh as
        // the action button, so leaving waits for the user info reply.
        onClickAction();
    }

    /*
 *
 *  On Clicking back arrow navigating to MissionRewardsActivity with PAN status  and Bank status values
 */
    @OnClick(R.id.btnAction)
    public void onClickAction() {
        panBankStatus();
    }

    /*
*
*  getting the status of PAN and Bank and Passing the detail to MissionRewardsActivity
*/
    public void panBankStatus() {
        HashMap<String, Object> requestMap = new HashMap<>();
        // Uses the user id from the app-wide user info, so that info must already be set when this
        // screen is used.
        requestMap.put("userid", App.getAppContext().getUserInfoDTO().getId());
        App.getAPIHelper().requestUserInfo(requestMap, new APICallback<Map>(activity) {
            @Override
            public void onResponse(Map map) {
                if (map != null) {
                    UserInfoDTO infoDTO = JsonHelper.getUserInfo(map);
                    // The app-wide user info is replaced before the two statuses are read from it.
                    App.getAppContext().setUserInfoDTO(infoDTO);
                    panVerificationStatus = infoDTO.getPanVerificationStatus();
                    bankVerificationStatus = infoDTO.getBankVerificationStatus();

                    Log.d(TAG, "panBankStatus panVerificationStatus: " + panVerificationStatus);
                    Log.d(TAG, "panBankStatus bankVerificationStatus: " + bankVerificationStatus);

                }
                // Navigation runs even when the map is null; the statuses then keep their earlier
                // values, which are 0 on a first call.
                openMissionRewards();
            }

            @Override
            public void onFailure(String message) {
                // A failed request still navigates, carrying whatever statuses earlier calls
                // stored.
                openMissionRewards();
            }
        });
    }

    private void openMissionRewards() {
        Intent intent = new Intent(activity, MissionRewardsActivity.class);
        intent.putExtra("PAN_STATUS", panVerificationStatus);
        intent.putExtra("BANK_STATUS", bankVerificationStatus);
        // Opens MissionRewardsActivity with request code 2, carrying the two statuses as
        // PAN_STATUS and BANK_STATUS extras.
        startActivityForResult(intent, 2);
        delayedFinish();
    }

    /*
*
*  Show the statistics dialog unless it is already shown
*/
    @OnClick(R.id.btnStatistics)
    public void onClickStatistics() {
        // The tag lookup stops repeated taps from stacking two statistics dialogs.
        if (getSupportFragmentManager().findFragmentByTag("StatisticsDialogFragment") == null) {
            StatisticsDialogFragment statisticsDialogFragment = new StatisticsDialogFragment();
            statisticsDialogFragment.show(getSupportFragmentManager(), "StatisticsDialogFragment");
        }
    }

    /*
*
*  After clicking save button the valid details are uploaded once the user has verified the password.
*/
    @OnClick(R.id.btnSave)
    public void onClickSaveDetails() {
        // Only a valid form opens the password dialog. The upload itself runs only from the
        // onPasswordVerified callback.
        if (validatePANDetails()) {
            VerifyPasswordDialogFragment verifyPasswordDialogFragment = new VerifyPasswordDialogFragment();
            verifyPasswordDialogFragment.setMessageText(getString(R.string.message_pan_password));
            verifyPasswordDialogFragment.setCallback(new VerifyPasswordDialogFragment.Callback() {
                @Override
                public void onPasswordVerified() {
                    updatePANDetails();
                }
            });
            verifyPasswordDialogFragment.show(getSupportFragmentManager(), null);
        }

    }

    /*
*
* validating PAN details
*/

    private boolean validatePANDetails() {
        // Checks run in order, and the first failure shows its snackbar and ends validation. For
        // example, the name "ABC" passes the emptiness check but split(" ") yields one part, so
        // the full-name error shows; "A B" yields two parts and passes.
        boolean isValid = false;
        String name = this.etName.getText().toString().trim();
        String pan = etPAN.getText().toString().trim();
        if (StringUtils.isEmpty(name)) {
            SnackBarUtils.showSnackBar(activity, R.string.error_pan_name);
        } else if (name.split(" ").length <= 1) {
            SnackBarUtils.showSnackBar(activity, R.string.error_full_name);
        }
        else if (StringUtils.isEmpty(pan)) {
            SnackBarUtils.showSnackBar(activity, R.string.error_empty_pan);
        } else if (!CommonUtils.validatePAN(pan)) {
            SnackBarUtils.showSnackBar(activity, R.string.error_invalid_pan);
        } else if (!isImageSelected) {
            SnackBarUtils.showSnackBar(activity, R.string.error_pan_card_image);
        } else {
            isValid = true;
        }
        return isValid;
    }

    /*
*
* updating PAN details. Sending the data to Server
*/
    private void updatePANDetails() {
        // Without a connection the save does nothing and shows no message.
        if (ConnectivityUtil.isConnected(activity)) {
            // The progress dialog is shown before the Base64 check, so the null branch has to
            // dismiss it itself.
            showProgressDialog();
            // base64String can be null even when a bitmap is shown, because compression can return
            // a bitmap with no Base64 string.
            if (base64String == null) {
                SnackBarUtils.showSnackBar(activity, R.string.error_encode_image);
                dismissProgressDialog();
            } else {
                Map<String, Object> requestMap = new HashMap<>();
                requestMap.put("userid", App.getAppContext().getUserInfoDTO().getId());
                // Values are trimmed the same way validation trimmed them, so the text sent is the
                // text that was checked.
                requestMap.put("CardHolderName", etName.getText().toString().trim());
                requestMap.put("cardnumber", etPAN.getText().toString().trim());
                requestMap.put("cardimage", base64String);
                App.getAPIHelper().updatePANDetails(requestMap, new APICallback<Map>(activity) {
                    @Override
                    public void onResponse(Map map) {
                        Log.d(TAG, "onResponse status: " + JsonHelper.getMessage(map));
                        dismissProgressDialog();
                        //after getting response success is PAN card uploaded a custom dialog is shown
                        if (JsonHelper.getMessage(map).equals("PAN card uploaded"))
                            detailsSaveDialog();
                    }

                    @Override
                    public void onFailure(String message) {
                        dismissProgressDialog();
                        super.onFailure(message);
                    }
                });
            }
        }
    }

    /*
*
* Functionality:  Show details save alert to for successful PAN details
*/
    private void detailsSaveDialog() {
        // Kept in a field so the close callback can dismiss this same instance.
        statusDialogFragment = new UploadStatusDialogFragment();
        statusDialogFragment.setCallBack(new UploadStatusDialogFragment.CallBack() {
            @Override
            public void onClickClose() {
                statusDialogFragment.dismiss();
                // Records status 2 in preferences before leaving. Unlike openMissionRewards, this
                // intent carries no PAN_STATUS or BANK_STATUS extras.
                App.getPreferences().setPanVerificationStatus(2);
                Intent intent = new Intent(activity, MissionRewardsActivity.class);
                startActivityForResult(intent, 2);
                delayedFinish();
            }

        });
        statusDialogFragment.setCancelable(true);
        statusDialogFragment.show(getSupportFragmentManager(), null);
    }

    /*
* Functionality : onclick upload image available two options
* 1. Capture Image
* 2. Open gallery
* on selecting any option the particular functionality is being performed.
*/
    @OnClick(R.id.tvUploadPAN)
    public void onClickUploadPan() {
        // Only the write permission decides the branch, although both storage permissions are
        // requested below.
        int permissionWriteExternalStorage = ActivityCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (permissionWriteExternalStorage == PackageManager.PERMISSION_GRANTED) {
            //Access to storage is granted
            if (mediaDialogCallback == null) {
                mediaDialogCallback = new MediaDialogFragment.Callback() {
                    @Override
                    public void onSourceSelected(MediaDialogFragment.Source source) {
                        switch (source) {
                            case CAMERA: {
                                // Clearing the flag before the pick means save is refused until
                                // the new image has been compressed.
                                isImageSelected = false;
                                initMediaFile();
                                // The camera is launched only when a file exists to receive its
                                // output.
                                if (mediaFile != null) {
                                    Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                                    // With EXTRA_OUTPUT the camera writes the full image into
                                    // mediaFile, so onActivityResult reads that path rather than
                                    // the returned intent.
                                    cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(mediaFile));
                                    startActivityForResult(cameraIntent, 104);
                                }
                            }
                            break;

                            case GALLERY: {
                                isImageSelected = false;
                                Intent mediaChooser = new Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
                                // Setting the type limits the picker to images.
                                mediaChooser.setType("image/*");
                                startActivityForResult(mediaChooser, 105);
                            }
                            break;
                        }
                    }
                };
            }

            MediaDialogFragment mediaDialog = new MediaDialogFragment();
            mediaDialog.setHeaderText(getString(R.string.pan_card_image));
            mediaDialog.setMessageText(getString(R.string.pan_card_image_source));
            mediaDialog.setCallback(mediaDialogCallback);

            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.add(mediaDialog, null);
            // commitAllowingStateLoss does not throw if the activity state has already been saved,
            // for example when this runs from onRequestPermissionsResult. The cost is that the
            // dialog may be lost on restore.
            ft.commitAllowingStateLoss();
        } else {
            //Access to storage is denied
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 102);
        }
    }

    /*
* @param requestCode Permission requestCode
* @param permission  request permissions array
* @param grantResults allow or deny result array
*/
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case 102:
                // Only the first result, for write access, is checked. An empty array, such as
                // from an interrupted request, counts as a denial. On a grant, onClickUploadPan
                // checks again and opens the media dialog.
                if ((grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                    //Access to storage granted
                    onClickUploadPan();
                } else {
                    SnackBarUtils.showSnackBar(activity, R.string.error_storage_access_denied);
                }

                break;
        }
    }

    /*
*  creating file storing the image captured in camera
*/
    private void initMediaFile() {
        try {
            // getExternalCacheDir returns null when shared storage is unavailable, and then no
            // file is prepared.
            File fileDir = getExternalCacheDir();
            if (fileDir != null) {
                try {
                    // A .nomedia file keeps the media scanner from indexing this directory. If
                    // creating it fails, the failure is only logged and capture goes on.
                    File fileNoMedia = new File(fileDir, ".nomedia");
                    fileNoMedia.createNewFile();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Logger.error("MediaFile Dir: " + fileDir.getAbsolutePath());
                // The fixed name pan.jpg means each capture replaces the last one. The file is
                // deleted and then recreated empty for the camera to fill.
                mediaFile = new File(fileDir, "pan.jpg");
                if (mediaFile.exists()) {
                    mediaFile.delete();
                }
                mediaFile.createNewFile();
                Logger.error("MediaFile Path: " + mediaFile.getAbsolutePath());
            }
        } catch (Exception e) {
            // Any IO failure is only logged here, so the caller learns of it only through
            // mediaFile.
            e.printStackTrace();
        }
    }

    /*
* @param requestCode request code for opening activity for result
* @param resultCode  result code for opening activity for result
* @param data  data is the intent
*/
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The camera result is compressed from mediaFile's path. The progress dialog shown here is
        // dismissed by whichever compression callback runs.
        if (104 == requestCode && RESULT_OK == resultCode) {
            showProgressDialog();
            new ImageHelper.CompressionTask(activity, this).execute(mediaFile.getAbsolutePath());
        }
        if (105 == requestCode && RESULT_OK == resultCode) {
            // A gallery result with no data is ignored without any message.
            if (data != null) {
                // The returned content URI is turned into a file path; an empty path shows a
                // snackbar and starts no progress dialog.
                String path = ImageHelper.getFilePath(activity, data.getData());
                if (StringUtils.isEmpty(path)) {
                    SnackBarUtils.showSnackBar(activity, "Unable to access file");
                } else {
                    showProgressDialog();
                    new ImageHelper.CompressionTask(activity, this).execute(path);
                }
            }
        }
    }

    /*
*Functionality: Loading the PAN Image from the path to the imageview Bitmap
*/

    private void loadPANImage() {
        isImageSelected = true;
        // Makes the ImageView visible, which the server-image path does not do.
        ivUploadPAN.setVisibility(View.VISIBLE);
        ivUploadPAN.setImageBitmap(bitmap);
    }

    /*
    *
    * @param compressedImagePath path of the compressed image on the device
    * @param scaledBitmap bitmap object of the image
    * @param baseString Base64 string of the compressed image
    */
    @Override
    public void onImageCompressed(String compressedImagePath, Bitmap scaledBitmap, String baseString) {
        // Later reads, such as the size log below, now refer to the compressed file.
        mediaFile = new File(compressedImagePath);
        bitmap = scaledBitmap;
        // A null bitmap leaves the previous image and isImageSelected as they were, but
        // base64String is still replaced below.
        if (bitmap != null) {
            loadPANImage();
        }
        base64String = baseString;
        // File length in bytes divided by 1024f; for example, 51200 bytes logs as 50.0 KB.
        Logger.error("FileSize: " + (mediaFile.length() / 1024f) + " KB");
        dismissProgressDialog();
    }

    /*
* @param error Compress Error
*/
    @Override
    public void onCompressError(ImageHelper.CompressionError error) {
        // The progress dialog is dismissed first. A null error then closes silently with no
        // snackbar.
        dismissProgressDialog();
        if (error != null) {
            SnackBarUtils.showSnackBar(activity, error.getMessage());
        }
    }
}
