/*
 * Shows the privacy policy by parsing the string resource theprivacy as HTML into styled text and
 * setting it on a TextView.
 */
package com.garvitor.nflschedule;

import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.util.Log;
import android.widget.TextView;

public class PrivacyPolicy extends BaseActivity {

    @Override
    protected void onCreate(Bundle b) {
        super.onCreate(b);

        Log.d("PRIVACY", "loading");
        setContentView(R.layout.plain_webpage);

        TextView policyView = findViewById(R.id.webit);

            // Html.fromHtml turns the markup into spans, so tags show as formatting rather than
            // literal text.
            Spanned policyText= Html.fromHtml(getString(R.string.theprivacy));
            policyView.setText(policyText);

    }


}
