/*
 * Collects a card number, expiry month and year, and CVV, and turns them into a Stripe token
 * before moving on to the profile screen. onClick handles both buttons. Skip goes straight to the
 * profile screen. Done checks that no field is empty, builds a Card and calls GenerateToken only
 * when validateCard passes. GenerateToken shows a progress HUD and asks Stripe for a token
 * asynchronously. Both callbacks hide the HUD; success starts the profile screen in a fresh task,
 * and failure shows the error text. showpDialog has to run before hidepDialog, because only
 * showpDialog sets the HUD field.
 */
package com.galvoRa.onebyte.wheeel.Views.Activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galvoRa.onebyte.wheeel.R;
import com.galvoRa.onebyte.wheeel.Utills.ProgressHUD;
import com.galvoRa.onebyte.wheeel.Utills.StatusBarColor;
import com.galvoRa.onebyte.wheeel.Utills.ToastGenerator;
import com.stripe.android.Stripe;
import com.stripe.android.TokenCallback;
import com.stripe.android.model.Card;
import com.stripe.android.model.Token;

public class PaymentInformationView extends AppCompatActivity implements View.OnClickListener {
    @BindView(R.id.btnDone)
    Button btnDone;
    @BindView(R.id.btnSkip)
    Button btnSkip;
    Context context;
    @BindView(R.id.etCard)
    EditText etCard;
    @BindView(R.id.etMonth)
    EditText etMonth;
    @BindView(R.id.etYear)
    EditText etYear;
    @BindView(R.id.etCVV)
    EditText etCVV;
    /**
     * Set by showpDialog and read by hidepDialog; it holds the most recently shown HUD.
     */
    ProgressHUD progressHUD;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_information_view);
        ButterKnife.bind(this);
        context = this;
        btnSkip.setOnClickListener(this);
        btnDone.setOnClickListener(this);
        StatusBarColor.SetColor(this);
    }

    @Override
    public void onClick(View v) {
        if (v == btnSkip) {
            Intent i = new Intent(getApplicationContext(), UserProfileViews.class);
            // CLEAR_TASK combined with NEW_TASK removes every activity of the current task, so
            // pressing back on the profile screen cannot return here.
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK |
                    Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(i);
        }
        // Done first requires all four fields to be non-empty, and only then builds the Card.
        if (v == btnDone) {
            /*check fields*/
            if (etCard.getText().toString().isEmpty()
                    || etMonth.getText().toString().isEmpty()
                    || etYear.getText().toString().isEmpty()
                    || etCVV.getText().toString().isEmpty()) {
                //invalid data
                ToastGenerator.show(context, "Please valid detais", true);
            } else {
                /*generate card*/
                Card mCard = new Card(
                        etCard.getText().toString(),
                        Integer.valueOf(etMonth.getText().toString()),
                        Integer.valueOf(etYear.getText().toString()),
                        etCVV.getText().toString());
                mCard.validateNumber();
                mCard.validateCVC();
                // Only a card that passes validateCard reaches Stripe; otherwise the user sees a
                // toast and nothing else happens.
                if (!mCard.validateCard()) {
                    ToastGenerator.show(context, "Invalid Card Details", true);
                } else {
                    GenerateToken(mCard);
                }
            }
        }
    }

    private void GenerateToken(final Card card) {
        showpDialog(context);
        // A new Stripe client is built on each call. createToken returns at once and reports its
        // result through the callback.
        Stripe stripe = new Stripe(context, "pk_test_PLACEHOLDER");
        stripe.createToken(card, new TokenCallback() {
            @Override
            public void onSuccess(Token token) {
                // Both callbacks hide the HUD first, so it does not outlive the request.
                hidepDialog();
                // Only a fixed message is logged, and the token itself is not passed on to the
                // next screen.
                Log.e("UserToken", "Token created");
                Intent i = new Intent(getApplicationContext(), UserProfileViews.class);
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK |
                        Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(i);
            }

            @Override
            public void onError(Exception error) {
                hidepDialog();
                // The exception's localized message is shown unchanged.
                ToastGenerator.show(context, error.getLocalizedMessage(), true);
            }
        });
    }

    private void showpDialog(Context context) {
        progressHUD = ProgressHUD.show(context, true);
    }

    private void hidepDialog() {
        // isShowing keeps dismiss from being called on a HUD that is already closed.
        if (progressHUD.isShowing())
            progressHUD.dismiss();
    }
}
