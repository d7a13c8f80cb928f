/*
 * Static checks for fields in an outlet form. Each validator trims the field's text; when it is
 * empty, the validator sets an error message from string resources on the TextInputLayout and
 * returns false. Every validator except the image check also moves focus to the field. When the
 * text is present, the validator turns the error off and returns true, so a caller can require
 * every result to be true before submitting. MyTextWatcher reruns the matching validator after
 * each edit, chosen by the edited view's id, so errors appear and clear while the user types.
 */
package com.example.whole.seller.utils;

import android.app.Activity;
import android.content.Context;
import com.google.android.material.textfield.TextInputLayout;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.example.whole.seller.R;

public class FormValidate {
    /**
     * Trimming makes whitespace-only text count as empty: "   " becomes "", so the error is shown
     * and false is returned.
     */
    public static boolean validateOutletName(Activity activity,Context context,EditText etxtName,
                                              TextInputLayout inputLayoutName) {
        // Despite its name, inValid stays true when the field passes and turns false on an error;
        // every validator here follows this pattern.
        Boolean inValid = true;
        if (etxtName.getText().toString().trim().isEmpty()) {
            inputLayoutName.setError(context.getString(R.string.error_outlet_name));
            FormValidate.requestFocus(activity,etxtName);
            inValid = false;
        } else {
            // Turning error display off also hides any message set earlier for this field.
            inputLayoutName.setErrorEnabled(false);
        }
        return inValid;
    }

    public static boolean validateAddress(Activity activity,Context context,EditText etxtAddress,
                                           TextInputLayout inputLayoutAddress) {
        Boolean inValid = true;
        if (etxtAddress.getText().toString().trim().isEmpty()) {
            inputLayoutAddress.setError(context.getString(R.string.error_outlet_address));
            FormValidate.requestFocus(activity,etxtAddress);
            inValid= false;
        } else {
            inputLayoutAddress.setErrorEnabled(false);
        }
        return inValid;
    }

    /**
     * Same check as validateAddress, but with the home-address error message.
     */
    public static boolean validateHomeAddress(Activity activity,Context context,EditText etxtAddress,
                                           TextInputLayout inputLayoutAddress) {
        Boolean inValid = true;
        if (etxtAddress.getText().toString().trim().isEmpty()) {
            inputLayoutAddress.setError(context.getString(R.string.error_home_address));
            FormValidate.requestFocus(activity,etxtAddress);
            inValid= false;
        } else {
            inputLayoutAddress.setErrorEnabled(false);
        }
        return inValid;
    }

    public static boolean validateOwnerName(Activity activity,Context context,EditText etxtName,
                                              TextInputLayout inputLayoutName) {
        Boolean inValid = true;
        if (etxtName.getText().toString().trim().isEmpty()) {
            inputLayoutName.setError(context.getString(R.string.error_outlet_owner_name));
            FormValidate.requestFocus(activity,etxtName);
            inValid= false;
        } else {
            inputLayoutName.setErrorEnabled(false);
        }
        return inValid;
    }

    public static boolean validateOwnerPhone(Activity activity,Context context,EditText etxtPhone,
                                              TextInputLayout inputLayoutPhone) {
        Boolean inValid = true;
        if (etxtPhone.getText().toString().trim().isEmpty()) {
            inputLayoutPhone.setError(context.getString(R.string.error_outlet_owner_contact));
            FormValidate.requestFocus(activity,etxtPhone);
            inValid= false;
        } else {
            inputLayoutPhone.setErrorEnabled(false);
        }
        return inValid;
    }

    /**
     * Takes a TextView instead of an EditText, so a location shown in a read-only label is checked
     * the same way.
     */
    public static boolean validateLocation(Activity activity,Context context,TextView txtlocation,
                                             TextInputLayout inputlatlon) {
        Boolean inValid = true;
        if (txtlocation.getText().toString().trim().isEmpty()) {
            inputlatlon.setError(context.getString(R.string.error_lat_long));
            FormValidate.requestFocus(activity,txtlocation);
            inValid = false;
        } else {
            inputlatlon.setErrorEnabled(false);
        }
        return inValid;
    }

    /**
     * Checks an image name string instead of a view, so there is nothing to focus. An empty or
     * blank name counts as missing.
     */
    public static boolean validateImage(Activity activity,Context context,String imgName,
                                        TextInputLayout inputImg) {
        Boolean inValid = true;
        if (imgName.trim().isEmpty()) {
            inputImg.setError(context.getString(R.string.error_outlet_image));
            inValid = false;
        } else {
            inputImg.setErrorEnabled(false);
        }
        return inValid;
    }
    /**
     * The window's soft input mode is changed only when the view actually took focus.
     */
    public static void requestFocus(Activity activity,View view) {
        if (view.requestFocus()) {
            activity.getWindow().setSoftInputMode(512);
        }
    }

    /**
     * One watcher is attached per field. view is the watched field, and its id chooses which
     * validator runs and which of the five stored layouts receives the error.
     */
    public static class MyTextWatcher implements TextWatcher {

        private View view;
        private Context mContext;
        private Activity mActivity;

        private TextInputLayout inputLayoutName;
        private TextInputLayout inputLayoutAddress;
        private TextInputLayout inputLayoutPhone;
        private TextInputLayout inputLayoutOwnerName;
        private TextInputLayout inputLayoutHomeAddress;

        /**
         * The constructor's parameter order is name, address, home address, owner name, phone,
         * which differs from the field order above, so callers must pass the layouts in this
         * order.
         */
        public MyTextWatcher(View view,Context context,Activity activity,TextInputLayout inputLayoutName,
                             TextInputLayout inputLayoutAddress,TextInputLayout inputLayoutHomeAddress,
                             TextInputLayout inputLayoutOwnerName,TextInputLayout inputLayoutPhone) {
            this.view = view;
            this.mContext = context;
            this.mActivity = activity;

            this.inputLayoutName = inputLayoutName;
            this.inputLayoutAddress = inputLayoutAddress;
            this.inputLayoutPhone = inputLayoutPhone;
            this.inputLayoutHomeAddress = inputLayoutHomeAddress;
            this.inputLayoutOwnerName = inputLayoutOwnerName;
        }

        /**
         * The two callbacks before the edit and during it are left empty; validation waits until
         * the text has changed.
         */
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // An id missing from the cases does nothing. Each listed id is cast to EditText, so
            // those views must be EditTexts. Because the validators also request focus on an
            // error, clearing a field while typing keeps focus on it.
            switch (view.getId()) {
                case R.id.outlet1:
                    FormValidate.validateOutletName(mActivity,mContext,(EditText)view,inputLayoutName);
                    break;

                case R.id.ownerName1:
                    FormValidate.validateOwnerName(mActivity,mContext,(EditText)view,inputLayoutOwnerName);
                    break;

                case R.id.ownerPhone1:
                    FormValidate.validateOwnerPhone(mActivity,mContext,(EditText)view,inputLayoutPhone);
                    break;

                case R.id.addres1:
                    FormValidate.validateAddress(mActivity,mContext,(EditText)view,inputLayoutAddress);
                    break;

                case R.id.et_outlet_home_address:
                    FormValidate.validateHomeAddress(mActivity,mContext,(EditText)view,inputLayoutHomeAddress);
                    break;
            }
        }
    }
}
