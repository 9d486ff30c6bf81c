// Stand-in for UMP's ConsentInformation (com.google.android.ump), which Maven does not serve here:
// privacy options are never required.
package com.google.android.ump;

public final class ConsentInformation {

    static final ConsentInformation INSTANCE = new ConsentInformation();

    public enum PrivacyOptionsRequirementStatus { NOT_REQUIRED, REQUIRED }

    private ConsentInformation() {
    }

    /**
     * Fixed here; UMP reports what the last consent update found.
     */
    public PrivacyOptionsRequirementStatus getPrivacyOptionsRequirementStatus() {
        return PrivacyOptionsRequirementStatus.NOT_REQUIRED;
    }
}
