// Stand-in for UMP's ConsentForm (com.google.android.ump), which Maven does not serve here: only the listener
// that is told when a form closes.
package com.google.android.ump;

public final class ConsentForm {

    private ConsentForm() {
    }

    public interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }
}
