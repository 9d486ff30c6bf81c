// Stand-in for UMP's FormError (com.google.android.ump), which Maven does not serve here.
package com.google.android.ump;

public final class FormError {

    /**
     * No error code or message, unlike UMP's FormError.
     */
    FormError() {
    }
}
