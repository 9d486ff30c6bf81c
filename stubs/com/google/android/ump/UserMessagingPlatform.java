// Stand-in for Google's User Messaging Platform (com.google.android.ump), which Maven does not serve here.
// No consent is required on this build, so there is no form to show.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;

public final class UserMessagingPlatform {

    private UserMessagingPlatform() {
    }

    public static ConsentInformation getConsentInformation(Context context) {
        return ConsentInformation.INSTANCE;
    }

    /** There is no privacy options form: the listener is told so at once with a FormError. */
    public static void showPrivacyOptionsForm(Activity activity, ConsentForm.OnConsentFormDismissedListener listener) {
        // UMP passes null after a normal dismissal; here the listener always gets an error.
        listener.onConsentFormDismissed(new FormError());
    }
}
