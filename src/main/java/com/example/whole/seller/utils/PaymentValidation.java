/*
 * Checks the fields of a payment form and shows or clears each field's error. Each validate method
 * returns true when its field passes and false after setting the layout's error. The date and
 * amount checks also call FormValidate.requestFocus on the failing field; the spinner checks do
 * not. MyTextWatcher reruns the date or amount check as its field's text changes, so an error
 * clears as soon as text is entered.
 */
package com.example.whole.seller.utils;

import android.app.Activity;
import android.content.Context;
import com.google.android.material.textfield.TextInputLayout;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.example.whole.seller.R;

public class PaymentValidation {
    public static boolean validateDate(Activity activity, Context context, TextView txtDate,
                                       TextInputLayout inputLayoutDate) {
        // inValid starts true and turns false only on failure, so true means the field passed;
        // text made only of spaces counts as empty.
        Boolean inValid = true;
        if (txtDate.getText().toString().trim().isEmpty()) {
            inputLayoutDate.setError(context.getString(R.string.error_payment_date));
            FormValidate.requestFocus(activity, txtDate);
            inValid = false;
        } else {
            // Clears any error shown earlier on this layout.
            inputLayoutDate.setErrorEnabled(false);
        }
        return inValid;
    }

    public static boolean validatePaymentAmount(Activity activity, Context context, EditText etxtAmount,
                                                TextInputLayout inputLayoutAmount) {
        Boolean inValid = true;
        // As with the date, spaces alone fail, and the text is not parsed, so "abc" or "0" passes.
        if (etxtAmount.getText().toString().trim().isEmpty()) {
            inputLayoutAmount.setError(context.getString(R.string.error_payment_amount));
            FormValidate.requestFocus(activity, etxtAmount);
            inValid = false;
        } else {
            inputLayoutAmount.setErrorEnabled(false);
        }
        return inValid;
    }

    public static boolean validateType(Activity activity, Context context, Spinner spinType,
                                       TextInputLayout inputLayoutType) {
        Boolean inValid = true;
        // entry 0 is the "Select" placeholder
        if (spinType.getSelectedItemPosition() == 0) {
            inputLayoutType.setError(context.getString(R.string.error_payment_type));
            inValid = false;
        } else {
            inputLayoutType.setErrorEnabled(false);
        }
        return inValid;
    }

    public static boolean validateBankName(Activity activity, Context context, Spinner spinBank,
                                           TextInputLayout inputLayoutBank) {
        Boolean inValid = true;
        // the bank is hidden for cash payments; entry 0 is the "Select" placeholder
        if (spinBank.getVisibility() == View.VISIBLE && spinBank.getSelectedItemPosition() == 0) {
            inputLayoutBank.setError(context.getString(R.string.error_bank_name));
            inValid = false;
        } else {
            // A spinner that is not visible passes even at position 0, and any old error is
            // cleared.
            inputLayoutBank.setErrorEnabled(false);
        }
        return inValid;
    }

    /**
     * Bound to a single view whose id picks the check; the layouts are passed in so the checks can
     * show errors on them.
     */
    public static class MyTextWatcher implements TextWatcher {

        private View view;
        private Context mContext;
        private Activity mActivity;

        private TextInputLayout inputLayoutDate;
        private TextInputLayout inputLayoutType;
        private TextInputLayout inputLayoutAmount;
        private TextInputLayout inputLayoutBank;

        public MyTextWatcher(View view, Context context, Activity activity, TextInputLayout inputLayoutDate,
                             TextInputLayout inputLayoutType, TextInputLayout inputLayoutAmount,
                             TextInputLayout inputLayoutBank) {
            this.view = view;
            this.mContext = context;
            this.mActivity = activity;

            this.inputLayoutDate = inputLayoutDate;
            this.inputLayoutType = inputLayoutType;
            this.inputLayoutAmount = inputLayoutAmount;
            this.inputLayoutBank = inputLayoutBank;
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Only the date and amount ids have a case, so a watcher on any other view does
            // nothing, and each cast relies on the view matching its id's type.
            switch (view.getId()) {
                case R.id.tv_pt_date:
                    PaymentValidation.validateDate(mActivity, mContext, (TextView) view, inputLayoutDate);
                    break;

                case R.id.et_payment_amount:
                    PaymentValidation.validatePaymentAmount(mActivity, mContext, (EditText) view, inputLayoutAmount);
                    break;
            }
        }
    }
}
