/*
 * Collects a feedback title and description and hands them to an email app chosen by the user.
 * onCreate binds the views first, then wires the send button, sets the soft input mode and hides
 * any open keyboard. Sending checks that both fields are filled and builds a mailto intent,
 * showing a toast instead if no email app can handle it.
 */
package com.vector.logomaker.postermaker;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

public class FeedbackActivity extends AppCompatActivity {
    public Button sendButton;
    public EditText descriptionInput;
    public ImageView backButton;
    public EditText titleInput;

    /**
     * Must run before setupSendButton, because that method dereferences sendButton, which is
     * assigned here.
     */
    public final void bindViews() {
        TextView AboutTitle = (TextView) findViewById(R.id.TitleText);
        TextView DescriptionTitle = (TextView) findViewById(R.id.DescriptionTitle);
        this.titleInput = (EditText) findViewById(R.id.TextTitle);
        this.descriptionInput = (EditText) findViewById(R.id.TextDescription);
        this.sendButton = (Button) findViewById(R.id.SendEmail);
        this.backButton = (ImageView) findViewById(R.id.imageViewBack);
        this.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FeedbackActivity.this.onBackPressed();
            }
        });
    }

    public final void setupSendButton() {
        this.sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The title is checked before the description, and only text that is exactly empty
                // is rejected, so whitespace alone passes. For example, a title of " " with an
                // empty description reaches the second toast.
                if (FeedbackActivity.this.titleInput.getText().toString().equalsIgnoreCase("")) {
                    Toast.makeText(FeedbackActivity.this, "Please enter a title.", 0).show();
                } else if (FeedbackActivity.this.descriptionInput.getText().toString().equalsIgnoreCase("")) {
                    Toast.makeText(FeedbackActivity.this, "Please enter a description.", 0).show();
                } else {
                    // SENDTO with a bare "mailto:" URI limits the chooser to apps that handle
                    // email. The subject is the app name and the title on separate lines.
                    Intent msg = new Intent("android.intent.action.SENDTO");
                    msg.setData(Uri.parse("mailto:"));
                    msg.putExtra("android.intent.extra.EMAIL", new String[]{"feedback@mail.example"});
                    msg.putExtra("android.intent.extra.SUBJECT", FeedbackActivity.this.getResources().getString(R.string.app_name) + "\n" + FeedbackActivity.this.titleInput.getText().toString());
                    msg.putExtra("android.intent.extra.TEXT", FeedbackActivity.this.descriptionInput.getText().toString());
                    try {
                        Log.i(FeedbackActivity.class.getName(), "Sending email. \n title : " + FeedbackActivity.this.titleInput.getText().toString() + "\n description : " + FeedbackActivity.this.descriptionInput.getText().toString());
                        FeedbackActivity.this.startActivity(Intent.createChooser(msg, "Send Email"));
                    } catch (ActivityNotFoundException ex) {
                        ex.printStackTrace();
                        Log.e(FeedbackActivity.class.getName(), ex.getMessage());
                        Toast.makeText(FeedbackActivity.this, "No email application is found.", 0).show();
                    }
                }
            }
        });
    }

    public final void setAdjustPan() {
        getWindow().setSoftInputMode(3);
    }

    /**
     * Does nothing when no view has focus; any exception while hiding the keyboard is printed and
     * ignored.
     */
    public final void hideKeyboard() {
        try {
            View view = getCurrentFocus();
            if (view != null) {
                ((InputMethodManager) getSystemService("input_method")).hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            window.addFlags(Integer.MIN_VALUE);
            window.clearFlags(67108864);
            window.setStatusBarColor(getResources().getColor(R.color.colorPrimary));
        }
        bindViews();
        setupSendButton();
        setAdjustPan();
        hideKeyboard();
    }
}
