// Stand-in for Google UMP consent (not served): consent is not required.
package com.google.android.ump;

public class FormError {
}
