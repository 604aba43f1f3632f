// Stand-in for the User Messaging Platform (not on Maven Central): the consent form's dismiss
// listener.
package com.google.android.ump;

public interface ConsentForm {
    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }
}
